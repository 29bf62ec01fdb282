/*
 * Shows a swipeable set of pre-built page views, loading into each page's PinchImageView the image
 * URL found at the same index in beanList. The adapter returns each page view itself as its page
 * key. Taps on a page's image are passed with that page's position to itemClickListener. list and
 * beanList are read at the same index, so beanList needs at least as many entries as list.
 * setOnItemClickListener must be called before the first tap.
 */
package com.zenvotia.supplier.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zenvotia.supplier.R
import com.zenvotia.supplier.utils.OnItemClickListener
import com.zenvotia.supplier.utils.glide.GlideUtil
import com.zenvotia.supplier.view.PinchImageView

/**
 *
 * @Description:轮播图
 */
class BigPicAdapter(var context: Context, val list: List<View>,val beanList:List<String>):PagerAdapter() {
    /**
     * Declared lateinit, so reading it before setOnItemClickListener assigns it throws; the click
     * lambda reads it only at tap time.
     */
    lateinit var itemClickListener: OnItemClickListener
    override fun getCount(): Int {
        return list.size
    }

    /**
     * The key returned by instantiateItem is the page view itself, so an identity check is enough
     * to match a view to its page.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val img = list[position].findViewById<PinchImageView>(R.id.show_big_img)
        // An empty URL skips loading, and the image view keeps whatever it already showed.
        if (!TextUtils.isEmpty(beanList.get(position))){
            GlideUtil.ShowImage(context,beanList.get(position),img)
        }

        //添加ViewPager页
        container.addView(list[position])

        img.setOnClickListener { // 视图内点击
            itemClickListener.onItemClick(it,position)
        }


        return list[position]
    }

    /**
     * The view is removed by position rather than through the passed object, which is the same
     * view here.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(list[position])
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
