/*
 * Sends a password change with the old and new passwords and reports the result through the
 * inherited error LiveData, which here carries the success text as well. Only after the server
 * confirms is the stored password replaced by the new one.
 */
package main.smart.bus.mine.viewModel;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import observer.SimpleObserver;

import main.smart.bus.common.base.BaseOldViewModel;
import main.smart.bus.common.http.APIRetrofit;
import main.smart.bus.common.http.BaseResult;
import main.smart.bus.common.util.AppInitHelper;

import api.PhoneApi;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class ChangePassWordViewModel extends BaseOldViewModel {

    public MutableLiveData<String> newPassword = new MutableLiveData<>();
    public MutableLiveData<String> oldPassword = new MutableLiveData<>();
    public MutableLiveData<String> confirmPassword = new MutableLiveData<>();

    public void changePassword(){

        // Both passwords are read when the call is made and are null if their fields were never
        // set.
        APIRetrofit.getRetrofit(false, PhoneApi.class).changePassword("5",
                        oldPassword.getValue(), newPassword.getValue())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BaseResult>() {
                    @Override
                    public void onNext(BaseResult listBaseResult) {
                        if (listBaseResult.isSuccess()){
                            error.setValue("修改密码成功");
                            // Saved credentials change only on confirmed success, so a rejected or
                            // failed request leaves the stored password as it was.
                            AppInitHelper.setPassword(newPassword.getValue());
                        } else error.setValue(listBaseResult.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every transport or parsing failure shows the same generic network
                        // message; the throwable is neither logged nor passed on.
                        error.setValue("网络错误，请稍候尝试");
                    }
                });
    }
}
