/*
 * Binds each brush row: it sets the preview image, decides whether the VIP badge shows, and draws
 * a grey rounded background. The background gets a 2dp stroke when the brush matches the view
 * model's selected brush. Rows are redrawn whenever the adapter is notified, so the badge and the
 * highlight always reflect the current cache and selection.
 */
package com.tech.notebook.feature.main.home

import android.graphics.Color
import cn.ralronia.core.ktx.dp2px
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLConstraintLayout
import com.tech.notebook.MyApp
import com.tech.notebook.R
import com.tech.notebook.cache.AdCache
import com.tech.notebook.cache.UserCache
import com.tech.notebook.model.BrushData

/**
 * 画笔样式列表，选中的画笔带描边高亮
 */
internal class NoteActivitySetBrushStyleListAdapter(
    brushDatas: ArrayList<BrushData>,
    val activity: NoteActivity
) : BaseQuickAdapter<BrushData, BaseViewHolder>(
    R.layout.popup_brush_style_list, brushDatas
) {
    override fun convert(helper: BaseViewHolder, item: BrushData) {
        helper.setImageResource(R.id.ivStyleView, item.previewImage)
        val diver = helper.getView<BLConstraintLayout>(R.id.rootLayout)
        // A month VIP hides every badge. A VIP brush that AdCache reports as unlocked by name also
        // hides its badge. In all other cases the badge shows exactly when item.isVip is true.
        if (UserCache.isMonthVip()) {
            helper.setVisible(R.id.tvVipView, false)
        } else if (item.isVip && !UserCache.isMonthVip()) {
            if (AdCache.isBrushADVip(item.name)) {
                helper.setVisible(R.id.tvVipView, false)
            } else {
                helper.setVisible(R.id.tvVipView, item.isVip)
            }
        } else {
            helper.setVisible(R.id.tvVipView, item.isVip)
        }
        // Matching is by name, so any brushes that share a name are all highlighted. The corner
        // radius and stroke are converted from dp to pixels on each bind.
        if (item.name == activity.viewModel.selectedBrushData?.name) {
            diver.background = DrawableCreator.Builder()
                .setCornersRadius(MyApp.mContext.dp2px(6f).toFloat())
                .setStrokeWidth(MyApp.mContext.dp2px(2f).toFloat())
                .setSolidColor(Color.parseColor("#EDEDED"))
                .setStrokeColor(Color.parseColor("#FE9688"))
                .build()
        } else {
            diver.background = DrawableCreator.Builder()
                .setCornersRadius(MyApp.mContext.dp2px(6f).toFloat())
                .setSolidColor(Color.parseColor("#EDEDED"))
                .build()
        }
    }
}
