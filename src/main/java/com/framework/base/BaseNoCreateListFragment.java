/*
 * Drives a paged, pull-to-refresh list inside a fragment, with a subclass supplying the URL, POST
 * bodies, JSON parsing, data list and adapter through the abstract methods. initView wires the
 * list, the footer and the tips layout inside the given content view, then sends
 * MSG_BACK_GET_LIST. A pull-down sends the refresh code and reaching the middle of the list sends
 * the load-more code. handleBackgroundMessage turns each code into getList, whose OkHttp callback
 * answers with a UI success or failure code. handleUiMessage parses the JSON, moves mCurPageIndex
 * and updates the views. initView must run while the fragment is attached, before any other view
 * method.
 */
package com.framework.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import sgb.lm.com.commonlib.entity.PrefsHelper;
import com.framework.http.RetrofitClient;
import com.lm.sgb.R;
import com.lm.sgb.app.Config;
import com.lm.sgb.ui.custom.LoadingDialog;
import com.lm.sgb.ui.custom.TipsLayout;
import com.lm.sgb.ui.pulltorefresh.LoadMoreFtView;
import com.lm.sgb.ui.pulltorefresh.PullToRefreshBase;
import com.lm.sgb.ui.pulltorefresh.PullToRefreshListView;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 功能描述：列表页面的基类
 **/
public abstract class BaseNoCreateListFragment<T extends BaseEnitity> extends BaseWorkerFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * Put in state 1 before the first request, in state 2 when it fails, and in state 5 through
     * showEmptyView.
     */
    protected TipsLayout mTlLoading;
    protected PullToRefreshListView mPullRefreshListView;
    protected ListView mListView;
    protected BaseAdapter mAdapter;

    // 加载更多的footerView
    protected LoadMoreFtView mFootview;

    //请求到了本地之后从哪一页开始
    public int mCurPageIndex = 1;
    /**
     * Not assigned in this class; onDestroy only dismisses it if it is showing.
     */
    protected LoadingDialog mLoadingDialog;
    /**
     * Created in initView and used only to delay the refresh message.
     */
    private Handler mHandler;
    /**
     * Set by initOkHttpClient and replaced again on every getList call.
     */
    public OkHttpClient mOkHttpClient;
    /**
     * Null until initView calls initPrefsHelper.
     */
    protected PrefsHelper prefsHelper;

    //后台线程的请求
    protected static final int MSG_BACK_GET_LIST = 0X101;//第一次远程请求
    /**
     * Each background code goes through handleBackgroundMessage to getList and is answered with
     * one of the UI success or failure codes below.
     */
    protected static final int MSG_BACK_LOAD_MORE_LIST = 0X102;//加载更多
    protected static final int MSG_BACK_REFERSH_LIST = 0X103;//刷新

    //UI线程的请求
    protected static final int MSG_UI_GET_LIST_FAILED = 0X104;//第一次远程请求
    protected static final int MSG_UI_GET_LIST_SUCCESS = 0X105;//第一次远程请求

    protected static final int MSG_UI_LOAD_MORE_LIST_SUCCESS = 0X106;
    /**
     * Load-more outcomes: success sets the footer to status 3 and failure sets it to status 4.
     */
    protected static final int MSG_UI_LOAD_MORE_LIST_FAILED = 0X107;

    protected static final int MSG_UI_REFERSH_LIST_SUCCESS = 0X108;
    /**
     * Refresh outcomes: failure only ends the pull state and shows a toast.
     */
    protected static final int MSG_UI_REFERSH_LIST_FAILED = 0X109;

    //创建okhttp的客户端
    public void initOkHttpClient(){
        getActivity().getExternalCacheDir();
        //设置超时时间
        mOkHttpClient =  new OkHttpClient
                .Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20,TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    /**
     * The helper is created only once per fragment instance, and later calls keep the first one.
     * It reads the "BasePrefsDefault" file through the application context.
     */
    private void initPrefsHelper() {
        // Uses getActivity(), so this works only while the fragment is attached.
        SharedPreferences sharedPreferences = getActivity().getApplicationContext()
                .getSharedPreferences("BasePrefsDefault", Context.MODE_PRIVATE);
        if(prefsHelper==null)
        {
            prefsHelper = new PrefsHelper(sharedPreferences);
        }
    }

    /**
     * Takes the fragment's inflated root and finds every view inside it. getActivity() supplies
     * the client setup, the preferences and the footer's context.
     */
    protected void initView(View mContentView) {
        //初始化okhttp客户端
        initOkHttpClient();
        initPrefsHelper();

        mTlLoading = (TipsLayout) mContentView.findViewById(R.id.tl_loading);
        mHandler = new Handler();

        mPullRefreshListView = (PullToRefreshListView) mContentView.findViewById(R.id.rlv_common);
        mPullRefreshListView.mMyflag = true;

        //设置listview的属性
        mListView = mPullRefreshListView.getRefreshableView();
        mListView.setDivider(null);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        mListView.setSelector(R.drawable.common_transparent);

        // The footer starts hidden and becomes visible only when a load-more starts.
        mFootview = new LoadMoreFtView(getActivity());
        // A footer retry repeats the same page, because mCurPageIndex only advances on success.
        mFootview.setmLoadagain(new LoadMoreFtView.LoadAgain() {
            @Override
            public void loadDataAgain() {
                mFootview.setVisibility(View.VISIBLE);
                mFootview.setStatus(1);
                sendEmptyBackgroundMessage(MSG_BACK_LOAD_MORE_LIST);
            }
        });
        //listview添加底部加载更多视图
        mFootview.setVisibility(View.GONE);
        mListView.addFooterView(mFootview);

        // The refresh code is queued 1000 ms after the pull, so the pull state lasts at least that
        // long.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendEmptyBackgroundMessage(MSG_BACK_REFERSH_LIST);
                    }
                }, 1000);
            }
        });
        // Unlike a refresh, load-more is sent at once. If getRequestUrl() returns the very String
        // object Config.GETYZM (== compares references), no request goes out and the footer goes
        // from status 1 straight to 5.
        mPullRefreshListView.setOnMiddleVisibleListener(new PullToRefreshBase.OnMiddleItemVisibleListener(){
            @Override
            public void onMiddleVisible() {
                //显示底部加载更多视图
                mFootview.setVisibility(View.VISIBLE);
                mFootview.setStatus(1);
                if (getRequestUrl() == Config.GETYZM) {
                    mFootview.setStatus(5);
                } else {
                    //加载更多数据
                    sendEmptyBackgroundMessage(MSG_BACK_LOAD_MORE_LIST);
                }
            }
        });

        //重新点击加载数据
        mTlLoading.setITipsLayoutListener(new TipsLayout.ITipsLayoutListener() {

            @Override
            public void onTipLayoutClick(int layoutID) {
                // Only the failed layout retries. The tips layout is hidden rather than put back
                // in state 1 as at start.
                if (layoutID == R.id.layout_load_faile) {
                    mTlLoading.hide();
                    sendEmptyBackgroundMessage(MSG_BACK_GET_LIST);
                }
            }
        });
        mTlLoading.show(1);

        //请求数据
        sendEmptyBackgroundMessage(MSG_BACK_GET_LIST);
    }
    /**
     * 设置是否可以刷新
     */
    protected void setRefreshAble(boolean isRefreshAble){
        mPullRefreshListView.setPullToRefreshEnabled(isRefreshAble);
    }

    /**
     * Lets a subclass show state 5 with its own hint text; nothing in this class calls it.
     */
    protected void showEmptyView(String hintText) {
        mTlLoading.show(5, hintText);
    }

    /**
     * 获取请求的URL
     */
    protected abstract String getRequestUrl();

    /**
     * 获取post请求的参数
     */
    protected abstract RequestBody getRequestParam();

    /**
     * 解析请求列表返回的数据
     */
    protected abstract void parseRequestListResult(String json);

    /**
     * 获取下拉刷新post请求的参数
     */
    protected abstract RequestBody getRefreshRequestParam();

    /**
     * 解析请求刷新列表返回的数据
     */
    protected abstract void parseRefreshRequestListResult(String json);

    /**
     * 获取列表的数据集合
     */
    protected abstract List<T> getDataList();

    /**
     * 设置列表的数据源(当列表的数据集合发生改变后进行更新操作)
     */
    protected abstract void setAdapter();

    /**
     * Called from handleBackgroundMessage. The call is enqueued, so the callback runs on an OkHttp
     * thread and hands results back through sendUiMessage.
     */
    protected void getList(final int type) {
        //自定义一个请求体，这里请求体传入RequestBody，得到Request对象
        Request request;
        if (type == MSG_BACK_REFERSH_LIST) {// 刷新
            // The index is reset before getRefreshRequestParam is called, so a subclass that
            // builds the body from mCurPageIndex asks for page 1.
            mCurPageIndex = 1;
            // If getRequestUrl() returns RetrofitClient.BASE_URL plus a path, the base part is
            // swapped for serverUrl(). Any other URL just gets serverUrl() in front.
            request = new Request.Builder()
                    .url(RetrofitClient.serverUrl() + getRequestUrl().replace(RetrofitClient.BASE_URL, ""))
                    .post(getRefreshRequestParam())
                    .build();
        } else {// 第一次请求和加载更多
            request = new Request.Builder()
                    .url(RetrofitClient.serverUrl() + getRequestUrl().replace(RetrofitClient.BASE_URL, ""))
                    .post(getRequestParam())
                    .build();
        }
        mOkHttpClient = new OkHttpClient();
        //异步执行网络请求数据
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.v("ListRequest", e.toString());
                // The toast is shown first, then the failure code for this type is sent.
                showToast("网络错误");
                sendFailedMessage(type);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and logged before the status check, so a non-2xx reply is
                // consumed and then reported as a failure of the same type.
                String result = response.body().string();
                Log.v("ListRequest", result);
                if (!response.isSuccessful()) {
                    sendFailedMessage(type);
                    return;
                }

                //发送给UI线程
                Message msg = new Message();
                // The raw JSON string travels in obj to handleUiMessage, which passes it to the
                // matching parse method.
                msg.obj = result;// json数据

                //页面第一次进来的时候
                if (type == MSG_BACK_GET_LIST) {
                    msg.what = MSG_UI_GET_LIST_SUCCESS;
                }
                // 加载更多
                else if (type == MSG_BACK_LOAD_MORE_LIST) {
                    msg.what = MSG_UI_LOAD_MORE_LIST_SUCCESS;
                }
                //刷新
                else if (type == MSG_BACK_REFERSH_LIST) {
                    msg.what = MSG_UI_REFERSH_LIST_SUCCESS;
                }
                sendUiMessage(msg);
            }
        });
    }

    /**
     * Every type other than the first-load and load-more codes, not only refresh, ends in the
     * refresh failure code.
     */
    private void sendFailedMessage(int type) {
        Message msg = new Message();
        if (type == MSG_BACK_GET_LIST) {
            msg.what = MSG_UI_GET_LIST_FAILED;
        } else if (type == MSG_BACK_LOAD_MORE_LIST) {
            msg.what = MSG_UI_LOAD_MORE_LIST_FAILED;
        } else {
            msg.what = MSG_UI_REFERSH_LIST_FAILED;
        }
        sendUiMessage(msg);
    }

    /**
     * 在后台线程处理的请求
     * */
    @Override
    public void handleBackgroundMessage(Message msg) {
        // Each code is passed unchanged to getList, where it picks the request body and the reply
        // code.
        switch (msg.what) {
            //第一次请求
            case MSG_BACK_GET_LIST:
                getList(MSG_BACK_GET_LIST);
                break;
            //加载更多
            case MSG_BACK_LOAD_MORE_LIST:
                getList(MSG_BACK_LOAD_MORE_LIST);
                break;
            // 刷新
            case MSG_BACK_REFERSH_LIST:
                getList(MSG_BACK_REFERSH_LIST);
                break;
            default:
                break;
        }
    }

    /**
     * 接收到消息所要进行UI操作
     */
    @Override
    public void handleUiMessage(Message msg) {
        switch (msg.what) {
            case MSG_UI_GET_LIST_SUCCESS:
                // The index advances before parsing, so parsing already sees the next page number.
                // Starting from 1, the first load leaves it at 2.
                mCurPageIndex++;
                //解析json数据的方法
                parseRequestListResult(msg.obj.toString());
                mTlLoading.hide();
                setAdapter();
                break;
            case MSG_UI_LOAD_MORE_LIST_SUCCESS:
                mCurPageIndex++;
                //解析json数据的方法
                parseRequestListResult(msg.obj.toString());
                mPullRefreshListView.onRefreshComplete();
                setAdapter();
                // Status 3 here; pages loaded later keep the footer visible.
                mFootview.setStatus(3);
                break;
            case MSG_UI_GET_LIST_FAILED:
                // The page index is unchanged, so a retry asks for the same page.
                mTlLoading.show(2);
                break;
            case MSG_UI_LOAD_MORE_LIST_FAILED:
                mPullRefreshListView.onRefreshComplete();
                // The page index is unchanged, so a footer retry repeats the page that failed.
                mFootview.setStatus(4);
                break;
            case MSG_UI_REFERSH_LIST_SUCCESS:
                // The index was already set to 1 in getList and is set to 1 again before parsing.
                // Hiding mTlLoading also clears a failed first-load state.
                mCurPageIndex = 1;
                mPullRefreshListView.onRefreshComplete();
                mTlLoading.hide();
                parseRefreshRequestListResult(msg.obj.toString());
                if (getDataList().size() >= 0) {
                    mCurPageIndex++;
                }
                setAdapter();
                break;
            case MSG_UI_REFERSH_LIST_FAILED:
                mPullRefreshListView.onRefreshComplete();
                // The current data and page index stay as they were.
                showToast(R.string.common_text_refresh_failed);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog only while it is showing, then drops the reference.
        if(mLoadingDialog!=null&&mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }
}
