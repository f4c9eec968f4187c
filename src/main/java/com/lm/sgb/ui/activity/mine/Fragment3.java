/*
 * Shows one cover image passed in at creation, and when it is tapped shows a loading dialog, opens
 * HomeActivity and finishes the hosting activity. newInstance stores the image address in the
 * arguments. onCreateView binds the views, builds an HTTP client with a disk cache, creates the
 * dialog and loads the image into iv3. onDestroyView unbinds the views and dismisses the dialog if
 * it is still showing.
 */
package com.lm.sgb.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.lm.sgb.R;
import com.lm.sgb.luckpan.utils.GlideUtil;
import com.lm.sgb.ui.dialog.MessageLoadingDialog;
import com.lm.sgb.ui.main.HomeActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class Fragment3 extends Fragment {
    ImageView iv3;
    public MessageLoadingDialog mLoadingDialog;
    /****
     * 网络请求工具类
     */
    public OkHttpClient mOkHttpClient;

    /**
     * onCreateView reads "coverImg" back from these arguments, so a fragment created without them
     * has null arguments there.
     */
    public static Fragment3 newInstance(String coverImg)
    {//通过Arguments传值
        Bundle bundle=new Bundle();
        bundle.putString("coverImg",coverImg);
        Fragment3 fragment=new Fragment3();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_3, null);
        ButterKnife.inject(this, view);
        initOkHttpClient();
        //进度圈
        mLoadingDialog = new MessageLoadingDialog(getActivity());
        GlideUtil.normal(getActivity(),getArguments().getString("coverImg"),iv3);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // The dialog is dismissed only while it is showing, so it does not outlive the fragment's
        // view.
        if (mLoadingDialog != null  && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void initOkHttpClient() {
        Context context=getActivity();
        File sdcache = context.getExternalCacheDir();
        // Falls back to the internal cache directory when getExternalCacheDir returns null.
        if (sdcache == null) {
            sdcache = context.getCacheDir();
        }
        // 10 * 1024 * 1024 = 10,485,760 bytes, the size limit of the response cache.
        int cacheSize = 10 * 1024 * 1024;
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cache(new Cache(sdcache.getAbsoluteFile(), cacheSize))
                .build();
    }

    public void onViewClicked() {
        // Uses the dialog created in onCreateView, so this must run after the view exists;
        // finishing the activity afterwards takes this screen off the back stack.
        mLoadingDialog.show();
        startActivity(new Intent(getActivity(),HomeActivity.class).putExtra("Extra", "Extra"));
        getActivity().finish();
    }
}
