/*
 * Holds the registration screen's input fields and runs four server calls: a mobile check, sending
 * a verification code, registration and login. Each call runs as an RxJava stream whose result
 * ends up in LiveData. Every request method reads the current input values and asks
 * RegisterRepository for a stream. It then maps that stream's Either into Result.Success or
 * Result.Failure, prefixes Idle and Loading, and hands each item to applyState. applyState is the
 * only writer of showLoading and the five output slots, so a request posting to one slot sets the
 * others to null. checkPhone and submitNext validate inputs first and stop with a toast on the
 * first failure, while sendIdentifyCode and login do no validation.
 */
package com.lm.sgb.ui.register

import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders

import arrow.core.Either
import arrow.core.Option
import arrow.core.none
import arrow.core.some

import com.framework.base.BaseKTApplication
import com.framework.base.Result
import com.framework.http.globalHandleError
import com.lm.sgb.R
import com.lm.sgb.entity.RegisterEntity
import com.lm.sgb.ui.toast.ToastBlack
import com.uber.autodispose.AutoDispose

import java.util.regex.Pattern

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.entity.UserEntity

class RegisterViewModel(private val repo: RegisterRepository) : BaseViewModel() {

    /**
     * Input values are read through value at the moment a request method runs; sendIdentifyCode
     * and login dereference them with !!, so a null here throws there before any stream is built.
     */
    val userMobile = MutableLiveData<String>()
    val userIdentify = MutableLiveData<String>()
    val userAccount = MutableLiveData<String>()
    val userPassword = MutableLiveData<String>()
    val userInviteCode = MutableLiveData<String>()
    /**
     * Written only by applyState: true while a request is in flight, false once the stream reaches
     * Idle or an outcome.
     */
    val showLoading = MutableLiveData<Boolean>()

    /**
     * One output slot per request kind: codeEntity from sendIdentifyCode, isRegister from
     * checkPhone, registerEntity from submitNext, userInfo from login, and errorInfo from any
     * failure.
     */
    val codeEntity = MutableLiveData<BaseEntity<Any>>()
    val isRegister = MutableLiveData<BaseEntity<Int>>()
    val registerEntity = MutableLiveData<BaseEntity<RegisterEntity>>()
    val userInfo = MutableLiveData<BaseEntity<UserEntity>>()
    val errorInfo = MutableLiveData<Throwable>()

    /**
     * Rejects a null, empty or non-11-character mobile with a toast and sends nothing; for example
     * a 10-character number stops at the second check.
     */
    fun checkPhone() {
        if (userMobile.value.isNullOrEmpty()) {
            val errString = BaseKTApplication.getSApplication().getString(R.string.string_empty_mobile)
            ToastBlack.showText(BaseKTApplication.getSApplication(), errString, true)
            return
        }
        if (userMobile.value!!.length != 11) {
            val errString = BaseKTApplication.getSApplication().getString(R.string.string_error_mobile)
            ToastBlack.showText(BaseKTApplication.getSApplication(), errString, true)
            return
        }

        // startWith prepends, so the call written last comes out first: the stream emits Idle,
        // then Loading, then the mapped result, driving showLoading false, true, false.
        // onErrorReturn sits after map, so a stream error also ends as a Failure instead of
        // reaching the subscriber. Because postValue keeps only the last value posted before the
        // main thread runs, observers may not see every step.
        repo.secondRemoteDataSource
            .checkMobile(userMobile.value!!)
            .compose(globalHandleError())
            .map { either ->
                when (either) {
                    is Either.Right -> Result.success(either.b)
                    is Either.Left -> Result.failure(either.a)
                }
            }
            .startWith(Result.loading())
            .startWith(Result.idle())
            .onErrorReturn(Result.Companion::failure)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { result ->
                when {
                    result is Result.Loading ->
                        applyState(loginIndicator = true)
                    result is Result.Idle ->
                        applyState(loginIndicator = false)
                    result is Result.Failure ->
                        applyState(error = result.error.some(), loginIndicator = false)
                    result is Result.Success -> {
                        // A successful check lands in isRegister through applyState's user slot.
                        applyState(user = result.data.some(), loginIndicator = false)
                    }
                }

            }
    }

    /**
     * Uses the same pipeline as checkPhone but with no input check: userMobile.value!! throws when
     * the mobile was never set, outside the stream, so onErrorReturn cannot turn it into a
     * Failure.
     */
    fun sendIdentifyCode() {
        repo.sendIdentify(userMobile.value!!)
            .compose(globalHandleError())
            .map { either ->
                when (either) {
                    is Either.Right -> Result.success(either.b)
                    is Either.Left -> Result.failure(either.a)
                }
            }
            .startWith(Result.loading())
            .startWith(Result.idle())
            .onErrorReturn(Result.Companion::failure)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { result ->
                when {
                    result is Result.Loading ->
                        applyState(loginIndicator = true)
                    result is Result.Idle ->
                        applyState(loginIndicator = false)
                    result is Result.Failure ->
                        applyState(error = result.error.some(), loginIndicator = false)
                    result is Result.Success -> {
                        // The verification-code response goes to codeEntity.
                        applyState(loginIndicator = false, code = result.data.some())
                    }
                }

            }
    }

    /**
     * Only toasts when checkNull fails; the invite code is optional and is sent as an empty string
     * when absent.
     */
    fun submitNext() {
        if (checkNull()) {
            var inviteCode = ""
            if (!userInviteCode.value.isNullOrEmpty()) {
                inviteCode = userInviteCode.value!!
            }

            // checkNull has already ensured these four fields are non-empty, so the !! calls hold;
            // the constant 2 is passed through unchanged.
            repo.registerUser(userIdentify.value!!, userMobile.value!!, userAccount.value!!, userPassword.value!!, 2, inviteCode)
                .compose(globalHandleError())
                .map { either ->
                    when (either) {
                        is Either.Right -> Result.success(either.b)
                        is Either.Left -> Result.failure(either.a)
                    }
                }
                .startWith(Result.loading())
                .startWith(Result.idle())
                .onErrorReturn(Result.Companion::failure)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe { result ->
                    when {
                        result is Result.Loading ->
                            applyState(loginIndicator = true)
                        result is Result.Idle ->
                            applyState(loginIndicator = false)
                        result is Result.Failure ->
                            applyState(error = result.error.some(), loginIndicator = false)
                        result is Result.Success -> {
                            // The registration response goes to registerEntity.
                            applyState(loginIndicator = false, update = result.data.some())
                        }
                    }

                }
        }
    }

    /**
     * Unvalidated like sendIdentifyCode: userMobile and userPassword must both be non-null, or the
     * !! throws before the request is made.
     */
    fun login() {
        repo.login(userMobile.value!!, userPassword.value!!)
            .compose(globalHandleError())
            .map { either ->
                when (either) {
                    is Either.Right -> Result.success(either.b)
                    is Either.Left -> Result.failure(either.a)
                }
            }
            .startWith(Result.loading())
            .startWith(Result.idle())
            .onErrorReturn(Result.Companion::failure)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { result ->
                when {
                    result is Result.Loading ->
                        applyState(loginIndicator = true)
                    result is Result.Idle ->
                        applyState(loginIndicator = false)
                    result is Result.Failure ->
                        applyState(error = result.error.some(), loginIndicator = false)
                    result is Result.Success -> {
                        // The login response goes to userInfo.
                        applyState(loginIndicator = false, loginBean = result.data.some())
                    }
                }

            }
    }

    /**
     * Checks the fields in a fixed order and returns at the first failure, so one call shows at
     * most one toast. The mobile check here rejects only lengths below 11, where checkPhone
     * requires exactly 11.
     */
    private fun checkNull(): Boolean {
        if (userMobile.value.isNullOrEmpty()) {
            val errString = BaseKTApplication.getInstance().getString(R.string.string_empty_mobile)
            ToastBlack.showText(BaseKTApplication.getSApplication(), errString, true)
            return false
        }
        if (userMobile.value!!.length < 11) {
            val errString = BaseKTApplication.getInstance().getString(R.string.string_error_mobile)
            ToastBlack.showText(BaseKTApplication.getSApplication(), errString, true)
            return false
        }
        if (userIdentify.value.isNullOrEmpty()) {
            val errString = BaseKTApplication.getInstance().getString(R.string.string_empty_identify)
            ToastBlack.showText(BaseKTApplication.getSApplication(), errString, true)
            return false
        }
        if (userAccount.value.isNullOrEmpty()) {
            val errString = BaseKTApplication.getInstance().getString(R.string.string_empty_account)
            ToastBlack.showText(BaseKTApplication.getSApplication(), errString, true)
            return false
        }
        if (userPassword.value.isNullOrEmpty()) {
            val errString = BaseKTApplication.getInstance().getString(R.string.string_empty_password)
            ToastBlack.showText(BaseKTApplication.getSApplication(), errString, true)
            return false
        }
        return true
    }

    private fun validatePhonePass(pass: String): Boolean {
        return !TextUtils.isEmpty(pass) && Pattern.matches("^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{6,16}\$", pass)
    }

    // A null loginIndicator leaves the loading state untouched; every other slot is posted as given.
    private fun applyState(
        user: Option<BaseEntity<Int>> = none(),
        error: Option<Throwable> = none(),
        username: Option<String> = none(),
        password: Option<String> = none(),
        loginIndicator: Boolean? = null,
        code: Option<BaseEntity<Any>> = none(),
        update: Option<BaseEntity<RegisterEntity>> = none(),
        loginBean: Option<BaseEntity<UserEntity>> = none(),
        autoLogin: Boolean = false
    ) {
        // Loading passes true, while Idle, Failure and Success pass false.
        if (loginIndicator != null) {
            showLoading.postValue(loginIndicator)
        }
        // Each call posts all result slots and the error slot, so a Loading or a Success for one
        // request sets the others to null; observers must ignore null.
        isRegister.postValue(user.orNull())
        codeEntity.postValue(code.orNull())
        registerEntity.postValue(update.orNull())
        userInfo.postValue(loginBean.orNull())
        errorInfo.postValue(error.orNull())
    }

    companion object {
        /**
         * ViewModelProviders returns the instance already held for this activity and creates one
         * through the factory only on the first request. Later calls with the same activity get
         * that same view model, even across configuration changes.
         */
        fun instance(activity: AppCompatActivity, repository: RegisterRepository): RegisterViewModel {
            return ViewModelProviders
                .of(activity, RegisterViewModelFactory.getInstance(repository))
                .get(RegisterViewModel::class.java)
        }
    }
}
