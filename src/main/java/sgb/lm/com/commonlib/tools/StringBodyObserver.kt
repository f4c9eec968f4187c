/*
 * Receives a whole JSON response as a string from an RxJava stream, unwraps it through
 * getCheckJson and hands the data part to the subclass. An exception from parsing or from
 * onSuccess goes to onError, which prints it, calls onFail and then onComplete. getCheckJson picks
 * what the user sees from resultCode.
 */
package sgb.lm.com.commonlib.tools

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.xuexiang.xui.widget.toast.XToast
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sgb.lm.com.commonlib.entity.BaseEntity

/**
 * 网络请求返回String形式 -- 就是后台返回的是整个json
 */
abstract class StringBodyObserver(private val mContext: Context) : Observer<String> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(result: String) {
        println("--onNext$result")
        val entity = try {
            getCheckJson(mContext, result)
        } catch (e: Exception) {
            onError(e)
            return
        }

        // A null result means onSuccess is skipped and no error is reported.
        entity?.let {
            try {
                onSuccess(it)
            } catch (e: Exception) {
                onError(e)
            }

        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        onFail(e)
        onComplete()
    }

    override fun onComplete() {
    }

    open fun getCheckJson(context: Context, json: String): String? {
        var result: String? = null
        val entity: BaseEntity<*> = Gson().fromJson(json, BaseEntity::class.java)
        // 1000 opens the login screen. 1 shows a success toast and returns data re-serialized as
        // JSON. Any other code shows a warning toast with the message, and the method returns
        // null.
        when (entity.resultCode) {
            1000 -> ARouter.getInstance().build("/module_login/LoginActivity").navigation()
            1 -> {
                XToast.success(context, entity.message).show()
                result = Gson().toJson(entity.data)
            }
            else -> XToast.warning(context, entity.message).show()
        }

        return result
    }

    /**
     * 成功回调
     */
    protected abstract fun onSuccess(baseEntity: String)

    /**
     * 失败回调
     */
    protected abstract fun onFail(e: Throwable)

}
