/*
 * Adds the stored access token and a fixed referrer header to every outgoing request, then passes
 * the request on down the chain.
 */
package main.smart.bus.common.http;

import androidx.annotation.NonNull;

import java.io.IOException;

import main.smart.bus.common.util.AppInitHelper;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AppendTokenInterceptor implements Interceptor {
    private boolean checkIgnoreUrl(String url) {
        String[] ignoreUrls = new String[]{"feedback/public/page"};
        for (String s : ignoreUrls) {
            if (url.contains(s))
                return true;
        }
        return false;
    }
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();

        String token = AppInitHelper.getToken();
        // header() replaces any existing value of the same name, so a token set by the caller is
        // overwritten with the one from AppInitHelper.
        return chain.proceed(request.newBuilder()
                .header("X-Access-Token", token)
                .header("referrer", "Android")
                .build());

    }
}
