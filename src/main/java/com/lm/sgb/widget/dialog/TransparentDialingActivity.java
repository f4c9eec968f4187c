/*
 * Shows a payment confirmation dialog over an otherwise bare activity. The intent's payee id,
 * amount and code type are sent to queryPayeeInformation. A resultCode of 1 turns the returned
 * JSON into a CodeEntity that fills a TTSHDialog, while any other result or a network failure
 * finishes the activity. The dialog's confirm button posts the entered amount and the
 * membership-card choice to membershipCardPayment, and success posts APP_PAYMENT_SUCCESSFUL on the
 * event bus. The activity is the dialog's dismiss listener, so cancelling or a successful payment
 * both end the activity.
 */
package com.lm.sgb.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.framework.http.NetPublicTool;
import com.framework.http.StringBodyObserver;
import com.framework.http.StringObserver;
import com.framework.utils.CommonTool;
import com.framework.utils.DialogHelper;
import com.framework.utils.GsonTool;
import com.framework.utils.ToastUtilsKt;
import com.lm.sgb.R;
import com.lm.sgb.entity.card.CodeEntity;

import java.util.HashMap;

import sgb.lm.com.commonlib.entity.BaseEntity;
import sgb.lm.com.commonlib.manager.EventCode;
import sgb.lm.com.commonlib.tools.KLog;
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool;
import sgb.lm.com.commonlib.tools.eventbus.EventMessage;

public class TransparentDialingActivity extends Activity implements DialogInterface.OnDismissListener {
    /**
     * Created only in showDia, so the click handler and dismiss calls rely on the payee query
     * having succeeded first.
     */
    private TTSHDialog builder;
    private String receivablesUserId;
    private String receivablesMoney;
    private String codeType;
    /**
     * Null until the payee query returns resultCode 1; showDia and the click handler read its
     * fields directly, so they must run only after that.
     */
    private CodeEntity objectByJson = null;
    /**
     * Toggled by the dialog_vip row; while false and the payee has a membership card, the payment
     * is sent as a card payment.
     */
    private boolean isVip = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        initJetView();
    }

    public void initJetView() {
        // Missing extras come back from getStringExtra as null and are passed on to the query
        // unchanged.
        receivablesUserId = getIntent().getStringExtra("receivablesUserId");
        receivablesMoney = getIntent().getStringExtra("receivablesMoney");
        codeType = getIntent().getStringExtra("codeType");
        NetPublicTool.INSTANCE.queryPayeeInformation(receivablesUserId, receivablesMoney, codeType, new StringBodyObserver(TransparentDialingActivity.this) {
            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                KLog.INSTANCE.e("---" + GsonTool.toJsonStr(baseEntity));
                // Only resultCode 1 shows the dialog; any other code finishes the activity so it
                // does not stay open without a dialog.
                if (baseEntity.resultCode == 1) {
                    // data must hold a JSON string here, otherwise the cast throws
                    // ClassCastException.
                    objectByJson = GsonTool.getObjectByJson((String) baseEntity.data, CodeEntity.class);
                    showDia();
                } else {
                    finish();
                }
            }

            @Override
            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("----异常");
                finish();
            }
        });
    }

    private void showDia() {
        // The phone number is masked by changeTextToStar before it is shown next to the name.
        String s = CommonTool.INSTANCE.changeTextToStar(objectByJson.phone);
        // The confirm label shows receivablesMoney multiplied by discount, the discount text shows
        // the raw discount followed by 折, and the card row is visible only when isMembershipCard
        // is 1.
        builder = new TTSHDialog.Builder(this)
                .gravity(Gravity.CENTER)
                .widthDimenRes(710)
                .anim(R.style.dialogCenterAnimation)
                .view(R.layout.dialog_set_amount)
                .addViewText(R.id.dialog_name, objectByJson.name + "(" + s + ")")
                .addViewText(R.id.amount, objectByJson.receivablesMoney + "")
                .addViewText(R.id.balance, "(余额¥ " + objectByJson.balance + ")")
                .addViewText(R.id.bottom_yes, "确认支付¥ " + objectByJson.receivablesMoney * objectByJson.discount)
                .addViewText(R.id.dialog_vip_des, "会员卡支付" + objectByJson.discount + "折")
                .addFilters(R.id.amount)
                .setVisibility(R.id.dialog_vip, objectByJson.isMembershipCard == 1)
                .addViewImag(R.id.dialog_imag, objectByJson.logoImg)
                .addViewOnclick(R.id.dialog_vip, onclick)
                .addViewOnclick(R.id.bottom_no, onclick)
                .addViewOnclick(R.id.bottom_yes, onclick).builder();
        // The amount field is made editable only when isLatLong returns false for
        // receivablesMoney; otherwise it keeps the state the layout and builder gave it.
        if (!CommonTool.INSTANCE.isLatLong(objectByJson.receivablesMoney)) {
            builder.getView().findViewById(R.id.amount).setEnabled(true);
        }
        builder.show();
        // Registered after show; any later dismissal, including the one after a successful
        // payment, reaches onDismiss and finishes the activity.
        builder.setOnDismissListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        finish();
    }

    View.OnClickListener onclick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_vip:
                    ImageView dialog_imag = builder.getView().findViewById(R.id.dialog_imag);
                    // The icon is picked from the value before the flip, so after a tap
                    // icon_check_s means isVip is now false and icon_check_n means it is true.
                    dialog_imag.setImageResource(isVip ? R.drawable.icon_check_s : R.drawable.icon_check_n);
                    isVip = !isVip;
                    break;
                case R.id.bottom_yes:
                    // The loading dialog is stopped in both callbacks of the payment request.
                    DialogHelper.startLoadingDialog(null);
                    HashMap parms = new HashMap<>();
                    EditText dialog_name = builder.getView().findViewById(R.id.amount);
                    // The amount sent is whatever the field holds at tap time, trimmed, not the
                    // receivablesMoney returned by the query.
                    parms.put("paymentBalance", dialog_name.getText().toString().trim());
                    // Card use is requested only when the payee has a card and isVip is false:
                    // isMembershipCard 1 with isVip false gives isUseMembershipCard 1 and codeType
                    // 2, and every other combination gives 2 and 1.
                    parms.put("isUseMembershipCard", objectByJson.isMembershipCard == 1 && !isVip ? 1 + "" : 2 + "");
                    parms.put("discount", objectByJson.discount + "");
                    parms.put("receivablesUserId", objectByJson.receivablesUserId);
                    parms.put("codeType", objectByJson.isMembershipCard == 1 && !isVip ? 2 + "" : 1 + "");
                    NetPublicTool.INSTANCE.membershipCardPayment(parms, new StringObserver() {

                        @Override
                        protected void onSuccess(String s) throws Exception {
                            BaseEntity baseEntity = GsonTool.getResult(s);
                            DialogHelper.stopLoadingDialog();
                            // On success the event is posted before dismissing, and the dismissal
                            // then finishes the activity through onDismiss; any other resultCode
                            // leaves the dialog open and shows the server message.
                            if (baseEntity.resultCode == 1) {
                                EventBusTool.INSTANCE.post(new EventMessage(EventCode.APP_PAYMENT_SUCCESSFUL));
                                builder.dismiss();
                            } else {
                                ToastUtilsKt.toastBlack(baseEntity.message);
                            }
                        }

                        @Override
                        protected void onFail(Throwable e) {
                            // On network failure nothing dismisses the dialog, so the user can tap
                            // confirm again.
                            ToastUtilsKt.toastBlack("---支付异常", false);
                            DialogHelper.stopLoadingDialog();
                        }
                    });
                    break;
                case R.id.bottom_no:
                    builder.dismiss();
                    break;
            }

        }
    };

    /**
     * Layout for the activity itself; the visible content comes from the dialog.
     */
    public int setLayoutId() {
        return R.layout.activity_transparentdialing;
    }
}
