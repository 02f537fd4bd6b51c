package cn.ralronia.core.ktx

import android.content.Context

/**
 * Whole pixels for a dp value, rounded to the nearest: 20f at density 3 gives 60.
 */
fun Context.dp2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

@JvmName("dp2pxOf")
fun dp2px(context: Context, dp: Float): Int = context.dp2px(dp)
