package sgb.lm.com.commonlib.http;

import com.framework.http.RetrofitClient;

/**
 * The common library's RetrofitService, made on the app's Retrofit (RetrofitClient: the server
 * address setting and the "token" header).
 */
public class RetrofitManager {

    private static volatile RetrofitManager instance;

    private final RetrofitService service;

    private RetrofitManager() {
        service = RetrofitClient.getInstance().getRetrofit().create(RetrofitService.class);
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public RetrofitService getService() {
        return service;
    }
}
