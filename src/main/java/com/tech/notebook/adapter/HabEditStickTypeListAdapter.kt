/*
 * Renders sticker category tabs. The checked category gets a highlighted background and accent
 * text colour; the others get no background and a muted colour.
 */
package com.tech.notebook.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.notebook.R
import com.tech.notebook.model.StickerCategory

class HabEditStickTypeListAdapter(layoutResId: Int, data: MutableList<StickerCategory>?) :
    BaseQuickAdapter<StickerCategory, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: StickerCategory) {
        val mBadgeTextView = holder.getView<TextView>(R.id.tvTitleName)
        // An id of -1 marks a special entry drawn with its own background and no text, whatever
        // its name or checked flag.
        if(item.id == -1){
            mBadgeTextView.setBackgroundResource(R.drawable.ai_stick_title_bg)
            mBadgeTextView.text = ""
        }else{
            mBadgeTextView.text = item.name
            if (item.checked) {
                mBadgeTextView.setBackgroundResource(R.drawable.book_edit_type_bg)
                mBadgeTextView.setTextColor(context.resources.getColor(R.color.c_ff9686))
            } else {
                mBadgeTextView.setBackgroundResource(0)
                mBadgeTextView.setTextColor(context.resources.getColor(R.color.c_ceac9d))
            }
        }

    }
}
