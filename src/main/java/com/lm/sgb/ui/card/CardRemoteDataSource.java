package com.lm.sgb.ui.card;

import com.framework.http.RetrofitClient;
import com.framework.http.service.ServiceManager;
import com.lm.sgb.app.Config;

import java.util.HashMap;

import io.reactivex.Observer;
import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

/**
 * Member card requests. Where a type is passed it picks the endpoint: card lists and details
 * are the shop's cards for 1 and the user's own cards otherwise, records are consumption for 1
 * and points otherwise, and a paid card application goes through Alipay for 1 and WeChat Pay
 * otherwise. Responses reach only the observer passed in.
 */
public class CardRemoteDataSource implements IRemoteDataSource {
    private ServiceManager serviceManager;

    public CardRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    @SuppressWarnings("unchecked")
    private static void post(String url, HashMap<String, String> map, Observer<?> observer) {
        RetrofitClient.getInstance().post(url, map, (Observer<String>) observer);
    }

    public void getCardList(int type, HashMap<String, String> map, Observer<?> observer) {
        post(type == 1 ? Config.CARD_GET_LIST : Config.CARD_GET_LIST_HIMSELF, map, observer);
    }

    public void getCardDetail(int type, HashMap<String, String> map, Observer<?> observer) {
        post(type == 1 ? Config.CARD_GET_DETAIL : Config.CARD_GET_DETAIL_HIMSELF, map, observer);
    }

    public void getRecordList(int type, HashMap<String, String> map, Observer<?> observer) {
        post(type == 1 ? Config.CARD_GET_TOTAL_LIST_HIMSELF : Config.CARD_GET_POINT_LIST_HIMSELF, map, observer);
    }

    public void deletePoint(int type, HashMap<String, String> map, Observer<?> observer) {
        post(type == 1 ? Config.CARD_GET_TOTAL_DELETE_HIMSELF : Config.CARD_GET_POINT_DELETE_HIMSELF, map, observer);
    }

    public void getTotalDetail(HashMap<String, String> map, Observer<?> observer) {
        post(Config.CARD_GET_TOTAL_DETAIL_HIMSELF, map, observer);
    }

    /** One route takes both payment kinds; the pay type travels in the map as "type". */
    public void rechargeCard(int payType, HashMap<String, String> map, Observer<?> observer) {
        post(Config.CARD_USERMEMBERCARD_RECHARGEBYTENPAYALIPAY, map, observer);
    }

    public void getRechargeList(HashMap<String, String> map, Observer<?> observer) {
        post(Config.CARD_GET_RECHARGE_RULE_HIMESELF, map, observer);
    }

    public void getIdentifyCode(HashMap<String, String> map, Observer<?> observer) {
        post(Config.GETYZM, map, observer);
    }

    public void handleCardByFree(HashMap<String, String> map, Observer<?> observer) {
        post(Config.CARD_RECHARGE_FREE_APPLY, map, observer);
    }

    public void handleCardByOther(int type, HashMap<String, String> map, Observer<?> observer) {
        post(type == 1 ? Config.CARD_RECHARGE_ALIPAY_APPLY : Config.CARD_RECHARGE_WECHAT_APPLY, map, observer);
    }

    public void deleteCardByUser(HashMap<String, String> map, Observer<?> observer) {
        post(Config.CARD_DELETE_HIMSELF, map, observer);
    }

    public void getCardQRCode(HashMap<String, String> map, Observer<?> observer) {
        post(Config.CARD_QRCODE_HIMSELF, map, observer);
    }
}
