/*
 * Declares the supplier app's HTTP endpoints as a Retrofit interface, one method per call, each
 * returning an RxJava Observable of BaseBean so that BaseObserver can sort success from failure by
 * the error code. Reads are GETs that take a @Query value or a @QueryMap. Writes are mostly
 * form-encoded POSTs built from a @FieldMap, plus a repeated bracketed field such as id[] or
 * image[] where the server expects an array. Uploads pass a prebuilt RequestBody, or a map, as the
 * raw body. Some paths are shared by two methods that differ only in the type the response is
 * parsed into, such as sendList and LableList.
 */
package com.zenvotia.supplier.http

import com.zenvotia.supplier.bean.AreaBean
import com.zenvotia.supplier.bean.BalanceBean
import com.zenvotia.supplier.bean.BankBean
import com.zenvotia.supplier.bean.BankManagerBean
import com.zenvotia.supplier.bean.ConfigBean
import com.zenvotia.supplier.bean.EvelateBean
import com.zenvotia.supplier.bean.EvelateDetailBean
import com.zenvotia.supplier.bean.EvelateListBean
import com.zenvotia.supplier.bean.GoodsLevelBean
import com.zenvotia.supplier.bean.GoodsManagerBean
import com.zenvotia.supplier.bean.HomePageBean
import com.zenvotia.supplier.bean.HomeReviceNum
import com.zenvotia.supplier.bean.HttpShopManageBean
import com.zenvotia.supplier.bean.LableListBean
import com.zenvotia.supplier.bean.LoginBean
import com.zenvotia.supplier.bean.MainBean
import com.zenvotia.supplier.bean.OrderDetailsBean
import com.zenvotia.supplier.bean.OrderListBean
import com.zenvotia.supplier.bean.PicBaseBean
import com.zenvotia.supplier.bean.PicBean
import com.zenvotia.supplier.bean.RecycleConfrimBean
import com.zenvotia.supplier.bean.RegistBean
import com.zenvotia.supplier.bean.ReturnDetailBean
import com.zenvotia.supplier.bean.ReturnGoodsBean
import com.zenvotia.supplier.bean.ReturnGoodsManagerBean
import com.zenvotia.supplier.bean.ReturnMoneyBean
import com.zenvotia.supplier.bean.ReycleBean
import com.zenvotia.supplier.bean.SendDetailsBean
import com.zenvotia.supplier.bean.SendListBean
import com.zenvotia.supplier.bean.Shop
import com.zenvotia.supplier.bean.ShopInfoBean
import com.zenvotia.supplier.bean.ShopManagerBean
import com.zenvotia.supplier.bean.ToolListBean
import com.zenvotia.supplier.bean.WithdrawBean
import com.zenvotia.supplier.bean.commodity.CategorySelectBean
import com.zenvotia.supplier.bean.mine.ProvinceCityDistrictBean
import com.zenvotia.supplier.bean.mine.RechargeBean
import com.zenvotia.supplier.bean.mine.ReflectHistoryBean
import com.zenvotia.supplier.bean.mine.WalletBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {
    /**
     * The constants sit in the interface's companion so callers read them as ApiService.baseUrl
     * and so on; because they are const, their values are inlined at each use.
     */
    companion object {
        const val baseUrl = "https://api.vendor.example/"

        const val baseImg = ""
        /**
         * A complete absolute image address; nothing in this interface joins it to baseUrl or
         * baseImg.
         */
        const val testImg =
            "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fdesk-fd.zol-img.com.cn%2Ft_s960x600c5%2Fg5%2FM00%2F0C%2F04%2FChMkJlX7vaKIQ14jAAQScItIn4gAACwzAHPJvkABBKI321.jpg&refer=http%3A%2F%2Fdesk-fd.zol-img.com.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1623309534&t=504d3b0472be82154075a07db3ee32ff"
        /**
         * The help page is on a different host and scheme from baseUrl, so none of the endpoint
         * methods here reach it; it is held only as a constant.
         */
        const val shopManagerHelpUrl =
            "http://appdownload.vendor-help.example/article/synthesize" //店铺管理 帮助文档
    }

    @POST("login")
    @FormUrlEncoded
    fun login(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<LoginBean>>


    //送货单列表(按照商品)  type 1：未打印 2：已打印
    @GET("v2/supplier/shop-order/send-by-goods")
    fun sendListDetails(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<List<SendDetailsBean>>>

    //送货单列表(按照订单) type 1：未打印 2：已打印
    @GET("v2/supplier/shop-order/send")
    fun sendList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<List<SendListBean>>>

    //记录已打印
    @GET("v2/supplier/shop-order-detail/print")
    fun prinSuccess(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<List<Any>>>


    //送货单列表(按照订单) type 1：未打印 2：已打印
    @GET("v2/supplier/shop-order/send")
    fun LableList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<LableListBean>>

    //确认已发货
    @FormUrlEncoded
    @POST("v2/supplier/shop-order/confirm")
    fun sendConfrim(@Field("id") id: String): Observable<BaseBean<List<Any>>>

    //批量记录已打印
    @POST("v2/supplier/shop-order-detail/batch-print")
    @FormUrlEncoded
    fun prinSuccessList(@Field("id[]") list: List<String>): Observable<BaseBean<List<Any>>>

    //批量确认已发货
    @FormUrlEncoded
    @POST("v2/supplier/shop-order-detail/batch-confirm-send")
    fun sendConfrimList(@Field("id[]") list: List<String>): Observable<BaseBean<List<Any>>>

    //区域运营商信息
    @GET("/v2/supplier/shop-order/operator")
    fun Operator(): Observable<BaseBean<AreaBean>>

    //店铺管理
    @GET("v2/supplier/shop/shop-menu")
    fun homePageList(): Observable<BaseBean<List<MainBean>>>

    //首页待办事项
    @GET("/v2/supplier/shop-todo")
    fun homePageRecycleNum(): Observable<BaseBean<HomeReviceNum>>

    //店铺综合统计
    @GET("v2/supplier/statistic/shop-synthesize")
    fun shopManager(): Observable<BaseBean<HttpShopManageBean>>

    //首页数据
    @GET("v2/supplier/shop/account-inform")
    fun homePage(): Observable<BaseBean<HomePageBean>>

    //商品详情（按id查商品列表）
    @GET("v2/supplier/shop-goods")
    fun shopGoods(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<GoodsManagerBean>>

    //获取商品列表
    @GET("v2/supplier/shop-goods")
    fun getGoodsList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<GoodsManagerBean>>

    //商品评价
    @GET("v2/supplier/shop-goods-comment")
    fun shopGoodsComment(@Query("page") page: Int): Observable<BaseBean<EvelateBean>>

    //新增商品评价列表
    @GET("v2/supplier/shop-goods-comment/goods-comment-list")
    fun goodsCommentList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>):Observable<BaseBean<EvelateListBean>>

    //新增商品评价详情
    @GET("v2/supplier/shop-goods-comment/detail")
    fun goodsCommentDetail(@Query("id") id: String):Observable<BaseBean<EvelateDetailBean>>

    //退货商品列表
    @GET("v2/supplier/shop-order-return")
    fun orderReturnList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<ReturnGoodsBean>>

    //退货商品详情
    @GET("v2/supplier/shop-order-return/detail")
    fun orderReturnDetail(@Query("id") id: String): Observable<BaseBean<ReturnDetailBean>>


    //订单列表
    @GET("v2/supplier/shop-order")
    fun shopOrderList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<OrderListBean>>

    //订单详情
    @GET("v2/supplier/shop-order/detail")
    fun shopOrderDetail(@Query("id") id: String): Observable<BaseBean<OrderDetailsBean>>

    //订单取消
    @POST("v2/supplier/shop-order/cancel")
    @FormUrlEncoded
    fun shopOrderCancel(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<List<Any>>>

    //编辑单个商品数量/价格
    @POST("v2/supplier/shop-order-detail/redact")
    @FormUrlEncoded
    fun editNumPrice(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<List<Any>>>

    //编辑多个商品数量/价格
    @POST("v2/supplier/shop-order-detail/batch-modify-goods-price")
    @FormUrlEncoded
    fun editNumPriceList(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>,
        @Field("id[]") list: List<String>
    ): Observable<BaseBean<List<Any>>>

    //退货商品收货
    @POST("v2/supplier/shop-order-return/receive")
    @FormUrlEncoded
    fun ReturnReceive(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<ReturnGoodsManagerBean>>

    //店铺信息
    @GET("v2/supplier/shop/shop-detail")
    fun getShopInfo(): Observable<BaseBean<Shop>>

    //上传图片
    @POST("upload-image-file")
    fun updatePic(@Body parts: RequestBody): Observable<BaseBean<PicBean>>

    //退货商品
    @POST("/v2/supplier/shop-order-return/apply")
    @FormUrlEncoded
    fun ReturnApplay(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<List<Any>>>

    //发送验证码
    @POST("sms")
    @FormUrlEncoded
    fun send(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<String>>

    //注册
    @POST("register")
    @FormUrlEncoded
    fun regist(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<RegistBean>>

    //修改登录密码
    @POST("/modify-password")
    @FormUrlEncoded
    fun modifyPwd(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<Any>>

    //找回登录密码
    @POST("/find-password")
    @FormUrlEncoded
    fun findPwd(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<Any>>

    //修改绑定手机号
    @POST("/modify-phone")
    @FormUrlEncoded
    fun modifyphone(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<Any>>

    //获取工具列表
    @GET("v2/supplier/shop-tool")
    fun toolList(@Query("page") page: Int = 1): Observable<BaseBean<ToolListBean>>

    //添加工具
    @POST("v2/supplier/shop-tool/create")
    @FormUrlEncoded
    fun addTool(@FieldMap map: Map<String, @JvmSuppressWildcards Any>, @Field("image[]") list: List<String>): Observable<BaseBean<String>>

    //删除工具
    @POST("v2/supplier/shop-tool/isdelete")
    @FormUrlEncoded
    fun delTool(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<String>>

    //获取商品分类
    @POST("v2/supplier/shop-goods/shop-goods-category")
    fun getGoodsCategory(): Observable<BaseBean<List<CategorySelectBean>>>

    //获取商品分类列表
    @POST("v2/supplier/shop-goods/goods-level")
    fun getGoodsLevel(): Observable<BaseBean<List<GoodsLevelBean>>>

    //添加商品
    @POST("v2/supplier/shop-goods/create")
    @FormUrlEncoded
    fun sendGoodAdd(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>,
        @Field("image[]") pics: List<String>,
        @Field("detail[]") detailpics: List<String>
    ): Observable<BaseBean<String>>

    //编辑商品
    @POST("v2/supplier/shop-goods/goods-update")
    @FormUrlEncoded
    fun sendGoodUpdate(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>,
        @Field("image[]") pics: List<String>,
        @Field("detail[]") detailpics: List<String>
    ): Observable<BaseBean<String>>

    //编辑定制商品
    @POST("v2/supplier/shop-goods/customized-update")
    @FormUrlEncoded
    fun updateGood(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<String>>

    //删除商品
    @POST("v2/supplier/shop-goods/isdelete")
    @FormUrlEncoded
    fun deleteGood(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<String>>

    //商品增加库存
    @POST("v2/supplier/shop-goods/increase-stock-count")
    @FormUrlEncoded
    fun increaseStock(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<String>>

    //账户明细
    @GET("v2/supplier/shop-bill-log")
    fun getAccountLog(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<WalletBean>>

    //获取账户信息
    @GET("balance")
    fun getBalance(): Observable<BaseBean<BalanceBean>>

    //联系客服   配置信息
    @GET("configuration")
    fun configuration(): Observable<BaseBean<ConfigBean>>

    //获取支持的银行列表
    @GET("v2/supplier/shop-bank-card/bank-list")
    fun getBankList(): Observable<BaseBean<List<BankBean>>>

    //获取银行卡列表
    @GET("v2/supplier/shop-bank-card")
    fun getBankManagerList(@Query("page") page: Int = 1): Observable<BaseBean<BankManagerBean>>

    //删除银行卡
    @POST("v2/supplier/shop-bank-card/delete-bank")
    @FormUrlEncoded
    fun delBank(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<String>>

    //添加银行卡
    @POST("v2/supplier/shop-bank-card")
    @FormUrlEncoded
    fun addBank(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<String>>

    //店铺充值
    @POST("v1/supplier/shop-recharge")
    @FormUrlEncoded
    fun shopRecharge(@Field("money") money: String): Observable<BaseBean<RechargeBean>>

    //提现申请
    @POST("v2/supplier/shop-withdraw/withdraw")
    @FormUrlEncoded
    fun ApplyWithdraw(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<WithdrawBean>>

    //获取省列表
    @GET("area/province")
    fun getProvince(): Observable<BaseBean<List<ProvinceCityDistrictBean>>>

    //获取市区域列表
    @GET("area/city")
    fun getCity(@Query("province_id") id: String): Observable<BaseBean<List<ProvinceCityDistrictBean>>>

    //获取区列表
    @GET("area/district")
    fun getDistrict(@Query("city_id") id: String): Observable<BaseBean<List<ProvinceCityDistrictBean>>>

    //获取镇列表
    @GET("area/town")
    fun getTown(@Query("district_id") id: String): Observable<BaseBean<List<ProvinceCityDistrictBean>>>

    //获取村列表
    @GET("area/village")
    fun getVillage(@Query("town_id") id: String): Observable<BaseBean<List<ProvinceCityDistrictBean>>>

    //申请/完善店铺
    @FormUrlEncoded
    @POST("v2/supplier/shop")
    fun addShop(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>,
        @Field("shop_image[]") pics: List<String>
    ): Observable<BaseBean<ShopInfoBean>>

    //我的提现
    @GET("v2/supplier/shop-withdraw")
    fun shopWithdrawHistory(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<ReflectHistoryBean>>

    //店铺管理 平台订单
    @GET("v2/supplier/statistic/shop-order")
    fun shopOrderManager(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<List<ShopManagerBean>>>

    //回收站  待确认
    @GET("v2/supplier/shop-tool-return")
    fun recycleList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<ReycleBean>>

    //确认收货/取消退货或不收货
    @POST("v2/supplier/shop-tool-return/receive")
    @FormUrlEncoded
    fun recycleConfrim(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<RecycleConfrimBean>>

    //确认退货打款
    @POST("v2/supplier/shop-order-return/receive-pay")
    @FormUrlEncoded
    fun receivePay(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<ReturnMoneyBean>>

    //退出登录
    @GET("account-logout")
    fun LogoutAccount(): Observable<BaseBean<String>>


    //上传base64图片
    @POST("upload-image-base64")
    fun upload_image_base64(@Body map:Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean<PicBaseBean>>

    //意见反馈
    @POST("application-advice-problem")
    @FormUrlEncoded
    fun adviceProblem(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>,
        @Field("advice_problem_image[]") list: List<String>
    ): Observable<BaseBean<String>>

    //添加工具到订单
    @POST("v2/supplier/shop-order/add-tool")
    fun addToolToOrder(@Body requestBody: RequestBody): Observable<BaseBean<List<Any>>>
}
