/*
 * Gathers stateless helpers for a supplier Android app: masking and formatting text, validating
 * input, building image uploads, launching a gallery picker, showing dialogs and sizing views.
 * Most functions stand alone and take everything they need as arguments or from framework
 * services. A few chain together: selectPic opens the picker, the chosen LocalMedia list can be
 * passed back in as a preselection, and pics turns it into a multipart upload body. showBigPic
 * builds and shows a dialog, then calls setMatchWith to stretch it to full width. The decimal
 * helpers work on strings through BigDecimal so amounts never pass through binary floating point.
 */
package com.zenvotia.supplier.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zenvotia.supplier.MyApplication
import com.zenvotia.supplier.R
import com.zenvotia.supplier.adapter.BigPicAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.jsoup.Jsoup

/**
 * Keeps no fields of its own; the only state is the compiled pattern held inside each input filter
 * that setEditTextEmoji creates.
 */
object Utils {
    /**
     * 格式化银行卡号
     */
    fun bankFormat(bankCardNumber: String?): String {
        // Null and empty input both give an empty string rather than throwing.
        return if (!TextUtils.isEmpty(bankCardNumber)) {
            // Numbers shorter than 8 characters come back unmasked, since there would not be two
            // separate groups of four to show.
            if (bankCardNumber!!.length < 8) return bankCardNumber
            val first4 = bankCardNumber.substring(0, 4)
            // For "1234567890123456" this keeps "1234" and "3456", giving "1234 **** **** 3456";
            // exactly 8 characters, such as "12345678", show every digit around the stars.
            val last4 = bankCardNumber.substring(bankCardNumber.length - 4, bankCardNumber.length)
            "$first4 **** **** $last4"
        } else {
            ""
        }
    }

    /**
     * 金额格式化  1200-》12.00
     */
    fun moneyFormat(money: String?): String {
        // Input is treated as cents: "1200" becomes "12.00" and "5" becomes "0.05".
        return if (TextUtils.isEmpty(money))
            "0.00"
        else try {
            // Text that does not parse as a number is caught below and also shows as "0.00", so
            // callers never see an exception.
            DecimalFormat("######0.00").format(java.lang.Double.parseDouble(money!!) / 100)
        } catch (e: Exception) {
            e.printStackTrace()
            "0.00"
        }
    }


    /**
     * 打印
     */
    fun Log(msg: String) {
        // Logs at error level under the tag "---", so these messages show up in error-filtered
        // logcat output.
        android.util.Log.e("---", "---$msg")
    }

    /**
     * 展示toast
     */
    fun showToast(string: String) {
        // Uses the application-wide context from MyApplication, so it can be called without an
        // Activity at hand.
        Toast.makeText(MyApplication.getmContext(), string, Toast.LENGTH_SHORT).show()
    }


    //activity 选择图片   maxNum最大选择张数
    fun selectPic(activity: Activity, maxNum: Int, list: List<LocalMedia>?) {
        // The chosen media reach the activity's onActivityResult under
        // PictureConfig.CHOOSE_REQUEST; list marks images that are already selected, and
        // compression is on for files above 100 KB.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage()) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .isWeChatStyle(true)// 是否开启微信图片选择风格
            .isUseCustomCamera(true)// 是否使用自定义相机
            .setLanguage(-1) // 设置语言
            .isPageStrategy(true) // 是否开启分页策略
            .setRecyclerAnimationMode(1) // 列表动画效果
            .isMaxSelectEnabledMask(true)
            .setCaptureLoadingColor(
                ContextCompat.getColor(
                    activity,
                    R.color.themeColor
                )
            )// 拍照后Loading框颜色 需要isUseCustomCamera=true有效
            .maxSelectNum(maxNum) // 最大图片选择数量
            .minSelectNum(1) // 最小选择数量
            .imageSpanCount(4) // 每行显示个数
            .isReturnEmpty(true) // 未选择数据时点击按钮是否可以返回
            .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作

            .isDisplayOriginalSize(true)// 是否依然可以在适配AndroidQ的基础上使用原图参数
            .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
            .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.单选模式下有效
            .isPreviewImage(true)// 是否可预览图片
            .isPreviewVideo(false)// 是否可预览视频
            .querySpecifiedFormatSuffix(PictureMimeType.ofJPEG())
            .isCamera(true)// 是否显示拍照按钮
            .isUseCustomCamera(true)// 是否使用自定义相机 需要拍照Loading颜色 setCaptureLoadingColor 配合才有用

            .isZoomAnim(true)// 图片列表点击 缩放效果
            .setCameraImageFormat(".jpeg")// 拍照保存图片格式后缀
            .isEnableCrop(false)// 是否裁剪
            .isCompress(true)// 是否压缩

            .synOrAsy(false)// 同步or异步压缩
            .isGif(false)// 是否显示gif图片
            .selectionData(list)// 是否传入已选图片
            .cutOutQuality(90)// 裁剪输出质量
            .minimumCompressSize(100)// 小于xxkb的图片不压缩
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }


    //fragment 选择图片  maxNum最大选择张数
    fun selectPic(fragment: Fragment?, maxNum: Int, list: List<LocalMedia>?) {
        // A lighter setup than the Activity version, with no compression or custom camera; the
        // result still arrives under PictureConfig.CHOOSE_REQUEST, in the fragment.
        PictureSelector.create(fragment)
            .openGallery(PictureMimeType.ofImage())
            .imageSpanCount(4) // 每行显示个数
            .maxSelectNum(maxNum) // 最大图片选择数量
            .selectionMedia(list) // 是否传入已选图片
            .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
            .previewImage(true)// 是否可预览图片
            .isCamera(true)// 是否显示拍照按钮

            .imageFormat(".jpeg")// 拍照保存图片格式后缀
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .enableCrop(false)// 是否裁剪
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽

            .showCropGrid(true)// 是否显示裁剪矩形网格
            .forResult(PictureConfig.CHOOSE_REQUEST)


    }

    /**
     * Builds a form-data body with one "file[]" part per real image, each sent as image/jpeg under
     * its own file name.
     */
    fun pics(selectpics: List<LocalMedia>): RequestBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (i in 0 until selectpics.size) {
            var file: File?=null
            // Entries whose path is "default" are skipped and add no part.
            if (selectpics[i].path != "default") {
                // Prefers the sandbox copy made for Android Q and later, and falls back to the
                // original path only when that copy is absent.
                if (!TextUtils.isEmpty(selectpics[i].androidQToPath)) {
                    file = File(selectpics[i].androidQToPath)
                } else {
                    if (!TextUtils.isEmpty(selectpics[i].path)) {
                        file = File(selectpics[i].path)
                    }
                }
                val requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file)
                builder.addFormDataPart("file[]", file!!.name, requestBody)
            }
        }
        // OkHttp refuses to build a multipart body that has no parts, so a list that is empty or
        // holds only "default" entries throws here.
        return builder.build()
    }

    /** 将图片转换成Base64编码的字符串  */
    fun imageToBase64(path: File?): String? {
        // Returns null when the file cannot be opened or read, because result is only set after a
        // successful encode.
        var inputStream: InputStream? = null
        var data: ByteArray? = null
        var result: String? = null
        try {
            inputStream = FileInputStream(path)
            //创建一个字节数组
            data = ByteArray(inputStream.available())
            //将图片文件以字节数组的方式读取出来
            inputStream.read(data)
            // NO_WRAP leaves no line breaks in the output, so the string can be embedded directly
            // in a request field.
            result = Base64.encodeToString(data, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Closing happens in finally so the stream is released on both the success and the
                // failure path.
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return result
    }

    fun callPhone(context: Context, phoneNumber: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user must still press
        // call, so no call permission is involved.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        context.startActivity(intent)
    }


    @Throws(PatternSyntaxException::class)
    fun isMobileNO(str: String?): Boolean {
        if (TextUtils.isEmpty(str)) {
            return false
        }
        // Accepts exactly 11 digits starting with "1": "13800000000" matches, while a 10-digit or
        // a 12-digit string fails.
        val REGEX_MOBILE = "^((11[0-9])|(12[0-9])|(13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$"
        return Pattern.compile(REGEX_MOBILE).matcher(str).matches()
    }

    /**
     * 判断邮箱是否合法
     */
    fun isEmail(strEmail: String?): Boolean {
        // Allows whitespace around the address and requires a final dot followed by letters, so
        // "a.b@x-y.com" passes and "a@b" does not.
        val strPattern = "^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$"
        return Pattern.compile(strPattern).matcher(strEmail).matches()
    }

    /**
     * Gives true only when the text has at least one digit, at least one letter, and nothing but
     * ASCII letters and digits.
     */
    fun isLetterDigit(str: String): Boolean {
        var isDigit = false//定义一个boolean值，用来表示是否包含数字
        var isLetter = false//定义一个boolean值，用来表示是否包含字母
        for (i in 0 until str.length) {   //用char包装类中的判断数字的方法判断每一个字符
            if (Character.isDigit(str[i])) {
                isDigit = true
            } else if (Character.isLetter(str[i])) {  //用char包装类中的判断字母的方法判断每一个字符
                isLetter = true
            }
        }
        // Character.isLetter also accepts non-ASCII letters, so this regex is what rejects them:
        // "abc123" passes, while "abc", "123" and "ab_1" fail, and so does an empty string.
        val regex = "^[a-zA-Z0-9]+$"
        return if (isDigit && isLetter && str.matches(regex.toRegex())) {
            true
        } else false
    }


    fun hintKeyboard(activity: Activity) {
        //拿到InputMethodManager
        val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The decor view's token refers to the activity's whole window, so the keyboard hides
        // whichever field in it has focus.
        imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }

    fun showInfo(webview: WebView, htmlString: String?) {
        // Empty or null HTML leaves the WebView's current content untouched.
        if (TextUtils.isEmpty(htmlString))
            return
        val doc = Jsoup.parse(htmlString)
        val doStr = doc.toString()
        // The injected style forces every image to the width of the WebView and keeps its aspect
        // ratio, so wide pictures do not scroll sideways.
        val mHtmlString = ("<html>"
                + "<header><style type=\"text/css\"> "
                + "img {"
                + "width:100% !important;height:auto !important;"
                + "}</style></header>"
                + doStr + "</html>")
        // An empty base URL is passed, so relative links in the HTML have no base to resolve
        // against.
        webview.loadDataWithBaseURL("", mHtmlString, "text/html", "UTF-8", null)
    }

    /**
     * 获取格式化时间
     * @param dataType
     * yyyy-MM-dd    yyyy/MM/dd   yyyy.MM.dd    ...
     */
    fun getDataStr(dataTime: String, dataType: String): String {
        var ret = ""
        // dataTime must be epoch milliseconds as text; empty text, non-numeric text and an invalid
        // pattern all give an empty string.
        if (dataTime.length != 0) {
            //如果时间是毫秒值
            try {
                // SimpleDateFormat uses the device's default locale and time zone, so the same
                // millisecond value can print a different date on another device.
                val sdf = SimpleDateFormat(dataType)
                ret = sdf.format(java.lang.Long.parseLong(dataTime))
            } catch (e: Exception) {
                // 无法格式化时返回空串
            }

        }
        return ret
    }

    /**
     * 获取格式化时间
     * @param dataType
     * yyyy-MM-dd    yyyy/MM/dd   yyyy.MM.dd    ...
     */
    fun getDataStr(dataTime: Long, dataType: String): String {
        // Unlike the String overload, an invalid pattern here throws instead of returning an empty
        // string.
        val sdf = SimpleDateFormat(dataType)
        return sdf.format(dataTime)
    }

    /**
     * 设置过滤Emoji和长 度限制
     */
    fun setEditTextEmoji(context: Context?, et: EditText, mMaxLength: Int) {
        // 过滤非法字符
        val inputFilter = object : InputFilter {
            // The class is negated, so find() succeeds as soon as any character lies outside the
            // allowed set.
            var pattern: Pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;\u2026~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&\$|\\/\u2640\u2642#\u00a5\u00a3\u00a2\u20ac\"^` \uff0c\u3002\uff1f\uff01\uff1a\uff1b\u2026\u2026\uff5e\u201c\u201d\u3001\u201c\uff08\uff09\u201d\u3001\uff08\u2014\u2014\uff09\u2018\u2019\uff20\u2018\u00b7\u2019\uff06\uff0a\uff03\u300a\u300b\uffe5\u300a\u3008\u3009\u300b\u3008\uff04\u3009\uff3b\uff3d\uffe1\uff3b\uff3d\uff5b\uff5d\uff5b\uff5d\uffe0\u3010\u3011\u3010\u3011\uff05\u3016\u3017\u3016\u3017\uff0f\u3014\u3015\u3014\u3015\uff3c\u300e\u300f\u300e\u300f\uff3e\u300c\u300d\u300c\u300d\uff5c\ufe41\ufe42\uff40\uff0e]")

            override fun filter(charSequence: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
                // Tests the whole incoming sequence and accepts or rejects it as one unit: one
                // disallowed character in a paste drops the entire paste.
                return if (!pattern.matcher(charSequence).find() && !TextUtils.isEmpty(charSequence)) {
                    charSequence.toString()
                } else {
                    ""
                }
            }
        }
        // The filters run in array order, so the length limit is only applied to text that has
        // already passed the character check.
        et.filters = arrayOf<InputFilter>(inputFilter, InputFilter.LengthFilter(mMaxLength))
    }

    /**大图查看 */
    fun showBigPic(activity: Activity?, mList: MutableList<String>, position: Int) {
        // Stops when there is no activity or the entry at position is empty.
        if (activity == null || TextUtils.isEmpty(mList[position]))
            return
        val views = ArrayList<View>()
        val dialog = Dialog(activity, R.style.ShowBigPic)
        val convertView = View.inflate(activity, R.layout.dialog_show_big_pic, null)
        val mViewPager = convertView.findViewById<ViewPager>(R.id.vp_showBigPic)
        dialog.window!!
                .setWindowAnimations(R.style.pupopWindowAnimation)
        // One page view is inflated for each URL, so views and mList stay index-aligned for
        // BigPicAdapter.
        for (i in mList.indices) {
            val view = View.inflate(activity, R.layout.item_show_big_pic, null)
            views.add(view)
        }
        val mAdapter = BigPicAdapter(activity, views, mList)
        mViewPager.adapter = mAdapter
        // A "position" extra on the activity's intent takes priority, and the position argument is
        // used only when that extra is absent.
        mViewPager.currentItem = activity.getIntent().getIntExtra("position", position)
        mAdapter.notifyDataSetChanged()
        // A tap on any page closes the dialog.
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                //关闭
                dialog.dismiss()
            }
        })
        dialog.setContentView(convertView)
        dialog.setCanceledOnTouchOutside(true)
        // setMatchWith runs after show, once the dialog's window is attached.
        dialog.show()
        //弹出框与屏幕大小自适应
        setMatchWith(dialog)
    }

    /**
     * dialog自适应
     */
    fun setMatchWith(dialog: Dialog) {
        val window = dialog.window
        // Removing the decor padding lets MATCH_PARENT reach the real screen edges instead of
        // stopping at the theme's inset.
        window!!.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
    }

    /**
     * 根据view的wipe和屏幕宽决定view的宽高*/
    fun setViewWidthHeight(context: Context, view: View, wipe: Int, magnification: Float) {
        // Makes the view a square: with a 1080 px wide screen, wipe 40 and magnification 0.25 the
        // side is (1080-40)*0.25 = 260 px.
        val wi = ((context.getResources().getDisplayMetrics().widthPixels - wipe) * magnification).toInt()
        val layoutParams = view.getLayoutParams()
        layoutParams.height = wi
        layoutParams.width = wi
        view.setLayoutParams(layoutParams)
    }

    fun getAndroiodScreenHeight(context: Context): Int {
        val winManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        // Reads the default display's metrics into outMetrics and returns its height in pixels.
        winManager.getDefaultDisplay().getMetrics(outMetrics)
        return outMetrics.heightPixels
    }


    /**
     * Reads this app's own package info, so the version matches the installed build.
     */
    fun getVersionName(context: Context): String? {
        val pm: PackageManager = context.getPackageManager()
        val pi: PackageInfo = pm.getPackageInfo(context.getPackageName(), 0)
        return pi.versionName
    }

    fun getVersionCode(context: Context): Int? {
        val pm = context.getPackageManager()
        val pi: PackageInfo = pm.getPackageInfo(context.getPackageName(), 0)
        return pi.versionCode
    }

    /**
     * btn的更改
     * @param gradual true-》渐变色背景
     */
    fun changed(btn_submit: View, enabled: Boolean, gradual:Boolean) {
        // A disabled button also loses focus and turns gray, so it can neither be clicked nor
        // reached by keyboard navigation.
        if (!enabled) {
            btn_submit.isFocusable = false
            btn_submit.isEnabled = false
            btn_submit.setBackgroundResource(R.drawable.shape_gray_btn)
        } else {
            btn_submit.isEnabled = true
            btn_submit.isFocusable = true
            // gradual chooses between the gradient background and the solid one; the disabled look
            // is the same either way.
            if (gradual){
                btn_submit.setBackgroundResource(R.drawable.gradual_20b46a_1b9c5c_conners4)
            }
            else
                btn_submit.setBackgroundResource(R.drawable.shape_119961_btn)
        }
    }
    
    
    /*
    * 添加星级评分*/
    fun getStar(score: Int, context: Context?): View {
        val linearLayout = LinearLayout(context)
        // Adds one star image and one spacer view per point: a score of 3 gives six children, and
        // zero or less gives an empty layout.
        for (i in 0 until score) {
            val imageView = ImageView(context)
            imageView.setImageResource(R.mipmap.icon_star_pre)
            val view = View(context)
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // The width of 10 is in pixels, not dp, so the gap between stars looks narrower on
            // denser screens.
            layoutParams.width = 10
            view.layoutParams = layoutParams
            linearLayout.addView(imageView)
            linearLayout.addView(view)
        }
        return linearLayout
    }

    /**
     * 相乘
     */
    fun multiply(v1: String?, v2: String?): String {
        // Non-numeric text throws NumberFormatException; the product keeps the sum of both scales,
        // so "1.5" times "2.00" gives "3.000".
        val b1 = BigDecimal(v1)
        val b2 = BigDecimal(v2)
        return b1.multiply(b2).toString()
    }

    /**
     * 相加
     */
    fun add(v1: String?, v2: String?): String {
        val b1 = BigDecimal(v1)
        val b2 = BigDecimal(v2)
        // The sum takes the larger scale of the two, so "1.5" plus "2.00" gives "3.50".
        return b1.add(b2).toString()
    }

    /**
     * 相减
     */
    fun subtract(v1: String?, v2: String?): String {
        val b1 = BigDecimal(v1)
        val b2 = BigDecimal(v2)
        // Subtracts v2 from v1 with the larger scale kept, so "5" minus "0.50" gives "4.50".
        return b1.subtract(b2).toString()
    }

}
