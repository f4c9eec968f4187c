/*
 * Maps each incoming broadcast action to one method of the given BroadCastInterface. A null intent
 * or an unknown action does nothing. For unread messages and cart changes, the extra values are
 * read from the intent before they are forwarded.
 */
package com.lm.sgb.callback

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.lm.sgb.app.BroadCastAction

/**
 * 监听动态注册广播变化
 */
class BusinessReceiver(private val callback: BroadCastInterface) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            var action = intent.action
            // Only the first matching branch runs, so each action calls exactly one callback.
            if (action == BroadCastAction.ACTION_NET_CHANGE) {
                callback.onNetWorkChanged()
            }else if(action==BroadCastAction.ACTION_LOCAL_CHANGE){
                callback.onLocationUpdate()
            }else if(action== BroadCastAction.ACTION_NET_CHANGE_LOST){
                callback.onNextWorkLost()
            }else if(action== BroadCastAction.ACTION_CLIENT_UPDATE){
                callback.onVersionUpdate()
            }else if(action==BroadCastAction.ACTION_USER_QUIT){
                callback.onQuitLogin()
            }else if(action==BroadCastAction.ACTION_MESSAGE_UNREAD){
                // A missing "message_unread" extra reads as 0. The int is then passed on as text,
                // so the callback gets "0".
                val count=intent.getIntExtra("message_unread",0)
                callback.onUnReadMsg(count.toString())
            }else if(action==BroadCastAction.ACTION_CART_ADD){
                val type=intent.getStringExtra("type")
                callback.onCartNumChanged(type)
            }
        }
    }
}
