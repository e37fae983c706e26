/*
 * Loads the cloud card openings of the year held in year, ten per page. It goes through
 * RecordPager, which tracks the page number and merges each page into records.
 */
package main.smart.bus.cloud.viewModel;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import main.smart.bus.cloud.bean.OpenRecordEntity;
import main.smart.bus.cloud.http.CloudApi;
import main.smart.bus.common.base.BaseOldViewModel;
import main.smart.bus.common.http.APIRetrofit;
import main.smart.bus.common.util.DateUtils;

/** The cloud card openings of one year. */
public class OpenRecordViewModel extends BaseOldViewModel {
    public MutableLiveData<List<OpenRecordEntity>> records = new MutableLiveData<>();
    /**
     * Starts as the current year in four digits. After changing it, loadRecords(false) starts over
     * at page 1.
     */
    public MutableLiveData<String> year = new MutableLiveData<>(DateUtils.format(System.currentTimeMillis(), "yyyy"));
    private final RecordPager<OpenRecordEntity> pager = new RecordPager<>();

    public void loadRecords(boolean loadMore) {
        pager.load(records, error, loadMore, page -> APIRetrofit.getRetrofit(false, CloudApi.class)
                .openRecords(year.getValue(), page, RecordPager.PAGE_SIZE));
    }
}
