/*
 * Starts the release screens' network requests and publishes each outcome on a LiveData field that
 * the screen observes. Every public method fetches the remote data source from the repository and
 * passes an anonymous observer, which parses the reply with GsonTool and usually checks resultCode
 * == 1 before posting the decoded data. Most failures post the literal 失败 to the shared failure
 * field, while delete and offline instead close the loading dialog they opened. Values are set
 * with postValue, so the callbacks may run on any thread.
 */
package com.lm.sgb.ui.release;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.framework.http.StringBodyObserver;
import com.framework.http.StringObserver;
import com.framework.utils.DialogHelper;
import com.framework.utils.GsonTool;
import com.framework.utils.ToastUtilsKt;
import com.lm.sgb.app.MyApplication;
import com.lm.sgb.entity.houses.FinancialInfoEntity;
import com.lm.sgb.entity.houses.HouseEntity;
import com.lm.sgb.entity.life.GoodsEntity;
import com.lm.sgb.entity.nearby.SecondaryNearbyEntity;
import com.lm.sgb.entity.release.housing.HouseLabelEntity;
import com.lm.sgb.entity.release.housing.HouseTypeInfo;

import java.util.HashMap;
import java.util.List;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.entity.BaseEntity;
import sgb.lm.com.commonlib.tools.KLog;

public class ReleaseViewModel extends BaseViewModel {

    /**
     * Raw-typed; receives a HouseLabelEntity parsed straight from the whole reply, not from a data
     * field.
     */
    public MutableLiveData itemquery = new MutableLiveData();
    /**
     * Raw-typed; receives the list of SecondaryNearbyEntity produced by
     * getListSecondaryNearbyData.
     */
    public MutableLiveData sortSuccess = new MutableLiveData();
    /**
     * Shared by financeAddFinance and getReleaseHouse, so an observer cannot tell which of the two
     * publishes produced a value.
     */
    public MutableLiveData<BaseEntity> financeSuccess = new MutableLiveData<>();
    public MutableLiveData<GoodsEntity> goodsentitySuccess = new MutableLiveData<>();
    public MutableLiveData<HouseEntity> goodsHouseseSuccess = new MutableLiveData<>();
    public MutableLiveData<List<HouseTypeInfo>> housePayTypeListAll = new MutableLiveData();
    public MutableLiveData<List<HouseTypeInfo>> SelectList = new MutableLiveData();
    /**
     * Receives the whole reply JSON, not just its data field as the offline and upload fields do.
     */
    public MutableLiveData<String> deleteGoodsSuccess = new MutableLiveData();
    public MutableLiveData<String> offlineSuccess = new MutableLiveData();
    public MutableLiveData<String> uploadSuccess = new MutableLiveData();
    /**
     * Common error channel; several requests post the same 失败 text here, so an observer cannot
     * tell which call failed.
     */
    public MutableLiveData<String> failure = new MutableLiveData();
    public MutableLiveData<String> shopInfoSuccess = new MutableLiveData();
    public MutableLiveData<FinancialInfoEntity> goodsfinancialSuccess = new MutableLiveData();
    public MutableLiveData<BaseEntity> ReleaseHouseResult = new MutableLiveData();

    private ReleaseRepository repository;

    public ReleaseViewModel(ReleaseRepository repository) {
        this.repository = repository;
    }

    public void ItemQueryInterface(String Id) {
        // Parses the entire reply as a HouseLabelEntity without checking resultCode, so an error
        // reply is still posted as an object.
        repository.getRemoteDataSource().ItemQueryInterface(Id, new StringObserver() {
            @Override
            protected void onSuccess(@NonNull String resultJson) throws Exception {
                itemquery.postValue(GsonTool.getObjectByJson(resultJson, HouseLabelEntity.class));
            }

            @Override
            protected void onFail(@NonNull Throwable ex) {
                KLog.INSTANCE.e("异常" + ex);
                failure.postValue("失败");
            }
        });
    }

//   发布或修改金融商品
    public void financeAddFinance(HashMap<String, Object> paramMap, int type) {
        KLog.INSTANCE.e("---fromMap" + paramMap);
        // The type argument goes to the request unchanged; the parsed envelope is posted whatever
        // its resultCode, leaving the financeSuccess observer to inspect it.
        repository.getRemoteDataSource().financeAddFinance(paramMap, type, new StringObserver() {
            @Override
            protected void onSuccess(@NonNull String resultJson) throws Exception {
                financeSuccess.postValue(GsonTool.getResult(resultJson));
            }

            @Override
            protected void onFail(@NonNull Throwable ex) {
                KLog.INSTANCE.e("发布 金融商品 异常" + ex);
                failure.postValue("失败");
            }
        });
    }


    public void getReleaseHouse(int type, HashMap<String, String> map, Context context) {
//        发布或修改房屋商品
        repository.getRemoteDataSource().getReleaseHouse(type, map, new StringBodyObserver(context) {
            @Override
            protected void onSuccess(@org.jetbrains.annotations.Nullable BaseEntity entity) {
                // Only a non-null entity whose data is not the literal text {} is published; a
                // null entity or an empty-object reply leaves financeSuccess untouched.
                if (entity != null && !"{}".equals(entity.data)) {
                    financeSuccess.postValue(entity);
                }

            }

            @Override
            protected void onFail(@NonNull Throwable ex) {
                // Failure only closes the loading dialog and logs; nothing is posted to failure,
                // so observers of this view model receive no signal.
                DialogHelper.stopLoadingDialog();
                KLog.INSTANCE.e("---发布房屋商品or修改异常");

            }
        });
    }

    //   业务范围
    public void housePayTypeListAll() {
        repository.getRemoteDataSource().housePayTypeListAll(new StringObserver() {
            @Override
            protected void onSuccess(@NonNull String resultJson) throws Exception {
                KLog.INSTANCE.e("----resultJson=" + resultJson);
                // The reply is an envelope whose data is itself a JSON string; it is cast to
                // String and decoded as a list of HouseTypeInfo. For example a reply with
                // resultCode 0 posts nothing, not even to failure.
                BaseEntity baseEntity = GsonTool.getResult(resultJson);
                if (baseEntity.resultCode == 1) {
                    housePayTypeListAll.postValue(GsonTool.getListByJson((String) baseEntity.data, HouseTypeInfo.class));
                }
            }

            @Override
            protected void onFail(@NonNull Throwable ex) {
                KLog.INSTANCE.e("业务范围查询 异常" + ex);
                failure.postValue("失败");
            }
        });
    }


    //房屋签约时长
    public void getSelectList() {
        repository.getRemoteDataSource().getSelectList(new StringObserver() {
            @Override
            protected void onSuccess(@NonNull String resultJson) throws Exception {
                KLog.INSTANCE.e("----resultJson=" + resultJson);
                // Same envelope handling as housePayTypeListAll, but the decoded list goes to
                // SelectList.
                BaseEntity baseEntity = GsonTool.getResult(resultJson);
                if (baseEntity.resultCode == 1) {
                    SelectList.postValue(GsonTool.getListByJson((String) baseEntity.data, HouseTypeInfo.class));
                }
            }

            @Override
            protected void onFail(@NonNull Throwable ex) {
                KLog.INSTANCE.e("房屋签约时长 异常" + ex);
                failure.postValue("失败");
            }
        });
    }

    //获取排序数据
    public void getListSecondaryNearbyData(int sortSign, String keyword) {
        repository.getRemoteDataSource().getListSecondaryNearbyData(sortSign, keyword, new StringObserver() {
            @Override
            protected void onSuccess(@NonNull String resultJson) throws Exception {
                // sortSign and keyword go to the request unchanged; on resultCode 1 the data
                // string becomes a list of SecondaryNearbyEntity in sortSuccess, and any other
                // code posts nothing.
                BaseEntity baseEntity = GsonTool.getResult(resultJson);
                if (baseEntity.resultCode == 1) {
                    sortSuccess.postValue(GsonTool.getListByJson((String) baseEntity.data, SecondaryNearbyEntity.class));
                }
            }

            @Override
            protected void onFail(@NonNull Throwable ex) {
                KLog.INSTANCE.e("商品下线 异常" + ex);
                failure.postValue("失败");
            }
        });
    }

    //获取商品详情
    public void getProvideDetail(String goodsCode) {
        repository.getRemoteDataSource().getProvideDetail(goodsCode, new StringObserver() {
            @Override
            protected void onSuccess(@NonNull String resultJson) throws Exception {
                // On resultCode 1 the data string is decoded as a single GoodsEntity; other codes
                // post nothing.
                BaseEntity baseEntity = GsonTool.getResult(resultJson);
                if (baseEntity.resultCode == 1) {
                    goodsentitySuccess.postValue(GsonTool.getObjectByJson((String) baseEntity.data, GoodsEntity.class));
                }
            }

            @Override
            protected void onFail(@NonNull Throwable ex) {
                KLog.INSTANCE.e("获取商品详情 异常" + ex);
                failure.postValue("失败");
            }
        });
    }


    //获取房屋商品详情
    public void getHouseseDetail(String id, String sign) {
        repository.getRemoteDataSource().getHouseseDetail(id,sign, new StringObserver() {
            @Override
            protected void onSuccess(@NonNull String resultJson) throws Exception {
                // Same pattern as getProvideDetail, decoding data as a HouseEntity; id and sign
                // are passed through unchanged.
                BaseEntity baseEntity = GsonTool.getResult(resultJson);
                if (baseEntity.resultCode == 1) {
                    goodsHouseseSuccess.postValue(GsonTool.getObjectByJson((String) baseEntity.data, HouseEntity.class));
                }
            }

            @Override
            protected void onFail(@NonNull Throwable ex) {
                KLog.INSTANCE.e("获取房屋商品详情 异常" + ex);
                failure.postValue("失败");
            }
        });
    }

    //删除商品
    public void goodsDelete(String id) {
        // Opens a loading dialog before the request; both callbacks close it, so it stays up until
        // a reply or an error arrives.
        DialogHelper.startLoadingDialog();
        repository.getRemoteDataSource().goodsDelete(id, new StringObserver() {
            @Override
            protected void onSuccess(@NonNull String resultJson) throws Exception {
                BaseEntity baseEntity = GsonTool.getResult(resultJson);
                DialogHelper.stopLoadingDialog();
                // The server message is toasted whatever the resultCode, so a refused delete still
                // shows its reason; only resultCode 1 posts, and it posts the raw reply.
                ToastUtilsKt.toastBlack(baseEntity.message);
                if (baseEntity.resultCode == 1) {
                    deleteGoodsSuccess.postValue(resultJson);
                }
            }

            @Override
            protected void onFail(@NonNull Throwable ex) {
                KLog.INSTANCE.e("删除单个商品 异常" + ex);
                DialogHelper.stopLoadingDialog();
            }
        });
    }

    //商品下线
    public void goodsOffline(String id, String isMarketable) {
        DialogHelper.startLoadingDialog();
        // Like goodsDelete, but on resultCode 1 the data string is posted rather than the whole
        // reply; isMarketable is passed through and only logged here.
        repository.getRemoteDataSource().goodsOffline(id, isMarketable, new StringObserver() {
            @Override
            protected void onSuccess(@NonNull String resultJson) throws Exception {
                BaseEntity baseEntity = GsonTool.getResult(resultJson);
                DialogHelper.stopLoadingDialog();
                ToastUtilsKt.toastBlack(baseEntity.message);
                if (baseEntity.resultCode == 1) {
                    KLog.INSTANCE.e("---isMarketable=" + isMarketable);
                    offlineSuccess.postValue((String) baseEntity.data);
                }
            }

            @Override
            protected void onFail(@NonNull Throwable ex) {
                KLog.INSTANCE.e("商品下线 异常" + ex);
                DialogHelper.stopLoadingDialog();
            }
        });
    }

    //上传商品
    public void getUploadProduct(String id, int state) {
        // No loading dialog here; the server message is always toasted, data is posted on
        // resultCode 1, and a transport error posts 失败.
        repository.getRemoteDataSource().getUploadProduct(id, state, new StringObserver() {
            @Override
            protected void onSuccess(@NonNull String resultJson) throws Exception {
                BaseEntity baseEntity = GsonTool.getResult(resultJson);
                ToastUtilsKt.toastBlack(baseEntity.message);
                if (baseEntity.resultCode == 1) {
                    uploadSuccess.postValue((String) baseEntity.data);
                }
            }

            @Override
            protected void onFail(@NonNull Throwable ex) {
                KLog.INSTANCE.e("上传商品 异常" + ex);
                failure.postValue("失败");
            }
        });
    }

    //商铺信息
    public void getUserShopInfo() {
        // Takes no arguments because the remote data source reads the seller id itself; on
        // resultCode 1 the data string is posted undecoded.
        repository.getRemoteDataSource().getUserShopInfo(new StringObserver() {
            @Override
            protected void onSuccess(@NonNull String resultJson) throws Exception {
                BaseEntity baseEntity = GsonTool.getResult(resultJson);
                if (baseEntity.resultCode == 1) {
                    shopInfoSuccess.postValue((String) baseEntity.data);
                }
            }

            @Override
            protected void onFail(@NonNull Throwable ex) {
                KLog.INSTANCE.e("商品下线 异常" + ex);
                failure.postValue("失败");
            }
        });
    }

    //    查询金融商品详情
    public void getfinancialInfo(String id, String financeCode) {
        // Uses the application context for the body observer rather than a context from the
        // caller.
        repository.getRemoteDataSource().getfinancialInfo(id, financeCode, new StringBodyObserver(MyApplication.getContext()) {
            @Override
            protected void onSuccess(@org.jetbrains.annotations.Nullable BaseEntity baseEntity) {
                // On resultCode 1 the data string is decoded as a FinancialInfoEntity; other codes
                // post nothing.
                if (baseEntity.resultCode == 1) {
                    goodsfinancialSuccess.postValue(GsonTool.getObjectByJson((String) baseEntity.data, FinancialInfoEntity.class));
                }
            }

            @Override
            protected void onFail(@NonNull Throwable ex) {
                KLog.INSTANCE.e("商品下线 异常" + ex);
                failure.postValue("失败");
            }
        });
    }

}
