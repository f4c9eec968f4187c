// Stand-in for RxWeaver (GlobalErrorTransformer), written for this app: a compose() step for
// Observable and Flowable that hands every error to failure and still passes it downstream.
package com.github.qingmei2.core

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import org.reactivestreams.Publisher

class GlobalErrorTransformer<T>(
    private val failure: (Throwable) -> Unit = {}
) : ObservableTransformer<T, T>, FlowableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> =
        upstream.doOnError { failure(it) }

    override fun apply(upstream: Flowable<T>): Publisher<T> =
        upstream.doOnError { failure(it) }
}
