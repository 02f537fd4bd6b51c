/*
 * Extension functions log the receiver string at LogUtil's matching level, using an empty tag
 * unless one is given.
 */
package com.tech.notebook.ktx

import cn.ralronia.core.util.LogUtil

fun String.i(tag: String = "") {
    LogUtil.i(tag, this)
}
fun String.d(tag: String = "") {
    LogUtil.d(tag, this)
}

fun String.e(tag: String = "") {
    LogUtil.e(tag, this)
}

fun String.w(tag: String = "") {
    LogUtil.w(tag, this)
}
