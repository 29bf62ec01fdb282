/*
 * Shows the list of banks fetched from the server and lets the user pick one. Tapping a row
 * returns that bank's name and type code to the caller through setResult and closes the screen.
 * AddBankActivity opens this screen with request code 101 and reads the extras "bankName" and
 * "bank_type".
 */
package com.zenvotia.supplier.activity.bank

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvotia.supplier.adapter.bank.CheckBankAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.BankBean
import com.zenvotia.supplier.databinding.ActivityCheckBankBinding
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.Toasty

class CheckBankActivity : BaseActivity<ActivityCheckBankBinding>() {
    private var list = ArrayList<BankBean>()
    private val adapter by lazy { CheckBankAdapter(this, list) }

    override fun getViewBinding(): ActivityCheckBankBinding {
        return ActivityCheckBankBinding.inflate(layoutInflater)
    }

    override fun setTitleText(): String {
        return "选择银行"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTopLine(true)

        initView()

        initData()
    }

    private fun initData() {
        HttpUtils.getInstance().getBankList()
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<List<BankBean>?>() {
                override fun onSuccess(bean: List<BankBean>?, msg: String) {
                    // The list is cleared before adding, so it holds only the latest response; a
                    // null response leaves it empty.
                    list.clear()

                    if (bean != null) {
                        list.addAll(bean)
                    }
                    adapter.notifyDataSetChanged()
                }

                override fun onFailure(errCode: Any, msg: String) {
                    // On failure the list is not touched and only a toast is shown.
                    Toasty.normal(this@CheckBankActivity, msg).show()
                }
            })
    }

    private fun initView() {
        binding.rvBankCheck.layoutManager = LinearLayoutManager(this)
        binding.rvBankCheck.adapter = adapter
        adapter.mOnItemClickListener = { view, i ->
            setResult(RESULT_OK, Intent().putExtra("bankName", list[i].bank_name).putExtra("bank_type", list[i].bank_type))
            finish()
        }
    }
}
