/*
 * Lets the user step the app's font scale up or down through four fixed values; each button moves
 * an index in the list and passes the value at the new index to setAppFontSize.
 */
package com.zenvotia.supplier.activity

import android.os.Bundle
import com.zenvotia.supplier.MyApplication
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.databinding.ActivitySetFontBinding

/**
 * 修改字体大小
 */
class SetFontActivity:BaseActivity<ActivitySetFontBinding>() {
    private val list= arrayListOf(0.6f,0.8f,1f,1.2f)
    /**
     * Starts at index 2, the 1f entry.
     */
    private var pos=2
    override fun getViewBinding(): ActivitySetFontBinding {
        return ActivitySetFontBinding.inflate(layoutInflater)
    }

    override fun setTitleText(): String {
        return "设置字体"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnBig.setOnClickListener {
            // pos stays between 0 and 3. For example, at 1.2f another press on the big button does
            // nothing.
            if (pos<list.size-1) {
                pos++
                MyApplication.getContext().setAppFontSize(list.get(pos))
            }
        }
        binding.btnSmall.setOnClickListener {
            if (pos>0) {
                pos--
                MyApplication.getContext().setAppFontSize(list.get(pos))
            }
        }

    }
}
