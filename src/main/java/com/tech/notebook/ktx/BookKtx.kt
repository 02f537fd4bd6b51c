/*
 * Holds shared lookup data for notebooks: a mutable list of sixteen hex colour entries and three
 * weather arrays that describe the same seventeen weather choices side by side.
 */
package com.tech.notebook.ktx

import com.tech.notebook.R
import com.tech.notebook.model.BooksColorList

/**
 * 笔记本颜色集合
 */
val mColorList = mutableListOf<BooksColorList>(
    BooksColorList("#DBDBDB"),
    BooksColorList("#F2CBAA"),
    BooksColorList("#EDB8CC"),
    BooksColorList("#CAAFCF"),
    BooksColorList("#AAA5CD"),
    BooksColorList("#A9D6DB"),
    BooksColorList("#AED1B9"),
    BooksColorList("#C2C5E6"),
    BooksColorList("#A6BDDD"),
    BooksColorList("#DAACD2"),
    BooksColorList("#FFF19B"),
    BooksColorList("#FFD5CC"),
    BooksColorList("#9BE2FF"),
    BooksColorList("#B5E0E6"),
    BooksColorList("#F6C195"),
    BooksColorList("#FFBD86")
)

//天气
val mWeatherTitle = arrayOf(
    "晴天", "闪电", "雷雨",
    "彩虹", "月亮", "彩色天气",
    "阴雨", "彩色多云", "下雪",
    "太阳", "乌云", "龙卷风",
    "阵雨", "夜晚", "阴天",
    "彩虹云雨", "多云"
)
/**
 * Shares indexes with mWeatherTitle and mWeatherImg: all three hold 17 entries, so index i picks
 * one weather across them, and any insert or removal must be made at the same position in each.
 */
val mWeatherIconNames = arrayOf(
    "clear",
    "lightning",
    "thunderstorm",
    "rainbow",
    "moon",
    "weather",
    "rainy",
    "colorful",
    "snow",
    "sun",
    "dark",
    "tornado",
    "shower",
    "night",
    "cloudy",
    "rain",
    "overcast"
)
/**
 * Drawable ids in the same order as mWeatherIconNames, each resource named weather_ plus the
 * matching string, for example index 0 "clear" pairs with R.drawable.weather_clear.
 */
val mWeatherImg = arrayOf(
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
