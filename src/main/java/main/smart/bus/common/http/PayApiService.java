/*
 * Retrofit service for payment configuration, order creation, balance payments, the recharge list,
 * refunds and the cloud balance query. Each method returns an Observable, so the HTTP call runs
 * only when it is subscribed to, and Gson decodes the response into the named beans.
 */
package main.smart.bus.common.http;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import main.smart.bus.common.bean.CloudBalanceBean;
import main.smart.bus.common.bean.CreateOrderBean;
import main.smart.bus.common.bean.OrderInFoBean;
import main.smart.bus.common.bean.PayConfigBean;
import main.smart.bus.common.bean.WalletCzEntity;
import main.smart.bus.common.http.resp.BaseListResp;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface PayApiService {
    /**
     * Paths have no leading slash, so Retrofit resolves them under the base URL's path rather than
     * the host root.
     */
    @GET("pay/params/query-all")
    Observable<BaseResult<List<PayConfigBean>>> getPayConfig();

    @POST("app/pay/createThreeOrder")
    Observable<BaseResult<OrderInFoBean>> getOrderInFo(@Body RequestBody requestBody);
    @POST("app/pay/yuebBackRcvResponse")
    Observable<BaseResult> payForBalance(@Body RequestBody requestBody);
    @GET("cash/recharge/list")
    Observable<BaseListResp<WalletCzEntity>> getRechargeList();
    /**
     * Form-encoded: orderId is sent as a form field in the body, not as JSON.
     */
    @FormUrlEncoded
    @POST("app/login/refundApplyFor")
    Observable<BaseResult<Object>> submitRefund(@Field("orderId") String orderId);

    @POST("app/pay/balance")
    Observable<BaseResult<Object>> balanceRefund(@Body RequestBody requestBody);

    @POST("app/login/createCardNumberOrder")
    Observable<BaseResult<CreateOrderBean>> createCardNumberOrder(@Body RequestBody requestBody);

    @GET("app/login/findMoneyByPhone")
    Observable<BaseResult<CloudBalanceBean>> getCloudStats();
}
