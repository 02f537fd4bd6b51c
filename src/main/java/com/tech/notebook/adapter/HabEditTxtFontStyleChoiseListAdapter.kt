/*
 * Lists the available fonts. Each row shows a sample glyph rendered in that font next to the
 * font's name.
 */
package com.tech.notebook.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.notebook.R
import com.tech.notebook.model.FontData

class HabEditTxtFontStyleChoiseListAdapter(data: MutableList<FontData>?) :
    BaseQuickAdapter<FontData, BaseViewHolder>(R.layout.dialog_habook_edit_fontstyle_item, data) {


    override fun convert(holder: BaseViewHolder, item: FontData) {
        holder.getView<TextView>(R.id.tvFontName).setText("喵")
        holder.getView<TextView>(R.id.tvSubName).setText(item.name)
        holder.getView<TextView>(R.id.tvSubName).setTypeface(null)
        // The "系统默认" entry uses the default typeface. Any other name must match a .ttf file under
        // assets/typeface, so name X loads typeface/X.ttf, and a missing file throws. A new
        // Typeface is created on every bind, and the else branch resets recycled rows.
        if (item.name != "系统默认") {
            val typeface = Typeface.createFromAsset(
                context.assets,
                    "typeface/${item.name}.ttf"
            )
            holder.getView<TextView>(R.id.tvFontName).setTypeface(typeface)
        }else{
            holder.getView<TextView>(R.id.tvFontName).setTypeface(null)
        }

    }
}
