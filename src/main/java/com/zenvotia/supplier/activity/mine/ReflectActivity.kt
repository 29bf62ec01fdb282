/*
 * Shows a withdrawal form that takes the bank list and balance from MyWalletActivity's shared
 * fields and sends the entered amount to ApplyWithdraw. onCreate runs setup in a fixed order:
 * title styling, click wiring, the amount watcher, then initial data. initData leaves submit
 * disabled until the watcher sees a number. A bank picked in Recharge_Discount_Dialog sets both
 * bank_id and the label on screen. A successful request posts balance-refresh events and closes
 * the screen.
 */
package com.zenvotia.supplier.activity.mine

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.zenvotia.supplier.R
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.BankManagerBean
import com.zenvotia.supplier.bean.WithdrawBean
import com.zenvotia.supplier.databinding.ActivityReflectBinding
import com.zenvotia.supplier.dialog.Recharge_Discount_Dialog
import com.zenvotia.supplier.event.EVETAG
import com.zenvotia.supplier.event.EventOrder
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.Utils
import com.luck.picture.lib.tools.ToastUtils

import org.greenrobot.eventbus.EventBus

class ReflectActivity : BaseActivity<ActivityReflectBinding>(), View.OnClickListener {
    /**
     * Bank accounts copied from MyWalletActivity.list, read again every time the picker dialog
     * opens.
     */
    var list = arrayListOf<BankManagerBean.Item>()
    /**
     * Id sent as bank_id; it stays 0 when the wallet has no banks.
     */
    var bank_id = 0
    /**
     * Tapping the title bar's extra text ("提现记录") opens the withdrawal history list.
     */
    override fun moretextListener() {
        super.moretextListener()
        startActivity(Intent(this,ReflectHistoryActivity::class.java))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initOnClick()
        initEvent()
        initData()
    }

    private fun initView() {
        SetStatusBarColor(R.color.lineColor)
        setTitleBarColor(R.color.lineColor)
        setMoreText("提现记录")
    }

    private fun initOnClick() {
        binding.reflectAll.setOnClickListener(this)
        binding.llTop.setOnClickListener(this)
        binding.reflectMore.setOnClickListener(this)
        binding.reflectBankcard.setOnClickListener(this)
        binding.rechargeSubmit.setOnClickListener(this)
    }

    private fun initEvent() {
        binding.reflectNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Submit is enabled only while the whole text parses as a decimal: "12.5" enables it,
            // while "" or "abc" grey it out and disable it.
            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().toBigDecimalOrNull() == null){
                    binding.rechargeSubmit.setBackgroundResource(R.drawable.bg_e0e0e0_25)
                    binding.rechargeSubmit.isEnabled = false
                    binding.rechargeSubmit.isFocusable = false
                }else{
                    binding.rechargeSubmit.setBackgroundResource(R.drawable.gradual_36d3a0_17ab59_25)
                    binding.rechargeSubmit.isEnabled = true
                    binding.rechargeSubmit.isFocusable = true
                }
            }

        })

    }

    override fun onClick(view: View?) {
        when (view) {
            // Fills in the full formatted balance; setText fires the watcher, which enables
            // submit.
            binding.reflectAll -> {
                binding.reflectNumber.setText(Utils.moneyFormat(MyWalletActivity.totalMoney))
            }
            // All three views open the same bank picker.
            binding.llTop, binding.reflectMore, binding.reflectBankcard -> {
                showDiscountDialot()
            }
            binding.rechargeSubmit -> {
                sendReflect()
            }
        }
    }

    private fun initData() {
        list = MyWalletActivity.list
        //默认选择第一个银行
        binding.reflectBankcard.setText(list.firstOrNull()?.bank_name)
        // The first bank is preselected; with an empty list the label gets null and bank_id falls
        // back to 0.
        bank_id = list.firstOrNull()?.id ?: 0
        //当前余额
        binding.reflectBlance.setText("当前余额${Utils.moneyFormat(MyWalletActivity.totalMoney)}")
        // Submit starts disabled because no amount has been typed yet.
        binding.rechargeSubmit.isEnabled = false
        binding.rechargeSubmit.isFocusable = false
    }

    //提现
    private fun sendReflect() {
        val map = HashMap<String, Any>()
        // The typed amount is scaled by 100 before sending, so "12.34" becomes 1234.
        map["money"] = Utils.multiply(binding.reflectNumber.text.toString(), "100")
        map["bank_id"] = bank_id
        HttpUtils.getInstance().ApplyWithdraw(map).compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<WithdrawBean>() {
                override fun onSuccess(bean: WithdrawBean?, msg: String) {
                    ToastUtils.s(this@ReflectActivity, msg)
                    //通知刷新余额
                    EventBus.getDefault().post(EVETAG.REFRESH_BALANCE)
                    EventBus.getDefault().post(EventOrder(EVETAG.REFRESH_BALANCE))
                    // The new balance is computed locally as totalMoney minus the amount times
                    // 100.
                    val balance =
                        Utils.subtract(
                            MyWalletActivity.totalMoney,
                            Utils.multiply(binding.reflectNumber.text.toString().toFloat().toString(), "100")
                        )
                    binding.reflectBlance.setText("当前余额" + Utils.moneyFormat(balance))
                    finish()
                }

                // On failure only the server message is shown, and the form stays open for another
                // try.
                override fun onFailure(errCode: Any, msg: String) {
                    ToastUtils.s(this@ReflectActivity, msg)
                }

            })
    }

    private fun showDiscountDialot() {
        // Reloads the list so the picker shows the wallet's current banks; a choice updates
        // bank_id and the label together.
        list = MyWalletActivity.list
        var dialog = Recharge_Discount_Dialog()
        dialog.setData(list, object : Recharge_Discount_Dialog.OnSelectItemListener {
            override fun onSelect(id: Int, name: String) {
                bank_id = id
                binding.reflectBankcard.setText(name)
            }
        })
        dialog.show(
            supportFragmentManager,
            "wallet"
        )
    }

    override fun setTitleText(): String? {
        return "提现"
    }

    override fun getViewBinding(): ActivityReflectBinding {
        return ActivityReflectBinding.inflate(layoutInflater)
    }
}
