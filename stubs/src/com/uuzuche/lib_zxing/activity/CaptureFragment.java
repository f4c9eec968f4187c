// Stand-in for the scanner fragment of zxing-library 2.x (com.uuzuche.lib_zxing, not served by any registry), written for this app.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The live scanner. The camera is a device: this stand-in shows the layout given through
 * CodeUtils.setFragmentArgs in place of the preview, and no frame is ever decoded, so the
 * callback is only kept.
 */
public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(requireArguments().getInt(CodeUtils.LAYOUT_ID), container, false);
    }
}
