/*
 * Passes register, verification-code and login calls through to RegisterRemoteDataSource,
 * returning its Flowables with only side-effect hooks attached. ForgetRemoteDataSource is handed
 * to the base class as the second source, but none of these methods calls it directly.
 */
package com.lm.sgb.ui.register

import arrow.core.Either
import com.lm.sgb.entity.RegisterEntity
import com.lm.sgb.ui.forget.ForgetRemoteDataSource
import io.reactivex.Flowable
import sgb.lm.com.commonlib.base.repository.BaseRepositoryRemoteBoth
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.entity.Errors
import sgb.lm.com.commonlib.entity.UserEntity
import sgb.lm.com.commonlib.tools.KLog

class RegisterRepository(remoteDataSource: RegisterRemoteDataSource,
sendRemoteDataSource: ForgetRemoteDataSource//用它处理bothsources
)
    : BaseRepositoryRemoteBoth<RegisterRemoteDataSource,ForgetRemoteDataSource>(remoteDataSource,sendRemoteDataSource) {
    /**
     * The empty doOnNext passes every item through unchanged.
     */
    fun sendIdentify(mobile:String):Flowable<Either<Errors, BaseEntity<Any>>>{
        return remoteDataSource.sendIdentify(mobile)
            .doOnNext {  }
    }
    /**
     * Arguments are forwarded in the same order, and type keeps the same default of 2.
     */
    fun registerUser(code:String,mobile:String,accountName:String,
                    password:String,type:Int=2,inviteCode:String):Flowable<Either<Errors, BaseEntity<RegisterEntity>>>{
        return remoteDataSource
            .registerUser(code,mobile,accountName,password,type,inviteCode)
                .doOnNext {  }
    }

    /**
     * doOnNext only logs which branch each reply takes; items reach subscribers unchanged, Left or
     * Right.
     */
    fun login(mobile: String, password: String):Flowable<Either<Errors, BaseEntity<UserEntity>>>{
        return remoteDataSource.loginByMobile(mobile,password)
                .doOnNext {

                    when(it){
                        is Either.Right->{
                            KLog.e("走到repo里面的成功")
                            // A Right whose data is null is only logged here; it is still emitted
                            // as a success.
                            if (it.b.data == null) {
                                KLog.e("走到repo里面的成功的else")
                            }
                        }
                        is Either.Left->{
                            KLog.e("走到repo里面的失败")

                        }
                    }
                }

    }




}
