/*
 * Loads pages of bus card review records, fifty per page, for the phone number stored in
 * AppInitHelper, filtered by the keyword LiveData. fetchPage sets the page number, and
 * requestRecords fetches that page on the io scheduler. Back on the main thread, it either
 * replaces the records list or appends to it. pageNum is shared state: it moves forward before a
 * next-page request and moves back if that request fails, so a retry asks for the same page again.
 */
package main.smart.bus.home.viewModel;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import main.smart.bus.common.base.BaseOldViewModel;
import main.smart.bus.common.http.APIRetrofit;
import main.smart.bus.common.http.ObserverImpl;
import main.smart.bus.common.http.resp.BaseListResp;
import main.smart.bus.common.util.AppInitHelper;
import main.smart.bus.home.bean.BusCardExamineRecordEntity;

import api.ApiService;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BusCardExamineListViewModel extends BaseOldViewModel {
    // 搜索关键字
    public MutableLiveData<String> keyword = new MutableLiveData<>();

    // 巴士卡核对记录
    public MutableLiveData<List<BusCardExamineRecordEntity>> records = new MutableLiveData<>(new ArrayList<>());


    // 页码
    public int pageNum;

    // 加载第一页或下一页
    public void fetchPage(boolean isMore) {
        // The loading flag is cleared in both request callbacks.
        setIsLoading(true);
        if (!isMore) {
            pageNum = 1;
        } else {
            // After pages 1 and 2 have loaded, a load-more call asks for page 3; if it fails,
            // pageNum drops back to 2.
            pageNum++;
        }
        requestRecords(isMore);
    }


    // 请求列表
    public final void requestRecords(boolean isMore) {
        // pageNum and the keyword are read when the request is built, so they must be set before
        // this call.
        APIRetrofit.getRetrofit(false, ApiService.class)
                .getExamineRecords(pageNum, 50, keyword.getValue(), AppInitHelper.getPhone())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseListResp<BusCardExamineRecordEntity>>() {
                                   @Override
                                   public void onNext(BaseListResp<BusCardExamineRecordEntity> resp) {
                                       setIsLoading(false);
                                       if (resp.getSuccess()) {
                                           // A successful response with a null result or null
                                           // records leaves the list and the empty layout as they
                                           // are.
                                           if (resp.getResult() != null
                                                   && resp.getResult().getRecords() != null) {
                                               List<BusCardExamineRecordEntity> data = resp.getResult().getRecords();
                                               if (isMore) {
                                                   // The existing list is changed in place and then
                                                   // posted again, so observers of records are
                                                   // notified.
                                                   records.getValue().addAll(data);
                                                   records.postValue(records.getValue());
                                               } else {
                                                   records.getValue().clear();
                                                   records.getValue().addAll(data);
                                                   records.postValue(records.getValue());
                                                   // Whether to show the empty layout is decided only
                                                   // on a first-page load; an empty next page leaves it
                                                   // unchanged.
                                                   setIsShowNoDataLayout(data.size() <= 0);
                                               }
                                           }
                                       } else {
                                           // A first-page failure leaves pageNum at 1.
                                           if (isMore) pageNum--;
                                           error.setValue(resp.getMessage());
                                       }
                                   }

                                   @Override
                                   public void onError(Throwable throwable) {
                                       setIsLoading(false);
                                       if (isMore) pageNum--;
                                       LogUtils.d(throwable.getMessage());
                                       // Every request error, including one on load-more, shows
                                       // the empty layout.
                                       setIsShowNoDataLayout(true);
                                       super.onError(throwable);
                                   }
                               }
                );
    }
}
