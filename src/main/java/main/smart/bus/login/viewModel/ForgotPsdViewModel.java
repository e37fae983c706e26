/*
 * Backs the forgot-password flow. It builds JSON bodies from the entered account, SMS code and
 * password, posts them on the IO scheduler and handles replies on the main thread. Outcomes are
 * pushed into the inherited error LiveData, either as a server or throwable message or as a status
 * code string: "4" after a successful reset and "3" after a successful SMS login. Observers must
 * therefore tell codes apart from messages. On success the account and password are persisted
 * through AppInitHelper.
 */
package main.smart.bus.login.viewModel;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.google.gson.JsonObject;
import com.hengyu.common.utils.ToastKt;

import main.smart.bus.common.base.BaseOldViewModel;
import main.smart.bus.common.http.APIRetrofit;
import main.smart.bus.common.http.ApiManager;
import main.smart.bus.common.http.BaseResult;
import main.smart.bus.common.http.ObserverImpl;
import main.smart.bus.common.util.AppInitHelper;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import model.LoginResponseData;
import api.ApiService;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ForgotPsdViewModel extends BaseOldViewModel {

    public int step = 0;

    /**
     * openId and unionId are sent with the reset request as they stand. They stay null unless a
     * caller sets them first.
     */
    public String openId;
    public String unionId;

    /**
     * 重置密码
     */
    public void resetPassword(String username, String sms, String pwd) {
        // The map keys become the JSON field names that ApiManager serialises into the request
        // body.
        SimpleArrayMap<String, Object> querySms = new ArrayMap<>();
        querySms.put("account", username);
        querySms.put("captcha", sms);
        querySms.put("openId", openId);
        querySms.put("unionId", unionId);
        querySms.put("pwd", pwd);

        RequestBody body = ApiManager.INSTANCE.getJsonBody(querySms);
        APIRetrofit.getRetrofit(false, ApiService.class)
                .resetPassword(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseResult<JsonObject>>() {

                    @Override
                    public void onError(Throwable throwable) {
                        error.setValue(throwable.getMessage());
                        ToastKt.toast(throwable.getMessage());
                    }

                    @Override
                    public void onNext(BaseResult<JsonObject> body) {
                        if (body.isSuccess()) {
                            // 重置成功
                            AppInitHelper.saveAccount(username);
                            AppInitHelper.savePassword(pwd);
                            // If the result has no "newToken" key, get returns null and toString
                            // throws. The catch keeps the success path going, so the reset still
                            // reports "4" even though no token is saved.
                            try {
                                AppInitHelper.saveToken(body.getResult().get("newToken").toString());
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            // "4" is the success code that observers of error check after a reset,
                            // and the server message is still shown as a toast.
                            error.setValue("4");
                            ToastKt.toast(body.getMessage());
                        } else {
                            error.setValue(body.getMessage());
                            ToastKt.toast(body.getMessage());
                        }
                    }
                });
    }

    /**
     * 短信登录
     */
    public void loginByValidationCode(String username, String sms, String pwd) {
        SimpleArrayMap<String, Object> querySms = new ArrayMap<>();
        querySms.put("account", username);
        // The loginType here is "4", while LoginViewModel's SMS login sends "1" to a different
        // endpoint.
        querySms.put("loginType", "4");
        querySms.put("password", pwd);
        querySms.put("validationCode", sms);

        RequestBody body = ApiManager.INSTANCE.getJsonBody(querySms);
        APIRetrofit.getRetrofit(false, ApiService.class)
                .loginByValidationCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseResult<LoginResponseData>>() {

                    @Override
                    public void onError(Throwable throwable) {
                        // Unlike resetPassword, a network error here is only pushed to error with
                        // no toast.
                        error.setValue(throwable.getMessage());
                    }

                    @Override
                    public void onNext(BaseResult<LoginResponseData> body) {
                        if (body.isSuccess()) {
                            // 登录成功
                            AppInitHelper.saveAccount(body.getData().getUser().getUserId());
                            AppInitHelper.savePassword(pwd);
                            error.setValue("3");
                        } else {
                            error.setValue(body.getMessage());
                        }
                    }
                });

    }

}
