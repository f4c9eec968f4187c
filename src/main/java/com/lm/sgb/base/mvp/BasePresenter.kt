/*
 * Holds a nullable view between attachView and detachView; check isViewAttached before using
 * mView.
 */
package com.lm.sgb.base.mvp

open class BasePresenter<V : BaseView> {
    protected var mView: V? = null

    /**
     * 绑定View
     */
    fun attachView(view: V) {
        mView = view
    }

    /**
     * 解绑View
     */
    fun detachView() {
        mView = null
    }

    /**
     * View是否被绑定
     */
    fun isViewAttached(): Boolean {
        return mView != null
    }

}
