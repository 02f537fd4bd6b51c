/*
 * Sets up the picker screen's system bars through ImmersionBar: white status and navigation bars,
 * automatic dark-mode icons, and content fitted inside the system windows.
 */
package com.tech.notebook.feature.main.home

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.tech.notebook.R

internal object ChoisePickerImmersionInitializer : (AppCompatActivity) -> Unit {

    override fun invoke(mAct: AppCompatActivity) {
        ImmersionBar.with(mAct)
            .autoDarkModeEnable(true)
            .statusBarColorInt(mAct.resources.getColor(R.color.white))
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .init()
    }
}
