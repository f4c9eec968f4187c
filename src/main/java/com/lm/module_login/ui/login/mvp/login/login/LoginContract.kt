/*
 * Declares the login contract: the presenter takes an id and password, the model sends them and
 * reports through a StringBodyObserver, and the view gets the response string.
 */
package com.lm.module_login.ui.login.mvp.login.login

import android.content.Context

import sgb.lm.com.commonlib.mvp.BaseView
import sgb.lm.com.commonlib.tools.StringBodyObserver

/**
 * 登录
 */
class LoginContract {

    interface Model {
        //登录
        fun Login(id:String,password:String,boy: StringBodyObserver)
    }

    interface Presenter {
        //登录
        fun Login(context:Context,id:String,password:String)
    }

    interface View : BaseView {
       fun success(result:String?)
    }

}
