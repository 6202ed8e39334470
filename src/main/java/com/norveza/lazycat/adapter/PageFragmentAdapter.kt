/*
 * Serves a fixed list of title and fragment pairs to a view pager: first is the page title, second
 * the page, and only the current page is resumed.
 */
package com.norveza.lazycat.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class PageFragmentAdapter(fm: FragmentManager, private val pages: List<Pair<String,Fragment>>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return pages.size
    }

    override fun getItem(position: Int): Fragment {
        return pages[position].second
    }

    override fun getPageTitle(position: Int): CharSequence {
        return pages[position].first
    }
}
