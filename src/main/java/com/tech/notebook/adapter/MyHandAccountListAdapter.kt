/*
 * Binds notes into paged list cards showing the title, formatted date, weekday, weather icon and a
 * cover image, and reports delete taps to an OnItemListener. The weather icon comes from a lookup
 * list built by the weatherIcon getter and matched against the note's weatherIcon string. The
 * cover is taken from the note's imageUrl first, then from a share image stored in the note's JSON
 * body, then from a default drawable. Until setOnItemListener is called, delete taps are ignored.
 */
package com.tech.notebook.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tech.notebook.R
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.load
import com.tech.notebook.model.Note
import com.tech.notebook.model.WeatherList
import com.tech.notebook.util.DateUtil
import com.tech.notebook.views.sticker.StickerDatas
import java.util.ArrayList

class MyHandAccountListAdapter(layoutResId: Int, data: MutableList<Note>) :  BaseQuickAdapter<Note,BaseViewHolder>(layoutResId, data), LoadMoreModule {

    private var mListener: OnItemListener? = null

    /**
     * 处理逻辑部分
     */
    override fun convert(holder: BaseViewHolder, item: Note) {
        val dateTime: TextView = holder.getView(R.id.tvDateName)
        holder.getView<TextView>(R.id.tvTitleName).setText(item.title)
        // A null date leaves the date and weekday text empty, since setText(null) shows nothing;
        // otherwise the weekday text is a fixed prefix plus the result of DateUtil.getDayOfWeek.
        dateTime.setText(item.date?.let { DateUtil.dateUpdate(it) })
        val week = item.date?.let { DateUtil.getDayOfWeek(it) }
        holder.getView<TextView>(R.id.tvWeekDay).setText(week?.let { "星期" + it })
        // The scan is linear: the first entry whose weatherIconName equals the note's weatherIcon
        // sets the image and stops the loop. With no match, or a null weatherId, the icon view is
        // left as it was.
        for (weather in weatherIcon) {
            if (weather.weatherIconName == item.weatherIcon) {
                weather.weatherId?.let {
                    holder.getView<ImageView>(R.id.ivWeatherIcon).setImageResource(it)
                }
                break
            }
        }
        holder.getView<View>(R.id.ivDel).click(){
            mListener?.onDelAction(item)
        }
        // body is parsed as StickerDatas JSON. A null body yields no sticker data, and then only
        // the note's imageUrl, if any, sets the cover.
        val stickerData: StickerDatas? = item.body?.let { Gson().fromJson<StickerDatas>(it, object : TypeToken<StickerDatas>() {}.type) }
        val ivItemCover: ImageView = holder!!.getView(R.id.ivItemCover)
        // The cover is chosen in this order. A non-empty imageUrl always wins. With sticker data
        // but no imageUrl, noteShearImg is used if it is non-empty, otherwise the default avatar
        // drawable. With neither sticker data nor imageUrl, no cover is set.
        if (stickerData == null && !item.imageUrl.isNullOrEmpty()) {
            ivItemCover.load(item.imageUrl, 0, 0, 30, false, true)
        }
        if (stickerData != null) {
            if(item.imageUrl.isNullOrEmpty()){
                if(stickerData.noteShearImg.isNullOrEmpty()){
                    ivItemCover.setImageResource(R.drawable.myha_item_avator)
                }else{
                    ivItemCover.load(stickerData.noteShearImg, 0, 0, 30, false, true)
                }
            }else{
                ivItemCover.load(item.imageUrl, 0, 0, 30, false, true)
            }
        }
    }


    interface OnItemListener {
        fun onDelAction(item: Note)
    }

    fun setOnItemListener(mListener: OnItemListener) {
        this.mListener = mListener
    }


    /**
     * The list is rebuilt on every read, so each bind allocates a fresh 17-entry list from three
     * parallel arrays.
     */
    private val weatherIcon: List<WeatherList>
        private get() {
            val data: MutableList<WeatherList> = ArrayList()
            val weatherColor = arrayOf(
                "晴天",
                "闪电",
                "雷雨",
                "彩虹",
                "月亮",
                "彩色天气",
                "阴雨",
                "彩色多云",
                "下雪",
                "太阳",
                "乌云",
                "龙卷风",
                "阵雨",
                "夜晚",
                "阴天",
                "彩虹云雨",
                "多云"
            )
            val colorName = arrayOf(
                "clear", "lightning", "thunderstorm", "rainbow",
                "moon", "weather", "rainy", "colorful", "snow", "sun", "dark",
                "tornado", "shower", "night", "cloudy", "rain", "overcast"
            )
            val colorIcon: Array<Int?> = arrayOf(
                R.drawable.weather_clear,
                R.drawable.weather_lightning,
                R.drawable.weather_thunderstorm,
                R.drawable.weather_rainbow,
                R.drawable.weather_moon,
                R.drawable.weather_weather,
                R.drawable.weather_rainy,
                R.drawable.weather_colorful,
                R.drawable.weather_snow,
                R.drawable.weather_sun,
                R.drawable.weather_dark,
                R.drawable.weather_tornado,
                R.drawable.weather_shower,
                R.drawable.weather_night,
                R.drawable.weather_cloudy,
                R.drawable.weather_rain,
                R.drawable.weather_overcast
            )
            // Index i pairs entries across the three arrays, so they must keep the same length and
            // order. The loop bounds come from colorName, and a shorter array would throw
            // ArrayIndexOutOfBoundsException.
            for (i in colorName.indices) {
                data.add(
                    WeatherList(
                        i,
                        colorIcon[i],
                        colorName[i],
                        weatherColor[i],
                        false
                    )
                )
            }
            return data
        }

}
