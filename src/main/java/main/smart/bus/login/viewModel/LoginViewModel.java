/*
 * Drives the login screen's network calls: password login, login by openId and unionId, login by
 * the code exchange that feeds it, SMS-code login, and sending an SMS code. Each call sets the
 * inherited loading flag, runs on the IO scheduler and handles the reply on the main thread. It
 * reports through the inherited error LiveData either a server message or a short code. "1" means
 * logged in, "4" means an openId login whose status is not "2", and "2" means an SMS-code login.
 * Successful logins persist the user id and password, and the token where the call saves one.
 */
package main.smart.bus.login.viewModel;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.hengyu.common.utils.ToastKt;

import main.smart.bus.common.base.BaseOldViewModel;
import main.smart.bus.common.config.GlobalData;
import main.smart.bus.common.http.APIRetrofit;
import main.smart.bus.common.http.ApiManager;
import main.smart.bus.common.http.BaseResult;
import main.smart.bus.common.http.ObserverImpl;
import main.smart.bus.common.util.AppInitHelper;
import main.smart.bus.login.ui.LoginActivity;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import model.LoginResponseData;
import api.ApiService;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LoginViewModel extends BaseOldViewModel {

    /**
     * These strings are sent as loginMode. accountMode is used by loginWithAccount and wechatMode
     * by loginWithOpenId.
     */
    public final String accountMode = "acct";
    public final String smsMode = "sms";
    public final String wechatMode = "wx";
    public final String alipayMode = "zfb";
    /**
     * The agreement checkbox state starts checked.
     */
    public final ObservableBoolean agreeChecked = new ObservableBoolean(true);
    /**
     * username and password are read by loginWithAccount through getValue when it is called, so
     * they are null if the bound fields were never set.
     */
    public final MutableLiveData<String> username = new MutableLiveData<>(); // 帐号
    public final MutableLiveData<String> password = new MutableLiveData<>(); // 密码

    public String openId;
    public String unionId;

    /**
     * This value must be set before loginWithAccount, which sends it as is.
     */
    public String captchaVerification;

    public LoginViewModel() {

    }

    /**
     * 发送验证码
     */
    public void sendSmsCode(String phoneNumber, LoginActivity activity) {
        setIsLoading(true);
        APIRetrofit.getRetrofit(false, ApiService.class)
                .sendSmsCode(phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseResult<String>>() {
                    @Override
                    public void onNext(BaseResult<String> body) {
                        setIsLoading(false);
                        if (!body.isSuccess()) {
                            error.setValue(body.getMessage());
                        } else {
                            // A sent code is reported straight to the activity's onLoginSuccess,
                            // while a failure only pushes the message to error. onError just
                            // clears loading.
                            activity.onLoginSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        setIsLoading(false);
                    }
                });
    }

    /**
     * 通过微信code获取openId
     */
    public void loginWithWechatCode(String code) {
        setIsLoading(true);
        APIRetrofit.getRetrofit(false, ApiService.class)
                .getWechatAccessToken("YOUR_WECHAT_APP_ID", "", code, "authorization_code")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        setIsLoading(false);
                        // If "openid" or "unionid" is missing, get returns null and getAsString
                        // throws. The catch swallows it, so no login follows and nothing reaches
                        // error.
                        try {
                            openId = jsonObject.get("openid").getAsString();
                            unionId = jsonObject.get("unionid").getAsString();
                            loginWithOpenId(openId, unionId);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        setIsLoading(false);
                    }
                });
    }

    /**
     * 用户名密码登录
     */
    public void loginWithAccount() {
        setIsLoading(true);
        SimpleArrayMap<String, Object> queryParams = new ArrayMap<>();
        queryParams.put("username", username.getValue());
        queryParams.put("loginMode", accountMode);
        // The password is captured once, so the value saved on success is the one that was sent,
        // even if the field changes while the request runs.
        String pwd = password.getValue();
        queryParams.put("password", pwd);
        queryParams.put("deviceType", "android");
        queryParams.put("captchaVerification", captchaVerification);
        queryParams.put("cid", GlobalData.INSTANCE.getCid());

        RequestBody body = ApiManager.INSTANCE.getJsonBody(queryParams);
        APIRetrofit.getRetrofit(false, ApiService.class)
                .login(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseResult<LoginResponseData>>() {

                    @Override
                    public void onError(Throwable throwable) {
                        setIsLoading(false);
                    }

                    @Override
                    public void onNext(BaseResult<LoginResponseData> body) {
                        setIsLoading(false);
                        if (body.isSuccess()) {
                            // 登录成功
                            LoginResponseData data = body.getData();
                            AppInitHelper.saveToken(data.getToken());
                            AppInitHelper.saveAccount(data.getUser().getUserId());
                            AppInitHelper.savePassword(pwd);
                            error.setValue("1");
                        } else {
                            error.setValue(body.getMessage());
                        }
                    }
                });

    }

    /**
     * 微信登录
     */
    public void loginWithOpenId(String openId, String unionId) {
        // The ids are stored on the view model so that later steps in the screen can reuse them
        // after this login returns.
        this.openId = openId;
        this.unionId = unionId;

        setIsLoading(true);
        SimpleArrayMap<String, Object> queryParams = new ArrayMap<>();
        queryParams.put("openId", openId);
        queryParams.put("unionId", unionId);
        queryParams.put("loginMode", wechatMode);
        queryParams.put("cid", GlobalData.INSTANCE.getCid());

        RequestBody body = ApiManager.INSTANCE.getJsonBody(queryParams);
        APIRetrofit.getRetrofit(false, ApiService.class)
                .login(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseResult<LoginResponseData>>() {

                    @Override
                    public void onError(Throwable throwable) {
                        setIsLoading(false);
                    }

                    @Override
                    public void onNext(BaseResult<LoginResponseData> body) {
                        setIsLoading(false);
                        if (body.isSuccess()) {
                            LoginResponseData data = body.getData();
                            AppInitHelper.saveToken(data.getToken());
                            AppInitHelper.saveAccount(data.getUser().getUserId());
                            // This mode uses no password, so an empty string replaces any password
                            // stored earlier.
                            AppInitHelper.savePassword("");
                            // Status "2" yields "1", meaning fully logged in. Any other status,
                            // including null, which TextUtils.equals accepts, yields "4" for a
                            // follow-up step.
                            if (TextUtils.equals(data.getStatus(), "2")) {
                                error.setValue("1");
                            } else {
                                error.setValue("4");
                            }
                        } else {
                            error.setValue(body.getMessage());
                        }
                    }
                });

    }

    /**
     * 短信登录
     *
     * @param username 用户名
     * @param sms      验证码
     */
    public void loginWithAccountAndCode(String username, String sms, String pwd) {
        setIsLoading(true);
        SimpleArrayMap<String, Object> querySms = new ArrayMap<>();
        querySms.put("account", username);
        // loginType "1" marks account-plus-code login, while the forgot-password flow's SMS login
        // sends "4".
        querySms.put("loginType", "1");
        querySms.put("password", pwd);
        querySms.put("validationCode", sms);

        RequestBody body = ApiManager.INSTANCE.getJsonBody(querySms);
        APIRetrofit.getRetrofit(false, ApiService.class)
                .loginWithAccountAndCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseResult<LoginResponseData>>() {

                    @Override
                    public void onError(Throwable throwable) {
                        setIsLoading(false);
                        ToastKt.toast(throwable.getMessage());
                    }

                    @Override
                    public void onNext(BaseResult<LoginResponseData> body) {
                        setIsLoading(false);
                        if (body.isSuccess()) {
                            // 登录成功
                            AppInitHelper.saveAccount(body.getData().getUser().getUserId());
                            AppInitHelper.savePassword(pwd);
                            error.setValue("2");
                        } else {
                            error.setValue(body.getMessage());
                        }
                        // This toast fires for both success and failure, showing the server
                        // message either way.
                        ToastKt.toast(body.getMessage());
                    }
                });

    }
}
