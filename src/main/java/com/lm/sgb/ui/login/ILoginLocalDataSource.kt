/*
 * Saves the logged-in user as Gson JSON in the userentity preference; the write runs only when the
 * returned Completable is subscribed.
 */
package com.lm.sgb.ui.login

import com.google.gson.Gson

import io.reactivex.Completable

import sgb.lm.com.commonlib.base.repository.ILocalDataSource
import sgb.lm.com.commonlib.entity.PrefsHelper
import sgb.lm.com.commonlib.entity.UserEntity

class ILoginLocalDataSource(private val prefs: PrefsHelper) : ILocalDataSource{
    //保存用户信息
    fun saveUserData(loginEntity: UserEntity): Completable {
        return Completable.fromAction {
            prefs.userentity = Gson().toJson(loginEntity)
        }
    }
}
