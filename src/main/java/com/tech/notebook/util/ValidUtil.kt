/*
 * Checks that an email string is non-empty and matches Android's built-in email address pattern.
 */
package com.tech.notebook.util

import android.text.TextUtils
import android.util.Patterns

object ValidUtil {

    fun isEmailValid(email: String): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(
            email
        ).matches()
    }

}
