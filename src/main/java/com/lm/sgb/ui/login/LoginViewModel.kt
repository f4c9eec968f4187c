package com.lm.sgb.ui.login

import androidx.lifecycle.MutableLiveData
import arrow.core.Either
import com.framework.base.BaseKTApplication
import com.framework.base.Result
import com.framework.http.globalHandleError
import com.lm.sgb.R
import com.lm.sgb.ui.toast.ToastBlack
import com.uber.autodispose.AutoDispose
import io.reactivex.Flowable
import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.entity.Errors
import sgb.lm.com.commonlib.entity.UserEntity

/**
 * Login screen state. The four input LiveData are bound two-way to the login layout; a login
 * reports through showLoading and then userInfo (phone login) or thirdUserInfo (QQ/WeChat).
 */
class LoginViewModel(private val repo: LoginRepository) : BaseViewModel() {
    val userMobile = MutableLiveData<String>()
    val userPassword = MutableLiveData<String>()
    val verificationCode = MutableLiveData<String>()
    val invitationCode = MutableLiveData<String>()
    val showLoading = MutableLiveData<Boolean>()
    val userInfo = MutableLiveData<BaseEntity<UserEntity>>()
    val thirdUserInfo = MutableLiveData<BaseEntity<UserEntity>>()

    /**
     * Logs in with the SMS code (and optional invitation code) or with the password. Spaces in
     * the phone number are dropped; nothing is sent while a required field is missing.
     */
    fun loginByMobile(isVerificationCode: Boolean) {
        val mobile = userMobile.value?.replace(" ", "")
        val error = when {
            mobile.isNullOrEmpty() -> R.string.string_empty_mobile
            mobile.length != 11 -> R.string.string_error_mobile
            isVerificationCode && verificationCode.value.isNullOrEmpty() -> R.string.string_empty_identify
            !isVerificationCode && userPassword.value.isNullOrEmpty() -> R.string.string_empty_password
            else -> 0
        }
        if (error != 0) {
            ToastBlack.showText(BaseKTApplication.sApplication, BaseKTApplication.sApplication.getString(error), true)
            return
        }
        subscribe(repo.login(isVerificationCode, mobile!!, userPassword.value ?: "",
                verificationCode.value ?: "", invitationCode.value ?: ""), userInfo)
    }

    fun loginByThird(uid: String, logoImg: String, nickname: String, type: Int) {
        subscribe(repo.loginByThird(uid, logoImg, nickname, type), thirdUserInfo)
    }

    /**
     * Idle, then Loading, then the result: the loading flag follows, a success goes to target
     * and a failure only ends the loading.
     */
    @Suppress("UNCHECKED_CAST")
    private fun subscribe(request: Flowable<Either<Errors, BaseEntity<UserEntity>>>, target: MutableLiveData<BaseEntity<UserEntity>>) {
        request.compose(globalHandleError())
                .map { either ->
                    when (either) {
                        is Either.Right -> Result.success(either.b)
                        is Either.Left -> Result.failure<BaseEntity<UserEntity>>(either.a)
                    }
                }
                .startWith(Result.loading())
                .startWith(Result.idle())
                .onErrorReturn { Result.failure(it) }
                .`as`(AutoDispose.autoDisposable<Result<BaseEntity<UserEntity>>>(this))
                .subscribe {
                    when (it) {
                        is Result.Loading -> showLoading.postValue(true)
                        is Result.Idle -> showLoading.postValue(false)
                        is Result.Failure -> showLoading.postValue(false)
                        is Result.Success -> {
                            showLoading.postValue(false)
                            target.postValue(it.data)
                        }
                    }
                }
    }
}
