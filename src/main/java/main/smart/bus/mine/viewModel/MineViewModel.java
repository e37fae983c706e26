/*
 * Backs the profile screen's account and storage actions. logout clears the stored token, account
 * and password and signals "goLogin" whatever the server replies, even when the request fails.
 * cancelAccount clears the same credentials only on a successful response and then posts a
 * SystemExit event on the default EventBus. showConfirmDialog puts both account cancellation and
 * cache clearing behind a confirmation dialog and picks the action from its int argument.
 * clearCache deletes the cache and download directories and then recomputes cacheSize.
 */
package main.smart.bus.mine.viewModel;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import main.smart.bus.common.base.BaseOldViewModel;
import main.smart.bus.common.event.SystemExit;
import main.smart.bus.common.http.APIRetrofit;
import main.smart.bus.common.http.BaseResult;
import main.smart.bus.common.http.ObserverImpl;
import main.smart.bus.common.util.AppInitHelper;
import main.smart.bus.common.util.ImageFileUtils;
import main.smart.bus.common.view.TipsDialog;
import main.smart.bus.mine.R;

import api.PhoneApi;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class MineViewModel extends BaseOldViewModel {
    public MutableLiveData<List<Object>> menuItems = new MutableLiveData<>();
    public MutableLiveData<String> userId = new MutableLiveData<>();    // 用户id
    public MutableLiveData<String> cacheSize = new MutableLiveData<>();    // 缓存大小
    public MutableLiveData<String> userPhone = new MutableLiveData<>();    // 用户电话
    public MutableLiveData<String> nickname = new MutableLiveData<>();    // 用户昵称

    // 请求退出接口
    public void logout() {
        setIsLoading(true);
        // Both callbacks run the same local sign-out, so the user ends up signed out even on a
        // network error.
        APIRetrofit.getRetrofit(false, PhoneApi.class).logout()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseResult>() {
                    @Override
                    public void onError(Throwable e) {
                        setIsLoading(false);
                        AppInitHelper.setToken("");
                        AppInitHelper.setAccount("");
                        AppInitHelper.setPassword("");
                        userId.setValue("");
                        userPhone.setValue("");
                        // The fixed value goLogin travels through the error LiveData in place of a
                        // message.
                        error.setValue("goLogin");
                        // Called after local state is cleared, so the base handler sees the
                        // signed-out state.
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        setIsLoading(false);
                        AppInitHelper.setToken("");
                        AppInitHelper.setAccount("");
                        AppInitHelper.setPassword("");
                        userId.setValue("");
                        userPhone.setValue("");
                        // isSuccess is not checked here, so every response leads to the same reset
                        // as an error.
                        error.setValue("goLogin");
                    }
                });
    }

    /**
     * 显示确认对话框
     */
    public void showConfirmDialog(Activity activity, int i) {
        TipsDialog dialog = new TipsDialog(activity, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                // Only a dialog result of 1 runs the chosen action; any other value does nothing.
                if (integer == 1) {
                    // 0 selects account cancellation; any other value, for example 1, clears the
                    // cache.
                    if (i == 0)
                        cancelAccount();
                    else
                        clearCache(activity);
                }
                return null;
            }
        });
        dialog.setMsg(activity.getString(i == 0 ? R.string.mine_cancellation_tips : R.string.mine_clear_cache_tips));
        // The cancellation button uses a literal label, and the cache button uses the shared
        // confirm string resource.
        dialog.setDetermine(i == 0 ? "注销" : activity.getString(main.smart.bus.common.R.string.determine));
        dialog.show();
    }

    /**
     * 注销
     */
    public final void cancelAccount() {
        setIsLoading(true);
        APIRetrofit.getRetrofit(false, PhoneApi.class).cancelAccount()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseResult>() {
                    @Override
                    public void onError(Throwable e) {
                        setIsLoading(false);
                        LogUtils.d(e.getMessage());
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        setIsLoading(false);
                        // On failure the server message is shown and the credentials stay in
                        // place, so the user remains signed in.
                        if (baseResult.isSuccess()) {
                            AppInitHelper.setToken("");
                            AppInitHelper.setAccount("");
                            AppInitHelper.setPassword("");
                            // Posted only after the credentials are cleared, so any subscriber
                            // that handles SystemExit sees the signed-out state.
                            EventBus.getDefault().post(new SystemExit());
                        } else error.setValue(baseResult.getMessage());
                    }
                });
    }

    /**
     * 清除缓存
     */
    public final void clearCache(Context context) {
        File file = context.getCacheDir();
        File file1 = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Each directory is deleted only if its File is non-null; the two checks are independent,
        // so one missing directory does not stop the other from being cleared.
        if (file != null) {
            ImageFileUtils.deleteDir(file.getPath());
        }
        // 外部存储不可用时没有下载目录
        if (file1 != null) {
            ImageFileUtils.deleteDir(file1.getPath());
        }
        // Recomputed right away so the displayed size reflects what is left after deletion.
        refreshCacheSize(context);
    }

    /**
     * 刷新缓存大小
     */
    public void refreshCacheSize(Context context) {
        File file = context.getCacheDir();
        File file1 = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Stays 0 when both directories are null, which is then formatted as a zero size.
        long size = 0;
        if (null != file) {
            size = ImageFileUtils.getFilesSize(file.listFiles());
        }
        if (file1 != null) {
            size += ImageFileUtils.getFilesSize(file1.listFiles());
        }
        // The sum is multiplied by 1024 before formatting, so getFilesSize's result is treated as
        // kilobytes; a total of 2048 is passed to formatSize as 2,097,152.
        cacheSize.setValue(ImageFileUtils.formatSize(size * 1024L));
    }
}
