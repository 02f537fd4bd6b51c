/*
 * Binds template previews in a paged list, with load-more support from LoadMoreModule. The host
 * sets getTemplateName and MyTemplateCategoryID. The lambda is read on every bind, so the current
 * category name decides the VIP badge and the image URL without rebuilding the adapter. Each
 * branch sets the badge, the framing and the templateLayout state explicitly, so recycled rows
 * carry nothing over.
 */
package com.tech.notebook.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.notebook.R
import com.tech.notebook.cache.AdCache
import com.tech.notebook.cache.UserCache
import com.tech.notebook.ktx.isAdVipTemplate
import com.tech.notebook.ktx.load
import com.tech.notebook.model.TemplateList

class HandAccountTemplateListAdapter(layoutResId: Int, data: MutableList<TemplateList>?) :
    BaseQuickAdapter<TemplateList, BaseViewHolder>(layoutResId, data), LoadMoreModule {
    /**
     * Defaults to an empty name, which matches none of the three names that select imageUrl, so
     * thumbnails are used until it is set.
     */
    var getTemplateName: () -> String = { "" }
    var MyTemplateCategoryID: String = ""

    override fun convert(holder: BaseViewHolder, item: TemplateList) {
        if (item.isVip) {
            if (UserCache.isMonthVip()) {
                holder.getView<View>(R.id.tvVipView).visibility = View.GONE
            } else {
                // For a user who is not a month VIP, the badge on a VIP item is hidden only when
                // the current name passes isAdVipTemplate and AdCache.isTemplateADVip also returns
                // true for it; otherwise the badge shows.
                holder.getView<View>(R.id.tvVipView).visibility =
                    if (getTemplateName().isAdVipTemplate() && AdCache.isTemplateADVip(
                            getTemplateName()!!
                        )
                    ) View.GONE else View.VISIBLE
            }
        } else {
            holder.getView<View>(R.id.tvVipView).visibility = View.GONE
        }
        val imgurl =
            if (getTemplateName() == "我的" || getTemplateName() == "草稿箱" || getTemplateName() == "模版") {
                item.imageUrl
            } else {
                item.thumbnail
            }
        holder.getView<ImageView>(R.id.ivContentImg)
            .load(imgurl, 0, 0, 25, false, true)
        // Only the first position whose imageUrl contains "1/1_1" gets the framed background, 2px
        // padding and tip. The else branch clears all three on recycled rows.
        if (holder.adapterPosition == 0 && item.imageUrl?.contains("1/1_1") == true) {
            holder.getView<ImageView>(R.id.ivContentImg)
                .setBackgroundResource(R.drawable.book_edit_template_bg)
            holder.getView<View>(R.id.ivContentImg).setPadding(2, 2, 2, 2)
            holder.getView<View>(R.id.tvTipName).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.ivContentImg).setBackgroundResource(0)
            holder.getView<View>(R.id.ivContentImg).setPadding(0, 0, 0, 0)
            holder.getView<View>(R.id.tvTipName).visibility = View.GONE
        }
        // Rows whose categoryId, compared as a string, equals MyTemplateCategoryID show the extra
        // templateLayout with the template's name and image; all other rows hide it.
        if (item.categoryId.toString() == MyTemplateCategoryID) {
            holder.setVisible(R.id.templateLayout, true)
            holder.setText(R.id.tvTitle, item.name)
            // A null imageUrl becomes an empty string before load; this local shadows the outer
            // imgurl.
            var imgurl = ""
            if (item.imageUrl != null) {
                imgurl = item.imageUrl!!
            }
            holder.getView<ImageView>(R.id.ivImage)
                .load(imgurl)
        } else {
            holder.setVisible(R.id.templateLayout, false)

        }

    }

}
