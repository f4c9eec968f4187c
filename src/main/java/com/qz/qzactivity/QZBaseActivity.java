/*
 * Base activity that gives subclasses a shared loading dialog, a toast helper and a handler that
 * forwards messages to handUiMessage. The handler holds only a weak reference, so a message
 * handled after the activity is gone is dropped. The dialog is created on first start and reused
 * after that. It stays non-cancelable while shown and is dismissed and released in onDestroy.
 */
package com.qz.qzactivity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.lm.sgb.ui.dialog.MessageLoadingDialog;
import com.lm.sgb.ui.toast.ToastBlack;

import java.lang.ref.WeakReference;

@SuppressWarnings("unused")
public class QZBaseActivity extends Activity {
    protected MessageLoadingDialog loadingDialog;
    protected QZBaseHandler handler;
    static class QZBaseHandler extends Handler {
        private WeakReference<QZBaseActivity> reference;
        QZBaseHandler(QZBaseActivity activity){
            reference = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            QZBaseActivity activity = reference.get();
            if(activity!=null){
                activity.handUiMessage(msg);
            }
        }
    };
    /**
     * Empty hook; subclasses override it to handle messages the handler passes on.
     */
    protected void handUiMessage(Message msg){

    }

    protected void stopLoadingDialog(){
        if(loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.setCancelable(true);
            loadingDialog.dismiss();
        }
    }

    protected void startLoadingDialog(){
        // Dismissing first resets a dialog that is already showing before it is shown again.
        stopLoadingDialog();
        if(loadingDialog==null){
            loadingDialog = new MessageLoadingDialog(this);
        }
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopLoadingDialog();
        if(loadingDialog!=null){
            loadingDialog=null;
        }
    }
    protected void showToast(String content) {
        ToastBlack.showText(this,content,false);
    }
}
