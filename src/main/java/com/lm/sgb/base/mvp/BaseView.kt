/*
 * Contract for MVP views: loading toggles, error reporting and an AutoDispose converter tying
 * streams to the view.
 */
package com.lm.sgb.base.mvp

import com.uber.autodispose.AutoDisposeConverter

/**
 * 视图层接口
 */
interface BaseView {
    /**
     * 显示加载状态
     */
    fun showLoading()

    /**
     * 隐藏加载状态
     */
    fun hideLoading()

    fun <T> bindAutoDispose(): AutoDisposeConverter<T>?

    /**
     * 界面出错
     */
    fun onError(throwable : Throwable)
}
