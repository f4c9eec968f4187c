/*
 * Backs a password-reset screen: the view writes the mobile number, verification code and new
 * password into LiveData fields, and this view model checks them, calls ForgetRepository and
 * reports back through other LiveData. Each of the three requests uses the same pipeline: the
 * repository's Either becomes a Result stream that begins with Idle and then Loading, and every
 * Result is passed to applyState. applyState sets the loading flag and posts the payload to the
 * LiveData that matches the request. Instances are meant to come from instance(), which also
 * stores the context that submit's validation messages read.
 */
package com.lm.sgb.ui.forget

import android.content.Context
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
import com.lm.sgb.ui.toast.ToastBlack
import com.uber.autodispose.AutoDispose
import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel
import sgb.lm.com.commonlib.entity.BaseEntity

/**
 * userMobile, identifyCode and userPassword are filled by the view; in this class the other fields
 * are written only by applyState.
 */
class ForgetViewModel(private val repo: ForgetRepository) : BaseViewModel() {
    val userMobile: MutableLiveData<String> = MutableLiveData()
    val identifyCode: MutableLiveData<String> = MutableLiveData()
    val userPassword: MutableLiveData<String> = MutableLiveData()
    val showLoading: MutableLiveData<Boolean> = MutableLiveData()
    val codeEntity: MutableLiveData<BaseEntity<Any>> = MutableLiveData()
    val passwordEntity: MutableLiveData<BaseEntity<Any>> = MutableLiveData()
    val isRegister: MutableLiveData<BaseEntity<Int>> = MutableLiveData()
    val errorInfo: MutableLiveData<Throwable> = MutableLiveData()

    /**
     * Validates before any network call: an empty value or any length other than 11, such as a
     * 10-character number, shows a toast and returns without calling the repository.
     */
    fun checkMobile() {
        if (userMobile.value.isNullOrEmpty()) {
            ToastBlack.showText(BaseKTApplication.sApplication, BaseKTApplication.sApplication.getString(R.string.string_empty_mobile), true)
            return
        } else if (userMobile.value!!.length != 11) {
            ToastBlack.showText(BaseKTApplication.sApplication, BaseKTApplication.sApplication.getString(R.string.string_error_mobile), true)
            return
        }
        repo.checkMobile(userMobile.value!!)
                .compose(globalHandleError())
                .map {
                    // A Right carries the response body and becomes Success; a Left carries an
                    // error and becomes Failure, so both outcomes reach the subscriber as values.
                    when (it) {
                        is Either.Right -> Result.success(it.b)
                        is Either.Left -> Result.failure<BaseEntity<Int>>(it.a)
                    }
                }
                .startWith(Result.loading())
                .startWith(Result.idle())
                .onErrorReturn { Result.failure(it) }
                .`as`(AutoDispose.autoDisposable<Result<BaseEntity<Int>>>(this))
                .subscribe {
                    // startWith prepends, so the later Idle comes first and the subscriber sees
                    // Idle, then Loading, then the mapped results; onErrorReturn turns a stream
                    // error into a Failure value instead of an onError, and autoDisposable(this)
                    // ties the subscription to this view model.
                    when (it) {
                        is Result.Loading -> {
                            applyState(loginIndicator = true)
                        }
                        is Result.Idle -> {
                            applyState(loginIndicator = false)
                        }
                        is Result.Failure -> {
                            // Besides the error, applyState posts null to all three entity fields
                            // here.
                            applyState(error = it.error.some(), loginIndicator = false)
                        }
                        is Result.Success -> {
                            val useMobile = it.data
                            applyState(user = useMobile.some(), loginIndicator = false)
                        }
                    }

                }
    }

    /**
     * There is no validation here: userMobile.value must already be non-null, or the !! throws
     * before any request is made.
     */
    fun sendIdentifyCode() {
        repo.sendIdentify(userMobile.value!!)
                .compose(globalHandleError())
                .map {
                    when (it) {
                        is Either.Right -> Result.success(it.b)
                        is Either.Left -> Result.failure<BaseEntity<Any>>(it.a)
                    }
                }
                .startWith(Result.loading())
                .startWith(Result.idle())
                .onErrorReturn { Result.failure(it) }
                .`as`(AutoDispose.autoDisposable<Result<BaseEntity<Any>>>(this))
                .subscribe {
                    when (it) {
                        is Result.Loading -> {
                            applyState(loginIndicator = true)
                        }
                        is Result.Idle -> {
                            applyState(loginIndicator = false)
                        }
                        is Result.Failure -> {
                            applyState(error = it.error.some(), loginIndicator = false)
                        }
                        is Result.Success -> {
                            // The code response goes to codeEntity, while isRegister and
                            // passwordEntity are posted null in the same call.
                            applyState(code = it.data.some(), loginIndicator = false)
                        }
                    }

                }
    }

    /**
     * When checkNull fails, only its toast is shown; otherwise the !! reads rely on checkNull
     * having confirmed that all three fields are non-empty.
     */
    fun submit() {
        if (checkNull()) {
            repo.updatePassword(userMobile.value!!, identifyCode.value!!, userPassword.value!!)
                    .compose(globalHandleError())
                    .map {
                        when (it) {
                            is Either.Right -> Result.success(it.b)
                            is Either.Left -> Result.failure<BaseEntity<Any>>(it.a)
                        }
                    }
                    .startWith(Result.loading())
                    .startWith(Result.idle())
                    .onErrorReturn { Result.failure(it) }
                    .`as`(AutoDispose.autoDisposable<Result<BaseEntity<Any>>>(this))
                    .subscribe {
                        when (it) {
                            is Result.Loading -> {
                                applyState(loginIndicator = true)
                            }
                            is Result.Idle -> {
                                applyState(loginIndicator = false)
                            }
                            is Result.Failure -> {
                                applyState(error = it.error.some(), loginIndicator = false)
                            }
                            is Result.Success -> {
                                val code = it.data
                                applyState(update = code.some(), loginIndicator = false)
                            }
                        }

                    }
        }

    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, so only one toast shows:
     * empty mobile, mobile not 11 characters, empty code, empty password, then a password shorter
     * than 5 characters (a 4-character password fails, a 5-character one passes).
     */
    private fun checkNull(): Boolean {
        if (userMobile.value.isNullOrEmpty()) {
            // Unlike checkMobile, these messages read mActivity, so instance() must have run first
            // or reading the lateinit throws.
            ToastBlack.showText(BaseKTApplication.sApplication, mActivity.getString(R.string.string_empty_mobile), true)
            return false
        } else if (userMobile.value!!.length != 11) {
            ToastBlack.showText(BaseKTApplication.sApplication, mActivity.getString(R.string.string_error_mobile), true)
            return false
        } else if (identifyCode.value.isNullOrEmpty()) {
            ToastBlack.showText(BaseKTApplication.sApplication, mActivity.getString(R.string.string_empty_identify), true)
            return false
        } else if (userPassword.value.isNullOrEmpty()) {
            ToastBlack.showText(BaseKTApplication.sApplication, mActivity.getString(R.string.string_empty_password), true)
            return false
        } else if (userPassword.value!!.length < 5) {
            ToastBlack.showText(BaseKTApplication.sApplication, mActivity.getString(R.string.string_error_password), true)
            return false
        }
        return true
    }


    /**
     * With none() defaults, each caller passes only the value it has; a null loginIndicator leaves
     * showLoading unchanged.
     */
    private fun applyState(
            user: Option<BaseEntity<Int>> = none(),
            error: Option<Throwable> = none(),
            username: Option<String> = none(),
            password: Option<String> = none(),
            loginIndicator: Boolean? = null,
            code: Option<BaseEntity<Any>> = none(),
            update: Option<BaseEntity<Any>> = none(),
            autoLogin: Boolean = false) {
        // postValue hands the value to the main thread, so if several posts arrive before it runs,
        // observers see only the last one; a quick Idle then Loading can show up as Loading alone.
        loginIndicator?.let { showLoading.postValue(it) }
        // Every call posts all three entities and the error. An argument left as none() posts null,
        // so observers also get null on Idle, Loading and Failure.
        isRegister.postValue(user.orNull())
        codeEntity.postValue(code.orNull())
        passwordEntity.postValue(update.orNull())
        errorInfo.postValue(error.orNull())
    }

    companion object {
        /**
         * This lives in the companion, so it is shared by every ForgetViewModel, and each
         * instance() call replaces it with the latest activity's application context.
         */
        private lateinit var mActivity: Context
        fun instance(activity: AppCompatActivity, repository: ForgetRepository): ForgetViewModel {
            mActivity = activity.applicationContext
            // ViewModelProviders keeps one ForgetViewModel per activity, so a later call for the
            // same activity returns the existing instance instead of building a new one.
            return ViewModelProviders.of(activity, ForgetViewModelFactory.getInstance(repository)).get(ForgetViewModel::class.java)
        }
    }
}
