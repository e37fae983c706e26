/*
 * Holds the input and result state for looking up a bus card by number and then binding it to the
 * signed-in account. queryBusCard sends busCardNo and, on a successful response, fills the owner,
 * type, status and balance LiveData and marks querySuccess. bindBusCard posts the account,
 * busCardNo and cardType as a JSON body; within this class cardType is set only by a successful
 * query, so a bind sent before one carries a null type. Both requests subscribe on the IO
 * scheduler and deliver on the main thread, where setValue is allowed, and each clears the loading
 * flag on success and on error.
 */
package main.smart.bus.mine.viewModel;

import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.blankj.utilcode.util.LogUtils;

import main.smart.bus.common.base.BaseOldViewModel;
import main.smart.bus.common.http.APIRetrofit;
import main.smart.bus.common.http.ApiManager;
import main.smart.bus.common.http.BaseResult;
import main.smart.bus.common.http.ObserverImpl;
import main.smart.bus.common.util.AppInitHelper;

import bean.BusCardInfo;

import api.PhoneApi;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class BusCardQueryViewModel extends BaseOldViewModel {

    /**
     * Read at the moment each request is made; neither method checks it for null or empty.
     */
    public MutableLiveData<String> busCardNo = new MutableLiveData<>();

    // 查询结果数据
    public MutableLiveData<String> ownerName = new MutableLiveData<>();
    public MutableLiveData<String> cardType = new MutableLiveData<>();
    public MutableLiveData<String> cardStatus = new MutableLiveData<>();
    public MutableLiveData<String> balance = new MutableLiveData<>();
    /**
     * Cleared to an empty string after a successful query; no other code here sets it.
     */
    public MutableLiveData<String> resultMessage = new MutableLiveData<>();

    // 状态
    public MutableLiveData<Boolean> querySuccess = new MutableLiveData<>(false);  // 查询是否成功
    /**
     * Starts false and, after each bind response, takes the server's success flag.
     */
    public MutableLiveData<Boolean> submitSuccess = new MutableLiveData<>(false);  // 绑定状态

    public void queryBusCard() {
        // Loading is turned on before the request and turned off in both onError and onNext, so
        // the indicator never stays on after a reply or a failure.
        setIsLoading(true);
        APIRetrofit.getRetrofit(false, PhoneApi.class).queryBusCard(busCardNo.getValue())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseResult<BusCardInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        setIsLoading(false);
                        LogUtils.d(e.getMessage());
                        // Local cleanup and logging run first, then the base observer's error
                        // handling.
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult<BusCardInfo> listBaseResult) {
                        setIsLoading(false);
                        if (listBaseResult.isSuccess()) {
                            BusCardInfo result = listBaseResult.getResult();
                            querySuccess.setValue(true);
                            ownerName.setValue(result.getOwnerName());
                            cardType.setValue(result.getCardType());
                            cardStatus.setValue(result.getCardStatus());
                            balance.setValue(result.getBalance());
                            // Clears any earlier message once a query succeeds.
                            resultMessage.setValue("");
                        } else {
                            // A failed response shows the server message and resets querySuccess.
                            // Owner, type, status and balance from an earlier successful query
                            // keep their values.
                            error.setValue(listBaseResult.getMessage());
                            querySuccess.setValue(false);
                        }
                    }
                });
    }

    public void bindBusCard() {
        setIsLoading(true);
        // Keys become the field names of the JSON body built by ApiManager.getJsonBody.
        ArrayMap<String, Object> hashMap = new ArrayMap<>();
        hashMap.put("account", AppInitHelper.getAccount());
        hashMap.put("busCard", busCardNo.getValue());
        hashMap.put("cardType", cardType.getValue());

        APIRetrofit.getRetrofit(false, PhoneApi.class).bindBusCard(
                        ApiManager.INSTANCE.getJsonBody(hashMap)
                )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseResult>() {
                    @Override
                    public void onError(Throwable e) {
                        setIsLoading(false);
                        LogUtils.d(e.getMessage());
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult listBaseResult) {
                        setIsLoading(false);
                        submitSuccess.setValue(listBaseResult.isSuccess());
                        // The server message is posted on both success and failure, so the view
                        // gets feedback text either way.
                        error.setValue(listBaseResult.getMessage());
                    }
                });
    }
}
