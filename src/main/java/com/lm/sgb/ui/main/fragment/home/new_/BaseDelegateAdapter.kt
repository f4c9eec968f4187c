/*
 * Base for vlayout DelegateAdapter adapters. Subclasses supply view holder creation, binding, item
 * count and view type through the do* hooks, and the overrides forward to them. One of the
 * BaseDelegateAdapter methods must be called first to store the context, LayoutHelper and optional
 * LayoutParams, because getContext and onCreateLayoutHelper unwrap them with !!.
 */
package com.lm.sgb.ui.main.fragment.home.new_

import android.content.Context
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.chad.library.adapter.base.BaseViewHolder

abstract class BaseDelegateAdapter<T:BaseViewHolder> : DelegateAdapter.Adapter<T>() {
    open var mContext: Context? = null
    private var mLayoutHelper: LayoutHelper? = null
    private var mLayoutParams: VirtualLayoutManager.LayoutParams? = null

    fun getContext(): Context {
        return mContext!!
    }

    // Initialisation is done through these methods rather than constructors
    fun BaseDelegateAdapter(mContext: Context, mLayoutHelper: LayoutHelper) {
        // Passes null LayoutParams, so binding leaves each item view's own params in place.
        BaseDelegateAdapter(mContext, mLayoutHelper, null)
    }

    open fun BaseDelegateAdapter(mContext: Context, mLayoutHelper: LayoutHelper, mLayoutParams: VirtualLayoutManager.LayoutParams?) {
        this.mContext = mContext
        this.mLayoutHelper = mLayoutHelper
        this.mLayoutParams = mLayoutParams
    }

    abstract fun doOnCreateViewHolder(parent: ViewGroup, viewType: Int): T

    override fun onCreateViewHolder( parent: ViewGroup,  viewType: Int): T {
        return doOnCreateViewHolder(parent, viewType)
    }

    abstract fun doGetItemCount(): Int?

    override fun getItemCount(): Int {
        return doGetItemCount()!!
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return mLayoutHelper!!
    }

    abstract fun doOnBindViewHolder( fatherHolder: T,  position: Int)

    override fun onBindViewHolder(holder: T, position: Int) {
        if (mLayoutParams != null) {
            // The stored params replace the inflated view's params before the subclass binds.
            holder.itemView.layoutParams = mLayoutParams
        }
        doOnBindViewHolder(holder, position)
    }

    abstract fun dogetItemViewType(): Int?
    override fun getItemViewType(position: Int): Int {
         // The hook gets no position, so every item shares one view type; a null from any do* hook
         // throws at its !!.
         return dogetItemViewType()!!
    }

}
