/*
 * Wraps Glide image loading into ImageViews. Each public Show* overload picks a RequestManager and
 * a load mode, then hands off to initLoadImage. initLoadImage builds the request options for that
 * mode and starts the load. The Context overloads of the default, circle and round loaders ignore
 * the context they are given and bind to MyApplication's context, so those requests do not follow
 * any screen's lifecycle. clearMemory empties both of Glide's caches.
 */
package com.zenvotia.supplier.utils.glide

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.zenvotia.supplier.MyApplication

/**
 *     desc  : Glide工具类
 */
object GlideUtil {
    private val TAG: String = GlideUtil::class.java.simpleName
    /**
     * These mode codes are read only by the when in initLoadImage; any other value takes the plain
     * center-crop branch.
     */
    private val LOAD_DEFULT = 0 //默认
    private val LOAD_AVATAR = 1 //头像圆形
    private val LOAD_GIF = 2 //GIF动图
    private val LOAD_ROUND = 3 //圆角圆形

    //圆角
    fun ShowRoundImage(context: Context, url: String?, imageView: ImageView, radius: Int) {
        val with = Glide.with(
            MyApplication.getmContext()
        )
        initLoadImage(with, url, imageView, LOAD_ROUND, radius)
    }

    fun ShowRoundImage(context: Activity, url: String?, imageView: ImageView, radius: Int) {
        val with = Glide.with(context)
        initLoadImage(with, url, imageView, LOAD_ROUND, radius)
    }

    fun ShowRoundImage(context: Fragment, url: String?, imageView: ImageView, radius: Int) {
        val with = Glide.with(context)
        initLoadImage(with, url, imageView, LOAD_ROUND, radius)
    }

    //Applicationcontext 默认加载
    fun ShowImage(context: Context?, url: String?, imageView: ImageView) {
        val with = Glide.with(
            MyApplication.getmContext()
        )
        initLoadImage(with, url, imageView, LOAD_DEFULT)
    }

    //Activitycontext 默认加载
    fun ShowImage(context: Activity?, url: String?, imageView: ImageView) {
        // The !! throws NullPointerException when a null activity is passed, even though the
        // parameter type allows null.
        val with = Glide.with(context!!)
        initLoadImage(with, url, imageView, LOAD_DEFULT)
    }

    //Fragmentcontext 默认加载
    fun ShowImage(context: Fragment?, url: String?, imageView: ImageView) {
        val with = Glide.with(context!!)
        initLoadImage(with, url, imageView, LOAD_DEFULT)
    }

    //Applicationcontext 圆形 加载
    fun ShowCircleImg(context: Context?, url: String?, imageView: ImageView) {
        val with = Glide.with(
            MyApplication.getmContext()
        )
        initLoadImage(with, url, imageView, LOAD_AVATAR)
    }

    //Activitycontext 圆形 加载
    fun ShowCircleImg(context: Activity?, url: String?, imageView: ImageView) {
        val with = Glide.with(context!!)
        initLoadImage(with, url, imageView, LOAD_AVATAR)
    }

    //Fragmentcontext 圆形 加载
    fun ShowCircleImg(context: Fragment?, url: String?, imageView: ImageView) {
        val with = Glide.with(context!!)
        initLoadImage(with, url, imageView, LOAD_AVATAR)
    }

    //context GIF图加载
    fun ShowGifImg(context: Context?, url: String?, imageView: ImageView) {
        // Unlike the other Context overloads, this one uses the given context, so a null context
        // throws here.
        val with = Glide.with(context!!)
        initLoadImage(with, url, imageView, LOAD_GIF)
    }

    //Activitycontext GIF图加载
    fun ShowGifImg(context: Activity?, url: String?, imageView: ImageView) {
        val with = Glide.with(context!!)
        initLoadImage(with, url, imageView, LOAD_GIF)
    }

    //Fragmentcontext GIF图加载
    fun ShowGifImg(context: Fragment?, url: String?, imageView: ImageView) {
        val with = Glide.with(context!!)
        initLoadImage(with, url, imageView, LOAD_GIF)
    }

    /**
     * radius defaults to 8 and only the LOAD_ROUND branch reads it, as the corner radius in pixels
     * for RoundedCorners.
     */
    private fun initLoadImage(
        glide: RequestManager,
        url: String?,
        imageView: ImageView,
        type: Int,
        radius: Int = 8
    ) {
        // options starts with centerCrop and is changed in place by the circle and GIF branches;
        // the round branch builds its own options and ignores it.
        val options = RequestOptions().centerCrop()
        when (type) {
            LOAD_AVATAR -> {
                options.circleCrop()
                glide.load(url).apply(options).into(imageView)
            }
            LOAD_GIF -> {
                // GIF loads neither read nor write Glide's disk cache, and unlike the default and
                // round branches they get no cross-fade transition.
                options.diskCacheStrategy(DiskCacheStrategy.NONE)
                glide.asGif().load(url).apply(options)
                    .into(imageView)

            }
            LOAD_ROUND -> {
                // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped
                // bitmap; with radius 8, each corner of the view-sized image is rounded by 8 px.
                glide.load(url).apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(radius)))
                    .transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
            }
            else -> {
                glide.load(url).apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
            }
        }
    }

    //清理磁盘缓存和内存缓存
    fun clearMemory(context: Context?) {
        //可以在UI主线程中进行，把界面上所有的图片缓存清理掉
        Glide.get(context!!).clearMemory()
        // Glide requires clearDiskCache off the main thread, so it runs on a new thread.
        // clearMemory above runs on the caller's thread, which Glide requires to be the main
        // thread.
        Thread { Glide.get(context).clearDiskCache() }.start() //新开一个线程，把磁盘里所有的图片缓存都清理掉
    }
}
