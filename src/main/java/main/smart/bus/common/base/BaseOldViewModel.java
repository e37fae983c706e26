package main.smart.bus.common.base;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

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
}
