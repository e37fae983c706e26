/*
 * Drives the wallet screen. loadData stores the activity and fetches the recharge amounts,
 * getPayConfig fetches the pay methods, and getBalance fetches the balance. The screen fills
 * selectedId, paymentAmount and the pay type. recharge sends these as a new order and starts
 * UnionPay with the returned transaction number on the activity from loadData, so loadData must
 * come first. refund posts an empty body, then reloads the balance.
 */
package main.smart.bus.cloud.viewModel;

import android.app.Activity;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.unionpay.UPPayAssistEx;

import java.util.List;
import java.util.Map;

import main.smart.bus.common.base.BaseOldViewModel;
import main.smart.bus.common.bean.CloudBalanceBean;
import main.smart.bus.common.bean.OrderInFoBean;
import main.smart.bus.common.bean.PayConfigBean;
import main.smart.bus.common.bean.WalletCzEntity;
import main.smart.bus.common.http.APIRetrofit;
import main.smart.bus.common.http.BaseResult;
import main.smart.bus.common.http.ObserverImpl;
import main.smart.bus.common.http.PayApiService;
import main.smart.bus.common.http.resp.BaseListResp;

/** The wallet: its balance, the amounts and ways to recharge it, a recharge, and the refund. */
public class MyWalletViewModel extends BaseOldViewModel {
    /**
     * Sent as money in the recharge body. It starts at 0 until the screen sets it.
     */
    public MutableLiveData<Integer> paymentAmount = new MutableLiveData<>(0);
    /**
     * Id of the chosen recharge entry, sent as rechargeId.
     */
    public MutableLiveData<String> selectedId = new MutableLiveData<>();
    /**
     * Balance text exactly as the server returns it. It reads 0.00 until getBalance succeeds.
     */
    public MutableLiveData<String> balance = new MutableLiveData<>("0.00");
    public MutableLiveData<List<PayConfigBean>> payConfigList = new MutableLiveData<>();
    public MutableLiveData<List<WalletCzEntity>> moneyList = new MutableLiveData<>();
    private String payType;
    /**
     * Stored by loadData. recharge starts the UnionPay control on it, so the payment answer comes
     * back to that activity.
     */
    private Activity activity;

    private PayApiService api() {
        return APIRetrofit.getRetrofit(false, PayApiService.class);
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /** The amounts on offer; the screen is also where the pay control reports back. */
    public void loadData(Activity activity) {
        this.activity = activity;
        request(api().getRechargeList(), new ObserverImpl<BaseListResp<WalletCzEntity>>() {
            @Override
            public void onNext(BaseListResp<WalletCzEntity> resp) {
                // Only the records of the answer are kept. A failed or empty answer shows the
                // message and leaves the list unchanged.
                if (resp.getSuccess() && resp.getResult() != null) moneyList.setValue(resp.getResult().getRecords());
                else error.setValue(resp.getMessage());
            }
        });
    }

    public void getPayConfig() {
        request(api().getPayConfig(), new ObserverImpl<BaseResult<List<PayConfigBean>>>() {
            @Override
            public void onNext(BaseResult<List<PayConfigBean>> result) {
                // On failure the pay methods keep their last value and the message is shown.
                if (result.isSuccess()) payConfigList.setValue(result.getResult());
                else error.setValue(result.getMessage());
            }
        });
    }

    public void getBalance() {
        request(api().getCloudStats(), new ObserverImpl<BaseResult<CloudBalanceBean>>() {
            @Override
            public void onNext(BaseResult<CloudBalanceBean> result) {
                // A failed answer is silent and keeps the last balance shown.
                if (result.isSuccess() && result.getResult() != null) balance.setValue(result.getResult().getBalance());
            }
        });
    }

    /** Creates the recharge order of the chosen amount, then hands it to the pay control. */
    public void recharge() {
        Map<String, Object> body = new ArrayMap<>();
        body.put("rechargeId", selectedId.getValue());
        body.put("money", paymentAmount.getValue());
        body.put("payType", payType);
        request(api().getOrderInFo(APIRetrofit.getJsonBody(body)), new ObserverImpl<BaseResult<OrderInFoBean>>() {
            @Override
            public void onNext(BaseResult<OrderInFoBean> result) {
                if (result.isSuccess() && result.getResult() != null) {
                    // The null arguments and the mode string go unchanged to the UnionPay SDK,
                    // together with the order's transaction number.
                    UPPayAssistEx.startPay(activity, null, null, result.getResult().getTn(), "00");
                } else {
                    error.setValue(result.getMessage());
                }
            }
        });
    }

    /** Asks for the balance back; the server's answer is the message shown. */
    public void refund() {
        // An empty ArrayMap becomes an empty JSON body, because the request carries no amount.
        request(api().balanceRefund(APIRetrofit.getJsonBody(new ArrayMap<>())), new ObserverImpl<BaseResult<Object>>() {
            @Override
            public void onNext(BaseResult<Object> result) {
                // The message is shown whether the refund succeeded or not. The balance is then
                // fetched again so any change appears.
                error.setValue(result.getMessage());
                getBalance();
            }
        });
    }
}
