/*
 * Turns the home screen's remote calls into streams of request status, and hands cart, range and
 * click-count requests to shared network helpers. Each Flowable method wraps the matching
 * remoteDataSource stream: every item becomes Result.success, and an error becomes a single
 * Result.failure instead of terminating the stream with an error. Because each startWith puts its
 * item ahead of everything before it, subscribers see idle, then loading, then the outcome. The
 * callback methods return nothing, and their results arrive only through the StringObserver they
 * are given.
 */
package com.lm.sgb.ui.main.fragment.home

import com.framework.base.Result
import com.framework.http.NetPublicTool
import com.framework.http.RetrofitClient
import com.framework.http.StringObserver
import com.lm.sgb.HomelifeEntity
import com.lm.sgb.entity.AdvertEntity
import com.lm.sgb.entity.AreaEntity
import com.lm.sgb.entity.BannerEntity
import com.lm.sgb.entity.TypeEntity

import io.reactivex.Flowable

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth
import sgb.lm.com.commonlib.entity.BaseEntity

/**
 * Both sources go to BaseRepositoryBoth, but the methods below read only remoteDataSource. The
 * trailing flatMap in each stream returns Flowable.just(status) in both branches, so every status
 * passes through unchanged and in order.
 */
class HomeRepository(remote: HomeRemoteRepository, local: HomeLocalDataSource) :
    BaseRepositoryBoth<HomeRemoteRepository, HomeLocalDataSource>(remote, local) {

    /**广告轮播图*/
    fun getBannerList(): Flowable<Result<BaseEntity<List<BannerEntity>>>> =
        remoteDataSource.getBannerList()
            .map { Result.success(it) }
            .onErrorReturn { Result.failure(it) }
            .startWith(Result.loading())
            .startWith(Result.idle())
            .flatMap { status ->
                if (status is Result.Success) Flowable.just(status)
                else Flowable.just(status)
            }

    /**清楚消息*/
    fun appusermessageClear(sessionId: String): Flowable<Result<BaseEntity<String>>> =
        remoteDataSource.appusermessageClear(sessionId)
            .map { Result.success(it) }
            .onErrorReturn { Result.failure(it) }
            .startWith(Result.loading())
            .startWith(Result.idle())
            .flatMap { status ->
                if (status is Result.Success) Flowable.just(status)
                else Flowable.just(status)
            }

    /**分类标签列表*/
    fun getHomeType(sessionId: String): Flowable<Result<BaseEntity<List<TypeEntity>>>> =
        remoteDataSource.getHomeType(sessionId)
            .map { Result.success(it) }
            .onErrorReturn { Result.failure(it) }
            .startWith(Result.loading())
            .startWith(Result.idle())
            .flatMap { status ->
                if (status is Result.Success) Flowable.just(status)
                else Flowable.just(status)
            }

    /**首页信息列表*/
    fun findUserDynamicList(): Flowable<Result<BaseEntity<HomelifeEntity>>> =
        remoteDataSource.findUserDynamicList()
            .map { Result.success(it) }
            .onErrorReturn { Result.failure(it) }
            .startWith(Result.loading())
            .startWith(Result.idle())
            .flatMap { status ->
                if (status is Result.Success) Flowable.just(status)
                else Flowable.just(status)
            }

    /**其他广告*/
    fun getOtherAdvert(position: String): Flowable<Result<BaseEntity<List<AdvertEntity>>>> =
        remoteDataSource.getAdvertList(position)
            .map { Result.success(it) }
            .onErrorReturn { Result.failure(it) }
            .startWith(Result.loading())
            .startWith(Result.idle())
            .flatMap { status ->
                if (status is Result.Success) Flowable.just(status)
                else Flowable.just(status)
            }

    /**区域列表*/
    fun getAreaList(): Flowable<Result<BaseEntity<List<AreaEntity>>>> =
        remoteDataSource.getAreaList()
            .map { Result.success(it) }
            .onErrorReturn { Result.failure(it) }
            .startWith(Result.loading())
            .startWith(Result.idle())
            .flatMap { status ->
                if (status is Result.Success) Flowable.just(status)
                else Flowable.just(status)
            }

    /**加入购物车*/
    fun AddToCart(goodsItemId: String, num: Int, observer: StringObserver) {
        // The request parameters are a string-to-string map, so the count is converted to text
        // before it is added.
        val params: HashMap<String, String> = HashMap()
        params["num"] = num.toString()
        params["goodsItemId"] = goodsItemId
        // This goes through the shared RetrofitClient instance rather than remoteDataSource, so
        // the result reaches the caller only through the observer and never appears in a Result
        // stream.
        RetrofitClient.getInstance().post("app/shCarts/addGoodsToCartList", params, observer)
    }

    fun homeRange(observer: StringObserver) {
        // This delegates entirely to NetPublicTool, so the request and its response handling are
        // defined there.
        NetPublicTool.homeRange(observer)
    }


    /**
     * 添加统计点击数
     *
     * @param type       页面分类
     * @param positionId 界面(项目id)
     * @param observer   回调
     */
    fun addTraffic(type: Int, positionId: String?, observer: StringObserver) {
        // The nullable positionId is passed on unchanged, and the type and observer are forwarded
        // as they are.
        NetPublicTool.addTraffic(type, positionId, observer)
    }

}
