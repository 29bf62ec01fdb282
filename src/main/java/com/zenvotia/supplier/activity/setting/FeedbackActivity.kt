/*
 * Collects a feedback text and up to eight picked images, then posts them. Picked images arrive in
 * onActivityResult, which replaces selectpics and adds a "default" placeholder tile when fewer
 * than eight are picked. updatePic then uploads them at once and stores the returned URLs in
 * picBeans. submit sends the text, version data and whatever URLs picBeans holds when the button
 * is tapped, while IsSubmit enables that button only while the text is non-empty.
 */
package com.zenvotia.supplier.activity.setting

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zenvotia.supplier.R
import com.zenvotia.supplier.adapter.setting.PictureAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.PicBean
import com.zenvotia.supplier.databinding.ActivityFeedbackBinding
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.PermissionUtil
import com.zenvotia.supplier.utils.PicUtils
import com.zenvotia.supplier.utils.Toasty
import com.zenvotia.supplier.utils.Utils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.youth.banner.util.LogUtils
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>(), View.OnClickListener {
    /**
     * Shown by the adapter; an item whose path is "default" is the placeholder tile and sits at
     * index 0 when present.
     */
    private var selectpics: MutableList<LocalMedia> = ArrayList()
    var picBeans: MutableList<String> = ArrayList()
    /**
     * Holds the running upload so that a newer selection or a deletion can cancel it before
     * starting another.
     */
    private var upload: Disposable? = null
    private val adapter by lazy {
        PictureAdapter(
            this,
            selectpics,
            1
        )
    }

    override fun getViewBinding(): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater)
    }

    override fun setTitleText(): String {
        return "问题反馈"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initOnClick()
        initEvent()
        initData()
    }

    fun initOnClick() {
        binding.feedbackSubmit.setOnClickListener(this)
    }

    private fun initEvent() {
        binding.feedbackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only displays the count, such as "15/200" for 15 characters; no limit is applied
                // here.
                binding.feedbackNum.setText(s.toString().length.toString() + "/200")
                IsSubmit()
            }

        })

        // Removes the tapped item and puts the placeholder back at the front if it is gone, so
        // eight images minus one becomes seven plus the placeholder; the remaining set is then
        // uploaded again.
        adapter.onItemChildClickDelete = {
            selectpics.removeAt(it)
            if (selectpics.none { it.path == "default" }) {
                selectpics.add(0, LocalMedia().apply { path = "default" })
            }
            adapter.notifyDataSetChanged()
            updatePic()
        }

        // Only position 0 opens the picker, and only when the permission check returns true.
        adapter.onItemChildClick = {
            if (it == 0 && PermissionUtil.getPermission(mContext)) {
                val selected = ArrayList(selectpics) // 用副本，取消选择时列表不变
                // Drops the placeholder so that the picker preselects only real images, with eight
                // as the selection limit.
                if (selected.size != 0 && selected[0].path == "default") {
                    selected.removeAt(0)
                }

                Utils.selectPic(mContext, 8, selected)

            }
        }
    }

    private fun initData() {

        // Four tiles per row.
        val manager = GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        binding.feedbackRlv.layoutManager = manager
        binding.feedbackRlv.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {

        if (v == binding.feedbackSubmit) {
            submit()
        }
    }

    /**
     * Uses picBeans as it is at tap time, so URLs from an upload that is still running are not
     * included.
     */
    fun submit() {
        var map: HashMap<String, Any> = HashMap()

        val content: Editable = binding.feedbackContent.getText()
        // Stores the Editable itself, not a String copy.
        map["advice_problem_describe"] = content
        map["show_version"] = Utils.getVersionName(this).toString()
        map["internal_version"] = Utils.getVersionCode(this).toString()
        map["platform"] = "Android"
        map["application_id"] =  "1"

        HttpUtils.getInstance().adviceProblem(map, picBeans)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(bean: String?, msg: String) {
                    LogUtils.e("意见反馈："+msg)
                    Toasty.normal(this@FeedbackActivity, "您的意见已经反馈到后台").show()
                    finish()
                }

                override fun onFailure(errCode: Any, msg: String) {
                    LogUtils.e(msg)
                    Toasty.normal(this@FeedbackActivity, msg).show()
                }
            })
    }

    fun updatePic() {
        // Cancels the previous upload and clears its URLs, so picBeans only ever reflects the
        // latest selection.
        upload?.dispose()
        picBeans.clear()
        // all is true for an empty list too, so an empty list or a list holding only the
        // placeholder uploads nothing and leaves picBeans empty.
        if (selectpics.all { it.path == "default" }) return
        var body: RequestBody = PicUtils.pics(selectpics)!!
        HttpUtils.getInstance().updatePic(body)
            .compose(NetworkScheduler.compose(this))
            .doOnSubscribe { upload = it }
            .subscribe(object : BaseObserver<PicBean>() {
                override fun onSuccess(bean: PicBean?, msg: String) {

                    // Appends the server URLs that submit will send.
                    picBeans.addAll(bean!!.url)

                }

                override fun onFailure(errCode: Any, msg: String) {
                    Toasty.normal(this@FeedbackActivity, msg).show()
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if (data != null) {
                when (requestCode) {
                    PictureConfig.CHOOSE_REQUEST -> {
                        // Replaces the list object itself, which is why adapter.pics is reassigned
                        // below.
                        selectpics = PictureSelector.obtainMultipleResult(data)
                        // For example, picking 3 images gives 3, so the placeholder is added and 4
                        // tiles show; picking 8 adds no placeholder and leaves no add tile.
                        if (selectpics.size != 8) {
                            val addpicBean = LocalMedia()
                            addpicBean.setPath("default")
                            addpicBean.position = 0
                            selectpics.add(0, addpicBean)
                        }
                        adapter.pics = selectpics
                        adapter.notifyDataSetChanged()

                        updatePic()
                        IsSubmit()
                    }
                }
            }
        }
    }

    /**
     * isEmpty checks only the length, so text made only of spaces still enables submitting.
     */
    fun IsSubmit() {
        val isPass = !TextUtils.isEmpty(binding.feedbackContent.getText().toString())
        binding.feedbackSubmit.isEnabled = isPass
        binding.feedbackSubmit.isFocusable = isPass
        if (isPass == true) {
            binding.feedbackSubmit.setBackgroundColor(resources.getColor(R.color.themeColor))
        } else {
            binding.feedbackSubmit.setBackgroundColor(resources.getColor(R.color.color_E0E0E0))
        }
    }

}
