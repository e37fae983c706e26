package main.smart.bus.common.http;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/** Storing a picture on the server. */
public interface FileUpload {
    /** Stores one file; the result is its name on the server. */
    @Multipart
    @POST("sys/common/upload")
    Observable<BaseResult<String>> upload(@Part MultipartBody.Part file);

    /** file as the form part "file". */
    static MultipartBody.Part part(File file) {
        return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }

    /** The name the server stores file under; a refusal is an error with the server's message. */
    static Observable<String> upload(File file) {
        return APIRetrofit.getRetrofit(false, FileUpload.class).upload(part(file)).map(result -> {
            if (!result.isSuccess()) throw new IllegalStateException(result.getMessage());
            return result.getResult();
        });
    }
}
