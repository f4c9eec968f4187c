/*
 * Tracks requests that are waiting for a reply, so the same path is not sent twice at once.
 * sendMessage scans the pending map, records the path under a rising index, passes it to NetSend
 * and returns whether it was sent. deleteMessage drops an index so its path can be sent again.
 * init must run before any send, because it creates the map.
 */
package com.qz.net;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;

//网络管理
@SuppressWarnings("unused")
public class NetManager {
    private static NetManager netManager;
    private Map<Integer, String> map_check;//用于已发送等待做响应的连接
    private int currentIndex;//已发送连接的currentIndex
    private NetManager(){}
    public static NetManager getInstance(){
        if(netManager==null){netManager = new NetManager();}
        return netManager;
    }
    public void init(){
        map_check = new HashMap<>();
        currentIndex=0;
    }

    //发送一个信息
    public synchronized boolean sendMessage(String path, FormBody.Builder param){
        return sendMessage(path,param,-1);
    }
    //发送一个信息
    public synchronized boolean sendMessage(String path, FormBody.Builder param,int shape){
        boolean flag = checkMessage(path);

        if(flag) {
            map_check.put(currentIndex,path);
            // Each send gets its own key: the first send after init uses 0, the next uses 1.
            new NetSend().sendMessage(path,param,currentIndex,shape);
            currentIndex=currentIndex+1;
            return true;
        }else{
            return false;
        }
    }

    //检查该连接是否已在等待响应，避免重复提交
    private boolean checkMessage(String path){
        boolean flag = true;
        for(Map.Entry<Integer,String> entry:map_check.entrySet()){
            if(entry.getValue().equals(path)){
                flag = false;
                break;
            }
        }
        return flag;
    }

    //删除该连接的信息
    void deleteMessage(int currentIndex){
        map_check.remove(currentIndex);
    }
}
