package main.smart.bus.home.viewModel

import main.smart.bus.common.base.BasePagerVm
import main.smart.bus.common.http.APIRetrofit
import main.smart.bus.common.http.resp.BaseResp
import main.smart.bus.common.http.resp.PagerResp
import main.smart.bus.home.bean.RecNfcRecordEntity
import main.smart.bus.home.http.HomeConApi

/** The NFC recharge records, page by page; the first page loads at once. */
class RecNfcRecordVm : BasePagerVm<RecNfcRecordEntity>() {
    init {
        refreshData()
    }

    override suspend fun getMyApi(): BaseResp<PagerResp<RecNfcRecordEntity>> =
        APIRetrofit.getRetrofit(false, HomeConApi::class.java).reqRecNfcRecord(pageNum, pageSize)
}
