/*
 * Styles the picker screen's system bars with ImmersionBar, using white status and navigation
 * bars, automatic dark mode and content fitted to the system windows.
 */
package com.tech.notebook.feature.main.home

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.tech.notebook.R

object HandAccountPickerImmersionBarInit : (AppCompatActivity) -> Unit {
    override fun invoke(activity: AppCompatActivity) {
        ImmersionBar.with(activity)
            .autoDarkModeEnable(true)
            .statusBarColorInt(activity.resources.getColor(R.color.white))
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .init()
    }
}
