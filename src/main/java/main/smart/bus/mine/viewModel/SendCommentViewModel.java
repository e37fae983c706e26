/*
 * Holds the driver-comment form as LiveData and sends it. submit posts straight away with no
 * pictures. submitWithImages first uploads each selected file in turn, collects the returned names
 * and then posts. post reads carInfo, completeText and feedbackContent at the moment of sending;
 * on success it ends loading and finishes the activity, and every failure path runs through
 * failed.
 */
package main.smart.bus.mine.viewModel;

import android.app.Activity;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.hengyu.common.utils.ToastKt;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import main.smart.bus.common.base.BaseOldViewModel;
import main.smart.bus.common.http.APIRetrofit;
import main.smart.bus.common.http.BaseResult;
import main.smart.bus.common.http.FileUpload;
import main.smart.bus.common.http.ObserverImpl;
import main.smart.bus.mine.bean.CarDriverInfo;
import main.smart.bus.mine.http.DriverApi;

/** The driver-service comment form: the driver, rating, text and pictures, and their submission. */
public class SendCommentViewModel extends BaseOldViewModel {
    public MutableLiveData<CarDriverInfo> carInfo = new MutableLiveData<>();
    public MutableLiveData<String> completeText = new MutableLiveData<>();
    public MutableLiveData<String> feedbackContent = new MutableLiveData<>();
    public MutableLiveData<List<File>> selectedFiles = new MutableLiveData<>();
    /** The picked picture paths; the add-picture slot "" stays last. */
    public MutableLiveData<List<String>> images = new MutableLiveData<>(new ArrayList<>());

    /**
     * Works on a copy and publishes it as a new list. For example, with images ["a", ""],
     * addImage("b") finds slot 1 and gives ["a", "b", ""]. addImage("") leaves the list unchanged
     * when a slot exists and appends "" when none does; with no slot, a path goes on the end.
     */
    public void addImage(String path) {
        List<String> list = new ArrayList<>(images.getValue());
        int slot = list.indexOf("");
        if (path.isEmpty()) {
            if (slot < 0) list.add("");
        } else {
            list.add(slot < 0 ? list.size() : slot, path);
        }
        images.setValue(list);
    }

    /** Posts the comment without pictures. */
    public void submit(Activity activity) {
        setIsLoading(true);
        // An empty list rather than null goes into the body's images entry.
        post(activity, new ArrayList<>());
    }

    /** Uploads the selected files one after another, then posts the comment with their names. */
    public void submitWithImages(Activity activity) {
        setIsLoading(true);
        // concatMap subscribes to one upload at a time, so the names come back in file order, and
        // toList emits them once, after all uploads have finished. If any upload fails, the flow
        // goes to onError and nothing is posted. selectedFiles must hold a list here. Loading
        // stays on until post finishes.
        request(Observable.fromIterable(selectedFiles.getValue()).concatMap(FileUpload::upload).toList().toObservable(),
                new ObserverImpl<List<String>>() {
                    @Override
                    public void onNext(List<String> names) {
                        post(activity, names);
                    }

                    @Override
                    public void onError(Throwable e) {
                        failed(e.getMessage());
                        super.onError(e);
                    }
                });
    }

    private void post(Activity activity, List<String> imageNames) {
        // With no driver looked up, an empty CarDriverInfo still supplies the three driver keys.
        CarDriverInfo info = carInfo.getValue() == null ? new CarDriverInfo() : carInfo.getValue();
        Map<String, Object> body = new ArrayMap<>();
        body.put("lineCode", info.getLineCode());
        body.put("licenseNumber", info.getLicenseNumber());
        body.put("driverName", info.getDriverName());
        body.put("percent", completeText.getValue());
        body.put("content", feedbackContent.getValue());
        body.put("images", imageNames);
        request(APIRetrofit.getRetrofit(false, DriverApi.class).addComment(APIRetrofit.getJsonBody(body)), new ObserverImpl<BaseResult<Object>>() {
                    @Override
                    public void onNext(BaseResult<Object> result) {
                        // A rejection from the server shows the server's message and leaves the
                        // screen open.
                        if (!result.isSuccess()) {
                            failed(result.getMessage());
                            return;
                        }
                        setIsLoading(false);
                        ToastKt.toast("提交成功");
                        // Finishing the activity is the only sign of success the screen gets.
                        activity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        failed(e.getMessage());
                        super.onError(e);
                    }
                });
    }

    /**
     * Shared failure path: it clears loading, publishes the message to error and shows it as a
     * toast.
     */
    private void failed(String message) {
        setIsLoading(false);
        error.setValue(message);
        ToastKt.toast(message);
    }
}
