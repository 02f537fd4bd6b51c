package com.tech.notebook.ktx

import com.tech.notebook.R
import com.tech.notebook.model.VipMenuData

/**
 * 会员权益菜单, shown four to a row in the VIP centre. The names of the eight rights are not in
 * the code, so only the icons are given.
 */
val getVipMenuList = mutableListOf(
    VipMenuData(1, image = R.drawable.vip_one_icon),
    VipMenuData(2, image = R.drawable.vip_two_icon),
    VipMenuData(3, image = R.drawable.vip_three_icon),
    VipMenuData(4, image = R.drawable.vip_four_icon),
    VipMenuData(5, image = R.drawable.vip_five_icon),
    VipMenuData(6, image = R.drawable.vip_six_icon),
    VipMenuData(7, image = R.drawable.vip_seven_icon),
    VipMenuData(8, image = R.drawable.vip_eight_icon)
)

/*
 * Ad unlocks are recorded per name in AdCache (addCateVIPType, addTemplateVIPType,
 * addBrushVIPType), so only a named category, template category or brush can take one. These
 * checks only tell whether an ad may be offered; the item counts as unlocked only once AdCache
 * records its name.
 */

/**
 * True when a VIP sticker of this category may be unlocked by watching an ad.
 */
fun String?.isAdVipSticker(): Boolean = !isNullOrEmpty()

@JvmName("isAdVipStickerOf")
fun isAdVipSticker(categoryName: String?): Boolean = categoryName.isAdVipSticker()

/**
 * True when a VIP template of this category may be unlocked by watching an ad.
 */
fun String?.isAdVipTemplate(): Boolean = !isNullOrEmpty()

@JvmName("isAdVipTemplateOf")
fun isAdVipTemplate(categoryName: String?): Boolean = categoryName.isAdVipTemplate()

/**
 * True when this VIP brush can only be had through the VIP centre, never through an ad.
 */
fun isAdVipBrush(brushName: String?): Boolean = brushName.isNullOrEmpty()
