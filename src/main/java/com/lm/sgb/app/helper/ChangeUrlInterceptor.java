/*
 * Rewrites the base address of each outgoing OkHttp request according to the static
 * Config.position, then passes the request on down the chain.
 */
package com.lm.sgb.app.helper;

import com.lm.sgb.app.Config;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ChangeUrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String url = request.url().toString();

        // Positions 1 to 3 swap every occurrence of the https base prefix for a plain-http host
        // and port; any other value leaves the URL unchanged, although the request is still
        // rebuilt.
        switch (Config.position) {
            case 1:
                url = url.replace("https://api.example/", "http://192.168.3.253:9090/");
                break;
            case 2:
                url = url.replace("https://api.example/", "http://192.168.3.253:9099/");
                break;
            case 3:
                url = url.replace("https://api.example/", "http://192.168.3.121:9090/");
                break;
        }

        request = builder.url(url).build();
        return chain.proceed(request);
    }
}
