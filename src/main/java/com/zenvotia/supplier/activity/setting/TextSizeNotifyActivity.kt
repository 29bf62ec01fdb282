/*
 * Font size picker offering four preset scales. On creation it reads the app's current scale and
 * ticks the matching row. Tapping a row only changes the local fontScale and the tick. Nothing is
 * applied until the submit PopPrompt is confirmed, which passes fontScale to the application and
 * recreates the activity.
 */
package com.zenvotia.supplier.activity.setting

import android.os.Bundle
import android.view.View
import com.zenvotia.supplier.MyApplication
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.databinding.ActivityTextSizeNotifyBinding
import com.zenvotia.supplier.popwindow.PopPrompt

class TextSizeNotifyActivity : BaseActivity<ActivityTextSizeNotifyBinding>(), View.OnClickListener {
    /**
     * Holds the pending choice. It starts at 1.0f, but onCreate replaces it with the application's
     * scale before any click can change it.
     */
    var fontScale: Float = 1.0f
    /**
     * Each index lines up with setSelect and onClick: 0 small, 1 standard, 2 secondary, 3 big.
     */
    private val fonts = floatArrayOf(0.8f, 1.0f, 1.2f, 1.4f)

    override fun getViewBinding(): ActivityTextSizeNotifyBinding {
        return ActivityTextSizeNotifyBinding.inflate(
            layoutInflater
        )
    }

    override fun setTitleText(): String? {
        return "字体调整"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fontScale = MyApplication.getContext()!!.getFontScale()
        var i = 0
        val length = fonts.size
        while (i < length) {
            // Floats are compared exactly, so a stored scale such as 1.1f matches no entry and
            // every tick stays hidden. The entries are distinct, so at most one row is selected.
            if (fonts[i] == fontScale) {
                setSelect(i)
            }
            i++
        }
        initClick()
    }

    fun initClick() {
        binding.textsizeSmallRl.setOnClickListener(this)
        binding.textsizeStandardRl.setOnClickListener(this)
        binding.textsizeSecondaryRl.setOnClickListener(this)
        binding.textsizeBigRl.setOnClickListener(this)
        binding.textsizeSubmit.setOnClickListener(this)
    }

    private fun setSelect(index: Int) {
        // All four ticks are hidden first, so an index from 0 to 3 leaves exactly one visible and
        // any other index leaves none.
        binding.textsizeSmallIcon.setVisibility(View.INVISIBLE)
        binding.textsizeStandardIcon.setVisibility(View.INVISIBLE)
        binding.textsizeSecondaryIcon.setVisibility(View.INVISIBLE)
        binding.textsizeBigIcon.setVisibility(View.INVISIBLE)
        when (index) {
            0 -> binding.textsizeSmallIcon.setVisibility(View.VISIBLE)
            1 -> binding.textsizeStandardIcon.setVisibility(View.VISIBLE)
            2 -> binding.textsizeSecondaryIcon.setVisibility(View.VISIBLE)
            3 -> binding.textsizeBigIcon.setVisibility(View.VISIBLE)
        }
    }

    override fun onClick(v: View) {
        if (v === binding.textsizeSmallRl) {
            fontScale = fonts[0]
            setSelect(0)
        } else if (v === binding.textsizeStandardRl) {
            fontScale = fonts[1]
            setSelect(1)
        } else if (v === binding.textsizeSecondaryRl) {
            fontScale = fonts[2]
            setSelect(2)
        } else if (v === binding.textsizeBigRl) {
            fontScale = fonts[3]
            setSelect(3)
        } else if (v === binding.textsizeSubmit) {
            PopPrompt().pop(
                this, "是否确定更改字体大小？",
                object : PopPrompt.setOnDialogClickListener {
                    override fun onClick(v: View?) {
                        MyApplication.getContext()!!.setAppFontSize(fontScale)
                        // Recreating runs onCreate again, which rereads the scale from the
                        // application. For example, after confirming the big row, fonts[3] (1.4f)
                        // is ticked if the application reports that value back.
                        recreate()
                    }
                }
            )
        }
    }
}
