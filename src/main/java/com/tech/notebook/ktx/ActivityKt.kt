/*
 * Extension helpers that build an Intent, let the caller configure it through a receiver lambda,
 * then launch it with startActivityForResult, where the default requestCode of -1 asks for no
 * result.
 */
package com.tech.notebook.ktx

import android.app.Activity
import android.content.Intent

inline fun <reified T : Activity> Activity.startActivity(requestCode: Int = -1, action: Intent.() -> Unit = {}){
    val intent = Intent(this, T::class.java)
    intent.action()
    this.startActivityForResult(intent, requestCode)
}

fun Activity.startAction(intentAction: String = "", requestCode: Int = -1, action: Intent.() -> Unit = {}) {
    // An empty intentAction gives an Intent with no action set, which the lambda can fill in.
    val intent = if (intentAction.isNotEmpty()) Intent(intentAction) else Intent()
    intent.action()
    this.startActivityForResult(intent, requestCode)
}
