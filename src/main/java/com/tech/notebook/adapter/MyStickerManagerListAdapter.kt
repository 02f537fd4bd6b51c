/*
 * Binds each sticker category to a row with up to four preview images, its name and a delete icon,
 * and the name also acts as a rename target. The host registers an OnItemListener through
 * setOnItemListener. Delete and name taps are forwarded to that listener, and a tap on the row
 * itself opens the category's detail screen with its id and name. Paging behaviour comes from the
 * LoadMoreModule mix-in.
 */
package com.tech.notebook.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.notebook.R
import com.tech.notebook.feature.main.ai.AiStickerDetailsActivity
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.invisibles
import com.tech.notebook.ktx.load
import com.tech.notebook.model.StickerCategory

class MyStickerManagerListAdapter :
    BaseQuickAdapter<StickerCategory, BaseViewHolder>(R.layout.mysticker_manager_list_item), LoadMoreModule {
    /**
     * Stays null until setOnItemListener is called, and the safe calls in convert make delete and
     * rename taps do nothing until then.
     */
    private var mListener: OnItemListener? = null

    interface OnItemListener {
        fun onStickerDel(item: StickerCategory)
        fun onStickerUpdateName(item: StickerCategory)
    }

    override fun convert(holder: BaseViewHolder, item: StickerCategory) {
        val stickerImgs = arrayOf<ImageView>(
            holder.getView(R.id.ivSticker1),
            holder.getView(R.id.ivSticker2),
            holder.getView(R.id.ivSticker3),
            holder.getView(R.id.ivSticker4)
        )
        item.imageUrl?.let { imgs ->
            if (imgs.isNotEmpty()) {
                // Every slot is made visible first, and the count branch then hides the unused
                // ones, so for a non-empty list the visible slots match the image count up to
                // four; for example, two URLs fill slots 0 and 1 and hide 2 and 3.
                stickerImgs.forEach { it.visibility = View.VISIBLE }
                when (imgs.size) {
                    1 -> {
                        stickerImgs[0].load(imgs[0])
                        invisibles(stickerImgs[1], stickerImgs[2], stickerImgs[3])
                    }
                    2 -> {
                        stickerImgs[0].load(imgs[0])
                        stickerImgs[1].load(imgs[1])
                        invisibles(stickerImgs[2], stickerImgs[3])
                    }
                    3 -> {
                        stickerImgs[0].load(imgs[0])
                        stickerImgs[1].load(imgs[1])
                        stickerImgs[2].load(imgs[2])
                        invisibles(stickerImgs[3])
                    }
                    else -> {
                        // only the first four images have a slot
                        imgs.forEachIndexed { index, s ->
                            if (index <= 3) {
                                // Six URLs, for instance, fill slots 0 to 3 and skip indices 4 and
                                // 5.
                                stickerImgs[index].load(s)
                            }
                        }
                    }
                }
            }
        }
        holder.getView<TextView>(R.id.tvName).text = item.name
        holder.getView<View>(R.id.ivDel).click {
            mListener?.onStickerDel(item)
        }
        holder.getView<View>(R.id.tvName).click {
            mListener?.onStickerUpdateName(item)
        }
        holder.itemView.click {
            AiStickerDetailsActivity.start(item.id, item.name)
        }
    }

    fun setOnItemListener(mListener: OnItemListener) {
        this.mListener = mListener
    }
}
