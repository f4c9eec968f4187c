/*
 * Each method posts to one Config endpoint through RetrofitClient.getInstance() and hands the raw
 * string response to the observer the caller passes in. The first five methods send the caller's
 * map as parameters, and the last three use postNoParams with no map. The class keeps no results
 * or state between calls, so callers decide all the parameter keys and handle both success and
 * failure in their observer.
 */
package com.lm.sgb.ui.main.mine.colleague;

import com.framework.http.RetrofitClient;
import com.framework.http.service.ServiceManager;
import com.lm.sgb.app.Config;

import java.util.HashMap;

import io.reactivex.Observer;
import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

/**
 * Colleague (contact) requests: the list, removal, friend requests and their answers, the
 * customer service contact, the delivery addresses and the group chat id. Responses reach only
 * the observer passed in.
 */
public class ColleagueRemoteDataSource implements IRemoteDataSource {
    private ServiceManager serviceManager;

    public ColleagueRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    /**
     * The map is sent as given; its keys and the paging values come from the caller.
     */
    public void getColleagueList(HashMap<String, String> map, Observer<String> observer) {
        RetrofitClient.getInstance().post(Config.GetListColleague, map, observer);
    }

    public void deleteBuddy(HashMap<String, String> map, Observer<String> observer) {
        RetrofitClient.getInstance().post(Config.APP_COLLEAGUE_DELETE, map, observer);
    }

    public void getaddcolleaguemessage(HashMap<String, String> map, Observer<String> observer) {
        RetrofitClient.getInstance().post(Config.APP_ADDCOLLEAGUEMESSAGE_GETLIST, map, observer);
    }

    public void getagree(HashMap<String, String> map, Observer<String> observer) {
        RetrofitClient.getInstance().post(Config.APP_ADDCOLLEAGUEMESSAGE_AGREE, map, observer);
    }

    public void getrefuse(HashMap<String, String> map, Observer<String> observer) {
        RetrofitClient.getInstance().post(Config.APP_ADDCOLLEAGUEMESSAGE_REFUSE, map, observer);
    }

    /**
     * This and the next two requests carry no parameters.
     */
    public void getinformation(Observer<String> observer) {
        RetrofitClient.getInstance().postNoParams(Config.CUSTOMER_SERVICE_INFORMATION, observer);
    }

    public void ShippingAddress(Observer<String> observer) {
        RetrofitClient.getInstance().postNoParams(Config.GetAddress, observer);
    }

    public void getGroupChatId(Observer<String> observer) {
        RetrofitClient.getInstance().postNoParams(Config.APPUSER_CREATEGROUPID, observer);
    }
}
