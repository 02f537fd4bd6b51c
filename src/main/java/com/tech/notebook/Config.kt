package com.tech.notebook

import com.tech.notebook.cache.UserCache
import com.tech.notebook.model.Note

object Config {
    val isLogin: Boolean
        get() = UserCache.isLogin()

    // The note being edited; null when none is set.
    var noteInfo: Note? = null
}
