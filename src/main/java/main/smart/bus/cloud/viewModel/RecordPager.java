/*
 * Loads one page of a paged list and publishes the merged rows. load asks request for page 1, or
 * for the page after the last one loaded when loadMore is true. The request runs on the io thread,
 * and the rows are merged into records on the main thread.
 */
package main.smart.bus.cloud.viewModel;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import main.smart.bus.common.http.ObserverImpl;
import main.smart.bus.common.http.resp.BaseListResp;

/** Pages a record list into records: page 1 again, or the next page appended. */
class RecordPager<T> {
    static final int PAGE_SIZE = 10;
    /**
     * Last page that loaded successfully. It advances only on a good answer, so a failed load-more
     * retries the same page.
     */
    private int pageNo = 1;

    interface Request<T> {
        Observable<BaseListResp<T>> page(int pageNo);
    }

    void load(MutableLiveData<List<T>> records, MutableLiveData<String> error, boolean loadMore, Request<T> request) {
        // Example: after pages 1 and 2 have loaded, pageNo is 2 and load-more asks for 3. A
        // refresh asks for 1 whatever pageNo is.
        int page = loadMore ? pageNo + 1 : 1;
        request.page(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseListResp<T>>() {
                    @Override
                    public void onNext(BaseListResp<T> resp) {
                        // A new list is built each time, so observers get a fresh object. Page 1
                        // starts empty, which drops the old rows.
                        List<T> rows = new ArrayList<>(page == 1 || records.getValue() == null ? new ArrayList<>() : records.getValue());
                        if (resp.getSuccess() && resp.getResult() != null && resp.getResult().getRecords() != null) {
                            rows.addAll(resp.getResult().getRecords());
                            pageNo = page;
                        } else {
                            // The rows are still published on failure: empty on a refresh and
                            // unchanged on load-more, so observers hear of every answer.
                            error.setValue(resp.getMessage());
                        }
                        records.setValue(rows);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Republishing the current list, or an empty one, notifies observers even
                        // when the request failed.
                        records.setValue(records.getValue() == null ? new ArrayList<>() : records.getValue());
                        super.onError(e);
                    }
                });
    }
}
