/*
 * Holds the card screens' state in LiveData fields and fills them from server calls, posting with
 * postValue so the network callbacks may run off the main thread. Each public method sends one
 * request through CardRepository, or NetPublicTool for banners, with an observer that parses the
 * reply with GsonTool and posts to one field. StringObserver callbacks parse the raw text
 * themselves and toast the server message when resultCode is not 1, while StringBodyObserver
 * callbacks receive a BaseEntity already. getCardList and getRecordList share mCurrentPage and
 * showCount, which the caller sets before each call, and both report paging through refreshData.
 */
package com.lm.sgb.ui.card;

import androidx.lifecycle.MutableLiveData;

import com.framework.base.BaseKTApplication;
import com.framework.base.RefreshState;
import com.framework.http.NetPublicTool;
import com.framework.http.StringBodyObserver;
import com.framework.http.StringObserver;
import com.framework.utils.GsonTool;
import com.framework.utils.ToastUtilsKt;
import com.lm.sgb.entity.BannerEntity;
import com.lm.sgb.entity.card.BagEntity;
import com.lm.sgb.entity.card.CardDetailEntity;
import com.lm.sgb.entity.card.CardRecordEntity;
import com.lm.sgb.entity.card.ClubCardEntity;
import com.lm.sgb.entity.card.RechargeItemEntity;

import java.util.ArrayList;
import java.util.List;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.entity.BaseEntity;
import sgb.lm.com.commonlib.tools.KLog;

public class CardViewModel extends BaseViewModel {
    //当前页数
    public int mCurrentPage = 1;
    /**
     * Page size sent with each paged request and compared with the returned count to decide
     * whether paging has ended.
     */
    public int showCount = 10;
    /**
     * Gets one RefreshState per paged request, from either getCardList or getRecordList: type 1
     * for a first-page load and 2 for a later page, with successful and noMoreData set by the
     * callback.
     */
    public MutableLiveData<RefreshState> refreshData = new MutableLiveData<>();

    public MutableLiveData<List<ClubCardEntity>> cardList = new MutableLiveData<>();

    public MutableLiveData<List<BagEntity>> bagList = new MutableLiveData<>();
    //是否发送验证码
    public MutableLiveData<Boolean> isSendIdentify = new MutableLiveData<>();

    /**
     * Shared by handleCardByFree and handleCardOther; either one posts the whole reply here only
     * when resultCode is 1.
     */
    public MutableLiveData<BaseEntity> handlerData = new MutableLiveData<>();

    public MutableLiveData<CardDetailEntity> detailCardData = new MutableLiveData<>();

    /**
     * Shared by deleteCardByUser and deleteRecordItem, so an observer cannot tell from the value
     * alone which request posted it.
     */
    public MutableLiveData<Boolean> deleteCard = new MutableLiveData<>();

    public MutableLiveData<String> qrCodeUrl = new MutableLiveData<>();

    public MutableLiveData<List<RechargeItemEntity>> rulesData = new MutableLiveData<>();

    /**
     * Receives the whole recharge reply on success, so the screen can read any payment fields from
     * entity.data.
     */
    public MutableLiveData<BaseEntity> payData = new MutableLiveData<>();

    public MutableLiveData<List<BannerEntity>> bannerList = new MutableLiveData<>();

    public MutableLiveData<List<CardRecordEntity.RecordsBean>> recordDatas = new MutableLiveData<>();

    private CardRepository repo;

    public CardViewModel(CardRepository repo){
        this.repo = repo;
    }

    public void getBanner(String key){
        // Banners go through NetPublicTool rather than repo, and the key picks which banner set
        // the server returns.
        NetPublicTool.INSTANCE.getBannerList(key, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                BaseEntity entity = GsonTool.getResult(result);
                // resultCode 1 is the success value; any other code toasts the server message and
                // leaves bannerList unchanged.
                if(entity.resultCode!=1){
                    ToastUtilsKt.toastBlack(entity.message);
                    return;
                }
                if(entity.data!=null){
                    KLog.INSTANCE.e("banner:"+ GsonTool.toJsonStr(entity.data));
                    // entity.data holds JSON text, so it is cast to String and parsed a second
                    // time into BannerEntity items.
                    List<BannerEntity> bannerList = GsonTool.getListByJson((String) entity.data,BannerEntity.class);
                    CardViewModel.this.bannerList.postValue(bannerList);
                }
            }

            @Override
            protected void onFail(Throwable e) {
                // A failed request is only logged, so observers of bannerList are not told of it.
                KLog.INSTANCE.e("服务器发生错误"+e);
            }
        });
    }

    /**
     * 获取卡列表
     * @param cardType  1:会员卡, 其他:卡包
     */
    public void getCardList(int cardType, String clubId, String keyword) {
        RefreshState state = new RefreshState();
        // The type is fixed when the request is sent: mCurrentPage 1 gives type 1 (refresh) and,
        // for example, page 3 gives type 2 (load more).
        state.type = mCurrentPage==1 ? 1:2;
        repo.getCardList(cardType, mCurrentPage, showCount, clubId, keyword,
                new StringBodyObserver(BaseKTApplication.sApplication) {
            @Override
            protected void onSuccess(BaseEntity entity) {

                // cardType 1 parses ClubCardEntity items into cardList; every other value parses
                // BagEntity items into bagList.
                if (cardType==1) {
                    List<ClubCardEntity> cardList = GsonTool.getListByJson((String) entity.data, ClubCardEntity.class);
                    // A null or empty page posts an empty list first and then a state with
                    // noMoreData true, and returns before the page-size check.
                    if (cardList == null || cardList.size() <= 0){
                        CardViewModel.this.cardList.postValue(new ArrayList<>());
                        state.successful = true;
                        state.noMoreData = true;
                        refreshData.postValue(state);
                        return;
                    }

                    // This reads mCurrentPage when the response arrives, not when the request was
                    // sent. A page shorter than showCount marks no more data on pages after 1,
                    // so the first page never ends paging unless it is empty.
                    if (cardList.size() < showCount && mCurrentPage != 1) {
                        state.successful = true;
                        state.noMoreData = true;
                    } else {
                        state.successful = true;
                        state.noMoreData = false;
                    }
                    // The state is posted before the list here. With showCount 10, page 2
                    // returning 7 cards sets noMoreData true, while page 1 returning 7 leaves it
                    // false.
                    refreshData.postValue(state);
                    CardViewModel.this.cardList.postValue(cardList);
                }else{
                    // Bag entries follow the same empty, short-page and ordering rules as the
                    // member card branch above.
                    List<BagEntity> bagList = GsonTool.getListByJson((String) entity.data, BagEntity.class);
                    if (bagList == null || bagList.size() <= 0){
                        CardViewModel.this.bagList.postValue(new ArrayList<>());
                        state.successful = true;
                        state.noMoreData = true;
                        refreshData.postValue(state);
                        return;
                    }

                    if (bagList.size() < showCount && mCurrentPage != 1) {
                        state.successful = true;
                        state.noMoreData = true;
                    } else {
                        state.successful = true;
                        state.noMoreData = false;
                    }
                    refreshData.postValue(state);
                    CardViewModel.this.bagList.postValue(bagList);
                }
            }

            @Override
            protected void onFail(Throwable e) {
                // Failure posts an empty list to cardList or bagList, matching the request. The
                // list goes first: the screen steps mCurrentPage back on the failed state, and an
                // empty list seen as page 1 would clear the rows already shown.
                if (cardType == 1) {
                    cardList.postValue(new ArrayList<>());
                } else {
                    bagList.postValue(new ArrayList<>());
                }
                state.successful = false;
                state.noMoreData = false;
                refreshData.postValue(state);
            }
        });
    }

    public void rechargeCard(int cardId,int rechargeId,String prestoreMonth,String payType,String phone,
                             int inputAmount){
        repo.rechargeCard(cardId,rechargeId,prestoreMonth,payType,phone,inputAmount,
                new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                // On resultCode 1 the whole entity goes to payData; otherwise the server message
                // is toasted and payData is not touched.
                BaseEntity entity = GsonTool.getResult(result);
                if(entity.resultCode!=1){
                    ToastUtilsKt.toastBlack(entity.message);
                }else{
                    payData.postValue(entity);
                }
            }

            @Override
            protected void onFail(Throwable e) {
                // A network failure only toasts a fixed message; payData keeps its previous value.
                ToastUtilsKt.toastBlack("连接服务器过程发生错误",false);
            }
        });
    }

    public void getCardDetail(int cardId,String phone){
        // The observer hands over a parsed BaseEntity, and its data string is parsed again as one
        // CardDetailEntity.
        repo.getCardDetail(cardId, phone, new StringBodyObserver(BaseKTApplication.sApplication) {
            @Override
            protected void onSuccess(BaseEntity entity) {
                CardDetailEntity cardEntity = GsonTool.getObjectByJson((String) entity.data, CardDetailEntity.class);
                detailCardData.postValue(cardEntity);
            }

            // The failure callback is empty, so detailCardData keeps whatever it held before and
            // observers see nothing.
            @Override
            protected void onFail(Throwable e) {

            }
        });
    }

    public void getRecordList(int cardId, String recordType){
        // Same type rule as getCardList: page 1 is type 1, any later page is type 2.
        RefreshState state = new RefreshState();
        state.type = mCurrentPage==1 ? 1:2;
        repo.getRecordList(cardId, mCurrentPage, showCount, recordType, new StringBodyObserver(BaseKTApplication.sApplication) {
            @Override
            protected void onSuccess(BaseEntity entity) {
                // A null or "{}" payload posts an empty list and ends paging.
                if(entity.data != null && !"{}".equals(entity.data)){
                    // The records list inside CardRecordEntity is what gets posted, not the
                    // wrapper object.
                    CardRecordEntity recordData = GsonTool.getObjectByJson((String) entity.data, CardRecordEntity.class);
                    if (recordData == null || recordData.records.size() <= 0){
                        recordDatas.postValue(new ArrayList<>());
                        state.successful = true;
                        state.noMoreData = true;
                        refreshData.postValue(state);
                        return;
                    }

                    // With showCount 10, a second page holding 4 records ends paging, while a
                    // first page of 4 does not.
                    if (recordData.records.size() < showCount && mCurrentPage != 1) {
                        state.successful = true;
                        state.noMoreData = true;
                    } else {
                        state.successful = true;
                        state.noMoreData = false;
                    }
                    refreshData.postValue(state);
                    recordDatas.postValue(recordData.records);
                } else {
                    recordDatas.postValue(new ArrayList<>());
                    state.successful = true;
                    state.noMoreData = true;
                    refreshData.postValue(state);
                }

            }

            @Override
            protected void onFail(Throwable e) {
                // On failure an empty list goes to recordDatas, before the state, as in
                // getCardList.
                recordDatas.postValue(new ArrayList<>());
                state.successful = false;
                state.noMoreData = false;
                refreshData.postValue(state);
            }
        });
    }

    public void getRechargeList(String cardId){
        repo.getRechargeList(cardId, new StringBodyObserver(BaseKTApplication.sApplication) {
            @Override
            protected void onSuccess(BaseEntity entity) {
                // A null or "{}" payload posts an empty list instead of parsing it.
                if (entity.data != null && !"{}".equals(entity.data)) {
                    List<RechargeItemEntity> rules = GsonTool.getListByJson((String) entity.data, RechargeItemEntity.class);
                    rulesData.postValue(rules);
                } else {
                    rulesData.postValue(new ArrayList<>());
                }
            }

            @Override
            protected void onFail(Throwable e) {
                // Failure also posts an empty list, so observers of rulesData cannot tell a failed
                // request from a card with no recharge rules.
                rulesData.postValue(new ArrayList<>());
            }
        });
    }

    public void getIdentifyCode(String phone){
        // Only success posts to isSendIdentify, and always with true; a server error toasts the
        // message and a network failure toasts a fixed text.
        repo.getIdentifyCode(phone, new StringObserver() {
            @Override
            protected void onSuccess(String result) {
                BaseEntity entity = GsonTool.getResult(result);
                if(entity.resultCode!=1){
                    ToastUtilsKt.toastBlack(entity.message);
                }else{
                    isSendIdentify.postValue(true);
                }
            }

            @Override
            protected void onFail(Throwable e) {
                ToastUtilsKt.toastBlack("连接服务器过程发生错误",false);
            }
        });
    }

    public void handleCardByFree(String cardId,int inputAmount,String remark,String prestoreMonth,
                                 String phone,String paywayId){
        // On resultCode 1 the reply goes to handlerData, the same field handleCardOther posts to.
        repo.handleCardFree(cardId,inputAmount,remark,prestoreMonth,phone,paywayId,new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                BaseEntity entity = GsonTool.getResult(result);

                if(entity.resultCode!=1){
                    ToastUtilsKt.toastBlack(entity.message);
                }else{
                    handlerData.postValue(entity);
                }
            }

            @Override
            protected void onFail(Throwable e) {
                ToastUtilsKt.toastBlack("连接服务器过程发生错误",false);
            }
        });
    }

    public void handleCardOther(int cardId,String prestoreMonth,String achievement,int inputAmount,
                                String remark,String phone,String paywayId,String payAmount,String deductions){
        // All nine arguments pass straight to the repository; the reply handling matches
        // handleCardByFree.
        repo.handleCardOther(cardId,prestoreMonth,achievement,inputAmount,remark,phone,paywayId,payAmount,deductions,
                new StringObserver() {
            @Override
            protected void onSuccess(String result) {
                BaseEntity entity = GsonTool.getResult(result);
                if(entity.resultCode!=1){
                    ToastUtilsKt.toastBlack(entity.message,false);
                }else{
                    handlerData.postValue(entity);
                }
            }

            @Override
            protected void onFail(Throwable e) {
                ToastUtilsKt.toastBlack("连接服务器过程发生错误",false);
            }
        });
    }

    public void deleteCardByUser(String cardId){
        // Success posts true. A server error code only toasts and posts nothing, while a network
        // failure posts false without a toast.
        repo.deleteCardByUser(cardId, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                BaseEntity entity = GsonTool.getResult(result);
                if(entity.resultCode!=1){
                    ToastUtilsKt.toastBlack(entity.message);
                }else{
                    deleteCard.postValue(true);
                }
            }

            @Override
            protected void onFail(Throwable e) {
                deleteCard.postValue(false);
            }
        });
    }

    public void getCardQRCode(String cardId){
        repo.getCardQRCode(cardId, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                BaseEntity entity = GsonTool.getResult(result);
                if(entity.resultCode!=1){
                    ToastUtilsKt.toastBlack(entity.message);
                }else{
                    // entity.data is taken as the QR code URL text and posted as it is.
                    qrCodeUrl.postValue((String) entity.data);
                }
            }

            @Override
            protected void onFail(Throwable e) {
                ToastUtilsKt.toastBlack("连接服务器过程发生错误",false);
            }
        });
    }

    public void deleteRecordItem(int recordId,String recordType){
        // Unlike deleteCardByUser, this posts false both on a server error code and on a network
        // failure, and true on success, through the shared deleteCard field.
        repo.deletePoint(recordId, recordType, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                BaseEntity entity = GsonTool.getResult(result);
                if(entity.resultCode!=1){
                    deleteCard.postValue(false);
                    ToastUtilsKt.toastBlack(entity.message);
                }else{
                    deleteCard.postValue(true);
                }
            }

            @Override
            protected void onFail(Throwable e) {
                ToastUtilsKt.toastBlack("连接服务器过程发生错误",false);
                deleteCard.postValue(false);
            }
        });
    }
}
