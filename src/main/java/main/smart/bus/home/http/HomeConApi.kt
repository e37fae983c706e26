/*
 * Declares suspend Retrofit endpoints for the home screens: notices and news, reactions to news,
 * NFC card recharge, card lookup by ID number, card binding and unbinding, the home menu, order
 * creation, repair places, and lost-and-found records. Each call returns a BaseResp wrapper, with
 * PagerResp for paged lists. Query values come straight from the arguments, and Retrofit leaves
 * out a query parameter whose value is null. The three NFC recharge calls all send cardNo,
 * orderId, userName and terminalType. Their doc comments place updNfcOrderBefore before the charge
 * and updNfcOrderAfter after it. reqCpuMac sends the card's random, trade number, terminal id and
 * time to get a MAC string.
 */
package main.smart.bus.home.http

import com.google.gson.JsonObject
import main.smart.bus.common.bean.CreateOrderBean
import main.smart.bus.common.bean.NoticeEntity
import main.smart.bus.common.http.resp.BaseResp
import main.smart.bus.common.http.resp.PagerResp
import main.smart.bus.home.bean.BusNewsEntity
import main.smart.bus.home.bean.CardBdPlaceEntity
import main.smart.bus.home.bean.HomeMenuEntity
import main.smart.bus.home.bean.LostZzEntity
import main.smart.bus.home.bean.RecNfcRecordEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Three methods query serve/lostandfound/search with different parameters. reqLostFbRecord pages
 * by pageNum and filters by account. reqLostZzList and reqLostZzXwList page by pageNo, default
 * status to 1, and default publishType to 1 and 2 respectively. Paging names also differ
 * elsewhere: reqBusNews uses pageNo and reqRecNfcRecord uses pageNum. reqCpuMac and reqCradPin
 * send the parameter cardJgType under the query name cardType, and reqCardRecRecord sends IdNo
 * with a capital I. Binding, order-creation and lost-and-found bodies are raw RequestBody objects,
 * so callers build and encode their content.
 */
interface HomeConApi {

    /**
     * 获取公告
     */
    @GET("notice/list")
    suspend fun reqNotice(): BaseResp<List<NoticeEntity>>

    /**
     * 获取公交新闻列表
     */
    @GET("info/page")
    suspend fun reqBusNews(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("isShow") isShow: Int,
        @Query("infoArticleName") infoArticleName: String?
    ): BaseResp<PagerResp<BusNewsEntity>>


    /**
     * 公告阅读
     */
    @GET("notice/read")
    suspend fun reqMsgRead(@Query("noticeClassifyId") noticeClassifyId: String?): BaseResp<Any>

    /**
     * 记录点赞和收藏
     */
    @GET("info/updateCollectOrFabulous")
    suspend fun reqCollectNumber(
        @Query("type") type: String,
        @Query("id") id: String?
    ): BaseResp<Any>

    /**
     * nfc 充值 之前
     */
    @GET("app/nfc/updMobileStatusByOrder")
    suspend fun updNfcOrderBefore(
        @Query("cardNo") cardNo: String?,
        @Query("orderId") orderId: String?,
        @Query("userName") userName: String?,
        @Query("terminalType") terminalType: Int
    ): BaseResp<Any>


    /**
     * nfc 充值 获取 MAC
     */
    @GET("app/nfc/getCpuMac")
    suspend fun reqCpuMac(
        @Query("cardNo") cardNo: String?,
        @Query("orderId") orderId: String?,
        @Query("userName") userName: String?,
        @Query("terminalType") terminalType: Int,
        @Query("cardType") cardJgType: Int,
        @Query("payment") payment: Int,
        @Query("random") random: String?,
        @Query("tradenum") tradenum: String?,
        @Query("termid") termid: String?,
        @Query("datetime") datetime: String?,

        ): BaseResp<String>

    /**
     * nfc 充值 之后
     */
    @GET("app/nfc/updChargeStatus")
    suspend fun updNfcOrderAfter(
        @Query("cardNo") cardNo: String?,
        @Query("orderId") orderId: String?,
        @Query("userName") userName: String?,
        @Query("terminalType") terminalType: Int,
        @Query("chargeMoney") chargeMoney: Int,
        @Query("afterChargeMoney") afterChargeMoney: Int,
    ): BaseResp<Any>

    /**
     * 卡包 充值记录
     */
    @GET("app/nfc/getNFCs")
    suspend fun reqRecNfcRecord(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResp<PagerResp<RecNfcRecordEntity>>


    /**
     * 根据证件号查询卡
     */
    @GET("onLine/transact/appGetCardByIdNo")
    suspend fun reqCardRecRecord(@Query("IdNo") IdNo: String?): BaseResp<JsonObject>


    /**
     * 公交卡 绑定
     */
    @POST("icdata/icUserBusCard/bindingCard")
    suspend fun bingCard(@Body requestBody: RequestBody): BaseResp<Any>

    /**
     * 公交卡 解绑
     */
    @GET("icdata/icUserBusCard/unbundlingCard")
    suspend fun deleteBusCard(@Query("id") id: String?): BaseResp<Any>

    /**
     * 查询主页菜单
     */
    @GET("sysAppModule/public/list")
    suspend fun getHomeMenu(): BaseResp<List<HomeMenuEntity>>

    /**
     * 卡片申办 生成订单
     */
    @POST("app/login/createCardNumberOrder")
    suspend fun generateCardPayOrder(@Body body: RequestBody): BaseResp<CreateOrderBean>

    /**
     * 圈存 生成订单
     */
    @POST("app/nfc/createNFCOrder")
    suspend fun generateRecNfcOrder(@Body body: RequestBody): BaseResp<CreateOrderBean>


    /**
     * 获取卡 报修地点
     */

    @GET("basic/bdplace/search")
    suspend fun getRepairPlace(@Query("status") status: Int): BaseResp<PagerResp<CardBdPlaceEntity>>

    /**
     * 新增失物招领
     */
    @POST("serve/lostandfound/create")
    suspend fun createLost(@Body body: RequestBody): BaseResp<Any>

    /**
     * 编辑失物招领
     */
    @PUT("serve/lostandfound/update")
    suspend fun updateLost(@Body body: RequestBody): BaseResp<Any>

    /**
     * 撤销失物招领
     */
    @PUT("serve/lostandfound/revoke/{id}")
    suspend fun revocationLost(@Path("id") id: String?): BaseResp<Any>

    /**
     * 失物招领发布记录
     */
    @GET("serve/lostandfound/search")
    suspend fun reqLostFbRecord(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("account") account: String?
    ): BaseResp<PagerResp<LostZzEntity>>


    /**
     * 乘客失物招领发布
     */
    @GET("serve/lostandfound/search")
    suspend fun reqLostZzList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("publisherType") publisherType: Int,
        @Query("publishType") publishType: Int = 1,
        @Query("status") status: Int = 1
    ): BaseResp<PagerResp<LostZzEntity>>

    /**
     * 失物招领 按标题搜索
     */
    @GET("serve/lostandfound/search")
    suspend fun reqLostZzXwList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("title") title: String?,
        @Query("publishType") publishType: Int = 2,
        @Query("status") status: Int = 1
    ): BaseResp<PagerResp<LostZzEntity>>

    /**
     * 获取 nfc pin
     */
    @GET("app/nfc/getCpuPin")
    suspend fun reqCradPin(
        @Query("cardNo") cardNo: String?,
        @Query("cardSn") cardSn: String?,
        @Query("cardType") cardJgType: Int
    ): BaseResp<String>
}
