/*
 * Loads the user's ticket list for one of four tabs and asks the server to refund one ticket. Both
 * requests run on the IO scheduler and deliver on the main thread. Each sets the loading flag
 * before it starts and clears it when it ends, then publishes results into LiveData fields that
 * the UI observes. The list query reads keyword when it is called, and the refund reads orderNo
 * and ticketNo, so these must be set before the matching call.
 */
package main.smart.bus.mine.viewModel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import api.ApiService;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

import main.smart.bus.common.base.BaseViewModel;
import main.smart.bus.common.http.APIRetrofit;
import main.smart.bus.common.http.BaseResult;
import main.smart.bus.common.http.ObserverImpl;
import main.smart.bus.mine.bean.MyTicketBean;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class MeTicketViewModel extends BaseViewModel {
    public final ObservableBoolean loading = new ObservableBoolean(true);
    public MutableLiveData<String> keyword = new MutableLiveData<String>();
    /**
     * Each of these four lists holds the records for one tab: pending for tabType 1, used for 2,
     * expired for 3 and refunded for 4.
     */
    public MutableLiveData<List<MyTicketBean.ResultBean.RecordsBean>> pendingTickets = new MutableLiveData<>();
    public MutableLiveData<List<MyTicketBean.ResultBean.RecordsBean>> usedTickets = new MutableLiveData<>();
    public MutableLiveData<List<MyTicketBean.ResultBean.RecordsBean>> expiredTickets = new MutableLiveData<>();
    public MutableLiveData<List<MyTicketBean.ResultBean.RecordsBean>> refundedTickets = new MutableLiveData<>();
    public MutableLiveData<String> orderNo = new MutableLiveData<String>();
    public MutableLiveData<String> ticketNo = new MutableLiveData<String>();
    /**
     * Set from the refund response's result string when the refund succeeds.
     */
    public MutableLiveData<String> qrCodeData = new MutableLiveData<String>();

    /**
     * Any tabType outside 1 to 4 still clears the loading and no-data state, but no list receives
     * the records.
     */
    public void loadTickets(int tabType) {
        setIsLoading(true);
        APIRetrofit.getRetrofit(false, ApiService.class)
                .getTicketList(keyword.getValue(), tabType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseResult<MyTicketBean.ResultBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Clears loading before handing off to the base observer, so the indicator
                        // does not stay on after a failure.
                        setIsLoading(false);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult<MyTicketBean.ResultBean> result) {
                        setIsLoading(false);
                        // On an unsuccessful result only loading is cleared, and every list keeps
                        // its previous value.
                        if (result.isSuccess()) {
                            // 根据 tabType 分发到对应列表
                            List<MyTicketBean.ResultBean.RecordsBean> records = result.getResult().getRecords();
                            // The empty layout shows only when the page has zero records, for
                            // example 0 records gives true and 3 records give false.
                            setIsShowNoDataLayout(records.size() > 0 ? false : true);
                            if (tabType == 1) {
                                pendingTickets.setValue(records);
                            } else if (tabType == 2) {
                                usedTickets.setValue(records);
                            } else if (tabType == 3) {
                                expiredTickets.setValue(records);
                            } else if (tabType == 4) {
                                refundedTickets.setValue(records);
                            }
                        }
                    }
                });
    }

    /**
     * The outcome goes to observers through the inherited error field rather than through a
     * callback.
     */
    public void refundTicket() {
        setIsLoading(true);
        APIRetrofit.getRetrofit(false, ApiService.class)
                .refundTicket(orderNo.getValue(), ticketNo.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseResult<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        setIsLoading(false);
                        LogUtils.d(e.getMessage());
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult<String> result) {
                        setIsLoading(false);
                        if (result.isSuccess()) {
                            String result1 = result.getResult();
                            qrCodeData.setValue(result1);
                            // "200" tells observers of the shared error channel that the refund
                            // succeeded, and any other value is the server's message.
                            error.setValue("200");
                        } else {
                            error.setValue(result.getMessage());
                        }
                    }
                });
    }
}
