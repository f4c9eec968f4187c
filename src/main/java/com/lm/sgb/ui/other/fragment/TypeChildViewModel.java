/*
 * Backs a list screen with several independent loaders. They cover paged provider, club-card,
 * financial-product and housing lists, banners, a rent filter object, second-level categories and
 * a seller query, plus fire-and-forget traffic and add-to-cart requests. Each loader sends its
 * request through TypeChildRepository, its remote data source or NetPublicTool, parses the reply
 * with GsonTool, and posts to its own LiveData. The four paged loaders build a fresh RefreshState
 * per call and report it through the shared refreshState. A resultCode of 1 counts as success;
 * other codes mostly toast the server message.
 */
package com.lm.sgb.ui.other.fragment;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.framework.base.BaseKTApplication;
import com.framework.base.RefreshState;
import com.framework.http.NetPublicTool;
import com.framework.http.StringBodyObserver;
import com.framework.http.StringObserver;
import com.framework.utils.GsonTool;
import com.framework.utils.ToastUtilsKt;
import com.lm.sgb.app.MyApplication;
import com.lm.sgb.entity.BannerEntity;
import com.lm.sgb.entity.card.ClubCardEntity;
import com.lm.sgb.entity.home.ProvideEntity;
import com.lm.sgb.entity.houses.FinancialHomeEntity;
import com.lm.sgb.entity.houses.NewHomesListEntity;
import com.lm.sgb.entity.nearby.NewHouseScreening;
import com.lm.sgb.entity.nearby.NewQueryTypeEntity;
import com.lm.sgb.ui.toast.ToastBlack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.entity.BaseEntity;
import sgb.lm.com.commonlib.manager.EventCode;
import sgb.lm.com.commonlib.tools.KLog;
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool;
import sgb.lm.com.commonlib.tools.eventbus.EventMessage;

public class TypeChildViewModel extends BaseViewModel {
    private TypeChildRepository repository;

    public MutableLiveData<List<ProvideEntity>> provideList = new MutableLiveData<>();
    /**
     * Written by getProvideList, getCardList, getAListOffinancial and getAListOfHomes, so when
     * loaders overlap, observers see whichever state was posted last.
     */
    public MutableLiveData<RefreshState> refreshState = new MutableLiveData<>();
    public MutableLiveData<List<FinancialHomeEntity>> financialState = new MutableLiveData<>();
    public MutableLiveData<List<NewHomesListEntity>> housState = new MutableLiveData<>();
    public MutableLiveData<List<BannerEntity>> bannerList = new MutableLiveData();
    public MutableLiveData<List<NewQueryTypeEntity.TbSecondtypeinfoSellerBean>> getFirstTypeSecondTypeList = new MutableLiveData();
    /**
     * Holds the single NewHouseScreening object decoded by getDistanceRentApartment.
     */
    public MutableLiveData<NewHouseScreening> getDistanceRentApartmentlist = new MutableLiveData();
    public MutableLiveData<List<ClubCardEntity>> cardList = new MutableLiveData<>();
    /**
     * Receives the raw JSON reply of findSellerAll, or an empty string on transport failure;
     * observers must parse it themselves.
     */
    public MutableLiveData<String> ViewBusiness = new MutableLiveData<>();

    public TypeChildViewModel(TypeChildRepository repository) {
        this.repository = repository;
    }


    /**
     * Loads one page of providers through the repository, with pageNo sent as a string. Worked
     * case: pageNo 3 returning 7 items gives type 2 and sets noMoreData, while pageNo 1 returning
     * 7 items leaves noMoreData false.
     */
    public void getProvideList(int pageNo, String firstId, String secondId, String sort) {
        RefreshState refresh = new RefreshState();
        // Type is 1 only for page 1; any other value, including 0 or a negative number, gives 2.
        refresh.type = pageNo == 1 ? 1 : 2;
        repository.getProvide(String.valueOf(pageNo), firstId, secondId, sort, new StringObserver() {
            @Override
            protected void onSuccess(String str) {
                // This is set once any response arrives; a resultCode other than 1 sets it back
                // to false.
                refresh.successful = true;
                BaseEntity baseEntity = GsonTool.getResult(str);
                if (baseEntity.resultCode == 1) {
                    List<ProvideEntity> listByJson = GsonTool.getListByJson((String) baseEntity.data, ProvideEntity.class);
                    // Only later pages can end paging: a short first page never sets noMoreData.
                    // The size is read without a null check.
                    if (listByJson.size() < 10 && refresh.type == 2) {
                        refresh.noMoreData = true;
                    }
                    // On success refreshState is posted before provideList, and both are posted
                    // only in the code-1 branch.
                    refreshState.postValue(refresh);
                    provideList.postValue(listByJson);
                } else {
                    ToastUtilsKt.toastBlack(baseEntity.message);
                    refresh.successful = false;
                    refreshState.postValue(refresh);
                }
            }

            @Override
            protected void onFail(Throwable e) {
                refresh.successful = false;
                refreshState.postValue(refresh);
            }
        });
    }

    public void getCardList(int pageNo, String secondTypeInfoId, String firstTypeId) {
        RefreshState refresh = new RefreshState();
        refresh.type = pageNo == 1 ? 1 : 2;
        TypeChildRemoteDataSource remoteDataSource = repository.getRemoteDataSource();
        // StringBodyObserver hands onSuccess an already parsed BaseEntity, so there is no
        // GsonTool.getResult step here; it is built with the application object.
        remoteDataSource.getCardList(pageNo, secondTypeInfoId, firstTypeId, new StringBodyObserver(BaseKTApplication.sApplication) {
            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                refresh.successful = true;
                if (baseEntity.resultCode == 1) {
                    List<ClubCardEntity> listByJson = GsonTool.getListByJson((String) baseEntity.data, ClubCardEntity.class);
                    // A null or empty list is replaced by a new empty list, so on code 1 observers
                    // always get a value and can clear old cards.
                    if (listByJson != null && listByJson.size() > 0) {
                        cardList.postValue(listByJson);
                    } else {
                        cardList.postValue(new ArrayList<>());
                    }
                    // Null counts as a short page: on pageNo 2, a null list or one with 0 to 9
                    // items sets noMoreData.
                    if ((listByJson == null || listByJson.size() < 10) && refresh.type == 2) {
                        refresh.noMoreData = true;
                    }
                    refreshState.postValue(refresh);
                } else {
                    ToastUtilsKt.toastBlack(baseEntity.message);
                    // successful stays true in this branch, so the posted state reports success
                    // even though the code is not 1.
                    refreshState.postValue(refresh);
                }
            }

            @Override
            protected void onFail(Throwable e) {
                refresh.successful = false;
                refreshState.postValue(refresh);
            }
        });
    }

    /**
     * 查找某一金融之下的所有理财产品
     */
    public void getAListOffinancial(int pageNo, String sortType, String secRefId) {
        // The query always carries pageNo. It adds secondTypeId only when secRefId is non-empty,
        // and sort only when sortType is non-null and not "-1". Example: (2, "-1", "") sends just
        // pageNo=2.
        RefreshState refresh = new RefreshState();
        refresh.type = pageNo == 1 ? 1 : 2;
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("pageNo", String.valueOf(pageNo));
        if (!android.text.TextUtils.isEmpty(secRefId)) {
            paramMap.put("secondTypeId", secRefId);
        }
        if (sortType != null && !sortType.equals("-1")) {
            paramMap.put("sort", sortType);
        }

        TypeChildRemoteDataSource repositoryService = repository.getRemoteDataSource();
        repositoryService.getAListOffinancial(paramMap, new StringObserver() {
            @Override
            protected void onSuccess(String str) throws Exception {
                refresh.successful = true;
                BaseEntity baseEntity = GsonTool.getResult(str);
                if (baseEntity.resultCode == 1) {
                    List<FinancialHomeEntity> listByJson = GsonTool.getListByJson((String) baseEntity.data, FinancialHomeEntity.class);
                    // As in getCardList, an empty or null result is posted as a new empty list.
                    if (listByJson != null && listByJson.size() > 0) {
                        financialState.postValue(listByJson);
                    } else {
                        financialState.postValue(new ArrayList<>());
                    }

                    if ((listByJson == null || listByJson.size() < 10) && refresh.type == 2) {
                        refresh.noMoreData = true;
                    }
                    refreshState.postValue(refresh);
                } else {
                    ToastUtilsKt.toastBlack(baseEntity.message);
                    // A non-1 code marks the refresh unsuccessful, and financialState is left
                    // untouched.
                    refresh.successful = false;
                    refreshState.postValue(refresh);
                }

            }

            @Override
            protected void onFail(Throwable e) {
                refresh.successful = false;
                refreshState.postValue(refresh);
            }
        });
    }

    /**
     * 查找某一大类的房产详情
     */
    public void getAListOfHomes(int pageNo, String id, String area,String houseType,String rentStart,String rentEnd, boolean distance) {
        // Loads a page of housing listings filtered by saved location and optional criteria. Empty
        // values and values containing 不限 are left out of the request.
        RefreshState refresh = new RefreshState();
        refresh.type = pageNo == 1 ? 1 : 2;
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("pageNo", String.valueOf(pageNo));
        if (!android.text.TextUtils.isEmpty(id)) {
            paramMap.put("secondTypeId", id);
        }
        // City always comes from the saved preferences. The saved area is added only when it
        // differs from the city: a saved city and area with the same value send city alone.
        if(TextUtils.equals(MyApplication.getPrefsHelper().getUserCity(), MyApplication.getPrefsHelper().getUserArea())){
            paramMap.put("city", MyApplication.getPrefsHelper().getUserCity());
        }else{
            paramMap.put("city", MyApplication.getPrefsHelper().getUserCity());
            paramMap.put("area", MyApplication.getPrefsHelper().getUserArea());
        }

        // distance decides whether area is sent as a distance filter or as area. In the second
        // case it replaces any area taken from preferences above.
        if (distance) {
            if (!android.text.TextUtils.isEmpty(area)&&!area.contains("不限")) {
                paramMap.put("distance", area);
            }
        } else {
            // In this branch area must be non-null, because contains is called without a null
            // check; an empty string is still put as area.
            if (!area.contains("不限")) {
                paramMap.put("area", area);
            }
        }
        if (!android.text.TextUtils.isEmpty(houseType)&&!houseType.contains("不限")) {
            paramMap.put("houseType", houseType);
        }
        if (!android.text.TextUtils.isEmpty(rentStart)&&!rentStart.contains("不限")) {
            paramMap.put("rentStart", rentStart);
        }
        if (!android.text.TextUtils.isEmpty(rentEnd)&&!rentEnd.contains("不限")) {
            paramMap.put("rentEnd", rentEnd);
        }
        TypeChildRemoteDataSource repositoryService = repository.getRemoteDataSource();
        repositoryService.getAListOfHomes(paramMap, new StringObserver() {
            @Override
            protected void onSuccess(String str) throws Exception {
                refresh.successful = true;
                BaseEntity baseEntity = GsonTool.getResult(str);
                if (baseEntity.resultCode == 1) {
                    List<NewHomesListEntity> listByJson = GsonTool.getListByJson((String) baseEntity.data, NewHomesListEntity.class);
                    // The list size is logged and later compared, so a null list from the parser
                    // would throw here.
                    KLog.INSTANCE.e("-----=listByJson="+listByJson.size());
                    housState.postValue(listByJson);
                    if (listByJson.size() < 10 && refresh.type == 2) {
                        refresh.noMoreData = true;
                    }

                } else {
                    ToastUtilsKt.toastBlack(baseEntity.message);
                    refresh.successful = false;
                }
                // refreshState is posted once after either branch, with noMoreData set only on a
                // short later page.
                refreshState.postValue(refresh);
            }

            @Override
            protected void onFail(Throwable e) {
                refresh.successful = false;
                refreshState.postValue(refresh);
                // On transport failure housState also receives an empty list, replacing whatever
                // it held.
                housState.postValue(new ArrayList<>());
            }
        });
    }

    /**
     * Sends a traffic record for id. The reply is not inspected, and a failure is only logged.
     */
    public void addTraffic(String id) {
        TypeChildRemoteDataSource remoteDataSource = repository.getRemoteDataSource();
        remoteDataSource.addTraffic(id, new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {

            }

            @Override
            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("----加入购物车异常");
            }
        });
    }

    /**
     * Adds one unit of goodsId to the cart. On code 1 it shows a toast with the given context and
     * posts EVENT_CART_REFRESH with value 1 on the event bus. Other codes and failures show
     * nothing to the user.
     */
    public void addToCart(Context context, String goodsId) {
        TypeChildRemoteDataSource remoteDataSource = repository.getRemoteDataSource();
        remoteDataSource.addToCart(goodsId, 1, new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                BaseEntity result = GsonTool.getResult(s);
                if (result.resultCode == 1) {
                    ToastBlack.showText(context, "添加成功", true);
                    EventBusTool.INSTANCE.post(new EventMessage<>(EventCode.EVENT_CART_REFRESH, 1));
                }
            }

            @Override
            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("----加入购物车异常");
            }
        });
    }

    /**
     * Same flow as TypeHomeViewModel.getBanner: code 1 with non-null data posts the decoded
     * BannerEntity list, other codes toast the message, and failures are only logged.
     */
    public void getBanner(String position) {
        NetPublicTool.INSTANCE.getBannerList(position, new StringObserver() {
            @Override
            protected void onSuccess(String s) {
                BaseEntity result = GsonTool.getResult(s);
                if (result.resultCode == 1) {
                    if (result.data != null) {
                        KLog.INSTANCE.e("banner:" + GsonTool.toJsonStr(result.data));
                        ArrayList<BannerEntity> listByJson = GsonTool.getListByJson((String) result.data, BannerEntity.class);
                        bannerList.postValue(listByJson);
                    }
                } else {
                    ToastUtilsKt.toastBlack(result.message);
                }
            }

            @Override
            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("----获取banner异常");
            }
        });
    }


    /**
     * Fetches one filter object and decodes data as a single NewHouseScreening rather than a list.
     * Null data on code 1 posts nothing.
     */
    public void getDistanceRentApartment() {
        NetPublicTool.INSTANCE.getDistanceRentApartment(new StringObserver() {
            @Override
            protected void onSuccess(String s) {
                BaseEntity result = GsonTool.getResult(s);
                if (result.resultCode == 1) {
                    if (result.data != null && result.resultCode==1) {
                        NewHouseScreening tbBannerGoods = GsonTool.getObjectByJson((String) result.data, NewHouseScreening.class);
                        getDistanceRentApartmentlist.postValue(tbBannerGoods);
                    }
                } else {
                    ToastUtilsKt.toastBlack(result.message);
                }
            }

            @Override
            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("----获取banner异常");
            }
        });
    }


    /**
     * Requests the categories under firsttypeId and publishes only the tbSecondtypeinfoSeller list
     * of the first entry. An empty result or a null sub-list posts nothing.
     */
    public void getFirstTypeSecondTypeList(String firsttypeId) {
        NetPublicTool.INSTANCE.getfirsttypesecondtypelist(firsttypeId, new StringObserver() {
            @Override
            protected void onSuccess(String s) {
                BaseEntity result = GsonTool.getResult(s);
                if (result.resultCode == 1) {
                    if (result.data != null) {
                        List<NewQueryTypeEntity> tbBannerGoods = GsonTool.getListByJson((String) result.data, NewQueryTypeEntity.class);
                        if (tbBannerGoods.size()>0) {
                            if(tbBannerGoods.get(0).tbSecondtypeinfoSeller!=null){
                                getFirstTypeSecondTypeList.postValue(tbBannerGoods.get(0).tbSecondtypeinfoSeller);
                            }

                        }
                    }
                } else {
                    ToastUtilsKt.toastBlack(result.message,false);
                }
            }

            @Override
            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("----获取二级分类异常");
            }
        });
    }

    /**
     * 查看所有商家
     */
    public void findSellerAll(String pageNo, String firstTypeId, String sort, String secondTypeId) {
        // Builds the seller query. pageNo and firsttypeId are always put, even when null, while
        // secondTypeId and sort are added only when non-empty.
        HashMap<String, String> paraMap = new HashMap<>();
        paraMap.put("pageNo", pageNo);
        paraMap.put("firsttypeId", firstTypeId);
        if (!TextUtils.isEmpty(secondTypeId)) {
            paraMap.put("secondTypeId", secondTypeId);
        }
        if (!TextUtils.isEmpty(sort)) {
            paraMap.put("sort", sort);
        }
        TypeChildRemoteDataSource repositoryService = repository.getRemoteDataSource();
        repositoryService.findSellerAll(paraMap, new StringObserver() {
            @Override
            protected void onSuccess(String str) {
                BaseEntity result = GsonTool.getResult(str);
                if (result.resultCode != 1) {
                    ToastUtilsKt.toastBlack(result.message);
                }
                // The raw reply string is posted whatever the resultCode, after a toast for non-1
                // codes, so observers must check the code themselves.
                ViewBusiness.postValue(str);
            }

            @Override
            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("---查看所有商家异常");
                // An empty string marks a transport failure to ViewBusiness observers.
                ViewBusiness.postValue("");
            }
        });
    }
}
