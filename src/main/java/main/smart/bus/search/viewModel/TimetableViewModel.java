/*
 * Backs a bus line's timetable screen. loadTimetable downloads today's departures for lineId,
 * converts each "HH:mm" start to an absolute time, sorts entries into four lists by cmdType and,
 * in the zaozhuang build, sets each entry's background colour. mergeLists then publishes the list
 * pair for the current direction, and selectNextBus marks the next departure. getBusTime and
 * loadRemark fetch the first/last times and the remark on their own. refresh only re-merges the
 * lists already held, so it shows departures only after loadTimetable has filled them.
 */
package main.smart.bus.search.viewModel;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.blankj.utilcode.util.LogUtils;
import com.hengyu.common.R;
import com.hengyu.common.base.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import main.smart.bus.common.base.BaseOldViewModel;
import main.smart.bus.common.http.APIRetrofit;
import main.smart.bus.common.http.BaseResult;
import main.smart.bus.common.http.ObserverImpl;
import main.smart.bus.common.util.AppInitHelper;
import main.smart.bus.common.util.DateUtils;
import main.smart.bus.search.bean.TimeBean;

import api.BusService;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class TimetableViewModel extends BaseOldViewModel {
    public MutableLiveData<List<TimeBean.ResultBean>> primaryTimes = new MutableLiveData<>();
    public MutableLiveData<List<TimeBean.ResultBean>> secondaryTimes = new MutableLiveData<>();

    public MutableLiveData<String> lineId = new MutableLiveData<>();
    public MutableLiveData<String> stationName = new MutableLiveData<>();
    public MutableLiveData<String> stationCode = new MutableLiveData<>();
    public MutableLiveData<String> remark = new MutableLiveData<>(""); //备注

    public MutableLiveData<String> routeName = new MutableLiveData<>();
    public MutableLiveData<String> startTime = new MutableLiveData<>("");
    public MutableLiveData<String> endTime = new MutableLiveData<>("");

    public MutableLiveData<String> direction = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasData = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> showContent = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> hasError = new MutableLiveData<>(false);
    /**
     * Read from the application's resources when the view model is built, so
     * BaseApplication.instance must already be set by then.
     */
    public final int defaultColor = BaseApplication.instance.getColor(R.color.color_898989);
    public MutableLiveData<Integer> defaultColorLive = new MutableLiveData<>(defaultColor);
    /**
     * Entries with cmdType "2", "3", "5" or "6" go into these four buckets, and entries of any
     * other type are dropped. mergeLists pairs 2 with 5 when direction is "0", and 3 with 6
     * otherwise.
     */
    public final List<TimeBean.ResultBean> cmd3List = new ArrayList<>();
    public final List<TimeBean.ResultBean> cmd2List = new ArrayList<>();
    public final List<TimeBean.ResultBean> cmd5List = new ArrayList<>();
    public final List<TimeBean.ResultBean> cmd6List = new ArrayList<>();

    /**
     * Reset to false at the start of each successful load, so a new response can supply a new
     * colour configuration.
     */
    public boolean colorParsed = false; // set to true once color remark parsed
    public MutableLiveData<Boolean> hasCustomColor = new MutableLiveData<>(false);
    public MutableLiveData<Integer> primaryColor = new MutableLiveData<>(Color.BLACK);
    public MutableLiveData<Integer> secondaryColor = new MutableLiveData<>(Color.BLACK);
    public MutableLiveData<String> primaryLabel = new MutableLiveData<>("");
    public MutableLiveData<String> secondaryLabel = new MutableLiveData<>("");

    public MutableLiveData<Boolean> hasTzWarning = new MutableLiveData<>(false);

    public void loadTimetable() {
        // Cleared again in both onError and onNext, so the spinner stops whether the request fails
        // or succeeds.
        setIsLoading(true);

        // The same date string is sent as the request parameter and prefixed to each "HH:mm"
        // start. For example, "07:30" becomes today's 07:30 in epoch milliseconds, which
        // selectNextBus and the chifeng filter compare with the current time.
        String dateStr = DateUtils.formatNow("yyyy-MM-dd");
        APIRetrofit.getRetrofit(false, BusService.class)
                .getTimetable(lineId.getValue(), dateStr, AppInitHelper.getRequestKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseResult<List<TimeBean.ResultBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        setIsLoading(false);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult<List<TimeBean.ResultBean>> result) {
                        setIsLoading(false);
                        if (result.isSuccess()) {
                            // The buckets are emptied before refilling, so a repeated load does
                            // not duplicate entries.
                            cmd2List.clear();
                            cmd3List.clear();
                            cmd5List.clear();
                            cmd6List.clear();
                            List<TimeBean.ResultBean> resultBeanList = result.getResult();

                            colorParsed = false;
                            for (TimeBean.ResultBean resultMsg : resultBeanList) {
                                String colorRemark = resultMsg.getColour();
                                // Only the first non-empty colour string that parses takes effect.
                                // Entries handled before that point keep no background colour,
                                // because colorParsed is still false when they reach the check
                                // below.
                                applyColorConfig(colorRemark);

                                //时间做一下转化
                                long lTime = DateUtils.parse(dateStr + " " + resultMsg.getPlanBegin(), "yyyy-MM-dd HH:mm");
                                // The absolute time is computed before the "(滕)" suffix is
                                // appended, so the parse always sees a plain "HH:mm".
                                resultMsg.setTime(lTime);
                                if (TextUtils.equals("5", resultMsg.getCmdType())) {
                                    cmd5List.add(resultMsg);
                                } else if (TextUtils.equals("6", resultMsg.getCmdType())) {
                                    cmd6List.add(resultMsg);
                                } else if (TextUtils.equals("2", resultMsg.getCmdType())) {
                                    cmd2List.add(resultMsg);

                                } else if (TextUtils.equals("3", resultMsg.getCmdType())) {
                                    cmd3List.add(resultMsg);
                                }
                                // 更新 TimeBean 列表 item 内容和背景色
                                if (colorParsed) {
                                    // isTz 为 1 的班次使用第二种颜色
                                    if (TextUtils.equals("1", resultMsg.getIsTz())) {
                                        // Entries with isTz "1" take the secondary colour and get
                                        // the suffix. hasTzWarning is raised the first time such
                                        // an entry appears and is never lowered in this class.
                                        resultMsg.setBgColorInt(secondaryColor.getValue());
                                        resultMsg.setPlanBegin(resultMsg.getPlanBegin() + "(滕)"); // 班次字样后面添加"(滕)"
                                        if (Boolean.FALSE.equals(hasTzWarning.getValue())) {
                                            hasTzWarning.setValue(true);
                                        }
                                    } else {
                                        resultMsg.setBgColorInt(primaryColor.getValue());
                                    }
                                }
                            }

                            //如果是赤峰，每类只保留下一班
                            if ("main.smart.chifeng".equals(BaseApplication.instance.getPackageName())) {
                                // In the chifeng build, each bucket keeps only its first entry at
                                // or after now, which relies on the server sending departures in
                                // time order. A bucket whose departures have all left ends up
                                // empty.
                                List<TimeBean.ResultBean> leftList = new ArrayList<>();
                                long currentTime = DateUtils.currentTime();
                                for (int i = 0; i < cmd5List.size(); i++) {
                                    if (cmd5List.get(i).getTime() >= currentTime) {
                                        leftList.add(cmd5List.get(i));
                                        break;
                                    }
                                }
                                cmd5List.clear();
                                cmd5List.addAll(leftList);
                                leftList.clear();

                                for (int i = 0; i < cmd6List.size(); i++) {
                                    if (cmd6List.get(i).getTime() >= currentTime) {
                                        leftList.add(cmd6List.get(i));
                                        break;
                                    }
                                }
                                cmd6List.clear();
                                cmd6List.addAll(leftList);
                                leftList.clear();

                                for (int i = 0; i < cmd2List.size(); i++) {
                                    if (cmd2List.get(i).getTime() >= currentTime) {
                                        leftList.add(cmd2List.get(i));
                                        break;
                                    }
                                }
                                cmd2List.clear();
                                cmd2List.addAll(leftList);
                                leftList.clear();

                                for (int i = 0; i < cmd3List.size(); i++) {
                                    if (cmd3List.get(i).getTime() >= currentTime) {
                                        leftList.add(cmd3List.get(i));
                                        break;
                                    }
                                }
                                cmd3List.clear();
                                cmd3List.addAll(leftList);
                                // The log shows the bucket sizes after trimming, each 0 or 1.
                                LogUtils.d(cmd2List.size() + "--->" + cmd3List.size());
                            }

                            // Merging and selection run only on success. The failure branch below
                            // leaves the previous lists and LiveData values untouched.
                            mergeLists();
                            selectNextBus();
                        } else {
                            LogUtils.d(result.getMessage());
                        }
                    }
                });
    }

    public void getBusTime() {
        // The result is expected as "start---end". For example, "06:00---22:00" sets startTime
        // "06:00" and endTime "22:00". An empty result leaves both values as they were.
        APIRetrofit.getRetrofit(false, BusService.class).getStartEndTime(lineId.getValue(), direction.getValue(), AppInitHelper.getRequestKey()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverImpl<BaseResult>() {
            @Override
            public void onNext(BaseResult t) {
                if (t.isSuccess()) {
                    String result = (String) t.getResult();
                    if (!TextUtils.isEmpty(result)) {
                        String start = result.split("---")[0];
                        String end = result.split("---")[1];
                        startTime.setValue(start);
                        endTime.setValue(end);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * No timetable request is made here, so after a direction change this regroups the buckets
     * from the last load and refetches only the start/end times and the remark.
     */
    public void refresh() {
        mergeLists();
        selectNextBus();
        getBusTime();
        loadRemark();
    }

    public void loadRemark() {
        APIRetrofit.getRetrofit(false, BusService.class).getRemark(lineId.getValue(), direction.getValue(), AppInitHelper.getRequestKey()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverImpl<BaseResult<String>>() {
            @Override
            public void onNext(BaseResult<String> t) {
                if (t.isSuccess()) {
                    String result = t.getResult();
                    // An empty or null remark is shown as "暂无" rather than blank.
                    remark.setValue(TextUtils.isEmpty(result) ? "暂无" : result);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    // 解析颜色配置，格式如 #RRGGBB#标签,#RRGGBB#标签
    public final void applyColorConfig(String color) {
        // 仅枣庄使用颜色配置，且只解析一次
        if (!"main.smart.zaozhuang".equals(BaseApplication.instance.getPackageName())) {
            // Every other build returns here, so hasCustomColor stays false and entries keep no
            // background colour.
            return;
        }
        if (TextUtils.isEmpty(color)) {
            return;
        }
        if (colorParsed) {
            return; // already parsed
        }
        try {
            String[] parts = color.split(",");
            // substring(0, 7) takes "#RRGGBB" and substring(8) skips the '#' at index 7. For
            // example, "#FF0000#A,#00FF00#B" gives primary red labelled "A" and secondary green
            // labelled "B".
            primaryColor.setValue(Color.parseColor(parts[0].substring(0, 7)));
            primaryLabel.setValue(parts[0].substring(8));

            secondaryColor.setValue(Color.parseColor(parts[1].substring(0, 7)));
            secondaryLabel.setValue(parts[1].substring(8));

            // The flag is set only after both halves have been applied. If the string has no
            // comma, parts[1] throws, the exception is caught and the flag stays false, although
            // the primary colour and label may already have been set.
            colorParsed = true;
            hasCustomColor.setValue(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void mergeLists() {
        List<TimeBean.ResultBean> primaryList;
        List<TimeBean.ResultBean> secondaryList;

        if (TextUtils.equals("0", direction.getValue())) {
            primaryList = cmd2List;
            secondaryList = cmd5List;
        } else {
            primaryList = cmd3List;
            secondaryList = cmd6List;
        }
        //如果是枣庄，两类班次合并到第一个列表并按发车时间排序
        if (TextUtils.equals(BaseApplication.instance.getPackageName(), "main.smart.zaozhuang")) {
            // The secondary entries are appended to the cmd bucket itself and the secondary bucket
            // is then cleared, so calling mergeLists again does not add them twice.
            primaryList.addAll(secondaryList);
            Collections.sort(primaryList, (o1, o2) -> {
                // Items whose planBegin is null sort first. Otherwise the comparison is by text,
                // which orders zero-padded "HH:mm" values by time.
                if (o1.getPlanBegin() == null) return o2.getPlanBegin() == null ? 0 : -1;
                if (o2.getPlanBegin() == null) return 1;
                // A "(滕)" suffix only lengthens the text after the "HH:mm" part. For example,
                // "07:30(滕)" still sorts after "07:15" and just after "07:30".
                return o1.getPlanBegin().compareTo(o2.getPlanBegin());
            });
            secondaryList.clear();
        }
        // setValue stores the bucket instances themselves, so later clears and adds on the cmd
        // lists change what the LiveData holds until the next setValue.
        primaryTimes.setValue(primaryList);
        secondaryTimes.setValue(secondaryList);

        // hasData is true only when the secondary list has entries. After the zaozhuang merge that
        // list is empty, so hasData is false there.
        if (secondaryTimes.getValue() == null || secondaryTimes.getValue().isEmpty()) {
            hasData.setValue(false);
        } else {
            hasData.setValue(true);
        }
    }

    /**
     * Marks at most one departure per call: the first primary entry at or after now, or, if there
     * is none, the first such secondary entry. Earlier selections are cleared first.
     */
    public final void selectNextBus() {
        List<TimeBean.ResultBean> primaryList = primaryTimes.getValue();
        for (List<TimeBean.ResultBean> list : Arrays.asList(primaryList, secondaryTimes.getValue())) {
            // A list that is still null, because nothing has been published yet, is skipped.
            if (list != null) for (TimeBean.ResultBean bean : list) bean.setSelect(false);
        }
        // 获取当前系统时间
        long now = DateUtils.currentTime();
        // 第一优先级：检查 primaryTimes
        if (primaryList != null && !primaryList.isEmpty()) {
            for (TimeBean.ResultBean bean : primaryList) {
                // 选中第一班尚未发车的班次
                if (bean.getTime() >= now) {
                    bean.setSelect(true);
                    // 找到了就 return，不再继续往下判断
                    return;
                }
            }
        }
        // 第二优先级：如果 primaryTimes 里面没找到（车都发完了），检查 secondaryTimes
        List<TimeBean.ResultBean> secondaryList = secondaryTimes.getValue();
        // This runs only when the primary list is null, empty or has no upcoming entry, so at most
        // one entry across both lists ends up selected.
        if (secondaryList != null && !secondaryList.isEmpty()) {
            for (TimeBean.ResultBean bean : secondaryList) {
                // 检查发车时间是否在当前时间之后
                if (bean.getTime() >= now) {
                    bean.setSelect(true);
                    // 找到了就 return，只选中一班
                    return;
                }
            }
        }
    }
}
