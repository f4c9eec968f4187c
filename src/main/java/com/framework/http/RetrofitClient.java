/*
 * Wraps one lazily built OkHttp client and Retrofit instance behind a double-checked singleton.
 * Callers pass a URL, a parameter map and an Observer to post, postObj or get. The matching
 * Service method is subscribed on the I/O scheduler, and its String reply is delivered to the
 * Observer. Every request passes first through the address-rewriting and token interceptor and
 * then through ChangeUrlInterceptor.
 */
package com.framework.http;

import com.lm.sgb.app.helper.ChangeUrlInterceptor;
import sgb.lm.com.commonlib.http.service.NetTool;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import sgb.lm.com.commonlib.base.app.BaseApp;

/**
 * The app's one HTTP client: NetPublicTool's requests and the Retrofit behind ApiService.
 * Replies arrive as raw JSON text on the main thread; the session token rides in the "token" header.
 */
public class RetrofitClient {

    /** The address the app's code names for its server. */
    public static final String BASE_URL = "https://api.example/";

    /** Baidu's web service, which the location picker calls. */
    private static final String BAIDU_URL = "http://api.map.baidu.com/";

    /**
     * The one setting for the server address: the system property "sgb.server" (for example
     * http://127.0.0.1:8089/) replaces BASE_URL, and BAIDU_URL, in every request; unset, BASE_URL is used.
     */
    public static String serverUrl() {
        String server = System.getProperty("sgb.server", BASE_URL);
        // A trailing slash is added when missing, so the interceptor's join of server and
        // remaining path keeps its separator: a setting ending in :8089 becomes :8089/.
        return server.endsWith("/") ? server : server + "/";
    }

    /**
     * The field is volatile so that the unlocked read in getInstance never sees a partly
     * constructed client.
     */
    private static volatile RetrofitClient instance;

    private final Retrofit retrofit;
    private final Service service;

    interface Service {
        @POST
        Observable<String> post(@Url String url, @Body RequestBody body);

        @GET
        Observable<String> get(@Url String url, @QueryMap Map<String, String> params);
    }

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        String url = request.url().toString();
                        Request.Builder builder = request.newBuilder();
                        // This picks the prefix to swap. A Baidu address is rewritten only when
                        // sgb.server is set, and everything else is tested against BASE_URL. With
                        // sgb.server unset, serverUrl() equals BASE_URL, so the rewrite leaves the
                        // address as it was.
                        String from = url.startsWith(BAIDU_URL) && System.getProperty("sgb.server") != null ? BAIDU_URL : BASE_URL;
                        if (url.startsWith(from)) {
                            // The path and query after the prefix are kept: a request for BASE_URL
                            // + "user/info?id=1" becomes serverUrl() + "user/info?id=1".
                            builder.url(HttpUrl.get(serverUrl() + url.substring(from.length())));
                        }
                        String token = BaseApp.Companion.getToken();
                        // The token goes only on requests with a non-empty token, and on Baidu
                        // addresses only when they were redirected to the configured server; the
                        // checks use the original url, not the rewritten one.
                        if (token != null && !token.isEmpty() && (!url.startsWith(BAIDU_URL) || BAIDU_URL.equals(from))) {
                            // header() replaces any token header the request already carried
                            // instead of adding a second one.
                            builder.header("token", token);
                        }
                        return chain.proceed(builder.build());
                    }
                })
                // The mine tab's server switch (Config.position); after the sgb.server setting, whose
                // address it leaves alone.
                .addInterceptor(new ChangeUrlInterceptor())
                .build();
        // Scalars is registered before Gson so that String return types get the body text as it
        // is; Retrofit uses the first converter that accepts a type, and Gson's accepts any type.
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        service = retrofit.create(Service.class);
    }

    public static RetrofitClient getInstance() {
        // Double-checked locking: the unlocked test skips the lock once the client exists, and the
        // second test inside the lock stops two threads that both saw null from building two
        // clients.
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public void post(String url, HashMap<String, String> params, Observer<String> observer) {
        subscribe(service.post(url, NetTool.INSTANCE.getBody(params)), observer);
    }

    public void postNoParams(String url, Observer<String> observer) {
        post(url, new HashMap<String, String>(), observer);
    }

    public void postObj(String url, HashMap<String, ?> params, Observer<String> observer) {
        // This differs from post only in taking a map of any value type and building the body with
        // getObjBody.
        subscribe(service.post(url, NetTool.INSTANCE.getObjBody(params)), observer);
    }

    public void get(String url, HashMap<String, String> params, Observer<String> observer) {
        subscribe(service.get(url, params), observer);
    }

    public void get(String url, Observer<String> observer) {
        get(url, new HashMap<String, String>(), observer);
    }

    /**
     * subscribeOn puts the network call on the I/O scheduler, and observeOn moves every callback,
     * including onError, to the main thread. No Disposable is kept here, so cancelling is left to
     * the observer's onSubscribe.
     */
    private void subscribe(Observable<String> request, Observer<String> observer) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
