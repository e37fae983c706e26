/*
 * Retrofit declarations for looking up a driver by licence number and for posting a driver-service
 * comment; each returns an Observable of the server's BaseResult wrapper.
 */
package main.smart.bus.mine.http;

import io.reactivex.rxjava3.core.Observable;


import main.smart.bus.common.http.BaseResult;
import main.smart.bus.mine.bean.CarDriverInfo;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Driver lookup and driver-service comments. */
public interface DriverApi {
    @GET("app/driver/query")
    Observable<BaseResult<CarDriverInfo>> queryDriver(@Query("licenseNumber") String licenseNumber);

    /**
     * The caller builds the body, as SendCommentViewModel does from a map through getJsonBody.
     */
    @POST("app/driver/comment/add")
    Observable<BaseResult<Object>> addComment(@Body RequestBody body);
}
