package com.lm.sgb.ui.main

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.framework.http.globalHandleError
import com.framework.http.service.ServiceManager
import com.lm.sgb.app.MyApplication
import com.uber.autodispose.AutoDispose
import io.reactivex.Flowable
import okhttp3.FormBody
import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.entity.UserEntity
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.RxSchedulers

/**
 * State of the home shell: the signed-in user (refreshed by a login with the stored phone and
 * password when the shell opens), the user's profile, the unread message count and the result
 * of the ground-push location report. Requests carry the session token; each result is posted
 * as the server sent it, and a failed request is only logged.
 */
class HomeMainViewModel(private val serviceManager: ServiceManager) : BaseViewModel() {
    val userEntity = MutableLiveData<BaseEntity<UserEntity>>()
    val userInfo = MutableLiveData<BaseEntity<UserEntity>>()
    val unReadCount = MutableLiveData<BaseEntity<Int>>()
    val groundPush = MutableLiveData<BaseEntity<String>>()

    /**
     * The place name of the user's location, kept in prefs. Setting it while ground push is on
     * reports the current location.
     */
    var userPoi: String
        get() = MyApplication.getPrefsHelper().userPoi
        set(value) {
            MyApplication.getPrefsHelper().userPoi = value
            if (MyApplication.getPrefsHelper().isGroundPush == "1") {
                uploadLocation()
            }
        }

    init {
        val prefs = MyApplication.getPrefsHelper()
        if (prefs.chatPhone.isNotEmpty() && prefs.userPassword.isNotEmpty()) {
            val body = FormBody.Builder()
                    .add("phone", prefs.chatPhone)
                    .add("loginPassword", prefs.userPassword)
                    .build()
            request(serviceManager.apiService.reLogin(body), userEntity)
        }
    }

    fun getUserInfo() {
        request(serviceManager.apiService.getUserInfo(tokenBody()), userInfo)
    }

    fun getUnReadMsg() {
        request(serviceManager.apiService.getUnReadMsg(tokenBody()), unReadCount)
    }

    private fun uploadLocation() {
        val location = BaseApp.locationInfo ?: return
        val body = FormBody.Builder()
                .add("token", BaseApp.token ?: "")
                .add("longitude", location.longitude ?: "")
                .add("latitude", location.latitude ?: "")
                .build()
        request(serviceManager.apiService.setUploadlocation(body), groundPush)
    }

    private fun tokenBody() = FormBody.Builder().add("token", BaseApp.token ?: "").build()

    private fun <T> request(flowable: Flowable<BaseEntity<T>>, target: MutableLiveData<BaseEntity<T>>) {
        flowable.subscribeOn(RxSchedulers.io)
                .observeOn(RxSchedulers.ui)
                .compose(globalHandleError())
                .`as`(AutoDispose.autoDisposable<BaseEntity<T>>(this))
                .subscribe({ target.postValue(it) }, { KLog.e(it) })
    }

    companion object {
        /** The activity's existing HomeMainViewModel, or a new one on first request. */
        fun instance(activity: AppCompatActivity, serviceManager: ServiceManager): HomeMainViewModel =
                ViewModelProviders.of(activity, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel?> create(modelClass: Class<T>): T = HomeMainViewModel(serviceManager) as T
                }).get(HomeMainViewModel::class.java)
    }
}
