/*
 * Builds a GlobalErrorTransformer whose failure callback reports request errors by kind. A
 * throwable that is not an HttpException logs its message, or its toString when the message is
 * null. HTTP errors branch on status: 401 and 404 log only the code, 500 shows a toast on the
 * application context, and any other code logs the HTTP message.
 */
package com.framework.http

import android.util.Log
import com.framework.base.BaseKTApplication
import com.github.qingmei2.core.GlobalErrorTransformer
import com.lm.sgb.ui.toast.ToastBlack
import retrofit2.HttpException

fun <T> globalHandleError(): GlobalErrorTransformer<T>
{
    return GlobalErrorTransformer(failure = { error: Throwable ->
        val e = error as? HttpException
        when
        {
            e == null ->
            {
                Log.e("提示", error.message ?: error.toString())
            }
            else ->
            {
                when (e.code())
                {
                    401 ->
                    {
                        Log.e("提示", "401")
                    }
                    404 ->
                    {
                        Log.e("提示", "404")
                    }
                    500 ->
                    {
                        ToastBlack.showText(BaseKTApplication.sApplication, "服务器出了点小差", true)
                    }
                    else ->
                    {
                        Log.e("提示", e.message())
                    }
                }
            }
        }
    })


}
