/*
 * Backs the recharge record list. loadRecords pages the records of the month in month through
 * RecordPager and keeps the context it is given. pay sends orderId and payType: a wallet payment
 * is made at once and the list reloads, while any other type creates an order and starts UnionPay
 * on the stored context. Because pay uses that context, loadRecords must run before it.
 */
package main.smart.bus.cloud.viewModel;

import android.app.Activity;
import android.content.Context;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.unionpay.UPPayAssistEx;

import java.util.List;
import java.util.Map;

import main.smart.bus.cloud.bean.WalletRecordEntity;
import main.smart.bus.cloud.http.CloudApi;
import main.smart.bus.common.base.BaseOldViewModel;
import main.smart.bus.common.bean.OrderInFoBean;
import main.smart.bus.common.http.APIRetrofit;
import main.smart.bus.common.http.BaseResult;
import main.smart.bus.common.http.ObserverImpl;
import main.smart.bus.common.http.PayApiService;
import main.smart.bus.common.util.DateUtils;

/** The wallet recharges of one month, and paying one that is unpaid. */
public class RechargeRecordViewModel extends BaseOldViewModel {
    public MutableLiveData<List<WalletRecordEntity>> records = new MutableLiveData<>();
    /**
     * Starts at the current month, in the form DateUtils.formatMonth gives.
     */
    public MutableLiveData<String> month = new MutableLiveData<>(DateUtils.formatMonth(System.currentTimeMillis()));
    public MutableLiveData<String> orderId = new MutableLiveData<>();
    public MutableLiveData<String> payType = new MutableLiveData<>();
    private final RecordPager<WalletRecordEntity> pager = new RecordPager<>();
    /**
     * Set by each loadRecords call. pay casts it to Activity to start UnionPay, whose answer then
     * reaches that activity.
     */
    private Context context;

    public void loadRecords(Context context, boolean loadMore) {
        this.context = context;
        pager.load(records, error, loadMore, page -> APIRetrofit.getRetrofit(false, CloudApi.class)
                .rechargeRecords(month.getValue(), page, RecordPager.PAGE_SIZE));
    }

    /** Pays orderId from the wallet ("yue"), or through the UnionPay control ("union"). */
    public void pay() {
        Map<String, Object> body = new ArrayMap<>();
        body.put("orderId", orderId.getValue());
        body.put("payType", payType.getValue());
        PayApiService api = APIRetrofit.getRetrofit(false, PayApiService.class);
        // The constant comes first, so a null payType goes to the UnionPay branch instead of
        // throwing.
        if ("yue".equals(payType.getValue())) {
            request(api.payForBalance(APIRetrofit.getJsonBody(body)), new ObserverImpl<BaseResult>() {
                        @Override
                        public void onNext(BaseResult result) {
                            // The message is shown whether or not the payment went through, and
                            // page 1 is reloaded to show the new state.
                            error.setValue(result.getMessage());
                            loadRecords(context, false);
                        }
                    });
            return;
        }
        // Any payType other than yue, null included, creates an order for the UnionPay control.
        request(api.getOrderInFo(APIRetrofit.getJsonBody(body)), new ObserverImpl<BaseResult<OrderInFoBean>>() {
                    @Override
                    public void onNext(BaseResult<OrderInFoBean> result) {
                        if (result.isSuccess() && result.getResult() != null) {
                            UPPayAssistEx.startPay((Activity) context, null, null, result.getResult().getTn(), "00");
                        } else {
                            error.setValue(result.getMessage());
                        }
                    }
                });
    }
}
