/*
 * Switches fragments shown in a container through one FragmentManager. showFragment hides the
 * fragment it showed last and shows the new one, adding it only on first use, so fragments keep
 * their views. replaceFragment swaps the container content, and clear removes every fragment the
 * manager holds.
 */
package com.tech.notebook.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentUtil(val manager: FragmentManager) {
    /**
     * Only showFragment sets this.
     */
    private var curFragment: Fragment? = null

    fun showFragment(fragment: Fragment, id: Int) {
        val transaction = manager.beginTransaction()
        curFragment?.let { transaction.hide(it) }
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(id, fragment).show(fragment)
        }
        // A synchronous commit makes isAdded true before the next showFragment call, so a fragment
        // is not added twice.
        transaction.commitNowAllowingStateLoss()
        curFragment = fragment
    }

    fun replaceFragment(fragment: Fragment, id: Int) {
        val transaction = manager.beginTransaction()
        transaction.replace(id, fragment)
        transaction.commitAllowingStateLoss()
    }

    fun clear() {
        val transaction = manager.beginTransaction()
        val fragments = manager.fragments
        fragments.map {
            transaction.remove(it)
        }
        transaction.commitNowAllowingStateLoss()
    }
}
