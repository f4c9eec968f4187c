/*
 * Declares the Retrofit endpoints the app calls, each path resolved against the client's base URL.
 * Most methods POST a caller-built RequestBody and return a Flowable of BaseEntity wrapping the
 * typed payload, so the JSON layout and field names are the caller's responsibility. The trailing
 * get and post overloads return the raw response as an Observable of String, so the Retrofit
 * instance needs a converter able to produce String. The get overloads are operator functions, so
 * callers may write api[url], api[url, params] or api[params]. An absolute @Url value replaces the
 * base URL, and the map-only get always targets its fixed absolute endpoint.
 */
package com.framework.http.service

import com.lm.sgb.HomelifeEntity
import com.lm.sgb.entity.AdvertEntity
import com.lm.sgb.entity.AreaEntity
import com.lm.sgb.entity.BannerEntity
import com.lm.sgb.entity.RegisterEntity
import com.lm.sgb.entity.TypeEntity
import com.lm.sgb.entity.card.CodeEntity
import com.lm.sgb.entity.card.PayStatusEntity
import com.lm.sgb.entity.life.CommentEntity
import com.lm.sgb.entity.life.GoodsEntity
import com.lm.sgb.entity.life.ShopEntity
import com.lm.sgb.entity.life.VipEntity
import io.reactivex.Flowable
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.entity.UserEntity

/**
 * Retrofit builds the implementation from these annotations; ServiceManager wraps one instance of
 * it.
 */
interface ApiService
{
    // These return types need an RxJava2 call adapter on the Retrofit instance, and each request
    // runs only when the returned stream is subscribed.
    @POST("app/appuser/register")
    fun registerUser(@Body body: RequestBody): Flowable<BaseEntity<RegisterEntity>>

    @POST("app/appuser/login")
    fun loginByMobile(@Body body: RequestBody): Flowable<BaseEntity<UserEntity>>

    // Same path and signature as loginByMobile, so the two calls differ only in the body the
    // caller builds.
    @POST("app/appuser/login")
    fun reLogin(@Body body: RequestBody): Flowable<BaseEntity<UserEntity>>

    @POST("app/appuser/thirdLogin")
    fun loginByThird(@Body body: RequestBody): Flowable<BaseEntity<UserEntity>>

    @POST("app/goodss/findOne")
    fun getProvideDetail(@Body body: RequestBody): Flowable<BaseEntity<GoodsEntity>>

    @POST("app/seller/findMeOne")
    fun getUserShopInfo(@Body body: RequestBody): Flowable<BaseEntity<ShopEntity>>

    @POST("app/goodComment/getByGoodsId")
    fun getGoodsDetail(@Body body: RequestBody): Flowable<BaseEntity<CommentEntity>>

    @POST("app/mobileMessage/getYzm")
    fun getIdentify(@Body body: RequestBody): Flowable<BaseEntity<Any>>

    @POST("app/appuser/updateLoginPassword")
    fun updateForgetPassword(@Body body: RequestBody): Flowable<BaseEntity<Any>>

    @POST("app/firsttypeinfo/getList")
    fun getHomeType(@Body body: RequestBody): Flowable<BaseEntity<List<TypeEntity>>>

    @POST("app/appusermessage/getNewMessageCount")
    fun getUnReadMsg(@Body body: RequestBody): Flowable<BaseEntity<Int>>

    @POST("app/appusermessage/clear")
    fun appusermessageClear(@Body body: RequestBody): Flowable<BaseEntity<String>>

    @POST("app/banner/getList")
    fun getBannerList(@Body body: RequestBody): Flowable<BaseEntity<List<BannerEntity>>>

    @POST("app/otheradvert/getListNew")
    fun getOtherAdvert(@Body body: RequestBody): Flowable<BaseEntity<List<AdvertEntity>>>

    @POST("app/business/queryPayeeInformation")
    fun queryPayeeInformation(@Body body: RequestBody): Flowable<BaseEntity<CodeEntity>>

    @POST("app/business/receivablesInformationPush")
    fun receivablesInformationPush(@Body body: RequestBody): Flowable<BaseEntity<String>>

     @POST("app/memberCard/getOne")
     fun getCardInfo(@Body body: RequestBody): Flowable<BaseEntity<VipEntity>>

     @POST("app/business/membershipCardPayment")
     fun membershipCardPayment(@Body body: RequestBody): Flowable<BaseEntity<PayStatusEntity>>

     @POST("app/appuser/smsCodeLogin")
     fun VerificationCodeLogin(@Body requestBody: RequestBody): Flowable<BaseEntity<UserEntity>>

     @POST("app/appuser/getAppUser")
     fun getUserInfo(@Body body: RequestBody): Flowable<BaseEntity<UserEntity>>

     @POST("app/version/getVersion")
     fun getVersion(@Body body: RequestBody): Flowable<BaseEntity<String>>

    @POST("app/tbUserDynamic/findHomePageUserDynamicAndActivity")
    fun findUserDynamicList(@Body body: RequestBody): Flowable<BaseEntity<HomelifeEntity>>

    // Unlike the other endpoints, this path has no app/ prefix, so it resolves directly under the
    // base URL.
    @POST("addGoodsToCartList")
    fun addToCart(@Body requestBody: RequestBody): Flowable<BaseEntity<Any>>

    @POST("app/tbGroundPushTrajectory/send")
    fun setUploadlocation(@Body body: RequestBody): Flowable<BaseEntity<String>>

    // Takes no parameters, so the POST carries no caller-supplied body; banFigure below works the
    // same way.
    @POST("app/area/getAreaList")
    fun getAreaList(): Flowable<BaseEntity<List<AreaEntity>>>

    @POST("app/appuser/myBannerUrl")
    fun banFigure(): Flowable<BaseEntity<BannerEntity>>

    @POST("app/historyRecord/add")
    fun getaddAccessRecord(@Body requestBody: RequestBody): Flowable<BaseEntity<String>>

    @POST("app/appuser/checkPhone")
    fun checkPhone(@Body body: RequestBody): Flowable<BaseEntity<Int>>
    /***
     * 获取Get请求default url
     *
     * @param url 请求的URL
     * @return 响应
     */
    @GET
    operator fun get(@Url url: String): Observable<String>

    /**
     * 获取Get请求指定params
     *
     * @param url 请求的URL
     * @param map GET请求中的键值对
     * @return 响应
     */
    @GET
    operator fun get(@Url url: String, @QueryMap map: Map<String, String>): Observable<String>

    /***
     * 获取Get请求固定url
     *
     * @param map GET请求中的键值对
     * @return 响应
     */
    @GET("http://api.map.baidu.com/place/v2/suggestion")
    operator fun get(@QueryMap map: Map<String, Any>): Observable<String>

    /***
     * 获取Post请求default url
     *
     * @param url 请求的URL
     * @return 响应
     */
    @POST
    fun post(@Url url: String): Observable<String>

    /**
     * 获取Post指定params
     *
     * @param url         请求的URL
     * @param requestBody POST请求体
     * @return 响应
     */
    @POST
    fun post(@Url url: String, @Body requestBody: RequestBody): Observable<String>

}
