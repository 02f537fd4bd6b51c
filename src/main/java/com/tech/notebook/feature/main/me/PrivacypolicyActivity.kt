/*
 * Shows either the terms of use or the privacy policy in a WebView, chosen by the "type" intent
 * extra. initView picks the page URL into mUrl and sets the title. initData relies on mUrl already
 * being set: it configures the WebView and then loads that URL.
 */
package com.tech.notebook.feature.main.me

import android.os.Build
import android.webkit.WebSettings
import com.gyf.immersionbar.ImmersionBar
import com.tech.notebook.base.BaseActivity
import com.tech.notebook.databinding.ActivityPrivacyBinding
import com.tech.notebook.ktx.EnumViewData
import com.tech.notebook.ktx.click

class PrivacypolicyActivity : BaseActivity<ActivityPrivacyBinding>() {

    /**
     * Empty until initView fills it; initData loads whatever it holds at that point.
     */
    var mUrl: String = ""

    override fun initView() {
        ImmersionBar.with(this, false).run {
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
            init()
        }

        val type = intent.getStringExtra("type")
        // Only the exact extra "1" selects the terms page and replaces the title. A null, empty or
        // any other value falls through to the privacy page and keeps the layout's title.
        if (type != null && type.isNotEmpty() && type == "1") {
            binding.tvTitleName.text = "用户协议"
            mUrl = "https://legal-pages.example/terms-of-use/"
        } else {
            mUrl = "https://legal-pages.example/privacy-policy/"
        }

        binding.ivBackImg.click(viewData = EnumViewData.BACK) {
            finish()
        }
    }

    override fun initData() {

        binding.wvContent.settings.apply {
            cacheMode = WebSettings.LOAD_NO_CACHE//设置WebView的缓存模式
            allowFileAccess = true //设置可以访问文件
            databaseEnabled = false //是否启用数据库。
            setSupportMultipleWindows(true)
            useWideViewPort = true //将图片调整到适合webview的大小
            loadWithOverviewMode = true // 缩放至屏幕的大小
            loadsImagesAutomatically = true //设置是否自动加载图片
            domStorageEnabled = true //设置Dom Storeage是否可用,默认为false
            javaScriptCanOpenWindowsAutomatically = true //JavaScript可以打开window
            javaScriptEnabled = true
        }

        // 支持https中图片加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load HTTP subresources. It is applied only from API 21, where
            // this setting exists.
            binding.wvContent.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        binding.wvContent.loadUrl(mUrl)
    }
}
