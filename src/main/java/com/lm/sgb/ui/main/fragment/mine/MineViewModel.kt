/*
 * Fetches user info, membership card payment status, receivables push results and banner data
 * through the repository, and publishes each to a fragment as LiveData. Each public method
 * subscribes to a repository stream of Result values, observed on RxSchedulers.ui and tied to this
 * view model through AutoDispose. Success writes the payload into that request's own LiveData
 * field. Loading and Idle post none() to the shared error field, and Failure posts the throwable
 * wrapped in some. Fragments obtain the instance through the companion's instance method, which
 * goes through the factory.
 */
package com.lm.sgb.ui.main.fragment.mine

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders

import arrow.core.Option
import arrow.core.none
import arrow.core.some

import com.framework.base.Result
import com.framework.utils.CommonTool
import com.lm.sgb.entity.BannerEntity
import com.lm.sgb.entity.card.CodeEntity
import com.lm.sgb.entity.card.PayStatusEntity
import com.uber.autodispose.AutoDispose

import java.util.HashMap

import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.entity.UserEntity
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.RxSchedulers

class MineViewModel constructor(private val repo: MineRepository) : BaseViewModel() {

    /**
     * All four requests share this field: none() means no current error, some(throwable) carries
     * the latest failure.
     */
    val error = MutableLiveData<Option<Throwable>>()
    val userInfo = MutableLiveData<BaseEntity<UserEntity>>()
    val userPay = MutableLiveData<BaseEntity<PayStatusEntity>>()
    val userPush = MutableLiveData<BaseEntity<String>>()
    val shopInfo = MutableLiveData<BaseEntity<CodeEntity>>()
    val bannerentity = MutableLiveData<BaseEntity<BannerEntity>>()

    fun getUserInfo_2(){
        // The request is skipped whenever CommonTool.isLogin() returns true; the payment and push
        // methods use the same guard, while banFigure has none.
        if (CommonTool.isLogin()){
            return
        }
        repo.getUserInfo(
            BaseApp.token
        )

                .observeOn(RxSchedulers.ui)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe {
                    // Loading and Idle reset error to none(); only Success touches userInfo, so
                    // after a failure the previous value stays in place.
                    when (it) {
                        is Result.Loading -> applyState()

                        is Result.Idle -> applyState()

                        is Result.Failure -> applyState(it.error.some())
                        is Result.Success -> userInfo.value = it.data
                    }
                }
    }

    /**
     * 会员卡支付
     */
    fun membershipCardPayment(map: HashMap<String,String>) {
        if (CommonTool.isLogin()){
            return
        }
        repo.membershipCardPayment(map)

            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe {
                when (it) {
                    is Result.Loading -> applyState()

                    is Result.Idle -> applyState()

                    is Result.Failure -> applyState(it.error.some())
                    is Result.Success -> userPay.value = it.data
                }
            }
    }

    fun receivablesInformationPush(map: HashMap<String,String>){
        if (CommonTool.isLogin()){
            return
        }
        // The map reaches the repository unchanged, and a successful result lands in userPush.
        repo.receivablesInformationPush(map)
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe {
                when (it) {
                    is Result.Loading -> applyState()
                    is Result.Idle -> applyState()
                    is Result.Failure -> applyState(it.error.some())
                    is Result.Success -> userPush.value = it.data
                }
            }
    }
    /**
     * 获取轮播图
     */
    fun banFigure() {
        repo.banFigure()
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe {
                when (it) {
                    is Result.Loading -> applyState()
                    is Result.Idle -> applyState()
                    is Result.Failure -> applyState(it.error.some())
                    is Result.Success -> {
                        // The whole Result is logged at error level before the data is published.
                        KLog.e("------result"+it)
                        bannerentity.value = it.data
                    }
                }
            }
    }
    companion object {
        /**
         * If this fragment already holds a MineViewModel, ViewModelProviders returns it as is, and
         * the factory only builds a new one when none exists yet.
         */
        fun instance(fragment: Fragment, repo: MineRepository): MineViewModel {
            return ViewModelProviders.of(fragment, MineViewModelFactory.getInstance(repo))
                .get(MineViewModel::class.java)
        }
    }

    /**
     * Defaulting to none() lets the Loading and Idle branches clear the error without passing an
     * argument.
     */
    private fun applyState(error: Option<Throwable> = none()) {
        this.error.postValue(error)
    }
}
