/*
 * Binds Book items into notebook cards in a list whose final position is a fixed "new" tile rather
 * than a book. Ordinary rows load the cover, pick label text and icon from the private flag, and
 * show the title and note count. Every row, the tile included, forwards taps on its set and share
 * views to the two callback properties.
 */
package com.tech.notebook.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.notebook.R
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.gones
import com.tech.notebook.ktx.invisibles
import com.tech.notebook.ktx.load
import com.tech.notebook.ktx.visibles
import com.tech.notebook.model.Book

class HandAccountAdapter(layoutResId: Int, data: MutableList<Book>?) :
    BaseQuickAdapter<Book, BaseViewHolder>(layoutResId, data) {

    /**
     * Both callbacks default to empty lambdas, so taps before assignment do nothing; the Book
     * bound to the row is what gets passed back.
     */
    var onSetAction: ((Book) -> Unit) = {}
    var onShareAction: ((Book) -> Unit) = {}

    override fun convert(holder: BaseViewHolder, item: Book) {
        val ivItemBg: ImageView = holder.getView(R.id.ivItemBg)
        val tvItemName: FrameLayout = holder.getView(R.id.flContent)
        val tvItemTypeName: TextView = holder.getView(R.id.tvItemTypeName)
        val ivItembutton: ImageView = holder.getView(R.id.ivItembutton)
        val tvTypePrivateName: TextView = holder.getView(R.id.tvTypeName)
        // The last position is the add tile: with 4 items, position 3 shows the new icon, and its
        // Book's fields are never displayed.
        if (holder.adapterPosition == data.size - 1) {
            ivItemBg.setImageResource(R.drawable.hand_account_new_icon)
            gones(tvItemName, ivItembutton)
            // Invisible rather than gone keeps the type label's space in the layout.
            invisibles(tvItemTypeName)
        } else {
            ivItemBg.load(item.coverUrl, 0, 0, 0, false, false)
            // Holders are recycled, so views hidden when this holder last showed the add tile are
            // restored here.
            visibles(tvItemName, ivItembutton, tvItemTypeName)
            if (item.private) {
                tvTypePrivateName.text = "私密"
                ivItembutton.setImageResource(R.drawable.hand_account_item_icon)
            } else {
                tvTypePrivateName.text = "公开"
                ivItembutton.setImageResource(R.drawable.hand_account_item_public)
            }
            holder.getView<TextView>(R.id.tvTypeTitleName).text = item.title;
            holder.getView<TextView>(R.id.tvTypeNum).text = "共" + item.noteCount + "篇";
        }
        holder.getView<View>(R.id.ivSetImg).click() {
            onSetAction.invoke(item)
        }
        holder.getView<View>(R.id.ivShareImg).click() {
            onShareAction.invoke(item)
        }
    }

}
