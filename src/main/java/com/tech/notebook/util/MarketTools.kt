package com.tech.notebook.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log

/**
 * 打开手机应用市场处理工具类，打开指定包名程序
 */
object MarketTools {

    //定义打开应用商店的URI地址
    private const val schemaUrl = "market://details?id="

    /**
     * 应用包名常量类
     */
    object PACKAGE_NAME {

        /**
         * 华为的应用商店包名
         */
        const val HUAWEI_PACKAGE_NAME = "com.huawei.appmarket"
        /**
         * OPPO的应用商店包名
         */
        const val OPPO_PACKAGE_NAME = "com.oppo.market"
        /**
         * VIVO的应用商店包名
         */
        const val VIVO_PACKAGE_NAME = "com.bbk.appstore"
        /**
         * 小米的应用商店包名
         */
        const val XIAOMI_PACKAGE_NAME = "com.xiaomi.market"
        /**
         * 联想LEMO的应用商店包名
         */
        const val LIANXIANG_PACKAGE_NAME = "com.lenovo.leos.appstore"
        /**
         * 360的应用商店包名
         */
        const val QH360_PACKAGE_NAME = "com.qihoo.appstore"
        /**
         * 魅族的应用商店包名
         */
        const val MEIZU_PACKAGE_NAME = "com.meizu.mstore"
        /**
         * 小辣椒的应用商店包名
         */
        const val ZHUOYI_PACKAGE_NAME = "com.zhuoyi.market"
        /**
         * 中兴的应用商店包名
         */
        const val ZTE_PACKAGE_NAME = "zte.com.market"
        /**
         * 百度市场的应用商店包名
         */
        const val BAIDU_PACKAGE_NAME = "com.baidu.appsearch"
        /**
         * 腾讯应用宝的应用商店包名
         */
        const val TENCENT_PACKAGE_NAME = "com.tencent.android.qqdownloader"
        /**
         * 安智市场的应用商店包名
         */
        const val ANZHI_PACKAGE_NAME = "com.goapk.market"
        /**
         * PP助手的应用商店包名
         */
        const val PPZHUSHOU_PACKAGE_NAME = "com.pp.assistant"
        /**
         * 豌豆荚市场的应用商店包名
         */
        const val WANDOUJIA_PACKAGE_NAME = "com.wandoujia.phonenix2"
        /**
         * Google图城，美图的应用商店包名
         */
        const val MEITU_PACKAGE_NAME = "com.android.mobile.appstore"
        /**
         * Google pla市场 的应用商店包名
         */
        const val GOOGLE_PACKAGE_NAME = "com.android.vending"
        /**
         * 纽比亚的应用商店包名
         */
        const val NIUBIA_PACKAGE_NAME = "com.nubia.neostore"
    }

    /**
     * 手机厂商的字符串，便于比对
     */
    object BRAND {
        /**
         * 华为的手机厂商Brand
         */
        const val HUAWEI_BRAND = "HUAWEI"
        /**
         * OPPO的手机厂商Brand
         */
        const val OPPO_BRAND = "OPPO"
        /**
         * vivo的手机厂商Brand
         */
        const val VIVO_BRAND = "VIVO"
        /**
         * 小米的手机厂商Brand
         */
        const val XIAOMI_BRAND = "XIAOMI"
        /**
         * 联想的手机厂商Brand
         */
        const val LENOVO_BRAND = "LENOVO"
        /**
         * 360的手机厂商Brand
         */
        const val QH360_BRAND = "360"
        /**
         * 魅族的手机厂商Brand
         */
        const val MEIZU_BRAND = "MEIZU"
        /**
         * 荣耀的手机厂商Brand
         */
        const val HONOR_BRAND = "HONOR"
        /**
         * 小辣椒的手机厂商Brand
         */
        const val XIAOLAJIAO_BRAND = "XIAOLAJIAO"
        /**
         * 中兴的手机厂商Brand
         */
        const val ZTE_BRAND = "ZTE"
        /**
         * 纽比亚的手机厂商Brand
         */
        const val NIUBIA_BRAND = "NUBIA"
        /**
         * ONEPULS的手机厂商Brand
         */
        const val ONE_PLUS_BRAND = "ONEPLUS"
        /**
         * 美图的手机厂商Brand
         */
        const val MEITU_BRAND = "MEITU"
        /**
         * SONY的手机厂商Brand
         */
        const val SONY_BRAND = "SONY"
        /**
         * Google的手机厂商Brand
         */
        const val GOOGLE_BRAND = "GOOGLE"
        /**
         * HTC的手机厂商Brand
         */
        const val HTC_BRAND = "HTC"
        /**
         * ZUK的手机厂商Brand
         */
        const val ZUK_BRAND = "ZUK"
    }

    /**
     * Uses this app's own package name, so the store opens on this app's page; the Boolean
     * returned by the two-argument overload is discarded.
     */
    fun startMarket(mContext: Context) {
        //当前应用的包名
        val packageName = mContext.packageName
        startMarket(mContext, packageName)
    }

    /**
     * 打开应用商城
     */
    fun startMarket(mContext: Context, packageName: String): Boolean {
        try {
            /**
             * 获取当前设备的厂商brand
             */
            val brand = getDeviceBrand().toUpperCase()
            // Uppercasing lets a brand such as "Xiaomi" match the upper-case BRAND constants; an
            // empty brand stops here with false before any intent is sent.
            if (TextUtils.isEmpty(brand)) {
                Log.e("MarketTools", "没有读取到手机厂商~~")
                return false
            }

            // Matching is exact: "HONOR" gives HUAWEI_PACKAGE_NAME, while "HTC" or "ZUK", though
            // listed in BRAND, have no mapping and come back as "".
            val brandName = getBrandName(brand)
            // Unknown brands get "" from getBrandName. Baidu is tried before Tencent. If neither
            // is installed, the store page is opened without a store package, so any store can take it.
            if (brandName == null || "" == brandName) {
                if (isCheckBaiduOrYYB(mContext, PACKAGE_NAME.BAIDU_PACKAGE_NAME)) {
                    startMarket(
                        mContext,
                        packageName,
                        PACKAGE_NAME.BAIDU_PACKAGE_NAME
                    )
                    // Returns as soon as the Baidu store is used, so Tencent is checked only when
                    // Baidu is not installed.
                    return true
                }
                if (isCheckBaiduOrYYB(mContext, PACKAGE_NAME.TENCENT_PACKAGE_NAME)) {
                    startMarket(
                        mContext,
                        packageName,
                        PACKAGE_NAME.TENCENT_PACKAGE_NAME
                    )
                    return true
                }
            }

            // For a mapped brand the intent is pinned to that store package; for example, "OPPO"
            // and "ONEPLUS" both pin com.oppo.market.
            startMarket(mContext, packageName, brandName.ifEmpty { null })

            // True means a launch was attempted: openMarket catches ActivityNotFoundException
            // itself, so a missing store is logged there and this line is still reached.
            return true
        } catch (anf: ActivityNotFoundException) {
            Log.e("MarketTools", "要跳转的应用市场不存在!")
        } catch (e: Exception) {
            Log.e("MarketTools", "其他错误：" + e.message)
        }

        // Reached only when an exception escaped the steps above.
        return false
    }

    /**
     * 打开应用商城
     */
    fun startMarket(mContext: Context, packageName: String, marketPackageName: String?) {
        // Lets a caller name the store directly; passing null leaves the intent without a target
        // package.
        try {
            openMarket(mContext, packageName, marketPackageName)
        } catch (anf: ActivityNotFoundException) {
            Log.e("MarketTools", "要跳转的应用市场不存在!")
        } catch (e: Exception) {
            Log.e("MarketTools", "其他错误：" + e.message)
        }

    }

    /**
     * 打开应用商城应用详情页
     */
    private fun openMarket(mContext: Context, packageName: String, marketPackageName: String?) {
        try {
            val uri = Uri.parse(schemaUrl + packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // With a package set, only that store may handle the intent; if it is not installed,
            // startActivity throws ActivityNotFoundException, which is caught below.
            intent.setPackage(marketPackageName)
            // Needed because the Context may not be an Activity; starting an activity from a
            // non-Activity context without this flag can throw.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        } catch (anf: ActivityNotFoundException) {
            Log.e("MarketTools", "要跳转的应用市场不存在!")
        } catch (e: Exception) {
            Log.e("MarketTools", "其他错误：" + e.message)
        }

    }

    /**
     * 检查百度，应用宝是否安装
     */
    private fun isCheckBaiduOrYYB(mContext: Context, packageName: String): Boolean {
        // Performs the same install check for either store; the name only reflects which packages
        // it is called with.
        return isInstalled(packageName, mContext)
    }

    /**
     * 判断应用是否安装
     */
    private fun isInstalled(packageName: String, context: Context): Boolean {
        var packageInfo: PackageInfo? = null

        // Empty names are rejected before PackageManager is queried.
        if ("" == packageName || packageName.isEmpty()) {
            return false
        }

        try {
            // Flags 0 asks for basic info only; an uninstalled package throws
            // NameNotFoundException and leaves packageInfo null. On newer Android versions, which
            // packages can be seen also depends on the app's declared package visibility.
            packageInfo = context.packageManager
                .getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }

        // True only when getPackageInfo returned without throwing.
        return packageInfo != null
    }

    /**
     * Maps an uppercase brand to a store package by testing the BRAND constants in order,
     * returning "" when none matches so the caller takes its fallback path.
     */
    private fun getBrandName(brandName : String) : String {

        if (BRAND.HUAWEI_BRAND == brandName || BRAND.HONOR_BRAND == brandName) {
            return PACKAGE_NAME.HUAWEI_PACKAGE_NAME
        }

        if (BRAND.OPPO_BRAND == brandName) {
            return PACKAGE_NAME.OPPO_PACKAGE_NAME
        }

        if (BRAND.VIVO_BRAND == brandName) {
            return PACKAGE_NAME.VIVO_PACKAGE_NAME
        }

        if (BRAND.XIAOMI_BRAND == brandName) {
            return PACKAGE_NAME.XIAOMI_PACKAGE_NAME
        }

        if (BRAND.LENOVO_BRAND == brandName) {
            return PACKAGE_NAME.LIANXIANG_PACKAGE_NAME
        }

        if (BRAND.QH360_BRAND == brandName) {
            return PACKAGE_NAME.QH360_PACKAGE_NAME
        }

        if (BRAND.MEIZU_BRAND == brandName) {
            return PACKAGE_NAME.MEIZU_PACKAGE_NAME
        }

        if (BRAND.HONOR_BRAND == brandName) {
            return PACKAGE_NAME.HUAWEI_PACKAGE_NAME
        }

        if ((BRAND.XIAOLAJIAO_BRAND == brandName)) {
            return PACKAGE_NAME.ZHUOYI_PACKAGE_NAME
        }

        if ((BRAND.ZTE_BRAND == brandName)) {
            return PACKAGE_NAME.ZTE_PACKAGE_NAME
        }

        if ((BRAND.NIUBIA_BRAND == brandName)) {
            return PACKAGE_NAME.NIUBIA_PACKAGE_NAME
        }

        // OnePlus devices are sent to the OPPO store package.
        if ((BRAND.ONE_PLUS_BRAND == brandName)) {
            return PACKAGE_NAME.OPPO_PACKAGE_NAME
        }

        if ((BRAND.MEITU_BRAND == brandName)) {
            return PACKAGE_NAME.MEITU_PACKAGE_NAME
        }

        // Sony and Google devices both use GOOGLE_PACKAGE_NAME.
        if ((BRAND.SONY_BRAND == brandName)) {
            return PACKAGE_NAME.GOOGLE_PACKAGE_NAME
        }

        if ((BRAND.GOOGLE_BRAND == brandName)) {
            return PACKAGE_NAME.GOOGLE_PACKAGE_NAME
        }

        return ""
    }

    /**
     * 获取设备的厂商标识
     */
    private fun getDeviceBrand(): String {
        // Build.BRAND is the consumer-visible brand string; the caller uppercases it before
        // matching.
        return Build.BRAND
    }

}
