/*
 * Binds template categories as title tabs, styled by each category's checked flag with one of two
 * background drawables and text colors.
 */
package com.tech.notebook.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.notebook.R
import com.tech.notebook.model.TemplateCategory

class HandAccountTemplateTypeAdapter(layoutResId: Int, data: MutableList<TemplateCategory>?) :
    BaseQuickAdapter<TemplateCategory, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TemplateCategory) {
        holder.getView<TextView>(R.id.tvTitleName).text = item.name
        if(item.checked){
            holder.getView<TextView>(R.id.tvTitleName).setBackgroundResource(R.drawable.stick_title_item_bg)
            holder.getView<TextView>(R.id.tvTitleName).setTextColor(context.resources.getColor(R.color.c_5b2713))
        }else{
            // Unchecked rows get their own drawable rather than none; both branches set background
            // and color, so recycled rows are fully restyled.
            holder.getView<TextView>(R.id.tvTitleName).setBackgroundResource(R.drawable.stick_title_item_bg_nomal)
            holder.getView<TextView>(R.id.tvTitleName).setTextColor(context.resources.getColor(R.color.c_ceac9d))
        }
    }

}
