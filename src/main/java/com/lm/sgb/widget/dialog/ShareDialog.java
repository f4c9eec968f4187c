/*
 * Bottom share sheet with four icons. A tap closes the sheet and reports which icon was chosen, as
 * a code from 1 to 4, to the ShareInterface set through setShareInterface. The listener is read
 * only in onClick, so it can be set any time before a tap; with none set, a tap just closes the
 * sheet.
 */
package com.lm.sgb.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lm.sgb.R;

import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils;

public class ShareDialog extends Dialog implements View.OnClickListener {

    private ImageView ivWechat, ivWechatComment, ivQQ, ivZone;

    public ShareDialog(Context context) {
        super(context);
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShareDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(View.inflate(getContext(), R.layout.dialog_share, null));
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialogBottomAnimation);
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = DensityUtils.getScreenWidth(getContext());
        // Height is a fixed 302 pt converted to pixels, and the width spans the screen.
        params.height = DensityUtils.pt2px(getContext(), 302.0F);
        window.setAttributes(params);
        initView();

    }

    private void initView() {
        ivWechat = findViewById(R.id.iv_wechat_friend);
        ivWechatComment = findViewById(R.id.iv_wechat_comment);
        ivQQ = findViewById(R.id.iv_qq);
        ivZone = findViewById(R.id.iv_qq_zone);

        ivWechat.setOnClickListener(this);
        ivWechatComment.setOnClickListener(this);
        ivQQ.setOnClickListener(this);
        ivZone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismiss comes first so the sheet closes whichever icon was hit, even when no listener is
        // set.
        dismiss();
        switch (v.getId()) {
            // Codes follow the layout ids: iv_wechat_friend is 1, iv_wechat_comment 2, iv_qq 3 and
            // iv_qq_zone 4.
            case R.id.iv_wechat_friend:
                if (shareInterface != null) {
                    shareInterface.shareByType(1);
                }
                break;
            case R.id.iv_wechat_comment:
                if (shareInterface != null) {
                    shareInterface.shareByType(2);
                }
                break;
            case R.id.iv_qq:
                if (shareInterface != null) {
                    shareInterface.shareByType(3);
                }
                break;
            case R.id.iv_qq_zone:
                if (shareInterface != null) {
                    shareInterface.shareByType(4);
                }
                break;
            default:
                break;
        }
    }

    public void setShareInterface(ShareInterface shareInterface) {
        this.shareInterface = shareInterface;
    }

    private ShareInterface shareInterface;

    /**
     * Callback that receives the 1–4 code of the tapped icon.
     */
    public interface ShareInterface{
        void shareByType(int type);
    }

}
