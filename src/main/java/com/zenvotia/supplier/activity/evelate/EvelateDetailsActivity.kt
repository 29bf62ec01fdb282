/*
 * Shows one review in detail, fetched by the "id" intent extra through goodsCommentDetail. On
 * success it fills the product header, the buyer row, a four-column grid of review photos and
 * three star ratings. The photo grid and the full-size viewer share imgList, so a tap opens the
 * viewer at the tapped index. Each rating is drawn by createStar and written as a number by
 * setStarLevel. Failures are only logged.
 */
package com.zenvotia.supplier.activity.evelate

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.zenvotia.supplier.R
import com.zenvotia.supplier.adapter.ShowImgAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.EvelateDetailBean
import com.zenvotia.supplier.databinding.ActivityEvelateDetailsBinding
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.Utils
import com.zenvotia.supplier.utils.glide.GlideUtil
import com.youth.banner.util.LogUtils

class EvelateDetailsActivity : BaseActivity<ActivityEvelateDetailsBinding>(){
    override fun getViewBinding(): ActivityEvelateDetailsBinding {
        return ActivityEvelateDetailsBinding.inflate(layoutInflater)
    }

    override fun setTitleText(): String {
        return "评价详情"
    }

    /**
     * Shared with imgAdapter and the big-picture viewer, and refilled in place on each successful
     * load.
     */
    private var imgList = arrayListOf<String>()
    private val imgAdapter by lazy {
        ShowImgAdapter(this,imgList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SetStatusBarColor(R.color.color_F8F9FC)
        setTitleBarColor(R.color.color_F8F9FC)
        initView()
        initData()
    }

    private fun initData() {
        HttpUtils.getInstance()
            .goodsCommentDetail(intent.getStringExtra("id").toString())
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<EvelateDetailBean?>() {
                override fun onSuccess(bean: EvelateDetailBean?, msg: String) {
                    LogUtils.e("评论详情："+msg)
                    // Only the first product image is shown, and it is skipped when the list is
                    // empty so that index 0 is never read.
                    if (bean!!.image.size>0){
                        GlideUtil.ShowRoundImage(this@EvelateDetailsActivity,bean.image[0],binding.ivPicEvelateDetails,10)
                    }

                    binding.tvNameEvelateDetails.text = bean.name
                    // Joins spec and count with '*' after the label, so spec "500g" with count 2
                    // shows as "500g*2".
                    binding.tvInfoEvelateDetails.text = "规格："+"${bean.goods_specification}*${bean.goods_count}"
                    binding.tvRemakeEvelateDetails.text = bean.comment_content
                    binding.tvPurchaserNameEvelateDetails.text = bean.purchaser_shop_name
                    GlideUtil.ShowRoundImage(this@EvelateDetailsActivity,bean.purchaser_shop_avatar,binding.ivPurchaserPicEvelateDetails,10)
                    binding.tvPurchaserTimeEvelateDetails.text = bean.create_datetime
                    // Clearing first keeps a repeated load from showing duplicate photos.
                    imgList.clear()
                    imgList.addAll(bean.comment_image)
                    imgAdapter.notifyDataSetChanged()

                    // Each of the three ratings (description, logistics, service) is drawn out of
                    // 5 stars, with its number beside it.
                    createStar(binding.llDescribeEvelateDetails,bean.comment,5)
                    setStarLevel(binding.tvDescribeEvelateDetails,bean.comment)
                    createStar(binding.llLogisticsEvelateDetails,bean.logistics,5)
                    setStarLevel(binding.tvLogEvelateDetails,bean.logistics)
                    createStar(binding.llServiceEvelateDetails,bean.serve,5)
                    setStarLevel(binding.tvServiceEvelateDetails,bean.serve)

                }

                override fun onFailure(errCode: Any, msg: String) {
                    LogUtils.e(msg)
                }

            })


    }

    private fun initView() {
        binding.rvEvelateDetails.layoutManager = GridLayoutManager(this,4)
        binding.rvEvelateDetails.adapter = imgAdapter
        imgAdapter.mOnItemClickListener = {view, i ->
            Utils.showBigPic(this,imgList,i)
        }
    }

    // Fills the row with `total` stars, the first `num` of them highlighted
    private fun createStar(llStar: LinearLayout, num:Int, total:Int) {
        // Removing old views lets a reload redraw the row instead of adding more stars.
        llStar.removeAllViews()
        for (i in 0 until total){
            val iv = ImageView(this)
            // With num=3 and total=5, stars 0 to 2 are highlighted and 3 to 4 are not. A num at or
            // above total highlights every star, and zero or less highlights none.
            if (num>i){
                iv.setImageResource(R.mipmap.icon_star_pre)
            }else{
                iv.setImageResource(R.mipmap.icon_star_nro)
            }
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The 24 left margin is in raw pixels, not dp, so the gap looks different across
            // screen densities.
            params.setMargins(24,0,0,0)
            iv.layoutParams = params
            llStar.addView(iv)
        }
    }


    /**
     * Overwritten by every setStarLevel call, so after a load it holds the last rating set, which
     * is the service rating.
     */
    private var starLevel = 5
    fun setStarLevel(tvStarNum: TextView,starLevel:Int) {
        this.starLevel = starLevel
        // The whole-number rating is shown with one decimal place, so 4 becomes "4.0".
        tvStarNum.text = "${starLevel}.0"
    }
}
