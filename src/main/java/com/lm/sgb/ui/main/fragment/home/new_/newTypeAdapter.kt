/*
 * Adapter that inflates one fixed layout resource for a given number of items, all with the same
 * view type, and binds no data. Its constructor stores the context and LayoutHelper through the
 * base class's setup method, then keeps count, layout and view type in fields that the hooks read
 * back.
 */
package com.lm.sgb.ui.main.fragment.home.new_

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.chad.library.adapter.base.BaseViewHolder

open class newTypeAdapter : BaseDelegateAdapter<BaseViewHolder>{
    var count : Int? =null
    var layout : Int? =null
    var itemviewtype : Int? =null


    constructor( mContext: Context, layout : Int, mLayoutHelper: LayoutHelper , count : Int, itemviewtype: Int) :
            super(){
        // Routes to the base setup method with null LayoutParams, which sets mContext before
        // doOnCreateViewHolder needs it.
        newTypeAdapter(mContext, mLayoutHelper, null)
        this.count=count
        this.layout=layout
        this.itemviewtype=itemviewtype
    }

    private fun newTypeAdapter(mContext: Context, mLayoutHelper: LayoutHelper, mLayoutParams: VirtualLayoutManager.LayoutParams?) {
        BaseDelegateAdapter(mContext, mLayoutHelper, mLayoutParams)
    }

    override fun doOnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(getContext()).inflate(layout!!, parent, false)
        return BaseViewHolder(view)
    }



    override fun doOnBindViewHolder(holders: BaseViewHolder, position: Int) {

    }

    override fun doGetItemCount(): Int? {

        return count
    }

    override fun dogetItemViewType(): Int? {
        return itemviewtype
    }

}
