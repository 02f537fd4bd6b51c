/*
 * Binds sticker items into a list. Each row loads the sticker image from its URL and shows a
 * selected or unselected marker based on the item's checked flag.
 */
package com.tech.notebook.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.notebook.R
import com.tech.notebook.ktx.load
import com.tech.notebook.model.StickerList

class AiStickerAdapter(layoutResId: Int, data: MutableList<StickerList>) :
    BaseQuickAdapter<StickerList, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: StickerList) {
        holder.getView<ImageView>(R.id.ivSticker).load(item.imageUrl)
        // Both branches set the marker, so a recycled row never keeps the previous item's state.
        if(item.checked){
            holder.getView<ImageView>(R.id.ivSelect).setImageResource(R.drawable.ai_sticker_select_icon)
        }else{
            holder.getView<ImageView>(R.id.ivSelect).setImageResource(R.drawable.ai_sticker_unselect_icon)
        }

    }
}
