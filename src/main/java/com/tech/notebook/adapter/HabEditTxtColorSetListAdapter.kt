/*
 * Shows text colour swatches by tinting each row's existing background and toggles a check mark
 * from the choise flag.
 */
package com.tech.notebook.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.view.BLView
import com.tech.notebook.R
import com.tech.notebook.model.BooksColorList

class HabEditTxtColorSetListAdapter(layoutResId: Int, data: MutableList<BooksColorList>?) :
    BaseQuickAdapter<BooksColorList, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: BooksColorList) {
        val clTxtItem = holder.getView<BLView>(R.id.ivColorItem)
        // The row layout's background must be a GradientDrawable, or this cast throws.
        // Color.parseColor also throws for a colour string it cannot parse.
        val mDrawable = clTxtItem.background as GradientDrawable
        mDrawable.setColor(Color.parseColor(item.colorName))
        clTxtItem.setBackgroundDrawable(mDrawable)
        holder.getView<View>(R.id.ivChoiseImg).setVisibility(if (item.choise) View.VISIBLE else View.GONE)
    }
}
