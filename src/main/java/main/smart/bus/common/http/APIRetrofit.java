/*
 * Builds the networking stack: one lazily created OkHttpClient shared by every Retrofit service,
 * plus a helper that turns a Map into a JSON request body. getRetrofit picks a base URL, attaches
 * the Gson converter and the RxJava 3 call adapter, and returns a service proxy backed by the
 * shared client. The client has three interceptors: the token appender, the RuituInterceptor
 * singleton and the logging interceptor. The last two are created on first use and kept in static
 * fields.
 */
package main.smart.bus.common.http;

import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import main.smart.bus.common.http.other.NetConfig;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import api.ApiConstants;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIRetrofit {
    private static OkHttpClient client;
    private static HttpLoggingInterceptor loggingInterceptor;
    private static RuituInterceptor ruituInterceptor;

    public static OkHttpClient getClient() {
        if (client == null) {
            // Application interceptors run in the order they are added, so the token headers are
            // already on the request when RuituInterceptor and the logger see it.
            OkHttpClient.Builder ok = new OkHttpClient.Builder()
                    .addInterceptor(new AppendTokenInterceptor())
                    .addInterceptor(getRuituInterceptor())
                    .addInterceptor(APIRetrofit.getLoggingInterceptor());
             client = ok.readTimeout(1L, TimeUnit.MINUTES)
                    .connectTimeout(1L, TimeUnit.MINUTES)
                    .writeTimeout(1L, TimeUnit.MINUTES)
                    .build();
        }

        return client;
    }

    public static RequestBody getJsonBody(Map json) {
        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        String params = new Gson().toJson(json);
        return RequestBody.create(JSON, params);
    }

    public static HttpLoggingInterceptor getLoggingInterceptor() {
        if (loggingInterceptor == null) {
            loggingInterceptor = new HttpLoggingInterceptor(message -> {
                System.out.println("_log = " + message);
            });
        }
        // The level is set to NONE on every call, so the println callback receives no lines unless
        // this level changes.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }
    /**
     * If useBaseUrl is true, the service uses ApiConstants.BASE_URL; otherwise it uses the URL from
     * NetConfig. Retrofit requires the chosen base URL to end with "/".
     */
    public static <T> T getRetrofit(boolean useBaseUrl, Class<T> cls) {
        String baseUrl = useBaseUrl ? ApiConstants.BASE_URL : NetConfig.INSTANCE.getRetrofitUrl();
        // A new Retrofit is built on each call, but all of them share the client from getClient,
        // so every service uses the same connections and interceptors.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(getClient())
                .build()
                .create(cls);
    }

    public static RuituInterceptor getRuituInterceptor() {
        if (ruituInterceptor == null) {
            ruituInterceptor = new RuituInterceptor();
        }
        return ruituInterceptor;
    }
}
