/*
 * Logs each request's URL, connection and headers, forwards it down the chain, then logs the
 * response body and returns the response untouched.
 */
package com.lm.sgb.app.helper

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import sgb.lm.com.commonlib.tools.KLog

class LoggingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val t1 = System.nanoTime()
        KLog.e("Interceptor", java.lang.String.format("发送请求 %s on %s%n%s",
                request.url(), chain.connection(), request.headers()))
        val response: Response
        response = chain.proceed(request)
        val t2 = System.nanoTime()
        // peekBody reads at most 1024*1024 bytes without consuming the real body, so later readers
        // still get the full response.
        val responseBody=response.peekBody((1024*1024).toLong())
        KLog.e("接受响应", responseBody.string())
        return response
    }
}
