/*
 * Shows the pending-shipment records for one goods item and lets the user ship, print, edit count
 * and price, or attach tools to a single record, or ship, print or reprice every loaded record at
 * once through the "more" popup. onCreate attaches the adapter, starts the record fetch and a
 * separate tool catalogue fetch, and fills the header from intent extras. Each server call that
 * changes a record reloads the list through initData on success, so `list` reflects server state;
 * the ship and print paths also post EVETAG.REFRESH_SEND on EventBus. Shared state is `list`,
 * `list_tools`, and `orderId`, which is set before the tool dialog opens and read when it
 * confirms.
 */
package com.zenvotia.supplier.activity.send

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvotia.supplier.R
import com.zenvotia.supplier.adapter.send.SendDetailsAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.SendDetailsBean
import com.zenvotia.supplier.bean.ToolListBean
import com.zenvotia.supplier.bean.ToolNotifyBean
import com.zenvotia.supplier.databinding.ActivityLableDetailsBinding
import com.zenvotia.supplier.dialog.Add_Tool_Dialog
import com.zenvotia.supplier.event.EVETAG
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.popwindow.PopPrompt
import com.zenvotia.supplier.popwindow.PopPromptSigin
import com.zenvotia.supplier.popwindow.PopPromptTip
import com.zenvotia.supplier.popwindow.PopSendEdit
import com.zenvotia.supplier.popwindow.PopSendMore
import com.zenvotia.supplier.utils.BlutoothUtils
import com.zenvotia.supplier.utils.PermissionUtil
import com.zenvotia.supplier.utils.Toasty
import com.zenvotia.supplier.utils.Utils
import com.zenvotia.supplier.utils.glide.GlideUtil
import com.zenvotia.supplier.utils.loading.LoadUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class SendDetailsActivity : BaseActivity<ActivityLableDetailsBinding>() {
    /**
     * Set from the tapped record's order_id just before the tool dialog opens, and read later by
     * addToolToOrder. It therefore always holds the order of the last record whose tool button was
     * tapped.
     */
    internal var orderId: Int = 0

    /**
     * Nothing in this class changes it, so getToolLists always clears list_tools before refilling
     * it.
     */
    internal var page: Int = 1
    /**
     * The same instance is handed to the adapter. It must be changed in place with clear and
     * addAll; if it were reassigned, the adapter would keep showing the old list.
     */
    internal var list = ArrayList<SendDetailsBean>()
    /**
     * Tool catalogue passed to Add_Tool_Dialog. It stays empty until the toolList request
     * succeeds.
     */
    internal var list_tools = ArrayList<ToolListBean.Item>()


    override fun getViewBinding(): ActivityLableDetailsBinding {
        return ActivityLableDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Built on first access, which happens in initView, and bound to `list` for the activity's
     * lifetime.
     */
    val adapter by lazy {
        SendDetailsAdapter(this, list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMoreText("更多")
        binding.tvListTitleLableDetails.text = "待发货列表"
        // Pull-to-refresh and load-more are off because initData loads all records in a single
        // request.
        binding.refreshLableDetails.setEnableRefresh(false)
        binding.refreshLableDetails.setEnableLoadMore(false)
        // initView runs first so the click listener is in place before any rows can appear.
        initView()
        initData()
        getToolLists()
        GlideUtil.ShowRoundImage(
            this,
            intent.getStringExtra("goods_img"),
            binding.ivPicLableDetails,
            10
        )
        binding.tvNameLableDetails.text = intent.getStringExtra("goods_name")
        // A missing extra is concatenated as the text "null" rather than failing.
        binding.tvInfoLableDetails.text =
            "单位: " + intent.getStringExtra("goods_unit") + "   规格: " + intent.getStringExtra("goods_specification")
    }

    override fun moretextListener() {
        PopSendMore().pop(this, MoreMenuListener(this))
    }

    /**
     * Queries by goods_id, operator and datetime from the intent. A missing extra becomes the
     * string "null" through toString and is still sent.
     */
    private fun initData() {
        showLoadingDialog()
        val map = HashMap<String, String>()
        map.put("goods_id", intent.getStringExtra("goods_id").toString())
        map.put("operator", intent.getStringExtra("operator").toString())
        map.put("start_datetime", intent.getStringExtra("datetime").toString())

        HttpUtils.getInstance().sendListDetails(map)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<List<SendDetailsBean>>() {
                override fun onSuccess(bean: List<SendDetailsBean>?, msg: String) {
                    // The list is cleared before adding, so a null result leaves it empty rather
                    // than stale.
                    list.clear()
                    bean?.let { list.addAll(it) }
                    adapter.notifyDataSetChanged()
                    dismissLoadingDialog()
                }

                override fun onFailure(errCode: Any, msg: String) {
                    dismissLoadingDialog()
                    Utils.showToast(msg)
                }
            })
    }

    private fun initView() {
        binding.rvLableDetails.run {
            layoutManager = LinearLayoutManager(this@SendDetailsActivity)
            adapter = this@SendDetailsActivity.adapter
        }
        // Receives the clicked child view and the row position. The view id selects which
        // per-record action runs.
        adapter.mOnItemClickListener = { view, i ->
            when (view.id) {
                R.id.btn_send_send_details -> { //发货
                    PopPrompt().pop(
                        this@SendDetailsActivity, "发货后不能添加工具和修改数量价格，确定继续发货吗?",
                        object : PopPrompt.setOnDialogClickListener {
                            override fun onClick(v: View?) {
                                sendConfrim(i)
                            }
                        }
                    )
                }
                R.id.btn_print_send_details -> { //打印小票
                    // Printing needs both the Bluetooth permission and a successful Bluetooth
                    // init; otherwise the tap does nothing.
                    if (PermissionUtil.getPermissionBluttoth(this@SendDetailsActivity)) {
                        //连接蓝牙
                        if (BlutoothUtils.initBluetooth(this@SendDetailsActivity)) {
                            // This local list shadows the field, which is why the record is read
                            // through this@SendDetailsActivity.
                            val list = ArrayList<String>()
                            list.add(this@SendDetailsActivity.list[i].print_command)
                            BlutoothUtils.sendLabel(list)
                            // The print is reported to the server right after sendLabel returns,
                            // for this record only.
                            printSuccess(i)

                        }
                    }
                }
                R.id.btn_edit_send_details -> { //修改数量价格
                    // The dialog is prefilled with the record's current count and price as text.
                    PopSendEdit().pop(this@SendDetailsActivity,
                        list[i].goods_count_when_send_out.toString(), list[i].goods_price_when_send_out.toString(),
                        object : PopSendEdit.setOnDialogClickListener {
                            // For example, the price "12.34" becomes 12.34f * 100 = 1234.0, which
                            // rounds to "1234". Non-numeric text makes toFloat throw
                            // NumberFormatException.
                            override fun onClick(num: String, price: String) {
                                // price is sent to the server in cents
                                editNumPrice(i, num, Math.round(price.toFloat() * 100).toString())
                            }
                        }
                    )
                }
                R.id.tv_tool_add_send_details -> {
                    //添加工具
                    orderId=list[i].order_id
                    showDiscountDialot(i)
                }
            }
        }
    }

    /**
     * Confirms shipment for every loaded record by sending all their ids in one request. If the
     * list is empty, an empty id list is sent.
     */
    fun sendConfrimList() {
        LoadUtils.show(this)
        val ids = ArrayList<String>()
        for (i in 0 until list.size) {
            ids.add(list[i].id.toString())
        }
        HttpUtils.getInstance().sendConfrimList(ids)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<List<Any>>() {
                override fun onSuccess(bean: List<Any>?, msg: String) {
                    LoadUtils.hide()
                    PopPromptSigin().pop(this@SendDetailsActivity, msg)
                    initData()
                    EventBus.getDefault().post(EVETAG.REFRESH_SEND)
                }

                override fun onFailure(errCode: Any, msg: String) {
                    LoadUtils.hide()
                    Toasty.normal(this@SendDetailsActivity, msg).show()
                }
            })
    }


    /**
     * Same request as sendConfrimList, but with only the tapped record's id.
     */
    fun sendConfrim(position: Int) {
        LoadUtils.show(this)
        val ids = ArrayList<String>()
        ids.add(list[position].id.toString())
        HttpUtils.getInstance().sendConfrimList(ids)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<List<Any>>() {
                override fun onSuccess(bean: List<Any>?, msg: String) {
                    LoadUtils.hide()
                    PopPromptSigin().pop(this@SendDetailsActivity, msg)
                    initData()
                    EventBus.getDefault().post(EVETAG.REFRESH_SEND)
                }

                override fun onFailure(errCode: Any, msg: String) {
                    LoadUtils.hide()
                    Toasty.normal(this@SendDetailsActivity, msg).show()
                }
            })
    }

    /**
     * Applies one price to every loaded record. Only goods_price_when_send_out is sent, so counts
     * are untouched. The caller passes the value from Utils.multiply(price, "100").
     */
    fun editNumPriceList(price: String) {
        LoadUtils.show(this)
        val ids = ArrayList<String>()
        for (i in 0 until list.size) {
            ids.add(list[i].id.toString())
        }
        val map = HashMap<String, String>()
        map.put("goods_price_when_send_out", price)
        HttpUtils.getInstance().editNumPriceList(map, ids)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<List<Any>>() {
                override fun onSuccess(bean: List<Any>?, msg: String) {
                    LoadUtils.hide()
                    PopPromptSigin().pop(this@SendDetailsActivity, msg)
                    initData()
                }

                override fun onFailure(errCode: Any, msg: String) {
                    LoadUtils.hide()
                    Toasty.normal(this@SendDetailsActivity, msg).show()
                }
            })
    }

    /**
     * Updates a single record's count and price. Unlike the ship and print paths, it does not post
     * REFRESH_SEND.
     */
    fun editNumPrice(position: Int, num: String, price: String) {
        LoadUtils.show(this)

        val map = HashMap<String, String>()
        map.put("id", list[position].id.toString())
        map.put("goods_count_when_send_out", num)
        map.put("goods_price_when_send_out", price)
        HttpUtils.getInstance().editNumPrice(map)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<List<Any>>() {
                override fun onSuccess(bean: List<Any>?, msg: String) {
                    LoadUtils.hide()
                    PopPromptSigin().pop(this@SendDetailsActivity, msg)
                    initData()

                }

                override fun onFailure(errCode: Any, msg: String) {
                    Toasty.normal(this@SendDetailsActivity, msg).show()
                    LoadUtils.hide()
                }
            })
    }

    override fun setTitleText(): String {
        return "配货清单"
    }

    /**
     * Copies the record's order_tool entries into new ToolNotifyBean objects, so the dialog works
     * on its own beans and not the record's. The local `list` shadows the field, hence this.list.
     */
    fun showDiscountDialot(position:Int) {
        var list=ArrayList<ToolNotifyBean>()
        for(item in this.list[position].order_tool){
            val bean=ToolNotifyBean()
            bean.tool_id=item.tool_id
            bean.tool_count=item.tool_count
            list.add(bean)
        }
        val fragmentManager = supportFragmentManager
        val dialog = Add_Tool_Dialog()
        // Only the confirm view id triggers the server call; any other view reported by the dialog
        // is ignored.
        dialog.setData( list_tools,list, object : Add_Tool_Dialog.OnSelectItemListener {
            override fun onSelect(view: View, toolNotifyBeans: ArrayList<ToolNotifyBean>) {
                when (view.id) {
                    R.id.tv_confirm_addtool -> {
                        addToolToOrder(toolNotifyBeans)
                    }
                }
            }
         })
        dialog.show(fragmentManager, "tool")
    }


    /**
     * Runs once from onCreate. The catalogue is not refreshed while the activity is open.
     */
    private fun getToolLists() {
        HttpUtils.getInstance().toolList().compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<ToolListBean>() {
                override fun onSuccess(bean: ToolListBean?, msg: String) {
                    if (page == 1) {
                        list_tools.clear()
                    }
                    bean?.let {
                        list_tools.addAll(it.items)
                    }
                }

                override fun onFailure(errCode: Any, msg: String) {
                    LoadUtils.hide()
                    Utils.showToast(msg)
                }
            })
    }

    /**
     * Builds a body such as {"id":orderId,"data":[{"tool_id":3,"tool_count":2}]}, with one entry
     * per selected tool. An empty selection sends "data":[]. On success the list reloads so
     * order_tool shows the change.
     */
    private fun addToolToOrder(tools: ArrayList<ToolNotifyBean>) {
        val obj=JSONObject()
      val array=JSONArray()
      obj.put("id",orderId)
      tools.forEach {
          val obj_item=JSONObject()
          obj_item.put("tool_id",it.tool_id)
          obj_item.put("tool_count",it.tool_count)
          array.put(obj_item)
      }
        obj.put("data",array)
        // The JSON text is sent as a raw application/json body rather than as form fields.
        val body=RequestBody.create(MediaType.parse("application/json;charset=utf-8"),obj.toString())
      HttpUtils.getInstance().addToolToOrder(body)
          .compose(NetworkScheduler.compose(this))
          .subscribe(object :BaseObserver<List<Any>>(){
              override fun onSuccess(bean: List<Any>?, msg: String) {
                  initData()
                  LoadUtils.hide()
              }

              override fun onFailure(errCode: Any, msg: String) {
                  LoadUtils.hide()
                  Toasty.normal(this@SendDetailsActivity, msg).show()
              }

          })

    }






    /**
     * Reports a print for every loaded record's id. It is called only after the whole batch of
     * print commands was handed to sendLabel.
     */
    fun printSuccessList() {
        LoadUtils.show(this)
        val ids = ArrayList<String>()
        for (i in 0 until list.size) {
            ids.add(list[i].id.toString())
        }
        HttpUtils.getInstance().prinSuccessList(ids)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<List<Any>>() {
                override fun onSuccess(bean: List<Any>?, msg: String) {
                    LoadUtils.hide()
                    PopPromptSigin().pop(this@SendDetailsActivity, msg)
                    initData()
                    EventBus.getDefault().post(EVETAG.REFRESH_SEND)
                }

                override fun onFailure(errCode: Any, msg: String) {
                    LoadUtils.hide()
                    Toasty.normal(this@SendDetailsActivity, msg).show()
                }
            })
    }

    /**
     * Single-record version of printSuccessList, called from the row's print button.
     */
    fun printSuccess(position: Int) {
        LoadUtils.show(this)
        val map = HashMap<String, String>()
        map.put("id", list[position].id.toString())
        HttpUtils.getInstance().prinSuccess(map)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<List<Any>>() {
                override fun onSuccess(bean: List<Any>?, msg: String) {
                    LoadUtils.hide()
                    PopPromptSigin().pop(this@SendDetailsActivity, msg)
                    initData()
                    EventBus.getDefault().post(EVETAG.REFRESH_SEND)
                }

                override fun onFailure(errCode: Any, msg: String) {
                    LoadUtils.hide()
                    Toasty.normal(this@SendDetailsActivity, msg).show()
                }
            })
    }

    /**
     * A nested, not inner, class, so it reaches the activity only through the reference passed in.
     */
    class MoreMenuListener(val activity: SendDetailsActivity) :
        PopSendMore.setOnDialogClickListener {

        override fun onClick(v: View) {

            when (v.id) {
                R.id.tv_edit_more_pop -> {
                    // When the adapter's is_activity is 1, batch editing is refused and only a tip
                    // is shown.
                    if (activity.adapter.is_activity==1){
                        PopPromptTip().pop(activity.mContext,"参与活动的订单不参与批量修改",ActivityOrderTipListener())
                    }else{
                        // Prefilled with an empty count and "0.00". The count typed here is
                        // ignored, because editNumPriceList sends only the price.
                        PopSendEdit().pop(
                            activity,
                            "",
                            "0.00",
                            object :PopSendEdit.setOnDialogClickListener{
                                override fun onClick(num: String, price: String) {
                                    activity.editNumPriceList(Utils.multiply(price,"100"))
                                }

                            }

                        )
                    }
                }
                R.id.tv_print_more_pop -> {  //打印

                    PopPrompt().pop(
                        activity.mContext,
                        "确定打印本单所有商品?",
                        object : PopPrompt.setOnDialogClickListener {
                            override fun onClick(v: View?) {
                                // Because of &&, Bluetooth init is attempted only once permission
                                // is granted. If either check fails, nothing is printed or
                                // reported.
                                if (PermissionUtil.getPermissionBluttoth(activity) && BlutoothUtils.initBluetooth(activity)) {
                                    // Gathers every loaded record's print_command in list order,
                                    // so all labels go to the printer in one sendLabel call.
                                    val list: MutableList<String> = ArrayList();
                                    for (bean in activity.list) {
                                        list.add(bean.print_command)
                                    }
                                    BlutoothUtils.sendLabel(list);
                                    activity.printSuccessList()
                                }
                            }
                        }
                    )

                }
                R.id.tv_send_more_pop -> {  //发货
                    PopPrompt().pop(
                        activity,
                        "发货后不能添加工具和修改数量价格，确定继续批量发货吗?",
                        object :PopPrompt.setOnDialogClickListener{
                            override fun onClick(v: View?) {
                                // Runs only after the user confirms the prompt, then ships all
                                // loaded records in one request.
                                activity.sendConfrimList()
                            }
                        }
                    )
                }

            }
        }
    }

    class ActivityOrderTipListener : PopPromptTip.setOnDialogClickListener {
        // The tip only needs to be dismissed; nothing else happens on click.
        override fun onClick(v: View?) {
        }

    }
}
