/*
 * Adds a "token" header holding the stored session id to each request it intercepts, then passes
 * the rebuilt request on down the chain.
 */
package com.lm.sgb.app.helper

import com.lm.sgb.app.MyApplication
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentIntercepter : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
                .newBuilder()
                .addHeader("token", MyApplication.getPrefsHelper().sessionId)
                .build()
        return chain.proceed(request)
    }
}
