/*
 * Posts the id as "phone" and the password as "loginPassword" to the login endpoint, then passes
 * the response to the caller's observer.
 */
package com.lm.module_login.ui.login.mvp.login.login

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import sgb.lm.com.commonlib.http.RetrofitManager
import sgb.lm.com.commonlib.http.service.NetTool
import sgb.lm.com.commonlib.tools.StringBodyObserver

class LoginModel : LoginContract.Model {
    override fun Login(id: String, password: String, boy: StringBodyObserver) {
        val hashMap = hashMapOf<String, String>()
        hashMap.put("phone", id)
        hashMap.put("loginPassword", password)
        // The request runs on an IO thread and the observer is called on the main thread, so its
        // callbacks can update views.
        RetrofitManager.getInstance()
            .getService()
            .post("app/appuser/login",NetTool.getBody(hashMap))
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(boy)
    }
}
