/*
 * Retrofit interface with two POST calls that return the response body as an Observable<String>:
 * form fields sent to the base URL's root path, or a raw body sent to any URL.
 */
package sgb.lm.com.commonlib.http;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RetrofitService {
    @FormUrlEncoded
    @POST("/")
    Observable<String> postRequest(@FieldMap Map<String, String> params);

    @POST
    Observable<String> post(@Url String url, @Body RequestBody requestBody);
}
