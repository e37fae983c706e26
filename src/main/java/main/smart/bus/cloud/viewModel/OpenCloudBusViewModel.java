/*
 * Gathers what opening a cloud bus card needs and submits it. uploadIdImage sends one ID photo for
 * the server to read and fills name and idCard from the answer. submit uploads the three entries
 * of files one after another, maps the returned names into the open request by position, and sets
 * isNext to true when the server accepts. Loading is switched on at the start of each call and off
 * in both callbacks.
 */
package main.smart.bus.cloud.viewModel;

import android.app.Activity;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import main.smart.bus.common.base.BaseOldViewModel;
import main.smart.bus.common.http.APIRetrofit;
import main.smart.bus.common.http.BaseResult;
import main.smart.bus.common.http.FileUpload;
import main.smart.bus.common.http.ObserverImpl;

/** Opening the cloud bus card: the holder, the ID photo read by the server, the face and the signature. */
public class OpenCloudBusViewModel extends BaseOldViewModel {
    /**
     * Filled by uploadIdImage and sent unchanged by submit.
     */
    public MutableLiveData<String> name = new MutableLiveData<>();
    public MutableLiveData<String> idCard = new MutableLiveData<>();
    /**
     * Set to true only after a successful open and never set to false here.
     */
    public MutableLiveData<Boolean> isNext = new MutableLiveData<>();
    /** [0] the face, [1] the ID card or household register photo, [2] the signature. */
    public File[] files = new File[3];

    /** Has the ID photo read; its name and number fill the form. */
    public void uploadIdImage(Activity activity, String path) {
        setIsLoading(true);
        request(CloudUploads.api().ocrIdCard(FileUpload.part(new File(path))), new ObserverImpl<BaseResult<JsonObject>>() {
                    @Override
                    public void onNext(BaseResult<JsonObject> result) {
                        setIsLoading(false);
                        if (result.isSuccess() && result.getResult() != null) {
                            name.setValue(result.getResult().get("name").getAsString());
                            idCard.setValue(result.getResult().get("idCardNumber").getAsString());
                            // The success notice also goes through error, the channel for plain
                            // messages.
                            error.setValue("图片上传成功");
                        } else {
                            // A failed or empty answer shows the same text as a network failure.
                            error.setValue("身份证识别失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setIsLoading(false);
                        error.setValue("身份证识别失败");
                        super.onError(e);
                    }
                });
    }

    /** Uploads the three pictures, then opens the card with them. */
    public void submit() {
        setIsLoading(true);
        // concatMap uploads one file at a time in array order, and toList gathers the names in
        // that same order. So indexes 0, 1 and 2 match the face, the ID photo and the signature.
        request(Observable.fromArray(files).concatMap(FileUpload::upload).toList().toObservable()
                .concatMap((List<String> names) -> {
                    Map<String, Object> body = new ArrayMap<>();
                    body.put("name", name.getValue());
                    body.put("idCard", idCard.getValue());
                    body.put("facePath", names.get(0));
                    body.put("idCardPath", names.get(1));
                    body.put("signPath", names.get(2));
                    return CloudUploads.api().openCloudBus(APIRetrofit.getJsonBody(body));
                }), new ObserverImpl<BaseResult<Object>>() {
                    @Override
                    public void onNext(BaseResult<Object> result) {
                        setIsLoading(false);
                        // On success isNext fires. On failure the message shows and the form stays
                        // as it is.
                        if (result.isSuccess()) isNext.setValue(true);
                        else error.setValue(result.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        setIsLoading(false);
                        // Any upload or request failure stops the whole chain, so no open request
                        // is sent with only some of the pictures.
                        error.setValue(e.getMessage());
                        super.onError(e);
                    }
                });
    }
}
