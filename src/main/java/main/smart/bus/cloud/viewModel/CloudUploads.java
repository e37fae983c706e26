package main.smart.bus.cloud.viewModel;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;

import main.smart.bus.cloud.http.CloudApi;
import main.smart.bus.common.http.APIRetrofit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Uploads of the cloud card's pictures. */
final class CloudUploads {
    static CloudApi api() {
        return APIRetrofit.getRetrofit(false, CloudApi.class);
    }

    static MultipartBody.Part part(File file) {
        return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }

    /** The name the server stores file under. */
    static Observable<String> upload(File file) {
        return api().upload(part(file)).map(result -> {
            if (!result.isSuccess()) throw new IllegalStateException(result.getMessage());
            return result.getResult();
        });
    }
}
