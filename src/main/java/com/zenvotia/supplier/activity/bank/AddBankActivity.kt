/*
 * Lets the user add a bank card by entering a holder name and card number and choosing a bank on a
 * separate picker screen. Tapping the bank field opens CheckBankActivity with request code 101,
 * and onActivityResult stores the returned bank code in bank_type and shows the bank name in the
 * field. Submit checks the three inputs in a fixed order, then addBank sends them. On success,
 * REFRESH_RETURN_BANK is posted on EventBus so the card list can reload, and this screen closes.
 */
package com.zenvotia.supplier.activity.bank

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.databinding.ActivityAddBankBinding
import com.zenvotia.supplier.event.EVETAG
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.popwindow.PopPromptSigin
import com.zenvotia.supplier.utils.Utils
import com.zenvotia.supplier.utils.loading.LoadUtils
import org.greenrobot.eventbus.EventBus

class AddBankActivity : BaseActivity<ActivityAddBankBinding>(), View.OnClickListener {

    /**
     * Bank code returned by the picker and sent to the server, while the field shows only the bank
     * name; it stays empty until a bank is picked.
     */
    private var bank_type: String = ""

    override fun getViewBinding(): ActivityAddBankBinding {
        //viewBinding实例化
        return ActivityAddBankBinding.inflate(layoutInflater)
    }

    override fun setTitleText(): String {
        return "添加银行卡"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initOnClick()
    }

    override fun onClick(v: View?) {
        // The keyboard is hidden before any branch, so it closes for both the bank field and the
        // submit button.
        Utils.hintKeyboard(this)
        when (v) {
            binding.tvBankAddBank -> {
                // Request code 101 must match the case handled in onActivityResult, or the chosen
                // bank is never stored.
                startActivityForResult(Intent(this, CheckBankActivity::class.java), 101)
            }
            binding.tvSubmitAddBank -> {
                // The checks stop at the first empty input, so only one prompt appears; for
                // example, with the name filled but the bank and number blank, only the bank
                // prompt is shown.
                if (TextUtils.isEmpty(binding.etNameAddBank.text.toString())) {
                    PopPromptSigin().pop(this, "请输入姓名")
                } else if (TextUtils.isEmpty(binding.tvBankAddBank.text.toString())) {
                    PopPromptSigin().pop(this, "请选择开户行")
                } else if (TextUtils.isEmpty(binding.etNumberAddBank.text.toString())) {
                    PopPromptSigin().pop(this, "请输入银行卡号")
                } else {
                    addBank()
                }
            }
        }
    }

    private fun addBank() {
        // The loading indicator shown here is hidden in both the success and failure callbacks.
        LoadUtils.show(this)
        val map = HashMap<String, String>()
        map["name"] = binding.etNameAddBank.text.toString()
        map["bank_type"] = bank_type
        map["bank_card_number"] = binding.etNumberAddBank.text.toString()

        HttpUtils.getInstance().addBank(
            map
        )
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<String?>() {
                override fun onSuccess(bean: String?, msg: String) {
                    LoadUtils.hide()

                    // BankManagerActivity listens for this tag and reloads its list from page 1.
                    EventBus.getDefault().post(EVETAG.REFRESH_RETURN_BANK)

                    finish()
                    Utils.showToast(msg)
                }

                override fun onFailure(errCode: Any, msg: String) {
                    LoadUtils.hide()

                    Utils.showToast(msg)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            101 -> {
                // Data is null when the picker closes without a choice, for example on back press,
                // so the earlier selection stays.
                if (data != null) {
                    bank_type = data.getStringExtra("bank_type").toString()

                    // Both extras come from the item click in CheckBankActivity, which uses the
                    // same keys.
                    binding.tvBankAddBank.text = data.getStringExtra("bankName")
                }
            }
        }
    }

    private fun initOnClick() {
        binding.tvBankAddBank.setOnClickListener(this)
        binding.tvSubmitAddBank.setOnClickListener(this)
    }
}
