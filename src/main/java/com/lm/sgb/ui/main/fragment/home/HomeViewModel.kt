/*
 * Drives the home screen: each fetch method subscribes to a repository call and publishes the
 * outcome into one of the LiveData fields that the fragment observes. Rx-based calls are observed
 * on the ui scheduler and disposed through AutoDispose bound to this view model. In several of
 * them, Loading, Idle and Failure results go to error through applyState, while Success data goes
 * to the matching field. Other calls skip Rx and post a parameter map through RetrofitClient or
 * repository callbacks. They hand the raw JSON string either to the caller's StringObserver or to
 * GsonTool before posting.
 */
package com.lm.sgb.ui.main.fragment.home

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import arrow.core.Option
import arrow.core.none
import arrow.core.some
import com.framework.base.BaseKTApplication
import com.framework.base.Result
import com.framework.http.RetrofitClient
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.HomelifeEntity
import com.lm.sgb.app.Config
import com.lm.sgb.entity.AdvertEntity
import com.lm.sgb.entity.BannerEntity
import com.lm.sgb.entity.TypeEntity
import com.lm.sgb.ui.toast.ToastBlack
import com.uber.autodispose.AutoDispose
import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.RxSchedulers

class HomeViewModel(private val repo: HomeRepository) : BaseViewModel() {
    val message = MutableLiveData<BaseEntity<String>>()
    val bannerList = MutableLiveData<BaseEntity<List<BannerEntity>>>()
    val lifeentity = MutableLiveData<BaseEntity<HomelifeEntity>>()
    val typeList = MutableLiveData<BaseEntity<List<TypeEntity>>>()
    /**
     * Filled only by getOtherAdvert with position "3"; topAdvertList takes position "1".
     */
    val otherAdvertList = MutableLiveData<BaseEntity<List<AdvertEntity>>>()
    val topAdvertList = MutableLiveData<BaseEntity<List<AdvertEntity>>>()
    /**
     * none() means the last state seen was Loading or Idle, and some(throwable) means a Failure;
     * only getHomeType, findUserDynamicList and getOtherAdvert write it.
     */
    val error = MutableLiveData<Option<Throwable>>()
    val addCartData = MutableLiveData<BaseEntity<Any>>()
    val homeRangeData = MutableLiveData<BaseEntity<Any>>()

    /**
     * Only Success is handled; loading and failure results are dropped without touching error, so
     * bannerList keeps its previous value.
     */
    fun getBanner(){
        repo.getBannerList()
                .observeOn(RxSchedulers.ui)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe { result->
                    when (result) {
                        is Result.Success -> {
                            bannerList.postValue(result.data)
                        }

                    }
                }

    }
    /**
     * Like getBanner, this ignores non-success results, so a failed clear leaves message and error
     * unchanged.
     */
    fun appusermessageClear(sessionId: String) {
        repo.appusermessageClear(sessionId)
                .observeOn(RxSchedulers.ui)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe { result ->
                    when (result) {
                        is Result.Success ->
                            message.postValue(result.data)
                    }
                }
    }
    fun getHomeType(sessionId: String) {
        repo.getHomeType(sessionId)
                .observeOn(RxSchedulers.ui)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe { result ->
                    when (result) {
                        is Result.Loading -> applyState()
                        is Result.Idle -> applyState()
                        is Result.Failure -> applyState(result.error.some())
                        is Result.Success ->
                            typeList.postValue(result.data)
                    }
                }
    }
    fun findUserDynamicList() {
        repo.findUserDynamicList()
                .observeOn(RxSchedulers.ui)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe { result ->
                    when (result) {
                        is Result.Loading -> applyState()
                        is Result.Idle -> applyState()
                        is Result.Failure -> applyState(result.error.some())
                        is Result.Success ->
                            lifeentity.postValue(result.data)
                    }
                }
    }

    /**
     * 获取广告
     * @param position String
     */
    fun getOtherAdvert(position: String) {
        repo.getOtherAdvert(position)
                .observeOn(RxSchedulers.ui)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe { result ->
                    when (result) {
                        is Result.Loading -> applyState()
                        is Result.Idle -> applyState()
                        is Result.Failure -> applyState(result.error.some())
                        is Result.Success -> {
                            // Positions other than "3" and "1" are fetched, but their data is
                            // discarded.
                            when (position) {
                                "3" -> {
                                    otherAdvertList.postValue(result.data)
                                }
                                "1" -> {
                                    topAdvertList.postValue(result.data)
                                }
                            }

                        }
                    }
                }
    }

    fun getLifeCircle(stringOb:StringObserver){
        val map = HashMap<String, String>()
        // Sends an empty map, so the request carries no parameters; the raw result goes straight
        // to stringOb.
        RetrofitClient.getInstance().post("app/banner/getAdvertisement", map, stringOb)
    }

    /**
     * 首页筛选 说说
     */
    fun getlistProvide(typeName:String?,page:Int,stringOb:StringObserver){
        // Values may be null: province, city and area are copied from BaseApp.locationInfo even
        // when it or its fields are null.
        val map = HashMap<String, String?>()
        map["pageNo"] = page.toString()
        map["userType"] = "1"
        map["province"] = BaseApp.locationInfo?.province
        map["city"] = BaseApp.locationInfo?.city
        map["area"] =BaseApp.locationInfo?.userArea
        // Coordinates are added only when CommonTool.isLatLong accepts them, so the request can go
        // out with area names but no latitude or longitude.
        if (CommonTool.isLatLong(BaseApp.locationInfo?.latitude)){
            map["latitude"] =BaseApp.locationInfo?.latitude
        }
        if (CommonTool.isLatLong(BaseApp.locationInfo?.longitude)){
            map["longitude"] =BaseApp.locationInfo?.longitude
        }
        map["goodsFirsttype"] = "8"

        // No homeRange filter is sent for a null or empty typeName, or for the "全部" label; the !!
        // is reached only after isEmpty has ruled out null.
        if (!TextUtils.isEmpty(typeName)&&typeName!="全部"){
            map["homeRange"] = typeName!!
        }
        RetrofitClient.getInstance().post(Config.getPublicProvide, map, stringOb)

    }

    fun addToCart(goodsItemId: String, num: Int) {
        repo.AddToCart(goodsItemId, num, object :StringObserver(){
            override fun onSuccess(t: String?) {
                // The raw response is parsed by GsonTool.getResult before posting, so observers
                // receive a BaseEntity rather than the string.
                addCartData.postValue(GsonTool.getResult(t))
            }
            override fun onFail(e: Throwable?) {
                // If e is null, e?.message.toString() yields the text "null", and that is what the
                // toast shows.
                ToastBlack.showText(BaseKTApplication.sApplication, e?.message.toString(), true)
            }

        })
    }

    fun homeRange(){
        repo.homeRange(object :StringObserver(){
            override fun onSuccess(t: String) {
                homeRangeData.postValue(GsonTool.getResult(t))
            }

            override fun onFail(e: Throwable?) {
                // Failures are only logged, and homeRangeData keeps its earlier value.
                KLog.e("---查询首页筛选异常")
            }

        })
    }

    fun addTraffic(type: Int, positionId: String?) {
        repo.addTraffic(type, positionId,object :StringObserver(){
            // A successful traffic count needs no follow-up, so the response body is ignored.
            override fun onSuccess(t: String) {
            }

            override fun onFail(e: Throwable?) {
                KLog.e("---增加点击量")
            }

        })
    }

    /**
     * Called with no argument, it posts none(), which clears any earlier error for observers.
     */
    private fun applyState(error: Option<Throwable> = none()) {
        this.error.postValue(error)
    }

    companion object {
        /**
         * 获取viewModel对象
         * @param fragment Fragment
         * @param repo HomeRepository
         * @return HomeViewModel
         */
        fun instance(fragment: Fragment, repo: HomeRepository): HomeViewModel {
            // ViewModelProviders returns the instance already stored for this fragment when one
            // exists, so the factory, and with it repo, is used only when the first instance is
            // created.
            return ViewModelProviders.of(fragment, HomeViewModelFactory.getInstance(repo)).get(HomeViewModel::class.java)
        }
    }

}
