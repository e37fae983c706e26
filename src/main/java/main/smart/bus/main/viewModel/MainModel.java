/*
 * Runs the main screen's network checks: an app version check that can show an update dialog, a
 * notice fetch that can show a notice dialog, and a phone-list query. checkAppUpdate passes on to
 * fetchNotice when no newer version comes back, when the request fails, or when the update dialog
 * is closed without updating. The notice dialog reports the notice as read whichever way it is
 * closed. Each request runs on the io scheduler and delivers its result on the main thread, where
 * the dialogs are created.
 */
package main.smart.bus.main.viewModel;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.hengyu.common.base.BaseApplication;

import version.AppVersionInfo;

import java.util.ArrayList;
import java.util.List;

import main.smart.bus.common.R$string;
import main.smart.bus.common.base.BaseActivity;
import main.smart.bus.common.base.BaseOldViewModel;
import main.smart.bus.common.bean.NoticeBean;
import main.smart.bus.common.bean.QueryPhoneEntity;
import main.smart.bus.common.config.GlobalData;
import main.smart.bus.common.http.APIRetrofit;
import main.smart.bus.common.http.BaseResult;
import main.smart.bus.common.http.ObserverImpl;
import main.smart.bus.common.util.UpdateInstaller;
import main.smart.bus.common.util.AppInitHelper;
import main.smart.bus.common.view.TipsDialog;
import main.smart.bus.common.view.TipsDialog2;

import versionapi.VersionApiService;
import phoneapi.PhoneApi;
import noticeapi.ApiService;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class MainModel extends BaseOldViewModel {
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);

    public void checkAppUpdate(final Activity activity, String appName) {
        // The argument 2 is passed as is; results arrive on the main thread, so onNext can open
        // dialogs directly.
        APIRetrofit.getRetrofit(false, VersionApiService.class)
                .getAppVersion(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseResult<AppVersionInfo>>() {
                    @Override
                    public void onNext(BaseResult<AppVersionInfo> versionInfoBaseResult) {
                        // A failed or empty response is handled like "no update" and moves on to
                        // the notice check.
                        if (!versionInfoBaseResult.isSuccess() || versionInfoBaseResult.getResult() == null) {
                            fetchNotice(activity);
                            return;
                        }
                        AppVersionInfo appVersionInfo = versionInfoBaseResult.getResult();
                        // An update is offered only when the server's code is strictly higher; for
                        // example, local 12 against server 13 shows the dialog, while 13 against
                        // 13 goes to fetchNotice.
                        if (AppInitHelper.getVersionCode() < appVersionInfo.getVersionCode()) {
                            // For example, appName Bus and version name 2.1 give the file name
                            // Bus_V2.1.apk.
                            String downloadFileName = appName + "_V" + appVersionInfo.getVersionName() + ".apk";
                            String description = appVersionInfo.getDescription();
                            String downloadUrl = appVersionInfo.getDownloadUrl();
                            String upgradeFlag = appVersionInfo.getUpgradeFlag();
                            showUpdateDialog(description, downloadUrl, downloadFileName, activity, upgradeFlag);
                        } else {
                            fetchNotice(activity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The network-error text is set on the inherited error field, and the
                        // notice check still runs, so a failed version check does not hold back
                        // notices.
                        error.setValue(BaseApplication.instance.getString(R$string.network_error));
                        fetchNotice(activity);
                        super.onError(e);
                    }
                });
    }

    public final void fetchNotice(final Activity activity) {
        // Notices are fetched for one fixed package name only; any other package returns at once.
        if (!TextUtils.equals("main.smart.zaozhuang", activity.getPackageName())) {
            return;
        }
        // A stored token is needed; when it is null or empty, no request is made.
        if (TextUtils.isEmpty(AppInitHelper.getToken())) {
            return;
        }
        APIRetrofit.getRetrofit(false, VersionApiService.class)
                .getNotice()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseResult<NoticeBean>>() {
                    @Override
                    public void onNext(BaseResult<NoticeBean> baseResult) {
                        // A failure or a null body ends here without showing any error.
                        if (!baseResult.isSuccess() || baseResult.getResult() == null) {
                            return;
                        }
                        NoticeBean notice = baseResult.getResult();
                        showNoticeDialog(activity, notice);
                    }
                });
    }

    public final void showUpdateDialog(String description, String downloadUrl, String downloadFileName, final Activity activity, String upgradeFlag) {

        // Callback state 1 starts the download of the new package; any other state continues to
        // the notice check.
        TipsDialog tipsDialog = new TipsDialog(activity, state -> {
            if (state == 1) {
                UpdateInstaller.download(activity, downloadUrl, downloadFileName);
            } else {
                fetchNotice(activity);
            }
            return null;
        });
        tipsDialog.setTitle("发现更新");
        tipsDialog.setMsg(description);
        tipsDialog.setDetermine("去更新");
        // show() runs before the forced-update settings, so they are applied to a dialog that is
        // already visible.
        tipsDialog.show();
        // An upgradeFlag of "1" marks a forced update: the dialog becomes non-cancelable,
        // setRbtnEnable(false) is applied, a red note is appended, and setIsLoading(true) is
        // called.
        if (TextUtils.equals(upgradeFlag, "1")) {
            tipsDialog.setCancelable(false);
            tipsDialog.setRbtnEnable(false);
            tipsDialog.appendSpan("(该版为强制更新版本)", Color.RED);
            setIsLoading(true);
        }
    }

    public final void showNoticeDialog(final Activity activity, NoticeBean notice) {
        TipsDialog2 dialog = new TipsDialog2(activity, state -> {
            // The read report is sent for either button, before any navigation happens.
            reportNoticeRead(notice);
            if (state == 1) {
                // The details screen receives the single notice wrapped in a one-item ArrayList
                // under notList, with a fixed label under name; the cast below needs the activity
                // to be a BaseActivity, or it throws ClassCastException.
                ArrayList<NoticeBean> noticeList = new ArrayList<>();
                noticeList.add(notice);
                Bundle bundle = new Bundle();
                bundle.putString("name", "通知");
                bundle.putSerializable("notList", noticeList);
                ((BaseActivity) activity).goActivity("/home/homeNewsDetails", bundle);
            }
            return null;
        });
        dialog.setTitle(notice.getTitle());
        dialog.setMsg(notice.getContent());
        dialog.setConfirmText("查看详情");
        dialog.setCancleText("我知道了");
        dialog.show();
    }

    public void reportNoticeRead(NoticeBean notice) {
        // The read report sends the notice's classify id, and its empty ObserverImpl subclass
        // takes no action on the result.
        APIRetrofit.getRetrofit(false, ApiService.class)
                .readNotice(notice.getNoticeClassifyId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseResult>() {

                });
    }

    /**
     * Runs on its own, separate from the update and notice chain.
     */
    public void queryPhone() {
        APIRetrofit.getRetrofit(false, PhoneApi.class)
                .queryPhone("queryPhone")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseResult<List<QueryPhoneEntity>>>() {
                    @Override
                    public void onNext(BaseResult<List<QueryPhoneEntity>> stringBaseResult) {
                        // On success the result is stored in GlobalData as returned, even if null;
                        // a failed result leaves the stored list unchanged.
                        if (stringBaseResult.isSuccess()) {
                            GlobalData.INSTANCE.setPhoneList(stringBaseResult.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable responseThrowable) {
                        // Only hands the error on to ObserverImpl's own handling.
                        super.onError(responseThrowable);
                    }
                });
    }
}
