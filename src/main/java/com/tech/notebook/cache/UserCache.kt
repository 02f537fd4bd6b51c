/*
 * Persists the signed-in user, their message record, the remote config and several preference
 * flags in the default MMKV store. Each value is exposed as a property whose getter reads from the
 * store and whose setter writes to it on every access, so nothing is held in memory. Object values
 * are stored as Gson JSON strings and parsed back on each read, so a missing, empty or unparsable
 * entry reads as null. The login and VIP checks derive from those stored values. Logout clears the
 * user-bound keys and the ad cache, posts an event and releases the app's media players.
 */
package com.tech.notebook.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tech.notebook.MyApp
import com.tech.notebook.event.BecomeADVipEvent
import com.tech.notebook.model.RemoteConfig
import com.tech.notebook.model.UserLogin
import com.tech.notebook.model.UserMessage
import com.tech.notebook.util.MMKVUtil
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus

object UserCache {

    private const val KEY_CONFIG = "config"
    private const val KEY_USER = "user"
    private const val KEY_NEW_USER = "isNewUser"
    private const val KEY_USER_MSG = "userMsg"
    private const val KEY_NOTE_NUMBER = "handAccountNumber"
    private const val KEY_VIP_DIALOG = "showVipDialog"
    private const val KEY_CLICK_SONG = "clickSong"
    private const val KEY_BG_SONG = "bgSong"
    private const val KEY_SONG_NAME = "songName"
    private const val KEY_AGREE_PRIVACY_AGREEMENT = "agreePrivacyAgreement"

    /**
     * Reads true until something writes the flag; logout removes the key, so it reads true again
     * afterwards.
     */
    var aiStickerNewUser: Boolean
        get() {
            return MMKVUtil.getBool(KEY_NEW_USER, true)
        }
        set(value) {
            MMKVUtil.putBool(KEY_NEW_USER, value)
        }

    /**
     * Parses the stored user on each call, so corrupt JSON counts as logged out, just as a missing
     * entry does.
     */
    fun isLogin() = currentUser != null

    var currentUser: UserLogin?
        get() {
            val config = MMKV.defaultMMKV().decodeString(KEY_USER, "")
            var result: UserLogin? = null
            if (config.isNullOrEmpty()) {
                return null
            }
            // Any parse exception is swallowed, leaving result null rather than throwing to the
            // caller.
            try {
                result = Gson().fromJson<UserLogin>(config, object : TypeToken<UserLogin>() {}.type)
            } catch (e: Exception) {
            }
            return result
        }
        set(value) {
            // Assigning null stores Gson's JSON text for null, which the getter parses back to
            // null.
            MMKV.defaultMMKV().encode(KEY_USER, Gson().toJson(value).toString())
        }

    var userMessage: UserMessage?
        get() {
            val config = MMKV.defaultMMKV().decodeString(KEY_USER_MSG, "")
            var result: UserMessage? = null
            if (config.isNullOrEmpty()) {
                return null
            }
            try {
                result = Gson().fromJson<UserMessage>(
                    config,
                    object : TypeToken<UserMessage>() {}.type
                )
            } catch (e: Exception) {
            }
            return result
        }
        set(value) {
            MMKV.defaultMMKV().encode(KEY_USER_MSG, Gson().toJson(value).toString())
        }

    var isAgreePrivacyAgreement: Boolean
        get() = MMKV.defaultMMKV().decodeBool(KEY_AGREE_PRIVACY_AGREEMENT)
        set(value) {
            MMKV.defaultMMKV().encode(KEY_AGREE_PRIVACY_AGREEMENT, value)
        }

    var haNumber: Int
        get() = MMKV.defaultMMKV().decodeInt(KEY_NOTE_NUMBER, 0)
        set(value) {
            MMKV.defaultMMKV().encode(KEY_NOTE_NUMBER, value)
        }

    var isShowVipDialog: Boolean
        get() = MMKV.defaultMMKV().decodeBool(KEY_VIP_DIALOG, false)
        set(value) {
            MMKV.defaultMMKV().encode(KEY_VIP_DIALOG, value)
        }

    var isOpenClickSong: Boolean
        get() = MMKV.defaultMMKV().decodeBool(KEY_CLICK_SONG, false)
        set(value) {
            MMKV.defaultMMKV().encode(KEY_CLICK_SONG, value)
        }

    var isOpenBgSong: Boolean
        get() = MMKV.defaultMMKV().decodeBool(KEY_BG_SONG, false)
        set(value) {
            MMKV.defaultMMKV().encode(KEY_BG_SONG, value)
        }

    /**
     * Reads as an empty string when the key was never written or was removed by logout.
     */
    var songName: String
        get() = MMKV.defaultMMKV().decodeString(KEY_SONG_NAME) ?: ""
        set(value) {
            MMKV.defaultMMKV().encode(KEY_SONG_NAME, value)
        }

    fun isVip(): Boolean {
        return try {
            if (isLogin()) {
                // Only these two exact vipDays values count here; for example, vipDays 30 gives
                // false, while isMonthVip gives true for it. A null userMessage also gives false.
                if (userMessage?.vipDays == 10000 || userMessage?.vipDays == 1000) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        } catch (e: java.lang.Exception) {
            false
        }
    }

    /**
     * Uses the same store-and-parse pattern as currentUser; logout leaves this key in place.
     */
    var config: RemoteConfig?
        get() {
            val config = MMKV.defaultMMKV().decodeString(KEY_CONFIG, "")
            var result: RemoteConfig? = null
            if (config.isNullOrEmpty()) {
                return null
            }
            try {
                result = Gson().fromJson<RemoteConfig>(
                    config,
                    object : TypeToken<RemoteConfig>() {}.type
                )
            } catch (e: Exception) {
            }
            return result
        }
        set(value) {
            MMKV.defaultMMKV().encode(KEY_CONFIG, Gson().toJson(value).toString())
        }

    fun isMonthVip(): Boolean {
        // Any positive vipDays counts; a missing message or vipDays is treated as 0 and gives
        // false.
        return isLogin() && (userMessage?.vipDays ?: 0) > 0
    }

    fun logout() {
        AdCache.clear()
        EventBus.getDefault().post(BecomeADVipEvent())
        // Removing the user key makes isLogin false, which in turn makes isVip and isMonthVip
        // false; the config, note count, VIP-dialog and privacy keys are kept.
        MMKV.defaultMMKV().remove(KEY_USER)
        MMKV.defaultMMKV().remove(KEY_NEW_USER)
        MMKV.defaultMMKV().remove(KEY_USER_MSG)
        MMKV.defaultMMKV().remove(KEY_SONG_NAME)
        MMKV.defaultMMKV().remove(KEY_BG_SONG)
        MMKV.defaultMMKV().remove(KEY_CLICK_SONG)
        MMKV.defaultMMKV().remove("noteUseAi")
        // The players are released before their references are cleared.
        MyApp.mBgMediaPlayer?.release()
        MyApp.mBgMediaPlayer = null
        MyApp.mMediaPlayer?.release()
        MyApp.mMediaPlayer = null
    }
}
