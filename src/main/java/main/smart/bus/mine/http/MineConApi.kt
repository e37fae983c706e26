/*
 * Declares the Retrofit endpoints for the feedback feature (list, replies, reply submission,
 * creation) and for logging out or disabling the account, all as suspend calls whose results come
 * wrapped in BaseResp. The list is paged by the pageNo and pageSize query values, replies are
 * looked up by feedback id, and the POST calls take a RequestBody that the caller builds.
 */
package main.smart.bus.mine.http

import main.smart.bus.common.http.resp.BaseResp
import main.smart.bus.common.http.resp.PagerResp
import main.smart.bus.mine.bean.FeedBackEntity
import main.smart.bus.mine.bean.FeedBackReplyEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Responses typed as BaseResp<Any> leave their payload untyped, so callers can only check the
 * wrapper.
 */
interface MineConApi {

    /**
     * 意见反馈-列表
     */
    @GET("feedback/public/page")
    suspend fun getFeedBackList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ):BaseResp<PagerResp<FeedBackEntity>>

 //反馈回复
    @GET("feedback/public/replyList")
    suspend fun reqReplyList(
        @Query("infoFeedbackId") id: String?
    ): BaseResp<List<FeedBackReplyEntity>>

    /**
     * Posts a reply to a feedback item, with the body built entirely by the caller.
     */
    @POST("feedback/public/reply")
    suspend fun submitReply(
        @Body params: RequestBody
    ): BaseResp<Any>
    /**
     * 意见反馈-新增
     */
    @POST("feedback/public/create")
    suspend fun feedBackCreate(
        @Body params: RequestBody
    ): BaseResp<Any>

    /**
     * 用户登出
     */
    @GET("app/login/logout")
    suspend fun logOut():BaseResp<Any>

    //用户注销
    @GET("app/login/userDisable")
    suspend fun userDisable():BaseResp<Any>
}
