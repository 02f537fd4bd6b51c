/*
 * Binds book cover options into a list. Each row shows a cover image and title, and the cover
 * whose choise flag is set gets a check image and a highlighted frame background.
 */
package com.tech.notebook.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.notebook.R
import com.tech.notebook.ktx.load
import com.tech.notebook.model.BooksCoverList

class BookCoverListAdapter(layoutResId: Int, data: MutableList<BooksCoverList>) :
    BaseQuickAdapter<BooksCoverList, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: BooksCoverList) {
        holder.getView<ImageView>(R.id.ivBookCover).load(item.imageUrl, 0, 0, 10, false, false)
        // GONE hides the check image and also frees the space it takes.
        holder.getView<View>(R.id.ivChoiseImg).setVisibility(if (item.choise) View.VISIBLE else View.GONE)
        holder.getView<TextView>(R.id.tvBookCoverName).setText(item.title)
        if (item.choise) {
            holder.getView<FrameLayout>(R.id.flCoverBg).setBackgroundResource(R.drawable.hab_cover_item_bg)
        } else {
            // Resource 0 removes the background, so a recycled row that showed a chosen cover
            // loses the highlight.
            holder.getView<FrameLayout>(R.id.flCoverBg).setBackgroundResource(0)
        }

    }
}
