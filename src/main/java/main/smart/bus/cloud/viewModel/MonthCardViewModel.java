/*
 * Holds the month-card screen's state and talks to the cloud card and pay services. loadData
 * fetches the card settings (months offered, maximum count, both per-month prices, default range,
 * type) and the pay methods. calculatePrice combines those prices with the screen's monthCount and
 * checkedFlag. createOrder posts the chosen range and starts UnionPay on the activity that
 * loadData stored, so loadData must run first. submitApply uploads any photo that has no URL yet,
 * keeps the URLs, then sends the application.
 */
package main.smart.bus.cloud.viewModel;

import android.app.Activity;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.unionpay.UPPayAssistEx;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import main.smart.bus.common.base.BaseOldViewModel;
import main.smart.bus.common.bean.OrderInFoBean;
import main.smart.bus.common.bean.PayConfigBean;
import main.smart.bus.common.http.APIRetrofit;
import main.smart.bus.common.http.BaseResult;
import main.smart.bus.common.http.FileUpload;
import main.smart.bus.common.http.ObserverImpl;
import main.smart.bus.common.http.PayApiService;

/**
 * The month card: types "1" and "2" buy a range of months (type 2 with the checked extra), type
 * "3" applies with an ID photo and a proof.
 */
public class MonthCardViewModel extends BaseOldViewModel {
    public MutableLiveData<String> monthType = new MutableLiveData<>();
    public MutableLiveData<String> defaultStartMonth = new MutableLiveData<>();
    public MutableLiveData<String> defaultEndMonth = new MutableLiveData<>();
    public MutableLiveData<String> startMonth = new MutableLiveData<>();
    public MutableLiveData<String> endMonth = new MutableLiveData<>();
    public MutableLiveData<List<String>> monthList = new MutableLiveData<>();
    public MutableLiveData<Integer> maxMonthCount = new MutableLiveData<>();
    /** The price of the chosen months, in yuan. */
    public MutableLiveData<String> price = new MutableLiveData<>("0.00");
    public MutableLiveData<List<PayConfigBean>> payConfigList = new MutableLiveData<>();
    /**
     * Number of months chosen. It multiplies the price and is sent with the order.
     */
    public int monthCount;
    /**
     * Multiplies checkedPrice in calculatePrice, so 0 leaves the extra out and 1 adds it once per
     * month.
     */
    public int checkedFlag;
    public String payType;
    /**
     * Each photo file pairs with a URL field below. The URL stays null until an upload succeeds,
     * and once it is set, submitApply skips uploading that file.
     */
    public File idCardFile;
    public String idCardUrl;
    public File proofFile;
    public String proofUrl;
    /**
     * Per-month prices in hundredths of a yuan, as the server sends them. They stay 0 until
     * loadData's answer arrives, so an earlier calculatePrice shows 0.00.
     */
    private int unitPrice;
    private int checkedPrice;
    /**
     * Stored by loadData so createOrder can start the UnionPay control on that screen.
     */
    private Activity activity;

    public void loadData(Activity activity) {
        this.activity = activity;
        request(CloudUploads.api().monthCardInfo(), new ObserverImpl<BaseResult<JsonObject>>() {
            @Override
            public void onNext(BaseResult<JsonObject> result) {
                // On failure the message goes to error and every field keeps its old value.
                if (!result.isSuccess()) {
                    error.setValue(result.getMessage());
                    return;
                }
                JsonObject card = result.getResult();
                List<String> months = new ArrayList<>();
                for (JsonElement month : card.getAsJsonArray("monthList")) months.add(month.getAsString());
                monthList.setValue(months);
                maxMonthCount.setValue(card.get("maxMonthCount").getAsInt());
                unitPrice = card.get("unitPrice").getAsInt();
                checkedPrice = card.get("checkedPrice").getAsInt();
                defaultStartMonth.setValue(card.get("defaultStartMonth").getAsString());
                defaultEndMonth.setValue(card.get("defaultEndMonth").getAsString());
                monthType.setValue(card.get("monthType").getAsString());
            }
        });
        request(APIRetrofit.getRetrofit(false, PayApiService.class).getPayConfig(), new ObserverImpl<BaseResult<List<PayConfigBean>>>() {
            @Override
            public void onNext(BaseResult<List<PayConfigBean>> result) {
                payConfigList.setValue(result.getResult());
            }
        });
    }

    public void calculatePrice() {
        // Example: unitPrice 5000, checkedPrice 1000, checkedFlag 1 and monthCount 3 give (5000 +
        // 1000) * 3 = 18000, shown as 180.00.
        int fen = (unitPrice + checkedFlag * checkedPrice) * monthCount;
        // %02d keeps two digits after the point, so 1205 becomes 12.05, not 12.5.
        price.setValue(String.format("%d.%02d", fen / 100, fen % 100));
    }

    /** Creates the order of the chosen months; with pay, hands it to the pay control. */
    public void createOrder(boolean pay) {
        Map<String, Object> body = new ArrayMap<>();
        body.put("startMonth", startMonth.getValue());
        body.put("endMonth", endMonth.getValue());
        body.put("monthCount", monthCount);
        body.put("checkedFlag", checkedFlag);
        body.put("payType", payType);
        request(CloudUploads.api().monthCardOrder(APIRetrofit.getJsonBody(body)), new ObserverImpl<BaseResult<OrderInFoBean>>() {
            @Override
            public void onNext(BaseResult<OrderInFoBean> result) {
                // A failed or empty answer only shows the message. With pay false, a successful
                // order is created but no payment starts.
                if (!result.isSuccess() || result.getResult() == null) error.setValue(result.getMessage());
                else if (pay) UPPayAssistEx.startPay(activity, null, null, result.getResult().getTn(), "00");
            }
        });
    }

    /** Uploads the photos not uploaded yet, then applies for the type 3 card. */
    public void submitApply() {
        // Loading stays on through the uploads and the apply request, and is turned off in either
        // callback.
        setIsLoading(true);
        // A URL kept from an earlier attempt is reused through just. Both URLs are stored only
        // once both uploads have succeeded, so a retry after the apply request failed uploads
        // nothing again.
        Observable<String> idCard = idCardUrl != null ? Observable.just(idCardUrl) : FileUpload.upload(idCardFile);
        Observable<String> proof = proofUrl != null ? Observable.just(proofUrl) : FileUpload.upload(proofFile);
        // zip waits for one URL from each side and pairs them. The URLs are saved before the apply
        // request runs.
        request(Observable.zip(idCard, proof, (id, pr) -> {
            idCardUrl = id;
            proofUrl = pr;
            Map<String, Object> body = new ArrayMap<>();
            body.put("idCardUrl", id);
            body.put("proofUrl", pr);
            body.put("startMonth", startMonth.getValue());
            body.put("endMonth", endMonth.getValue());
            return body;
        }).concatMap(body -> CloudUploads.api().monthCardApply(APIRetrofit.getJsonBody(body))), new ObserverImpl<BaseResult<Object>>() {
            @Override
            public void onNext(BaseResult<Object> result) {
                setIsLoading(false);
                // The server's message is shown whether or not the application succeeded.
                error.setValue(result.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                setIsLoading(false);
                // An upload or network failure ends loading and shows the exception message before
                // the shared handler runs.
                error.setValue(e.getMessage());
                super.onError(e);
            }
        });
    }
}
