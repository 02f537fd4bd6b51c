/*
 * Binds weather choices into a list with an icon, a title and a highlighted background for the
 * item whose choise flag is set.
 */
package com.tech.notebook.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.notebook.R
import com.tech.notebook.model.WeatherList

class HabEditSaveWeatherListAdapter(layoutResId: Int, data: MutableList<WeatherList>?) :
    BaseQuickAdapter<WeatherList, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: WeatherList) {
        // The icon is set only when weatherId is present. When it is null, the image view keeps
        // whatever it last showed.
        item.weatherId?.let {
            holder.getView<ImageView>(R.id.ivItem).setImageResource(it)
        }
        holder.getView<TextView>(R.id.tvName).setText(item.title)

        if (item.choise) {
            holder.getView<LinearLayout>(R.id.ItemLayout).setBackgroundResource(R.drawable.habook_edit_bg)
        } else {
            holder.getView<LinearLayout>(R.id.ItemLayout).setBackgroundResource(0)
        }
    }
}
