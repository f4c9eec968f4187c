/*
 * Callbacks a broadcast receiver calls, one per event: network, location, version update, logout,
 * unread count and cart changes.
 */
package com.lm.sgb.callback

/**
 * 广播接收回调接口
 */
interface BroadCastInterface{
    /**
     * 此处添加感兴趣的事件
     */

    /**
     * 网络状态监听
     */
    fun onNetWorkChanged()
    fun onLocationUpdate()
    fun onNextWorkLost()
    fun onVersionUpdate()
    fun onQuitLogin()
    fun onUnReadMsg(count:String)
    fun onCartNumChanged(type:String)//购物车数量变化

}
