package main.smart.bus.common.base

import com.google.gson.JsonObject
import main.smart.bus.common.http.APIRetrofit
import main.smart.bus.common.http.resp.BaseResp
import retrofit2.http.GET

interface ParamApi {
    /** The app's remote config: one JSON object with a key per setting group. */
    @GET("app/param/query")
    suspend fun reqParam(): BaseResp<JsonObject>
}

fun initParamApi(): suspend () -> BaseResp<JsonObject> = {
    APIRetrofit.getRetrofit(false, ParamApi::class.java).reqParam()
}
