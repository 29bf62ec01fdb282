/*
 * Pages through a fixed set of guide views, each filled to full size with a background drawable
 * taken from image at the same index. Taps on a page are forwarded with its position to an
 * optional listener. Pages are their own keys, and destroyItem removes them by position.
 */
package com.zenvotia.supplier.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zenvotia.supplier.utils.OnItemClickListener

/**
 * @Description: 引导页面
 */
class GuideAdapter(var list: List<View>,var image:List<Int>) : PagerAdapter() {
    /**
     * Nullable, so taps made before a listener is set are ignored.
     */
    var itemClickListener: OnItemClickListener? = null
    override fun getCount(): Int {
        return list.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(list[position])
    }

    /**
     * The default implementation reports POSITION_UNCHANGED, so notifyDataSetChanged keeps
     * existing pages instead of rebuilding them.
     */
    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = list[position]
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // position is always below count, so the modulo returns it unchanged; for example, with 3
        // pages position 2 gives 2 % 3 = 2, so image must cover every page.
        view.setBackgroundResource(image[position % count])
        view.layoutParams = params
        // Index 0 puts the new page first among the container's children, so it is drawn beneath
        // pages added earlier.
        container.addView(view, 0)
        view.setOnClickListener {
            itemClickListener?.onItemClick(it,position)
        }
        return list[position]
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }
}
