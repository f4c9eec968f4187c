/*
 * Builds the request parameters for colleague and contact-request calls and hands them, with the
 * caller's observer, to the remote data source. Each parameterised method puts its one argument
 * into a new map under a fixed key. Results reach the caller only through the observer it passes
 * in. The session id comes from the local source, and adding a user to a group goes through
 * NetPublicTool instead of the remote source.
 */
package com.lm.sgb.ui.main.mine.colleague;

import com.framework.http.NetPublicTool;
import com.framework.http.StringObserver;

import io.reactivex.Observer;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class ColleagueRepository extends BaseRepositoryBoth<ColleagueRemoteDataSource, ColleaugeLocalDataSource> {

    public ColleagueRepository(ColleagueRemoteDataSource remoteDataSource, ColleaugeLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }

    public String getSessionId() {
        return getLocalDataSource().getSessionId();
    }

    public void getColleagueList(String pageNo, Observer observer) {
        // A new map is built per call. The key is the parameter name the remote side receives, so
        // pageNo "2" becomes {pageNo=2}.
        HashMap parame = new HashMap<String, String>();
        parame.put("pageNo", pageNo);
        getRemoteDataSource().getColleagueList(parame, observer);
    }

    public void deleteBuddy(String colleagueId, Observer observer) {
        HashMap parame = new HashMap<String, String>();
        parame.put("colleagueId", colleagueId);
        getRemoteDataSource().deleteBuddy(parame, observer);
    }

    public void getaddcolleaguemessage(String pageNo, Observer observer) {
        HashMap parame = new HashMap<String, String>();
        parame.put("pageNo", pageNo);
        getRemoteDataSource().getaddcolleaguemessage(parame, observer);
    }

    /**
     * Agree and refuse send the same key and differ only in the remote method they call.
     */
    public void getagree(String addcolleaguemessageId, Observer observer) {
        HashMap parame = new HashMap<String, String>();
        parame.put("addcolleaguemessageId", addcolleaguemessageId);
        getRemoteDataSource().getagree(parame, observer);
    }

    public void getrefuse(String addcolleaguemessageId, Observer observer) {
        HashMap parame = new HashMap<String, String>();
        parame.put("addcolleaguemessageId", addcolleaguemessageId);
        getRemoteDataSource().getrefuse(parame, observer);
    }

    /**
     * This call and ShippingAddress take no parameters and forward only the observer.
     */
    public void getinformation(Observer observer) {
        getRemoteDataSource().getinformation(observer);
    }

    public void ShippingAddress(Observer observer) {
        getRemoteDataSource().ShippingAddress(observer);
    }

    //获取群聊id
    public void getGroupChatId(Observer observer) {
        getRemoteDataSource().getGroupChatId(observer);
    }

    //拉人进去群聊
    public void addToGroup(String groupChatId, String userId, StringObserver observer) {
        // Uses the narrower StringObserver type and skips the remote data source entirely.
        NetPublicTool.INSTANCE.addToGroup(groupChatId, userId, observer);
    }
}
