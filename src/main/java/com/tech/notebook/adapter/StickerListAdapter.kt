/*
 * Shows one sticker thumbnail per cell and decides whether its VIP badge appears, based on the
 * user's monthly subscription and the ad-unlock state of the category named in categoryName.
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
import com.tech.notebook.ktx.isAdVipSticker
import com.tech.notebook.ktx.load
import com.tech.notebook.model.StickerList

class StickerListAdapter(layoutResId: Int, data: MutableList<StickerList>?) :
    BaseQuickAdapter<StickerList, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    /**
     * The host sets this before rows bind, because the badge check reads it for every VIP sticker.
     */
    var categoryName = ""

    override fun convert(holder: BaseViewHolder, item: StickerList) {
        if (item.isVip) {
            if (UserCache.isMonthVip()) {
                // 如果是vip
                holder.getView<View>(R.id.tvVipView).visibility = View.GONE
            } else {
                // A non-subscriber still loses the badge when the category qualifies for ad
                // unlocking and AdCache reports it unlocked; if either check fails, the badge
                // shows.
                holder.getView<View>(R.id.tvVipView).visibility =
                    if (categoryName.isAdVipSticker() && AdCache.isCatesADVip(categoryName))
                        View.GONE
                    else
                        View.VISIBLE
            }
        } else {
            holder.getView<View>(R.id.tvVipView).visibility = View.GONE
        }
        holder.getView<ImageView>(R.id.ivContentImg).load(item.thumbnail)
    }

}
