/*
 * Holds the provide screen's state as LiveData and fills it from calls made through the
 * repository's remote data source. homeRange and addToCart each pass an anonymous StringObserver.
 * On success, the observer parses the JSON with GsonTool and posts the result. On failure, it logs
 * or shows a toast instead. Callers get instances from the companion instance(), which goes
 * through ViewModelProviders, so a fragment reuses one view model.
 */
package com.lm.sgb.ui.main.fragment.home.provide

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import arrow.core.Option
import arrow.core.none
import com.framework.base.BaseKTApplication
import com.framework.http.StringObserver
import com.framework.utils.GsonTool
import com.lm.sgb.entity.AddressEntity
import com.lm.sgb.entity.home.ProvideEntity
import com.lm.sgb.ui.toast.ToastBlack
import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.tools.KLog

class ProvideViewModel(private val repo: ProvideRepository) : BaseViewModel() {
    val refreshData = MutableLiveData<BaseEntity<List<ProvideEntity>>>()
    val moreData = MutableLiveData<BaseEntity<List<ProvideEntity>>>()
    val error = MutableLiveData<Option<Throwable>>()
    val userAddressList = MutableLiveData<BaseEntity<List<AddressEntity>>>()//用户的收货地址

    /**
     * Receives parsed homeRange results; a failed request leaves it unchanged.
     */
    val HomeRangeData = MutableLiveData<BaseEntity<Any>>()
    val addCartData = MutableLiveData<BaseEntity<Any>>()//添加购物车
    fun homeRange() {
        repo.remoteDataSource.homeRange(object : StringObserver() {
            override fun onSuccess(json: String) {
                // postValue lets this callback run on any thread, and observers get the value on
                // the main thread.
                HomeRangeData.postValue(GsonTool.getResult(json))
            }

            override fun onFail(e: Throwable?) {
                KLog.e("---异常")
            }

        })
    }
    fun addToCart(goodsItemId:String,num:Int) {
        repo.remoteDataSource.AddToCart(goodsItemId,num, object : StringObserver() {
            override fun onSuccess(json: String?) {
                addCartData.postValue(GsonTool.getResult(json))
            }

            override fun onFail(e: Throwable?) {
                // If the throwable or its message is null, the toast shows the text "null".
                val error = e?.message.toString()
                ToastBlack.showText(BaseKTApplication.sApplication, error, true)
            }

        })
    }

    /**
     * Posts the given value to error; the default none() signals that there is no error.
     */
    private fun applyState(error: Option<Throwable> = none()) {
        this.error.postValue(error)
    }

    companion object {
        fun instance(fragment: Fragment, repo: ProvideRepository): ProvideViewModel {
            return ViewModelProviders.of(fragment, ProvideViewModelFactory.getInstance(repo)).get(ProvideViewModel::class.java)
        }
    }
}
