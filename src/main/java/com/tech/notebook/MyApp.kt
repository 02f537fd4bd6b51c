package com.tech.notebook

import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.Context
import android.media.MediaPlayer
import cn.ralronia.core.CoreKtxProvider
import com.tencent.mmkv.MMKV
import java.util.UUID

class MyApp : Application() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var mContext: Context

        // Click and page sounds
        var mMediaPlayer: MediaPlayer? = null

        // Background music
        var mBgMediaPlayer: MediaPlayer? = null

        private const val KEY_INSTANCE_ID = "appInstanceId"

        /**
         * Made once per install and kept, so the server sees the same id on every launch.
         */
        val appInstanceId: String by lazy {
            val mmkv = MMKV.defaultMMKV()
            mmkv.decodeString(KEY_INSTANCE_ID, "").orEmpty().ifEmpty {
                UUID.randomUUID().toString().also { mmkv.encode(KEY_INSTANCE_ID, it) }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        mContext = this
        // LogUtil logs only in a debuggable build.
        CoreKtxProvider.get().DEBUG = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        MMKV.initialize(this)
        registerActivityLifecycleCallbacks(AppLifecycle)
    }

    /**
     * Called only after the user agreed to the privacy policy. No crash-report SDK is part of
     * this build, so there is nothing to start.
     */
    fun initSentry() {
    }
}
