package com.tech.notebook.ktx

import android.os.SystemClock
import android.view.View
import com.tech.notebook.util.SongPlayer
import java.util.WeakHashMap

/**
 * Default gap, in milliseconds, below which a second click on the same view is dropped.
 */
private const val CLICK_TIME = 500L

private val lastClickTimes = WeakHashMap<View, Long>()

/**
 * The callers name the sound type in several ways (type, data, viewData, enumViewData, clickView):
 * each name defaults to the one before it, so whichever is given decides.
 */
fun <T : View> T.click(
    type: EnumViewData = EnumViewData.CLICK,
    data: EnumViewData = type,
    viewData: EnumViewData = data,
    enumViewData: EnumViewData = viewData,
    clickView: EnumViewData = enumViewData,
    action: (T) -> Unit
) = click(CLICK_TIME, clickView, action)

fun <T : View> T.click(action: (T) -> Unit) = click(CLICK_TIME, EnumViewData.CLICK, action)

/**
 * Clicks on this view less than time ms after the last one that ran are dropped (0 drops none).
 * CLICK, BACK and PAGE play the click, close and page-turn sounds before the action; NORMAL plays
 * none.
 */
fun <T : View> T.click(time: Long, type: EnumViewData = EnumViewData.CLICK, action: (T) -> Unit) {
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTimes[this]
        if (last != null && now - last < time) return@setOnClickListener
        lastClickTimes[this] = now
        when (type) {
            EnumViewData.CLICK -> SongPlayer.playClickSong()
            EnumViewData.BACK -> SongPlayer.playCloseSong()
            EnumViewData.PAGE -> SongPlayer.playPageSong()
            EnumViewData.NORMAL -> {}
        }
        action(this)
    }
}

fun gones(vararg views: View) = views.forEach { it.visibility = View.GONE }

fun visibles(vararg views: View) = views.forEach { it.visibility = View.VISIBLE }

fun invisibles(vararg views: View) = views.forEach { it.visibility = View.INVISIBLE }

fun View.gones() {
    visibility = View.GONE
}

fun View.visibles() {
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}
