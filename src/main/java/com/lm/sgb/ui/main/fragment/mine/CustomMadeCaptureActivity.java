/*
 * Shows a QR-code scanner screen that returns the decoded text to its caller. initJetView embeds a
 * CaptureFragment whose analysis callback, on success, packs the text into a result Intent and
 * finishes. The same packing is repeated when an image picked from the album is decoded in
 * onActivityResult. Clicks arrive from the view binder through onViewClicked, which closes the
 * screen, toggles the flash or opens the picker. Isflash holds the flash state between clicks, and
 * onDestroy turns the light off.
 */
package com.lm.sgb.ui.main.fragment.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.utils.ToastUtilsKt;
import com.framework.utils.imag.SelectImage;
import com.lm.sgb.BaseJavaActivity;
import com.lm.sgb.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

public class CustomMadeCaptureActivity extends BaseJavaActivity {
    FrameLayout flMyContainer;
    ImageView baseLeftImgage;
    ImageView flashLightIv;
    TextView flashLightTv;
    LinearLayout flashLightLayout;
    LinearLayout albumLayout;
    FrameLayout activitySecond;
    /**
     * Current flash state; it starts off, is flipped by each flash click and is passed to
     * switchFlashImg.
     */
    private boolean Isflash = false;
    private int REQUEST_IMAGE = 8739;

    @Override
    public int setLayoutId() {
        return R.layout.activity_second;
    }

    @Override
    public void initJetView() {
        super.initJetView();
        CaptureFragment fragment = new CaptureFragment();
        // The scanner fragment is built with the my_camera layout and gets analyzeCallback, then
        // replaces whatever is in fl_my_container.
        CodeUtils.setFragmentArgs(fragment, R.layout.my_camera);
        fragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, fragment).commit();
    }

    /**
     * Updates icon and label to match isOn, then sets the camera light to the same state, so the
     * UI and the light stay in step.
     */
    public void switchFlashImg(boolean isOn) {
        if (isOn) {
            flashLightIv.setImageResource(R.drawable.ic_open);
            flashLightTv.setText("关闭闪光灯");
        } else {
            flashLightIv.setImageResource(R.drawable.ic_close);
            flashLightTv.setText("打开闪光灯");
        }
        CodeUtils.isLightEnable(isOn);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_left_imgage:
                finish();
                break;
            case R.id.flash_light_layout:
                // Flips the flag; starting from false, the first click turns the light on and the
                // second turns it off.
                if (!Isflash)
                    Isflash = true;
                else
                    Isflash = false;
                switchFlashImg(Isflash);
                break;
            case R.id.album_layout: {
                /*
                 * 从相册选择图片
                 * */
                SelectImage.getSelectImage().UpImag(1, CustomMadeCaptureActivity.this, null);
            }
            break;
        }
    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            // Both success paths return RESULT_OK with result_type 1 and the decoded text under
            // result_string.
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            ToastUtilsKt.toastBlack("解析二维码失败", false);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only acts on RESULT_OK for request code 1, the same number given as the first argument
        // to UpImag for the album pick.
        if (resultCode == RESULT_OK && requestCode == 1) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // An empty or missing picker list makes get(0) throw; the catch logs it and the screen
            // stays open.
            try {
                LocalMedia media = list.get(0);
                CodeUtils.analyzeBitmap(media.getCompressPath(), new CodeUtils.AnalyzeCallback() {
                    @Override
                    public void onAnalyzeSuccess(Bitmap bitmap, String s) {
                        Intent resultIntent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putInt("result_type", 1);
                        bundle.putString("result_string", s);
                        resultIntent.putExtras(bundle);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }

                    @Override
                    public void onAnalyzeFailed() {
                        ToastUtilsKt.toastBlack("解析二维码失败", false);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Switches the light off when the screen is destroyed, whatever Isflash held.
        CodeUtils.isLightEnable(false);
    }
}
