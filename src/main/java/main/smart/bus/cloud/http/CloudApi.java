package main.smart.bus.cloud.http;

import io.reactivex.rxjava3.core.Observable;

import main.smart.bus.cloud.bean.OpenRecordEntity;
import main.smart.bus.cloud.bean.WalletRecordEntity;
import main.smart.bus.common.http.resp.BaseListResp;

import retrofit2.http.GET;
import retrofit2.http.Query;

/** The passenger's wallet recharges and cloud card openings, page by page. */
public interface CloudApi {
    @GET("app/pay/rechargeRecord")
    Observable<BaseListResp<WalletRecordEntity>> rechargeRecords(@Query("month") String month,
                                                                 @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("app/card/openRecord")
    Observable<BaseListResp<OpenRecordEntity>> openRecords(@Query("year") String year,
                                                           @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
}
