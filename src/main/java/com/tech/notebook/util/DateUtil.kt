/*
 * Turns "yyyy-MM-dd" strings into Chinese calendar labels. getDayOfWeek parses the string into a
 * Calendar and maps its weekday to one Chinese character, and dateUpdate reformats the date as a
 * year-and-month label. Each call builds its own SimpleDateFormat, so there is no shared state.
 */
package com.tech.notebook.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

object DateUtil {

    /**
     * 传入String类型的日期，返回该日期是周几
     *
     * @param pTime String类型的日期
     * @return 传入日期的周几
     */
    fun getDayOfWeek(pTime: String): String {
        var Week = ""
        val c = SimpleDateFormat("yyyy-MM-dd")
        val cd = Calendar.getInstance()
        // If parsing fails, the exception is swallowed and the Calendar keeps the current moment,
        // so the result is today's weekday.
        try {
            cd!!.time = c.parse(pTime)
        } catch (e: ParseException) {
        }

        // Only one of the seven checks can match, so Week ends up as a single character: Sunday
        // gives 天, Thursday gives 四.
        if (cd!!.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            Week += "天"
        }
        if (cd!!.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            Week += "一"
        }
        if (cd!!.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            Week += "二"
        }
        if (cd!!.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            Week += "三"
        }
        if (cd!!.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            Week += "四"
        }
        if (cd!!.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            Week += "五"
        }
        if (cd!!.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            Week += "六"
        }
        return Week
    }

    fun getDays(pTime: String): String {
        var Week = ""
        val c = SimpleDateFormat("yyyy-MM-dd")
        val cd = Calendar.getInstance()
        try {
            cd!!.time = c.parse(pTime)
        } catch (e: ParseException) {
        }

        return Week
    }

    fun dateUpdate(dateStr: String): String {
        val format = SimpleDateFormat(
            "yyyy-MM-dd"
        )
        // Nothing catches here, so an unparseable string throws ParseException to the caller.
        val date = format.parse(dateStr)
        // MM pads the month to two digits, so January becomes 01月 after the four-digit year and 年.
        val formatter = SimpleDateFormat("yyyy年MM月")
        return formatter.format(date)
    }
}
