/*
 * Shows one good's label print records and prints them over Bluetooth, either all at once or one
 * row at a time. Intent extras fill the header and the query for initData, which loads the records
 * into list. The adapter shares that same list, so it must be changed in place. After each print,
 * printSuccess or printSuccessList reports the printed ids to the server, then calls initData
 * again to reload and posts an EventLable.
 */
package com.zenvotia.supplier.activity.lable

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvotia.supplier.R
import com.zenvotia.supplier.adapter.lable.LableDetailsAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.SendDetailsBean
import com.zenvotia.supplier.databinding.ActivityLableDetailsBinding
import com.zenvotia.supplier.dialog.Look_Tool_Dialog
import com.zenvotia.supplier.event.EventLable
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.popwindow.PopPrompt
import com.zenvotia.supplier.popwindow.PopPromptSigin
import com.zenvotia.supplier.utils.BlutoothUtils
import com.zenvotia.supplier.utils.PermissionUtil
import com.zenvotia.supplier.utils.Utils
import com.zenvotia.supplier.utils.glide.GlideUtil
import com.zenvotia.supplier.utils.loading.LoadUtils

import org.greenrobot.eventbus.EventBus

/**
 * 标签打印详情
 */
class LableDetailsActivity : BaseActivity<ActivityLableDetailsBinding>() {
    /**
     * The adapter holds this same instance, so loaders clear and refill it rather than assigning a
     * new list.
     */
    private var list = ArrayList<SendDetailsBean>()
    /**
     * Lazy, so the adapter is built on its first use in initView, by which time the activity
     * context is ready.
     */
    private val adapter by lazy { LableDetailsAdapter(this, list) }

    override fun getViewBinding() = ActivityLableDetailsBinding.inflate(layoutInflater)
    override fun setTitleText() = "标签打印"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMoreText("全部打印")
        initView()
        initData()
    }

    override fun moretextListener() {
        // Stops early when nothing is loaded, before any permission or Bluetooth checks run.
        if (list.size == 0) {
            Toast.makeText(this, "没有可打印的标签", Toast.LENGTH_SHORT).show()
            return
        }

        // Printing goes ahead only if the permission check and Bluetooth setup both return true;
        // otherwise nothing is sent or reported.
        if (PermissionUtil.getPermissionBluttoth(this) && BlutoothUtils.initBluetooth(this)) {
            PopPrompt().pop(
                getMContext(),
                "确定打印全部商品吗?",
                object : PopPrompt.setOnDialogClickListener {
                    override fun onClick(v: View?) {
                        // One command is built per record, in list order, so three records send
                        // three commands in one sendLabel call.
                        val printCommands = ArrayList<String>()
                        for (bean in list) {
                            printCommands.add(bean.print_command)
                        }
                        BlutoothUtils.sendLabel(printCommands)
                        // Reports every id in list as printed, using the same list that produced
                        // the commands.
                        printSuccessList()
                    }
                })
        }


    }

    private fun initData() {
        showLoadingDialog()
        GlideUtil.ShowRoundImage(
            this,
            intent.getStringExtra("goodPic"),
            binding.ivPicLableDetails,
            10
        )
        binding.tvNameLableDetails.text = intent.getStringExtra("goodName")
        binding.tvInfoLableDetails.text =
            "单位：${intent.getStringExtra("goodUnit")} 规格：${intent.getStringExtra("goodSpecification")}"
        var hashMap = HashMap<String, String>()
        // A missing extra is not dropped here, because the string template turns null into the
        // text "null" and the key is still sent.
        hashMap["goods_id"] = "${intent.getStringExtra("goods_id")}"
        hashMap["operator"] = "${intent.getStringExtra("operator")}"
        hashMap["start_datetime"] = "${intent.getStringExtra("datetime")}"
        hashMap["scenario"]="print"
        HttpUtils.getInstance().sendListDetails(hashMap)
            .compose(NetworkScheduler.compose(this@LableDetailsActivity))
            .subscribe(object : BaseObserver<List<SendDetailsBean>>() {
                override fun onSuccess(bean: List<SendDetailsBean>?, msg: String) {
                    // Clears and refills in place so the adapter's reference stays valid, and a
                    // null body leaves the list empty.
                    list.clear()
                    if (bean != null) {
                        list.addAll(bean)
                    }
                    adapter.notifyDataSetChanged()
                    dismissLoadingDialog()
                }

                // On failure the records from the previous load stay on screen.
                override fun onFailure(errCode: Any, msg: String) {
                    dismissLoadingDialog()
                    Utils.showToast(msg)
                }

            }
            )
    }

    private fun initView() {
        // Pull-to-refresh and load-more are both off, so the list reloads only through initData.
        binding.refreshLableDetails.setEnableLoadMore(false)
        binding.refreshLableDetails.setEnableRefresh(false)
        binding.rvLableDetails.layoutManager=LinearLayoutManager(this)
        binding.rvLableDetails.adapter=adapter
        adapter.mOnItemClickListener = { view, position ->
            when (view.id) {
                R.id.btn_print_lable_details -> {
                    if (PermissionUtil.getPermissionBluttoth(this) && BlutoothUtils.initBluetooth(this)) {
                        // A one-element list lets a single print use the same sendLabel call as
                        // the batch print.
                        var printCommand = list[position].print_command
                        var printCommands = ArrayList<String>()
                        printCommands.add(printCommand)
                        BlutoothUtils.sendLabel(printCommands)
                        printSuccess(position)
                    }
                }
                R.id.tv_tool_look_lable_details->{
                    // The tool items of the tapped record are shown in a dialog.
                    var order_tool = list[position].order_tool
                    showDiscountDialot(order_tool)
                }
            }
        }
    }

    private fun showDiscountDialot(tools: ArrayList<SendDetailsBean.OrderToolItem>) {
        var discountDialot = Look_Tool_Dialog()
        discountDialot.setData(tools,object :Look_Tool_Dialog.OnSelectItemListener{
            override fun onSelect(view: View) {
                when(view.id){

                }
            }

        })
        discountDialot.show(supportFragmentManager, "tool")
    }

    /**
     * 批量打印
     */
    private fun printSuccessList() {
        LoadUtils.show(this)
        // Ids are taken as strings in list order and sent in one batch request.
        var listId = ArrayList<String>()
        for (i in list.indices) {
            listId.add("${list[i].id}")
        }
        HttpUtils.getInstance().prinSuccessList(listId)
            .compose(NetworkScheduler.compose(this@LableDetailsActivity))
            .subscribe(object : BaseObserver<List<Any>>() {
                override fun onSuccess(success: List<Any>?, msg: String) {
                    LoadUtils.hide()
                    PopPromptSigin().pop(this@LableDetailsActivity, msg)
                    // Reloads so the screen reflects the server's updated state, and the event
                    // lets other EventLable subscribers refresh.
                    initData()
                    EventBus.getDefault().post(EventLable("标签打印"))
                }

                override fun onFailure(errCode: Any, msg: String) {
                    LoadUtils.hide()
                    Utils.showToast(msg)
                }
            })
    }

    /**
     * 单个打印成功
     */
    private fun printSuccess(position: Int) {
        LoadUtils.show(this)
        var hashMap = HashMap<String, String>()
        // The position indexes the current list, so it assumes the list has not been reloaded
        // between the click and this call.
        hashMap["id"] = "${list[position].id}"
        HttpUtils.getInstance().prinSuccess(hashMap)
            .compose(NetworkScheduler.compose(this@LableDetailsActivity))
            .subscribe(object : BaseObserver<List<Any>>() {
                override fun onSuccess(success: List<Any>?, msg: String) {
                    LoadUtils.hide()
                    PopPromptSigin().pop(this@LableDetailsActivity, msg)
                    // Same follow-up as the batch path: reload the records, then post the
                    // EventLable.
                    initData()
                    EventBus.getDefault().post(EventLable("标签打印"))
                }

                override fun onFailure(errCode: Any, msg: String) {
                    LoadUtils.hide()
                    Utils.showToast(msg)
                }
            })
    }


}
