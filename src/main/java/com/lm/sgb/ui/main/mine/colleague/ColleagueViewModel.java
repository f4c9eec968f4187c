/*
 * Turns each repository call into a StringObserver that parses the raw response with GsonTool and
 * posts the result to a LiveData for the screen to observe. Failures only log, or do nothing, and
 * never post, so observers get no signal on failure. getagree, getrefuse and getinformation all
 * post to actionSuccess, so the value alone does not tell which call finished. postValue is used
 * throughout, so the callbacks may run off the main thread.
 */
package com.lm.sgb.ui.main.mine.colleague;

import androidx.lifecycle.MutableLiveData;

import com.framework.http.StringObserver;
import com.framework.utils.GsonTool;
import com.framework.utils.ToastUtilsKt;
import com.lm.sgb.entity.ColleagueEntity;

import java.util.ArrayList;
import java.util.List;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.entity.BaseEntity;
import sgb.lm.com.commonlib.tools.KLog;

public class ColleagueViewModel extends BaseViewModel {

    /**
     * Only getColleagueList posts here, and only when resultCode is 1 and data is present.
     */
    public MutableLiveData<List<ColleagueEntity>> colleagueDatas = new MutableLiveData<>();
    public MutableLiveData<BaseEntity> delSuccess = new MutableLiveData<>();
    public MutableLiveData<BaseEntity> NewsSuccess = new MutableLiveData<>();
    public MutableLiveData<BaseEntity> actionSuccess = new MutableLiveData<>();
    public MutableLiveData<BaseEntity> addressSuccess = new MutableLiveData<>();
    public MutableLiveData<String> getGroupChatIdSuccess = new MutableLiveData<>();
    public MutableLiveData<String> addToGroupSuccess = new MutableLiveData<>();

    /**
     * Every request goes through this repository, which the creating screen supplies.
     */
    private ColleagueRepository repo;

    public ColleagueViewModel(ColleagueRepository repo) {
        super();
        this.repo = repo;
    }

    public void getColleagueList(String pageNo) {
        repo.getColleagueList(pageNo, new StringObserver() {
            @Override
            protected void onFail(Throwable throwable) {

            }

            @Override
            protected void onSuccess(String response) throws Exception {
                BaseEntity data = GsonTool.getResult(response);
                if (data.resultCode == 1) {
                    List<ColleagueEntity> entities = new ArrayList<>();
                    // When data is null or the text "{}", nothing is posted and observers keep the
                    // previous list.
                    if (data.data != null && !data.data.equals("{}")) {
                        entities = GsonTool.getListByJson((String) data.data, ColleagueEntity.class);
                        colleagueDatas.postValue(entities);
                    }
                } else {
                    // Any resultCode other than 1 shows the server message as a toast and posts
                    // nothing.
                    ToastUtilsKt.toastBlack(data.message);
                }
            }
        });
    }

    public void deleteBuddy(String colleagueId) {
        repo.deleteBuddy(colleagueId, new StringObserver() {
            @Override
            protected void onFail(Throwable throwable) {
                KLog.INSTANCE.e("---删除同事异常");

            }

            @Override
            protected void onSuccess(String response) throws Exception {
                BaseEntity data = GsonTool.getResult(response);
                // Posts the parsed entity whatever its resultCode, so the observer must check
                // resultCode itself.
                delSuccess.postValue(data);

            }
        });
    }

    public void getaddcolleaguemessage(String pageNo) {
        repo.getaddcolleaguemessage(pageNo, new StringObserver() {
            @Override
            protected void onFail(Throwable throwable) {
                KLog.INSTANCE.e("---查询添加同事消息列表");
            }

            @Override
            protected void onSuccess(String response) throws Exception {

                BaseEntity data = GsonTool.getResult(response);
                // Also posted regardless of resultCode. The observer reads data as a JSON list
                // string.
                NewsSuccess.postValue(data);

            }
        });
    }

    public void getagree(String addcolleaguemessageId) {
        repo.getagree(addcolleaguemessageId, new StringObserver() {
            @Override
            protected void onFail(Throwable throwable) {
                KLog.INSTANCE.e("---查询添加同事消息列表");

            }

            @Override
            protected void onSuccess(String response) throws Exception {

                BaseEntity data = GsonTool.getResult(response);
                // Shares actionSuccess with getrefuse and getinformation.
                actionSuccess.postValue(data);

            }
        });
    }

    public void getrefuse(String addcolleaguemessageId) {
        repo.getrefuse(addcolleaguemessageId, new StringObserver() {
            @Override
            protected void onFail(Throwable throwable) {
                KLog.INSTANCE.e("---查询添加同事消息列表异常");

            }

            @Override
            protected void onSuccess(String response) throws Exception {

                BaseEntity data = GsonTool.getResult(response);
                // Refuse posts to the same LiveData as agree, so one observer handles both the
                // same way.
                actionSuccess.postValue(data);

            }
        });
    }

    public void getinformation() {
        repo.getinformation(new StringObserver() {
            @Override
            protected void onFail(Throwable throwable) {
                KLog.INSTANCE.e("---查询客服信息异常");

            }

            @Override
            protected void onSuccess(String response) throws Exception {
                KLog.INSTANCE.e("---查询客服信息" + response);
                BaseEntity data = GsonTool.getResult(response);
                // Because this also posts to actionSuccess, an observer waiting for agree or
                // refuse fires when this call returns too.
                actionSuccess.postValue(data);

            }
        });
    }

    public void ShippingAddress() {
        repo.ShippingAddress(new StringObserver() {
            @Override
            protected void onFail(Throwable throwable) {
                KLog.INSTANCE.e("---收货地址异常");

            }

            @Override
            protected void onSuccess(String response) throws Exception {
                KLog.INSTANCE.e("---收货地址信息" + response);
                BaseEntity data = GsonTool.getResult(response);
                // addressSuccess is fed only by this call, again without checking resultCode.
                addressSuccess.postValue(data);

            }
        });
    }

    //获取群聊id
    public void getGroupChatId() {
        repo.getGroupChatId(new StringObserver() {
            @Override
            protected void onFail(Throwable throwable) {
                KLog.INSTANCE.e("---获取群聊id异常");
            }

            @Override
            protected void onSuccess(String response) {
                KLog.INSTANCE.e("---获取群聊id" + response);

                BaseEntity entity = GsonTool.getResult(response);
                int resultCode = entity.resultCode;
                // Only resultCode 1 posts. data is cast to String, so it must hold a string for
                // this response.
                if (resultCode == 1)
                    getGroupChatIdSuccess.postValue((String) entity.data);
            }
        });
    }

    //拉人进去群聊
    public void addToGroup(String groupChatId, String userId) {
        repo.addToGroup(groupChatId, userId, new StringObserver(){

            @Override
            protected void onFail(Throwable throwable) {
                KLog.INSTANCE.e("---拉人异常");
            }

            @Override
            protected void onSuccess(String response) {
                KLog.INSTANCE.e("---拉人"+response);

                BaseEntity entity = GsonTool.getResult(response);
                int resultCode = entity.resultCode;
                // Same rule as getGroupChatId: a code other than 1 posts nothing, and data must be
                // a string.
                if (resultCode == 1)
                    addToGroupSuccess.postValue((String) entity.data);
            }
        });
    }
}
