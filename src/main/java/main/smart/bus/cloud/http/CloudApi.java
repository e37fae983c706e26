/*
 * Declares the Retrofit calls behind the cloud card screens. Each returns an RxJava Observable
 * that emits the parsed server reply. The calls cover paged record lists by month or by year,
 * reading an ID card photo, opening the cloud card, and the month card's info, order and
 * application.
 */
package main.smart.bus.cloud.http;

import io.reactivex.rxjava3.core.Observable;

import com.google.gson.JsonObject;

import main.smart.bus.cloud.bean.OpenRecordEntity;
import main.smart.bus.cloud.bean.WalletRecordEntity;
import main.smart.bus.common.bean.OrderInFoBean;
import main.smart.bus.common.http.BaseResult;
import main.smart.bus.common.http.resp.BaseListResp;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/** The cloud card: its records page by page, opening it, and the month card. */
public interface CloudApi {
    /**
     * Recharge records for one month, one page at a time. pageNo and pageSize are sent in the
     * query string.
     */
    @GET("app/pay/rechargeRecord")
    Observable<BaseListResp<WalletRecordEntity>> rechargeRecords(@Query("month") String month,
                                                                 @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Opening records for one year, paged the same way as the recharge records.
     */
    @GET("app/card/openRecord")
    Observable<BaseListResp<OpenRecordEntity>> openRecords(@Query("year") String year,
                                                           @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /** Reads an identity card photo: {name, idCardNumber}. */
    @Multipart
    @POST("app/ocr/idcard")
    Observable<BaseResult<JsonObject>> ocrIdCard(@Part MultipartBody.Part file);

    /**
     * The caller builds the request body. The reply carries no typed data.
     */
    @POST("app/cloud/open")
    Observable<BaseResult<Object>> openCloudBus(@Body RequestBody body);

    /** The passenger's month card: {monthType, monthList, maxMonthCount, defaultStartMonth, defaultEndMonth, unitPrice, checkedPrice}. */
    @GET("app/monthCard/info")
    Observable<BaseResult<JsonObject>> monthCardInfo();

    /**
     * Creates a month card order and returns its order info.
     */
    @POST("app/monthCard/createOrder")
    Observable<BaseResult<OrderInFoBean>> monthCardOrder(@Body RequestBody body);

    /**
     * Submits a month card application from a body built by the caller. The reply has no typed
     * data.
     */
    @POST("app/monthCard/apply")
    Observable<BaseResult<Object>> monthCardApply(@Body RequestBody body);
}
