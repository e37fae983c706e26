/*
 * Looks up a driver by licence number through DriverApi and publishes the answer to carInfo. The
 * loading flag is raised before the request and cleared in both onNext and onError.
 */
package main.smart.bus.mine.viewModel;

import androidx.lifecycle.MutableLiveData;

import main.smart.bus.common.base.BaseOldViewModel;
import main.smart.bus.common.http.APIRetrofit;
import main.smart.bus.common.http.BaseResult;
import main.smart.bus.common.http.ObserverImpl;
import main.smart.bus.mine.bean.CarDriverInfo;
import main.smart.bus.mine.http.DriverApi;

/** Looks up the driver of a scanned plate; an unknown plate gives a blank CarDriverInfo. */
public class ScanCodeViewModel extends BaseOldViewModel {
    public MutableLiveData<CarDriverInfo> carInfo = new MutableLiveData<>();

    public void queryDriver(String licenseNumber) {
        setIsLoading(true);
        request(APIRetrofit.getRetrofit(false, DriverApi.class).queryDriver(licenseNumber), new ObserverImpl<BaseResult<CarDriverInfo>>() {
                    @Override
                    public void onNext(BaseResult<CarDriverInfo> result) {
                        setIsLoading(false);
                        // A failed result and a null payload both publish an empty CarDriverInfo,
                        // so each callback leaves a non-null value in carInfo.
                        carInfo.setValue(result.isSuccess() && result.getResult() != null ? result.getResult() : new CarDriverInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        setIsLoading(false);
                        // The empty value and the cleared loading flag are set before the base
                        // class handles the error.
                        carInfo.setValue(new CarDriverInfo());
                        super.onError(e);
                    }
                });
    }
}
