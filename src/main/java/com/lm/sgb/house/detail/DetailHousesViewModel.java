/*
 * Holds the LiveData that the house detail screen observes and fills it from the repository and
 * its remote data source. Each public method starts one request with an anonymous observer. On
 * success the observer parses the JSON envelope with GsonTool, checks that resultCode is 1,
 * converts the data string into an entity and posts it to the matching LiveData. Most failures are
 * only logged; the detail request also reports them through errorMsg. The calls do not depend on
 * each other and may be made in any order.
 */
package com.lm.sgb.house.detail;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.framework.http.StringBodyObserver;
import com.framework.http.StringObserver;
import com.framework.utils.GsonTool;
import com.framework.utils.ToastUtilsKt;
import com.lm.sgb.entity.houses.FinancialInfoEntity;
import com.lm.sgb.entity.houses.HouseEntity;
import com.lm.sgb.entity.life.CommentEntity;
import com.lm.sgb.entity.life.ShopEntity;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.entity.BaseEntity;
import sgb.lm.com.commonlib.tools.KLog;

public class DetailHousesViewModel extends BaseViewModel {
    private DetailHousesRepository repo;

    public DetailHousesViewModel(DetailHousesRepository repo) {
        this.repo = repo;
    }

    /**
     * Receives three kinds of text: the server result code as a string, a fixed message when no
     * listing comes back, or an exception message on failure. Observers cannot tell these apart by
     * type.
     */
    public MutableLiveData<String> errorMsg = new MutableLiveData<String>();
    /**
     * Holds only the first listing of the detail response, with the isCollect flag from the
     * response level copied onto it.
     */
    public MutableLiveData<HouseEntity.HouseListBean> houseData = new MutableLiveData<HouseEntity.HouseListBean>();
    public MutableLiveData<FinancialInfoEntity> financialdata = new MutableLiveData<>();
    public MutableLiveData<ShopEntity> shopdata = new MutableLiveData<>();
    public MutableLiveData<String> collectGoodsSuccess = new MutableLiveData<>();
    public MutableLiveData<String> addAccessRecordsSuccess = new MutableLiveData<>();
    public MutableLiveData<CommentEntity> CommentGoodsSuccess = new MutableLiveData<>();

    public void getDetailInfo(String userId, String id) {
        repo.getDetailInfo(userId, id, new StringObserver() {
            @Override
            protected void onSuccess(String value) throws Exception {
                BaseEntity baseEntity = GsonTool.getResult(value);
                // Any result code other than 1 is an error: the server message is shown as a toast
                // and the code itself is posted, so resultCode 0 posts "0".
                if (baseEntity.resultCode != 1) {
                    //有误
                    ToastUtilsKt.toastBlack(baseEntity.message);
                    errorMsg.postValue(baseEntity.resultCode + "");
                    return;
                }
                // The data field arrives as a JSON string, so it is parsed a second time into
                // HouseEntity.
                HouseEntity mHouseEntity = GsonTool.getObjectByJson((String) baseEntity.data, HouseEntity.class);
                // An empty list means the listing is no longer available, so a fixed message goes
                // to errorMsg instead of a value to houseData.
                if (mHouseEntity.houseList.size()<=0){
                    errorMsg.postValue("该房屋已被下架或删除");
                }else {
                    // isCollect sits on the outer entity, so it is copied onto the first listing
                    // before posting, and the screen gets both in one value.
                    mHouseEntity.houseList.get(0).isCollect = mHouseEntity.isCollect;
                    houseData.postValue(mHouseEntity.houseList.get(0));
                }
            }

            @Override
            protected void onFail(Throwable t) {
                ToastUtilsKt.toastBlack("服务器发生错误:"+t.getMessage() , false);
                // Failures also go to errorMsg, so anyone observing it sees every unsuccessful
                // detail load.
                errorMsg.postValue(t.getMessage());
            }
        });

    }

    public void getfinancialInfo(Context context, String userId, String houseId, String id) {
        // StringBodyObserver hands over an already parsed BaseEntity, so this callback reads
        // result.data directly and does no resultCode check of its own.
        repo.getfinancialInfo(userId, houseId, id, new StringBodyObserver(context) {
            @Override
            protected void onSuccess(BaseEntity result) {
                financialdata.postValue(GsonTool.getObjectByJson((String) result.data,FinancialInfoEntity.class));
            }

            @Override
            protected void onFail(Throwable e) {
                // On failure financialdata keeps its previous value and only a log line is
                // written.
                KLog.INSTANCE.e("金融详情异常");
            }
        });
    }

    /**
     * Goes straight to the remote data source, as the collect, access-record and comment calls
     * also do.
     */
    public void getShopInfo(String shopId) {
        repo.getRemoteDataSource().getShopInfo(shopId,new StringObserver() {
            @Override
            protected void onSuccess(String value) throws Exception {
                KLog.INSTANCE.e("--获取店铺信息"+value);
                BaseEntity result = GsonTool.getResult(value);
                // Results other than 1 are dropped silently, so shopdata stays unchanged and
                // observers get no signal.
                if (result.resultCode == 1){
                    shopdata.postValue(GsonTool.getObjectByJson((String) result.data,ShopEntity.class));
                }
            }

            @Override
            protected void onFail(Throwable t) {
                KLog.INSTANCE.e("获取店铺信息异常");
            }
        });
    }

    public void collectGoods(String goodsId,String userId,boolean isCollection) {
        repo.getRemoteDataSource().collectGoods(goodsId, userId, isCollection,new StringObserver() {
            @Override
            protected void onSuccess(String value) throws Exception {
                BaseEntity baseEntity = GsonTool.getResult(value);
                if (baseEntity.resultCode == 1){
                    // The posted value is always "1", because this line is reached only when
                    // resultCode is 1. The same signal is sent whether isCollection is true or
                    // false, since that flag is only passed through.
                    collectGoodsSuccess.postValue(baseEntity.resultCode + "");
                    ToastUtilsKt.toastBlack(baseEntity.message);
                }
            }

            @Override
            protected void onFail(Throwable t) {
                KLog.INSTANCE.e("收藏商品异常");
            }
        });
    }

    public void getaddAccessRecord(String detailHousesId, String userId) {
        repo.getRemoteDataSource().getaddAccessRecord(detailHousesId,userId,new StringObserver() {
            @Override
            protected void onSuccess(String value) throws Exception {
                BaseEntity baseEntity = GsonTool.getResult(value);
                if (baseEntity.resultCode == 1) {
                    // A successful response with null data posts nothing, so observers see no
                    // change.
                    if (baseEntity.data != null) {
                        addAccessRecordsSuccess.postValue((String) baseEntity.data);
                    }
                }
            }

            @Override
            protected void onFail(Throwable t) {
                KLog.INSTANCE.e("添加访问记录异常");
            }
        });
    }

    public void getComment(String detailShopsId) {
        repo.getRemoteDataSource().getComment(detailShopsId,new StringObserver() {
            @Override
            protected void onSuccess(String value) throws Exception {
                BaseEntity baseEntity = GsonTool.getResult(value);
                if (baseEntity.resultCode == 1) {
                    // Uses the same envelope checks as the access record call, so a null data
                    // field leaves CommentGoodsSuccess unchanged.
                    if (baseEntity.data != null) {
                        CommentEntity object = GsonTool.getObjectByJson((String) baseEntity.data, CommentEntity.class);
                        CommentGoodsSuccess.postValue(object);
                    }
                }
            }

            @Override
            protected void onFail(Throwable t) {
                KLog.INSTANCE.e("获取评论异常");
            }
        });
    }
}
