/*
 * Binds each brush category row: it loads the category icon with 6-unit rounding, shows its label,
 * and picks the selected or unselected background. The choice depends on whether the row equals
 * the view model's current category.
 */
package com.tech.notebook.feature.main.home

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.notebook.MyApp
import com.tech.notebook.R
import com.tech.notebook.ktx.load
import com.tech.notebook.model.BrushCategory

/**
 * 画笔类型列表
 */
internal class NoteActivitySetBrushStyleTitleAdapter(
    GoodsList: ArrayList<BrushCategory>,
    val activity: NoteActivity
) : BaseQuickAdapter<BrushCategory, BaseViewHolder>(
    R.layout.popup_brush_style_title, GoodsList
) {
    override fun convert(helper: BaseViewHolder, item: BrushCategory) {
        val img = helper.getView<ImageView>(R.id.ivBrushIcon)
        // Here item.icon is used as a drawable resource id, which is resolved through the
        // application context.
        val imgUrl = MyApp.mContext.getDrawable(item.icon)
        img.load(imgUrl, roundingRadius = 6)
        helper.setText(R.id.ivBrushName, item.value)
        // The comparison uses BrushCategory's equals, so the selection outcome depends on how that
        // type defines equality.
        if (activity.viewModel.currentSelectedCategory == item) {
            helper.setBackgroundResource(R.id.ivBrushIcon, R.drawable.brush_type_select_bg)
        } else {
            helper.setBackgroundResource(R.id.ivBrushIcon, R.drawable.brush_type_unselect_bg)
        }
    }
}
