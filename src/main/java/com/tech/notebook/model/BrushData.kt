/*
 * Describes the settings one drawing stroke uses (type, base and centre colour, size, spacing,
 * opacity, preview and texture drawables, and a VIP flag) and holds the fixed catalogue of presets
 * built from them. The companion builds the pen, line, textured and glow presets eagerly when it
 * is first initialised. Each preset size goes from dp to pixels through MyApp.mContext at that
 * moment, so that context is read as soon as the class is first used. Tape presets are built
 * separately and only on first read, by pairing each tape texture with its preview image. Two
 * category lists each pair history with a basics or tape-basics category.
 */
package com.tech.notebook.model

import com.tech.notebook.MyApp
import com.tech.notebook.R
import com.tech.notebook.ktx.dp2px

/**
 * Every field is a var, and the preset lists give the same instances to every caller, so changing
 * a field on a preset changes it wherever that preset is read. As a data class, equality, hashCode
 * and copy() cover all ten constructor fields. Only previewImage has no default and must always be
 * passed. chartlet defaults to 0 rather than a drawable id, and coreColor defaults to an empty
 * string.
 */
data class BrushData(
    /**
     * 画笔名称
     */
    var name: String,
    /**
     * 画笔类型
     */
    var type: BrushType,
    /**
     * 笔刷颜色
     */
    var color: String = "#A6A6A6",
    /**
     * 线条中心颜色
     */
    var coreColor: String = "",
    /**
     * 笔触大小
     */
    var pointSize: Float = 10f,
    /**
     * 间隔，用于线条
     */
    var pointStep: Float = 0f,
    /**
     * 透明度
     */
    var alpha: Float = 1f,
    /**
     * 预览图片
     */
    var previewImage: Int,
    /**
     * 笔刷纹理图片
     */
    var chartlet: Int = 0,

    var isVip: Boolean = true
) {

    /**
     * Initialisers here run in source order the first time the companion is initialised: the
     * constants and category lists first, then the init block that fills brushes, then
     * tapeResources. Only tapes waits until its first read.
     */
    companion object {

        /**
         * Converts a dp value to pixels through MyApp.mContext. It is private, so it serves only
         * the preset sizes in this companion. Because brushes is filled eagerly, the context is
         * read during companion initialisation, not on each later read of brushes.
         */
        private fun Float.dp2px() = MyApp.mContext.dp2px(this)

        /**
         * These four limits are plain numbers and do not go through dp2px here, unlike every
         * preset pointSize. Comparing one of them with a preset's pointSize therefore compares a
         * raw number against a pixel value. defalutBitmapSize keeps that spelling, and any code
         * that refers to it must match it.
         */
        const val maxPointSize = 40f
        const val minPointSize = 10f
        const val maxBitmapSize = 100f
        const val defalutBitmapSize = 30f

        /**
         * Brush categories in order, with history first and then basics. The list is a single
         * mutable ArrayList built once and shared by every reader.
         */
        val category = arrayListOf(BrushCategory.history, BrushCategory.basics)

        /**
         * Same shape as category, but the second entry is basicsTape. It is also a single shared
         * mutable list.
         */
        val tapeCategory = arrayListOf(BrushCategory.history, BrushCategory.basicsTape)

        /**
         * Declared without an initializer. Kotlin then requires the init block below to assign it
         * exactly once before the companion finishes initialising, and reading it before that
         * point is not possible from outside.
         */
        val brushes: ArrayList<BrushData>

        /**
         * Runs once, during companion initialisation, so every dp2px call in the list happens here
         * and not when brushes is read.
         */
        init {

            // Holds 35 presets in list order: pen and PenLine, then Basics-1 to 9, then Charlets-1
            // to 12, then Grow-1 to 12. Basics presets set pointStep equal to pointSize: 10dp for
            // Basics-1 and 2, and 20dp from Basics-3 on. Charlets presets leave pointStep at 0.
            // Basics-1 passes no chartlet, so it keeps 0. Glow presets pass color as the third
            // positional argument. Grow-7 to 12 also set coreColor, while Grow-1 to 6 keep the
            // empty default. Fourteen are free (pen, PenLine, all nine Basics, Charlets-1, Grow-1
            // and Grow-7), and the other 21 have isVip true.
            brushes = arrayListOf(
                BrushData(
                    "pen",
                    BrushType.pen,
                    pointSize = 10f.dp2px(),
                    previewImage = R.drawable.ic_bg_pen,
                    isVip = false
                ),
                BrushData(
                    "PenLine",
                    BrushType.penLine,
                    pointSize = 10f.dp2px(),
                    pointStep = 10f.dp2px(),
                    previewImage = R.drawable.ic_bg_line,
                    isVip = false
                ),
                BrushData(
                    "Basics-1",
                    BrushType.chartlet,
                    pointSize = 10f.dp2px(),
                    pointStep = 10f.dp2px(),
                    previewImage = R.drawable.ic_bg_basics1,
                    isVip = false
                ),
                BrushData(
                    "Basics-2",
                    BrushType.chartlet,
                    pointSize = 10f.dp2px(),
                    pointStep = 10f.dp2px(),
                    previewImage = R.drawable.ic_bg_basics2,
                    chartlet = R.drawable.ic_texture_basics2,
                    isVip = false
                ),
                BrushData(
                    "Basics-3",
                    BrushType.chartlet,
                    pointSize = 20f.dp2px(),
                    pointStep = 20f.dp2px(),
                    previewImage = R.drawable.ic_bg_basics3,
                    chartlet = R.drawable.ic_texture_basics3,
                    isVip = false
                ),
                BrushData(
                    "Basics-4",
                    BrushType.chartlet,
                    pointSize = 20f.dp2px(),
                    pointStep = 20f.dp2px(),
                    previewImage = R.drawable.ic_bg_basics4,
                    chartlet = R.drawable.ic_texture_basics4,
                    isVip = false
                ),
                BrushData(
                    "Basics-5",
                    BrushType.chartlet,
                    pointSize = 20f.dp2px(),
                    pointStep = 20f.dp2px(),
                    previewImage = R.drawable.ic_bg_basics5,
                    chartlet = R.drawable.ic_texture_basics5,
                    isVip = false
                ),
                BrushData(
                    "Basics-6",
                    BrushType.chartlet,
                    pointSize = 20f.dp2px(),
                    pointStep = 20f.dp2px(),
                    previewImage = R.drawable.ic_bg_basics6,
                    chartlet = R.drawable.ic_texture_basics6,
                    isVip = false
                ),
                BrushData(
                    "Basics-7",
                    BrushType.chartlet,
                    pointSize = 20f.dp2px(),
                    pointStep = 20f.dp2px(),
                    previewImage = R.drawable.ic_bg_basics7,
                    chartlet = R.drawable.ic_texture_basics7,
                    isVip = false
                ),
                BrushData(
                    "Basics-8",
                    BrushType.chartlet,
                    pointSize = 20f.dp2px(),
                    pointStep = 20f.dp2px(),
                    previewImage = R.drawable.ic_bg_basics8,
                    chartlet = R.drawable.ic_texture_basics8,
                    isVip = false
                ),
                BrushData(
                    "Basics-9",
                    BrushType.chartlet,
                    pointSize = 20f.dp2px(),
                    pointStep = 20f.dp2px(),
                    previewImage = R.drawable.ic_bg_basics9,
                    chartlet = R.drawable.ic_texture_basics9,
                    isVip = false
                ),
                BrushData(
                    "Charlets-1",
                    BrushType.chartlet,
                    pointSize = 20f.dp2px(),
                    previewImage = R.drawable.ic_bg_chartlet1,
                    chartlet = R.drawable.ic_texture_chartlet1,
                    isVip = false
                ),
                BrushData(
                    "Charlets-2",
                    BrushType.chartlet,
                    pointSize = 20f.dp2px(),
                    previewImage = R.drawable.ic_bg_chartlet2,
                    chartlet = R.drawable.ic_texture_chartlet2,
                    isVip = true
                ),
                BrushData(
                    "Charlets-3",
                    BrushType.chartlet,
                    pointSize = 20f.dp2px(),
                    previewImage = R.drawable.ic_bg_chartlet3,
                    chartlet = R.drawable.ic_texture_chartlet3,
                    isVip = true
                ),
                BrushData(
                    "Charlets-4",
                    BrushType.chartlet,
                    pointSize = 20f.dp2px(),
                    previewImage = R.drawable.ic_bg_chartlet4,
                    chartlet = R.drawable.ic_texture_chartlet4,
                    isVip = true
                ),  BrushData(
                    "Charlets-5",
                    BrushType.chartlet,
                    pointSize = 20f.dp2px(),
                    previewImage = R.drawable.ic_bg_chartlet5,
                    chartlet = R.drawable.ic_texture_chartlet5,
                    isVip = true
                ),   BrushData(
                    "Charlets-6",
                    BrushType.chartlet,
                    pointSize = 20f.dp2px(),
                    previewImage = R.drawable.ic_bg_chartlet6,
                    chartlet = R.drawable.ic_texture_chartlet6,
                    isVip = true
                ),   BrushData(
                    "Charlets-7",
                    BrushType.chartlet,
                    pointSize = 20f.dp2px(),
                    previewImage = R.drawable.ic_bg_chartlet7,
                    chartlet = R.drawable.ic_texture_chartlet7,
                    isVip = true
                ),   BrushData(
                    "Charlets-8",
                    BrushType.chartlet,
                    pointSize = 20f.dp2px(),
                    previewImage = R.drawable.ic_bg_chartlet8,
                    chartlet = R.drawable.ic_texture_chartlet8,
                    isVip = true
                ),  BrushData(
                    "Charlets-9",
                    BrushType.chartlet,
                    pointSize = 20f.dp2px(),
                    previewImage = R.drawable.ic_bg_chartlet9,
                    chartlet = R.drawable.ic_texture_chartlet9,
                    isVip = true
                ),
                BrushData(
                    "Charlets-10",
                    BrushType.chartlet,
                    pointSize = 20f.dp2px(),
                    previewImage = R.drawable.ic_bg_chartlet10,
                    chartlet = R.drawable.ic_texture_chartlet10,
                    isVip = true
                ),
                BrushData(
                    "Charlets-11",
                    BrushType.chartlet,
                    pointSize = 20f.dp2px(),
                    previewImage = R.drawable.ic_bg_chartlet11,
                    chartlet = R.drawable.ic_texture_chartlet11,
                    isVip = true
                ),
                BrushData(
                    "Charlets-12",
                    BrushType.chartlet,
                    pointSize = 20f.dp2px(),
                    previewImage = R.drawable.ic_bg_chartlet12,
                    chartlet = R.drawable.ic_texture_chartlet12,
                    isVip = true
                ),
                BrushData(
                    "Grow-1",
                    BrushType.glow,
                    "#8CEF8A",
                    pointSize = 15f.dp2px(),
                    previewImage = R.drawable.ic_bg_glow1,
                    isVip = false
                ),
                BrushData(
                    "Grow-2", BrushType.glow, "#F9B577",
                    pointSize = 15f.dp2px(),
                    previewImage = R.drawable.ic_bg_glow2,
                    isVip = true
                ),
                BrushData(
                    "Grow-3", BrushType.glow, "#BFE177",
                    pointSize = 15f.dp2px(),
                    previewImage = R.drawable.ic_bg_glow3,
                    isVip = true
                ),
                BrushData(
                    "Grow-4", BrushType.glow, "#F97F77",
                    pointSize = 15f.dp2px(),
                    previewImage = R.drawable.ic_bg_glow4,
                    isVip = true
                ),
                BrushData(
                    "Grow-5", BrushType.glow, "#EFDF8A",
                    pointSize = 15f.dp2px(),
                    previewImage = R.drawable.ic_bg_glow5,
                    isVip = true
                ),
                BrushData(
                    "Grow-6", BrushType.glow, "#B7D4FF",
                    pointSize = 15f.dp2px(),
                    previewImage = R.drawable.ic_bg_glow6,
                    isVip = true
                ),
                BrushData(
                    "Grow-7", BrushType.glow, "#FFB7B7", coreColor = "#FFDFD4",
                    pointSize = 15f.dp2px(),
                    previewImage = R.drawable.ic_bg_glow7,
                    isVip = false
                ),
                BrushData(
                    "Grow-8",
                    BrushType.glow,
                    "#000000",
                    coreColor = "#9CFFD0",
                    pointSize = 15f.dp2px(),
                    previewImage = R.drawable.ic_bg_glow8,
                    isVip = true
                ),
                BrushData(
                    "Grow-9", BrushType.glow, "#B7D4FF", coreColor = "#D4EBFF",
                    pointSize = 15f.dp2px(),
                    previewImage = R.drawable.ic_bg_glow9,
                    isVip = true
                ),
                BrushData(
                    "Grow-10", BrushType.glow, "#000000", coreColor = "#FFFFFF",
                    pointSize = 15f.dp2px(),
                    previewImage = R.drawable.ic_bg_glow10,
                    isVip = true
                ),
                BrushData(
                    "Grow-11", BrushType.glow, "#FDE58E", coreColor = "#FFFCE0",
                    pointSize = 15f.dp2px(),
                    previewImage = R.drawable.ic_bg_glow11,
                    isVip = true
                ),
                BrushData(
                    "Grow-12", BrushType.glow, "#000000", coreColor = "#FFB46F",
                    pointSize = 15f.dp2px(),
                    previewImage = R.drawable.ic_bg_glow12,
                    isVip = true
                )
            )

        }

        /**
         * Thirty pairs of (tape texture drawable, preview drawable), kept in tape order. In tapes,
         * first becomes chartlet and second becomes previewImage. Swapping the order inside a pair
         * would swap the texture and the preview. The property is a var, but tapes reads it only
         * when the lazy list is first built.
         */
        private var tapeResources = arrayListOf(
            Pair(R.drawable.ic_tape_1, R.drawable.ic_bg_tape1),
            Pair(R.drawable.ic_tape_2, R.drawable.ic_bg_tape2),
            Pair(R.drawable.ic_tape_3, R.drawable.ic_bg_tape3),
            Pair(R.drawable.ic_tape_4, R.drawable.ic_bg_tape4),
            Pair(R.drawable.ic_tape_5, R.drawable.ic_bg_tape5),
            Pair(R.drawable.ic_tape_6, R.drawable.ic_bg_tape6),
            Pair(R.drawable.ic_tape_7, R.drawable.ic_bg_tape7),
            Pair(R.drawable.ic_tape_8, R.drawable.ic_bg_tape8),
            Pair(R.drawable.ic_tape_9, R.drawable.ic_bg_tape9),
            Pair(R.drawable.ic_tape_10, R.drawable.ic_bg_tape10),
            Pair(R.drawable.ic_tape_11, R.drawable.ic_bg_tape11),
            Pair(R.drawable.ic_tape_12, R.drawable.ic_bg_tape12),
            Pair(R.drawable.ic_tape_13, R.drawable.ic_bg_tape13),
            Pair(R.drawable.ic_tape_14, R.drawable.ic_bg_tape14),
            Pair(R.drawable.ic_tape_15, R.drawable.ic_bg_tape15),
            Pair(R.drawable.ic_tape_16, R.drawable.ic_bg_tape16),
            Pair(R.drawable.ic_tape_17, R.drawable.ic_bg_tape17),
            Pair(R.drawable.ic_tape_18, R.drawable.ic_bg_tape18),
            Pair(R.drawable.ic_tape_19, R.drawable.ic_bg_tape19),
            Pair(R.drawable.ic_tape_20, R.drawable.ic_bg_tape20),
            Pair(R.drawable.ic_tape_21, R.drawable.ic_bg_tape21),
            Pair(R.drawable.ic_tape_22, R.drawable.ic_bg_tape22),
            Pair(R.drawable.ic_tape_23, R.drawable.ic_bg_tape23),
            Pair(R.drawable.ic_tape_24, R.drawable.ic_bg_tape24),
            Pair(R.drawable.ic_tape_25, R.drawable.ic_bg_tape25),
            Pair(R.drawable.ic_tape_26, R.drawable.ic_bg_tape26),
            Pair(R.drawable.ic_tape_27, R.drawable.ic_bg_tape27),
            Pair(R.drawable.ic_tape_28, R.drawable.ic_bg_tape28),
            Pair(R.drawable.ic_tape_29, R.drawable.ic_bg_tape29),
            Pair(R.drawable.ic_tape_30, R.drawable.ic_bg_tape30)

        )

        /**
         * 胶带
         */
        val tapes: List<BrushData> by lazy {
            // The list index sets both the name and the VIP flag. Index 0 gives tape-1, index 4
            // gives tape-5 with isVip false, and index 5 gives tape-6 with isVip true, so only the
            // first five of the thirty tapes are free. Each tape gets a 20dp pointSize and keeps
            // the defaults for color, pointStep and alpha. The lazy delegate builds the list once
            // on first read and caches it, so later changes to tapeResources do not appear in
            // tapes.
            tapeResources.mapIndexed { index, pair ->
                BrushData(
                    name = "tape-${index + 1}",
                    type = BrushType.tape,
                    pointSize = 20f.dp2px(),
                    previewImage = pair.second,
                    chartlet = pair.first,
                    isVip = index >= 5
                )
            }
        }

    }


}
