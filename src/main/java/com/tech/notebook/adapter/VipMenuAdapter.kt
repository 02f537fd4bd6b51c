/*
 * Fills each VIP menu cell with the item's drawable resource id and name, taking both straight
 * from VipMenuData with no other logic or state.
 */
package com.tech.notebook.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.notebook.R
import com.tech.notebook.model.VipMenuData

class VipMenuAdapter(layoutResId: Int, data: MutableList<VipMenuData>) :
    BaseQuickAdapter<VipMenuData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: VipMenuData) {
        holder.getView<ImageView>(R.id.ivItemImg).setImageResource(item.image)
        holder.getView<TextView>(R.id.tvName).text = item.name
    }

}
