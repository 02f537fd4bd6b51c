/*
 * Shows the brush colour palette. Each swatch is a rounded shape filled with the item's colour
 * string, and the swatch matching the current paint colour in DrawCache gets a check mark.
 */
package com.tech.notebook.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.view.BLView
import com.tech.notebook.R
import com.tech.notebook.cache.DrawCache
import com.tech.notebook.model.BooksColorList

class HabBrushColorSetListAdapter(layoutResId: Int, data: MutableList<BooksColorList>?) :
    BaseQuickAdapter<BooksColorList, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: BooksColorList) {
        val ivColorItem = holder.getView<BLView>(R.id.ivColorItem)
        // The first row shows a fixed icon instead of a colour swatch, so its colorName is never
        // parsed.
        if(holder.adapterPosition == 0){
            ivColorItem.setBackgroundResource(R.drawable.hab_edit_txt_icon05)
        }else{
            val mDrawable = GradientDrawable()
            mDrawable.setColor(Color.parseColor(item.colorName))
            mDrawable.cornerRadius = 50f
            ivColorItem.background = mDrawable
        }

        // This is an exact string match, so the same colour written differently, such as lowercase
        // hex, is not marked. INVISIBLE keeps the mark's space either way.
        if(item.colorName == DrawCache.paintColor){
            holder.getView<View>(R.id.ivChoiseImg).setVisibility(View.VISIBLE)
        }else{
            holder.getView<View>(R.id.ivChoiseImg).setVisibility(View.INVISIBLE)
        }
    }
}
