/*
 * Renders a category tab strip in which each tab shows its name and switches background and text
 * colour on the item's checked flag. Since nothing here changes that flag, the host flips checked
 * and refreshes the rows to move the selection.
 */
package com.tech.notebook.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.notebook.R
import com.tech.notebook.model.StickerCategory

class StickerTitleAdapter(layoutResId: Int, data: MutableList<StickerCategory>) :
    BaseQuickAdapter<StickerCategory, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: StickerCategory) {
        holder.getView<TextView>(R.id.tvTitleName).text = item.name
        // Both branches set the background and the colour, so a recycled view never keeps the
        // other state's look.
        if (item.checked) {
            holder.getView<TextView>(R.id.tvTitleName)
                .setBackgroundResource(R.drawable.stick_title_item_bg)
            holder.getView<TextView>(R.id.tvTitleName)
                .setTextColor(context.resources.getColor(R.color.c_5b2713))
        } else {
            holder.getView<TextView>(R.id.tvTitleName)
                .setBackgroundResource(R.drawable.stick_title_item_bg_nomal)
            holder.getView<TextView>(R.id.tvTitleName)
                .setTextColor(context.resources.getColor(R.color.c_ceac9d))
        }
    }

}
