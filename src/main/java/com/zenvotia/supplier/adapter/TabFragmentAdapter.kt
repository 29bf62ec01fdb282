/*
 * Feeds a FragmentStatePagerAdapter with fragments and tab titles kept in two parallel lists.
 * addTab appends to both lists, which keeps their indices aligned, and getItem, getCount and
 * getPageTitle read them by position.
 */
package com.zenvotia.supplier.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TabFragmentAdapter(fm: FragmentManager, behavior: Int = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) :
    FragmentStatePagerAdapter(fm, behavior) {

    var mList = ArrayList<Fragment>()
    var titleList = ArrayList<String>()

    fun addTab(fragment: Fragment, title: String, type: String?) {
        var bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("type", type)
        // This replaces any arguments the fragment already had with a bundle holding only title
        // and type.
        fragment.arguments = bundle
        mList.add(fragment)
        titleList.add(title)

    }

    override fun getItem(position: Int): Fragment {
        return mList[position]
    }

    override fun getCount(): Int {
        return mList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titleList[position]
    }


}
