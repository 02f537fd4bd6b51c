/*
 * Lists saved sticker drafts, each with a cover image, its update day and a delete button, and
 * supports load-more paging through the library module. Deletion is not done here: a tap is passed
 * to the OnItemListener given to setOnItemListener, and nothing happens while none is set.
 */
package com.tech.notebook.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.notebook.MyApp
import com.tech.notebook.R
import com.tech.notebook.cache.StickerDraft
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.getAndroidId
import com.tech.notebook.ktx.load
import org.joda.time.DateTime

class DraftsListAdapter(layoutResId: Int, data: MutableList<StickerDraft>?) :
    BaseQuickAdapter<StickerDraft, BaseViewHolder>(layoutResId, data),
    LoadMoreModule {

    private var mListener: OnItemListener? = null

    override fun convert(holder: BaseViewHolder, item: StickerDraft) {
        if (item.imageUrl.isNotEmpty()) {
            holder.getView<ImageView>(R.id.ivCoverView).load(item.imageUrl)
        } else {
            // With no stored image URL, the cover path is built from a host, this device's Android
            // ID and the draft uuid with a .jpg suffix. The host comes from the
            // notebook.oss.publicHost system property, or a fixed default when that is unset.
            val fullUrl = (System.getProperty("notebook.oss.publicHost") ?: "https://assets.example") + "/assetsmanager/YOUR_ASSETS_ID/users/" +
                    getAndroidId(MyApp.mContext) + "/notes/" + item.uuid + ".jpg"
            holder.getView<ImageView>(R.id.ivCoverView).load(fullUrl)
        }

        holder.getView<TextView>(R.id.tvTime).text = DateTime(item.updatedAt).toString("yyyy-MM-dd")
        //删除draft
        holder.getView<View>(R.id.tvDelView).click {
            mListener?.run {
                this.onDraftDel(item)
            }
        }

    }

    fun setOnItemListener(mListener: OnItemListener) {
        this.mListener = mListener
    }

    interface OnItemListener {
        fun onDraftDel(item: StickerDraft)
    }
}
