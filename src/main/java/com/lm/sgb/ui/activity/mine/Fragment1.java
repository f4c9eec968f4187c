/*
 * Shows one image, using the "coverImg" argument set by newInstance, loaded into iv1 through
 * GlideUtil along with R.drawable.guide_bg. Each time the view is created, the fragment also
 * builds an OkHttpClient with a disk cache and keeps it in a public field.
 */
package com.lm.sgb.ui.activity.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.lm.sgb.R;
import com.lm.sgb.luckpan.utils.GlideUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class Fragment1 extends Fragment {
    public OkHttpClient mOkHttpClient;
    ImageView iv1;

    public static Fragment1 newInstance(String coverImg) {
        Bundle args = new Bundle();
        // The value is kept in the arguments bundle, so it survives the fragment being re-created
        // through its empty constructor.
        args.putString("coverImg", coverImg);

        Fragment1 fagment = new Fragment1();
        fagment.setArguments(args);
        return fagment;
    }

    public Fragment1() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_1, null);
        ButterKnife.inject(this, v);
        initOkHttpClient();
        // getArguments is set only by newInstance; creating the fragment with the bare constructor
        // leaves it null here.
        GlideUtil.normal(R.drawable.guide_bg, getActivity(), getArguments().getString("coverImg"), iv1);
        return v;
    }

    public void initOkHttpClient() {
        File sdcache = getActivity().getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache directory is used instead.
        if (sdcache == null) {
            sdcache = getActivity().getCacheDir();
        }
        // 10 * 1024 * 1024 = 10485760 bytes, the limit for the disk cache.
        int cacheSize = 10 * 1024 * 1024;
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cache(new Cache(sdcache.getAbsoluteFile(), cacheSize))
                .build();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


}
