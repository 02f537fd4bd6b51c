/*
 * Holds the selectable fonts and loads a Typeface for one from the app's assets. getCurrentFont
 * matches on the UIFont name but names the .ttf file after the entry's own name, and
 * MyApp.mContext must be ready before it runs.
 */
package com.tech.notebook.ktx

import android.graphics.Typeface
import com.tech.notebook.MyApp
import com.tech.notebook.model.FontData
import com.tech.notebook.model.UIFont

/**
 * Only the first entry has its boolean set to true and a size of 14; every other entry uses false
 * and 13.
 */
val fontDatas: MutableList<FontData> = mutableListOf(
    FontData("系统默认", UIFont("系统默认", 14), true),
    FontData("标准汉书", UIFont("YOUSHEhaoshenti", 13), false),
    FontData("仓耳舒圆体", UIFont("TsangerShuYuanT-W02", 13), false),
    FontData("汉仪乐喵体", UIFont("HYLeMiaoTiJ", 13), false),
    FontData("可爱泡芙", UIFont("SentyCreamPuff", 13), false),
    FontData("沐瑶软笔", UIFont("Muyao-Softbrush", 13), false),
    FontData("上首曲奇体", UIFont("156-SSQuQiTi", 13), false),
    FontData("书写体", UIFont("AaJSHNWZ", 13), false),
    FontData("思源标题圆", UIFont("YouSheBiaoTiYuan", 13), false),
    FontData("思源黑体", UIFont("ZiZhiQuXiMaiTi", 13), false),
    FontData("小星星", UIFont("AaXiaoXingxing", 13), false),
    FontData("元气满满", UIFont("AaZTGJYQMMT", 13), false),
    FontData("站酷文艺体", UIFont("TsangerYuYangT-W03", 13), false)
)

fun getCurrentFont(fontName: String): Typeface {
    val data = fontDatas.find {
        it.font.name == fontName
    }
    // The system default entry has no bundled asset, so it falls back like an unknown font
    return if (data != null && data.name != "系统默认") {
        // For example, "HYLeMiaoTiJ" matches the entry named 汉仪乐喵体 and loads typeface/汉仪乐喵体.ttf.
        Typeface.createFromAsset(
            MyApp.mContext.assets,
            "typeface/${data.name}.ttf"
        )
    } else {
        // Both an unmatched name and the default entry always load the 汉仪乐喵体 file.
        Typeface.createFromAsset(MyApp.mContext.assets, "typeface/${"汉仪乐喵体"}.ttf")
    }
}
