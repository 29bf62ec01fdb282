package com.zenvotia.supplier.activity

import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebViewClient
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.databinding.ActivityWebBinding

/***
 * 网页：隐私政策、用户协议、常见问题、店铺帮助
 */
class WebViewActivity : BaseActivity<ActivityWebBinding>() {
    override fun getViewBinding() = ActivityWebBinding.inflate(layoutInflater)

    override fun setTitleText(): String? = intent.getStringExtra("title")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = WebViewClient()
        val url = intent.getStringExtra("url")
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url!!)
        }
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }
}
