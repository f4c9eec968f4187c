/*
 * Serves the search screens: each public method starts one request through the repository and
 * publishes the outcome to a MutableLiveData field for the UI to observe. Callbacks use postValue,
 * so they may run on any thread. The card list is paged by mCurrentPage and showCount, which the
 * caller sets before calling getCardList. refreshData then reports whether loading succeeded and
 * whether more pages remain. getMyOrder, searchList and searchShopList all post to
 * refreshMyOrderData, so an observer of that field receives results from any of the three.
 */
package com.lm.sgb.ui.search;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.framework.base.BaseKTApplication;
import com.framework.base.RefreshState;
import com.framework.http.StringBodyObserver;
import com.framework.http.StringObserver;
import com.framework.utils.GsonTool;
import com.framework.utils.ToastUtilsKt;
import com.lm.sgb.app.MyApplication;
import com.lm.sgb.entity.card.ClubCardEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.entity.BaseEntity;
import sgb.lm.com.commonlib.entity.UserEntity;
import sgb.lm.com.commonlib.tools.KLog;

public class BaseSearchViewModel extends BaseViewModel {
    /**
     * Holds only the latest page of cards; each call replaces it, and failures or empty results
     * post an empty list.
     */
    public MutableLiveData<List<ClubCardEntity>> cardList = new MutableLiveData<>();
    /**
     * type is 1 when mCurrentPage was 1 at call time and 2 otherwise; successful and noMoreData
     * describe the outcome.
     */
    public MutableLiveData<RefreshState> refreshData = new MutableLiveData<>();
    public MutableLiveData<BaseEntity> refreshMyOrderData = new MutableLiveData<>();
    public MutableLiveData<BaseEntity> successShopGoods = new MutableLiveData<>();
    public MutableLiveData<BaseEntity> Sendmessage = new MutableLiveData<>();
    //生活服务
    public MutableLiveData<String> successSearchLife = new MutableLiveData<>();
    //商家
    public MutableLiveData<String> successSearchShop = new MutableLiveData<>();
    public MutableLiveData<BaseEntity> successfindFindHot = new MutableLiveData<>();
    //页数
    public int mCurrentPage = 1;
    /**
     * Page size for the card list, and also the threshold below which a later page is treated as
     * the last one.
     */
    public int showCount = 10;
    //查看所有商家
    public MutableLiveData<String> ViewBusiness = new MutableLiveData<>();
    private BaseSearchRepository repo;


    public BaseSearchViewModel(BaseSearchRepository repoOrder) {
        this.repo = repoOrder;
    }

    /**
     * 功能描述：获取会员卡列表
     */
    public void getCardList(String name) {
        // A fresh state is built per request and captured by the callback, so its type reflects
        // the page that was current when the request started.
        final RefreshState refreshState = new RefreshState();
        refreshState.type = mCurrentPage == 1 ? 1 : 2;
        // A StringBodyObserver goes where the repository expects a plain Observer; the application
        // context is used because this method takes no Context.
        repo.getCardList(mCurrentPage, showCount, name, new StringBodyObserver(BaseKTApplication.sApplication) {

            @Override
            protected void onSuccess(BaseEntity data) {
                // data.data holds the card array as a JSON string, parsed here into ClubCardEntity
                // objects.
                List<ClubCardEntity> list = GsonTool.getListByJson((String) data.data, ClubCardEntity.class);
                if (list != null && list.size() > 0) {
                    // With showCount 10: page 3 returning 4 cards sets noMoreData to true, but
                    // page 1 returning 4 cards leaves it false, since a short first page is not
                    // checked.
                    if (list.size() < showCount && mCurrentPage != 1) {
                        // 没有更多数据
                        refreshState.successful = true;
                        refreshState.noMoreData = true;
                    } else {
                        refreshState.successful = true;
                        refreshState.noMoreData = false;
                    }
                    // Here refreshData is posted before cardList; the empty branch below posts
                    // them in the opposite order.
                    refreshData.postValue(refreshState);
                    cardList.postValue(list);
                } else {
                    // A null or empty list counts as success with no more data, on any page,
                    // including page 1.
                    cardList.postValue(new ArrayList<>());
                    refreshState.successful = true;
                    refreshState.noMoreData = true;
                    refreshData.postValue(refreshState);
                }
            }

            @Override
            protected void onFail(Throwable e) {
                // Failure reports an unsuccessful load with noMoreData false and still posts an
                // empty list.
                refreshState.successful = false;
                refreshState.noMoreData = false;
                refreshData.postValue(refreshState);
                cardList.postValue(new ArrayList<>());
            }
        });
    }

    /**
     * 功能描述：我的订单
     */
    public void getMyOrder(HashMap<String, String> map, Context context) {
        repo.getMyOrder(map, new StringBodyObserver(context) {
            @Override
            protected void onSuccess(BaseEntity data) {
                BaseSearchViewModel.this.refreshMyOrderData.postValue(data);
            }

            @Override
            protected void onFail(Throwable e) {
                // Errors are only logged; no LiveData is posted, so observers get no signal that
                // the request failed.
                if (e != null) {
                    KLog.INSTANCE.e("异常" + e);
                }
            }
        });
    }
    /**
     * 功能描述：搜索好友
     */
    public void searchList(String account, Context context) {
        HashMap<String, String> map = new HashMap<>();
        map.put("account", account);
        repo.searchList(map, new StringBodyObserver(context) {
            @Override
            protected void onSuccess(BaseEntity data) {
                // Shares refreshMyOrderData with getMyOrder and searchShopList.
                BaseSearchViewModel.this.refreshMyOrderData.postValue(data);
            }

            @Override
            protected void onFail(Throwable e) {
                if (e != null) {
                    KLog.INSTANCE.e("异常" + e);
                }
            }
        });
    }

    /**
     * 功能描述：搜索商家
     */
    public void searchShopList(String areaId, String key, String sort, Context context) {
        // Always asks for page 1, so this shop search returns only the first page.
        repo.searchShopList(areaId, 1, sort, key, new StringObserver() {
            @Override
            protected void onSuccess(String response) {
                // GsonTool.getResult turns the raw string into a BaseEntity, which is posted
                // whatever its resultCode.
                BaseEntity bean = GsonTool.getResult(response);
                BaseSearchViewModel.this.refreshMyOrderData.postValue(bean);
            }

            @Override
            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("异常" + e);
            }
        });
    }
    /**
     * 功能描述：搜索商家商品
     */
    public void searchShopGoodsList(String shopId, String firstTypeId, String key) {
        repo.searchShopGoodsList(shopId, firstTypeId, key, new StringObserver() {
            @Override
            protected void onSuccess(String response) {
                BaseEntity bean = GsonTool.getResult(response);
                BaseSearchViewModel.this.successShopGoods.postValue(bean);
            }

            @Override
            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("异常" + e);
            }
        });
    }
    /**
     * 功能描述：搜索生活服务
     */
    public void searchLife(String areaId, int pageNo, String sort, String key, String sign) {
        repo.searchLife(areaId, pageNo, sort, key, sign, new StringObserver() {
            @Override
            protected void onSuccess(String response) {
                BaseEntity bean = GsonTool.getResult(response);
                // Only resultCode 1 is published, as the data string; other codes post nothing,
                // while a network failure posts an empty string.
                if (bean.resultCode == 1) {
                    BaseSearchViewModel.this.successSearchLife.postValue((String) bean.data);
                }
            }

            @Override
            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("异常" + e);
                BaseSearchViewModel.this.successSearchLife.postValue("");
            }
        });
    }
    /**
     * 功能描述：查询客户商家列表
     */
    public void findSellerAll(String page, String firstTypeId, String title, String secondTypeId) {
        // Example: page "2", firstTypeId "5", empty title and null secondTypeId send only pageNo
        // and firsttypeId, since TextUtils.isEmpty treats null and "" alike; firstTypeId itself is
        // put even when null.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("firsttypeId", firstTypeId);
        if (!TextUtils.isEmpty(secondTypeId)) {
            map.put("secondTypeId", secondTypeId);
        }
        if (!TextUtils.isEmpty(title)) {
            map.put("title", title);
        }
        // Calls the remote source directly, because the repository has no findSellerAll wrapper.
        repo.getRemoteDataSource().findSellerAll(map, new StringObserver() {
            @Override
            protected void onSuccess(String response) {
                BaseEntity bean = GsonTool.getResult(response);
                // A resultCode other than 1 shows the server message as a toast, but the raw
                // response is still posted; only a failure posts an empty string.
                if (bean.resultCode != 1) {
                    ToastUtilsKt.toastBlack(bean.message);
                }
                BaseSearchViewModel.this.ViewBusiness.postValue(response);
            }

            @Override
            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("---查看所有商家异常");
                BaseSearchViewModel.this.ViewBusiness.postValue("");
            }
        });
    }
    /**
     * 功能描述：添加好友
     */
    public void addMessage(String userId, Context context) {
        // Without stored user info, no request is sent and nothing is posted to Sendmessage.
        UserEntity userEntity = MyApplication.getPrefsHelper().getUeseInfo();
        if (userEntity != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", userId);
            // The request text is the current user's nickname followed by a fixed suffix.
            map.put("content", userEntity.nickname + "请求添加您为好友");
            repo.addMessage(map, new StringBodyObserver(context) {
                @Override
                protected void onSuccess(BaseEntity data) {
                    BaseSearchViewModel.this.Sendmessage.postValue(data);
                }

                @Override
                protected void onFail(Throwable e) {
                    if (e != null) {
                        KLog.INSTANCE.e("异常" + e);
                    }
                }
            });
        }
    }
    /**
     * 功能描述：查询热门搜索
     */
    public void findFindHot(Context context) {
        // The result entity is posted unchanged to successfindFindHot; failures are only logged.
        repo.findFindHot(new StringBodyObserver(context) {
            @Override
            protected void onSuccess(BaseEntity data) {
                BaseSearchViewModel.this.successfindFindHot.postValue(data);
            }

            @Override
            protected void onFail(Throwable e) {
                if (e != null) {
                    KLog.INSTANCE.e("异常" + e);
                }
            }
        });
    }

}
