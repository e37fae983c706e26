/*
 * Pages through the records returned by HomeApi.reqLostFbRecord for the user id from
 * AppInitHelper. BasePagerVm drives the paging and loads the first page as soon as the view model
 * is created, and revocation starts a request for one entry.
 */
package main.smart.bus.home.viewModel

import androidx.lifecycle.viewModelScope
import main.smart.bus.common.base.BasePagerVm
import main.smart.bus.common.http.other.retrofit
import main.smart.bus.common.http.resp.BaseResp
import main.smart.bus.common.http.resp.PagerResp
import main.smart.bus.common.util.AppInitHelper
import main.smart.bus.home.bean.LostZzEntity
import main.smart.bus.home.http.HomeApi

class LostZzFbRecordVm : BasePagerVm<LostZzEntity>() {
    init {
        //初始化加载第一页
        refreshData()
    }

    /**
     * BasePagerVm calls this for every page, passing its current pageNum and pageSize, so the
     * request always follows the pager's position.
     */
    override suspend fun getMyApi(): BaseResp<PagerResp<LostZzEntity>> {
        return HomeApi.api.reqLostFbRecord(
            pageNum, pageSize,
            AppInitHelper.getUserId()
        )
    }

    fun revocation(info : LostZzEntity){
        showLoading()
        // The entry and this view model go to revocationCallback, and the result is handled there,
        // not here.
        retrofit(viewModelScope, revocationCallback(info, this))
    }
}
