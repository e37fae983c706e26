package main.smart.bus.common.base;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import main.smart.bus.common.http.ObserverImpl;

/** Base of the Java view models: the error channel and the loading flag. */
public class BaseOldViewModel extends ViewModel {
    public MutableLiveData<String> error = new MutableLiveData<>();
    private final ObservableBoolean isLoading = new ObservableBoolean();

    public ObservableBoolean getIsLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean loading) {
        isLoading.set(loading);
    }

    /** Runs call off the main thread; observer hears of it on the main thread. */
    protected <T> void request(Observable<T> call, ObserverImpl<T> observer) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
