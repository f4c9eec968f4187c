/*
 * Runs the distribution-center network requests and publishes their results for the UI to observe.
 * Each public method builds its parameters and calls the matching remote data source method
 * through the repository. In the observer's onSuccess it filters the response and posts it with
 * postValue, so observers get it on the main thread. Failures are only logged, and two of them
 * also close the loading dialog. GenerateShoporders chains into shopPay, which then fills AliPay
 * or weChatPay, so a payment takes two requests in that order.
 */
package com.lm.sgb.ui.main.fragment.mine.DistributionCenter;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.framework.http.StringBodyObserver;
import com.framework.http.StringObserver;
import com.framework.utils.DialogHelper;
import com.framework.utils.GsonTool;
import com.framework.utils.ToastUtilsKt;
import com.lm.sgb.entity.DistributionCen.GroundPushRewardEntity;
import com.lm.sgb.entity.nearby.NewQueryTypeEntity;
import com.lm.sgb.entity.pay.WeChatPayEntity;

import java.util.HashMap;
import java.util.List;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.entity.BaseEntity;
import sgb.lm.com.commonlib.tools.KLog;

public class DistributionCenterViewModel extends BaseViewModel {
    /**
     * Each LiveData holds the latest result of one request; nothing is posted when a request fails
     * or is filtered out, so observers keep the old value.
     */
    public MutableLiveData<BaseEntity> BindCodeResult = new MutableLiveData<>();
    public MutableLiveData<BaseEntity> HomeStatisticsResult = new MutableLiveData<>();
    public MutableLiveData<BaseEntity> SwitchResult = new MutableLiveData<>();
    public MutableLiveData<BaseEntity> UserInvitedResult = new MutableLiveData<>();
    public MutableLiveData<BaseEntity> DetailResult = new MutableLiveData<>();
    public MutableLiveData<List<GroundPushRewardEntity>> orderrewardListResult = new MutableLiveData<>();
    public MutableLiveData<BaseEntity> shopResult = new MutableLiveData<>();
    public MutableLiveData<WeChatPayEntity> weChatPay = new MutableLiveData<>();
    public MutableLiveData<String> AliPay = new MutableLiveData<>();
    public MutableLiveData<List<NewQueryTypeEntity>> QueryTypeEntityResult = new MutableLiveData<>();
    private DistributionCenterRepository repository;

    public DistributionCenterViewModel(DistributionCenterRepository repository) {
        this.repository = repository;
    }

    /**
     * Requests payment parameters for the order number sent under outTradeNo; paymentType picks
     * how the string in t.data is delivered.
     */
    public void shopPay(Context context, String orderNo, int paymentType) {
        HashMap map = new HashMap();
        map.put("outTradeNo", orderNo);
        this.repository.getRemoteDataSource().shopPay(map, new StringBodyObserver(context) {
            protected void onSuccess(BaseEntity t) {
                // paymentType 1 posts t.data as is to AliPay; any other value, for example 2,
                // parses it as JSON into a WeChatPayEntity for weChatPay.
                if (paymentType == 1) {
                    DistributionCenterViewModel.this.AliPay.postValue((String)t.data);
                } else {
                    DistributionCenterViewModel.this.weChatPay.postValue(GsonTool.getObjectByJson((String)t.data, WeChatPayEntity.class));
                }

            }

            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("---获取支付参数异常");
            }
        });
    }

    /**
     * Creates the certification payment order: for paytype 2 and paymentType 1 the map holds
     * typeOfCertification "2" and paymentType "1" beside sellerId. On resultCode 1 the new order
     * number in t.data is handed to shopPay with the same paymentType; any other code ends the
     * flow silently.
     */
    public void GenerateShoporders(Context context, String sellerId, int paytype, int paymentType) {
        HashMap map = new HashMap();
        map.put("sellerId", sellerId);
        map.put("typeOfCertification", paytype + "");
        map.put("paymentType", paymentType + "");
        this.repository.getRemoteDataSource().GenerateShoporders(map, new StringBodyObserver(context) {
            protected void onSuccess(BaseEntity t) {
                if (t.resultCode == 1) {
                    DistributionCenterViewModel.this.shopPay(context, (String)t.data, paymentType);
                }

            }

            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("---生成商家认证支付订单异常");
            }
        });
    }

    public void BindCode(Context context, String refereeCode) {
        HashMap map = new HashMap();
        map.put("refereeCode", refereeCode);
        this.repository.getRemoteDataSource().BindCode(map, new StringBodyObserver(context) {
            protected void onSuccess(BaseEntity t) {
                // A data value of exactly "{}" counts as no result and is not posted; the same
                // check guards the next four requests.
                if (!"{}".equals(t.data)) {
                    DistributionCenterViewModel.this.BindCodeResult.postValue(t);
                }

            }

            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("---绑定邀请码异常");
            }
        });
    }

    public void getSelectStatistics(Context context) {
        this.repository.getRemoteDataSource().getSelectStatistics(new StringBodyObserver(context) {
            protected void onSuccess(BaseEntity t) {
                if (!"{}".equals(t.data)) {
                    DistributionCenterViewModel.this.HomeStatisticsResult.postValue(t);
                }

            }

            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("---加载主页统计数据异常");
                // Closes the loading dialog on failure so it does not stay up when no result will
                // be posted.
                DialogHelper.stopLoadingDialog();
            }
        });
    }

    public void saveInviteType(String inviteType, Context context) {
        this.repository.getRemoteDataSource().saveInviteType(inviteType, new StringBodyObserver(context) {
            protected void onSuccess(BaseEntity t) {
                if (!"{}".equals(t.data)) {
                    DistributionCenterViewModel.this.SwitchResult.postValue(t);
                }

            }

            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("---切换地推异常");
                DialogHelper.stopLoadingDialog();
            }
        });
    }

    /**
     * page and pagesize are passed through as strings; each successful page replaces the previous
     * value of UserInvitedResult rather than adding to it.
     */
    public void getselectInvitedUserList(Context context, String page, String pagesize) {
        this.repository.getRemoteDataSource().getselectInvitedUserList(page, pagesize, new StringBodyObserver(context) {
            protected void onSuccess(BaseEntity t) {
                if (!"{}".equals(t.data)) {
                    DistributionCenterViewModel.this.UserInvitedResult.postValue(t);
                }

            }

            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("---已邀请用户异常");
            }
        });
    }

    public void getCommissionDetailsList(Context context, String status) {
        this.repository.getRemoteDataSource().getCommissionDetailsList(status, new StringBodyObserver(context) {
            protected void onSuccess(BaseEntity t) {
                if (!"{}".equals(t.data)) {
                    DistributionCenterViewModel.this.DetailResult.postValue(t);
                }

            }

            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("---佣金明细异常");
            }
        });
    }

    public void getorderrewardList(Context context, String Type) {
        this.repository.getRemoteDataSource().getorderrewardList(Type, new StringBodyObserver(context) {
            protected void onSuccess(BaseEntity t) {
                // Needs both non-empty data and resultCode 1 before parsing the string into a list
                // of GroundPushRewardEntity.
                if (!t.data.equals("{}") && t.resultCode == 1) {
                    List<GroundPushRewardEntity> list = GsonTool.getListByJson((String)t.data, GroundPushRewardEntity.class);
                    DistributionCenterViewModel.this.orderrewardListResult.postValue(list);
                }

            }

            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("---查看地推邀请商家列表异常");
            }
        });
    }

    /**
     * Fetches the store type list; the parsed list is posted only when resultCode is 1 and data is
     * not null.
     */
    public void getQueryType(String classifyName) {
        this.repository.getRemoteDataSource().getQueryType(new StringObserver() {
            protected void onSuccess(String data) {
                // StringObserver hands over the raw response, so it is parsed into a BaseEntity
                // here before the code checks are made.
                BaseEntity result = GsonTool.getResult(data);
                if (result.resultCode == 1 && result.data != null) {
                    List<NewQueryTypeEntity> list = GsonTool.getListByJson((String)result.data, NewQueryTypeEntity.class);
                    DistributionCenterViewModel.this.QueryTypeEntityResult.postValue(list);
                }

            }

            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("---加载开店的店铺类型选择异常");
            }
        });
    }

    public void ApplyToOpenStore(int TypeOfCertification, HashMap<String, String> map) {
        this.repository.getRemoteDataSource().ApplyToOpenStore(TypeOfCertification, map, new StringObserver() {
            protected void onSuccess(String data) {
                BaseEntity result = GsonTool.getResult(data);
                // The server message is toasted on every response, with the second argument true
                // only for success; shopResult is posted only on resultCode 1.
                ToastUtilsKt.toastBlack(result.message, result.resultCode == 1);
                if (result.resultCode == 1) {
                    DistributionCenterViewModel.this.shopResult.postValue(result);
                }

            }

            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("---加载开店的店铺类型选择异常");
            }
        });
    }
}
