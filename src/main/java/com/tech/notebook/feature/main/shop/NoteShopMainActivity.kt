/*
 * Hosts the shop screen as its own activity. start() launches it from the most recent activity
 * with a mode extra, and initData() reads that mode back and shows a ShopMainFragment marked as
 * entered from here. initView() switches the status bar to dark icons.
 */
package com.tech.notebook.feature.main.shop

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.tech.notebook.AppLifecycle
import com.tech.notebook.R
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.databinding.ActivityNoteShopLayoutBinding
import com.tech.notebook.feature.main.me.UserViewModel

class NoteShopMainActivity: BaseVMActivity<ActivityNoteShopLayoutBinding, UserViewModel>() {
    companion object {
        private val MODE = "mode"

        fun start(mode: Int) {
            // If no activity is tracked, start() does nothing.
            val activity = AppLifecycle.latestActivity()
            if (activity != null) {
                val intent = Intent(activity, NoteShopMainActivity::class.java)
                intent.putExtra(MODE, mode)
                // A negative request code means no onActivityResult callback is delivered for this
                // launch.
                activity.startActivityForResult(intent, -1)
            }
        }
    }
    override fun getViewModelClass(): Class<UserViewModel> {
        return UserViewModel::class.java
    }

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
        }.init()
    }

    override fun initData() {
        // A missing extra gives 0, which the fragment treats as the sticker tab.
        val mode = intent.getIntExtra(MODE, 0)
        val fragment = ShopMainFragment().apply {
            setEnterType(1, mode)
        }
        fragmentUtil.showFragment(fragment, R.id.mainContainer)
    }



}
