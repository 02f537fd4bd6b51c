/*
 * Binds template categories as text tabs whose look follows each category's checked flag. Checked
 * tabs get a highlight background and accent color, and the others get no background and a muted
 * color.
 */
package com.tech.notebook.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.notebook.R
import com.tech.notebook.model.TemplateCategory

class HandAccountBookEditTemplateTypeAdapter(
    layoutResId: Int,
    data: MutableList<TemplateCategory>?,
) :
    BaseQuickAdapter<TemplateCategory, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TemplateCategory) {
        holder.getView<TextView>(R.id.tvTitleName).text = item.name
        if (item.checked) {
            holder.getView<TextView>(R.id.tvTitleName)
                .setBackgroundResource(R.drawable.book_edit_type_bg)
            holder.getView<TextView>(R.id.tvTitleName)
                .setTextColor(context.resources.getColor(R.color.c_ff9686))

        } else {
            // Background 0 clears a highlight left over from a recycled checked row; both branches
            // set both properties for the same reason.
            holder.getView<TextView>(R.id.tvTitleName)
                .setBackgroundResource(0)
            holder.getView<TextView>(R.id.tvTitleName)
                .setTextColor(context.resources.getColor(R.color.c_ceac9d))

        }
    }

}
