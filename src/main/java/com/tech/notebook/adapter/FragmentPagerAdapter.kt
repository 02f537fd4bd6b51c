/*
 * Serves a fixed list of fragments to a ViewPager and names each tab after the sticker category at
 * the same position.
 */
package com.tech.notebook.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.tech.notebook.model.StickerCategory

open class FragmentPagerAdapter(fm: FragmentManager, val fragmentList: ArrayList<Fragment>, val titles: List<StickerCategory>) :
    FragmentStatePagerAdapter(fm) {


    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    /**
     * titles must have at least as many entries as fragmentList, or this index goes out of range.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position].name
    }


}
