/*
 * Links a phone number, a verification code and a password to a third-party login whose details
 * arrive as extras on the launching intent. The injector fills the widget fields and sends clicks
 * to onViewClicked. initJetListener registers the activity as the text watcher of all three
 * inputs, so afterTextChanged recolors the confirm button as they fill. The code link validates
 * the number and calls getCode, which starts a countdown on success. The confirm button checks the
 * inputs, then SetLoginInfo posts them; on success it stores the returned user data, token and
 * password, opens HomeActivity and posts an update event.
 */
package com.lm.sgb.ui.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import sgb.lm.com.commonlib.entity.BaseEntity;
import com.framework.http.NetPublicTool;
import com.framework.http.StringObserver;
import com.framework.utils.CommonTool;
import com.framework.utils.CountDownTimerUtils;
import com.framework.utils.GsonTool;
import com.framework.utils.ToastUtilsKt;
import com.lm.sgb.BaseJavaActivity;
import com.lm.sgb.R;
import com.lm.sgb.ui.main.HomeActivity;

import java.util.HashMap;

import org.json.JSONObject;

import sgb.lm.com.commonlib.manager.EventCode;
import sgb.lm.com.commonlib.tools.KLog;
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool;
import sgb.lm.com.commonlib.tools.eventbus.EventMessage;

public class BindPhoneActivity extends BaseJavaActivity implements TextWatcher {

    /**
     * These widget fields are filled by the view injector, and they are null before inject runs
     * and after reset.
     */
    Button tbComp;
    TextView tvGetcode;
    EditText etLoginnumber;
    EditText etCode;
    EditText etPassword;
    ImageView base_left_imgage;
    Toolbar tool_bar;
    TextView tvTitle;

    @Override
    public void initJetView() {
        tvTitle.setText("绑定手机号");
        etPassword.setHint("请输入密码");
        base_left_imgage.setBackgroundResource(R.drawable.nav_ic_back_);
        setStatusBarColor(tool_bar, true, true);
    }

    @Override
    public void initJetListener() {
        // One watcher serves all three fields, so afterTextChanged re-checks every field rather
        // than only the one that changed.
        etLoginnumber.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_bind_phone;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getcode:
                String mobiles = etLoginnumber.getText().toString();
                // The number is trimmed before the +86 prefix is added, so trailing spaces do not
                // fail validation. It is checked against region "86".
                boolean b = CommonTool.INSTANCE.isPhoneNumberValid("+86" + mobiles.trim(), "86");
                if (!b) {
                    ToastUtilsKt.toastBlack("请输入正确的手机号码", false);
                } else {
                    getCode();
                }
                break;

            case R.id.tb_comp:
                // Confirm tests only for zero length, in the order phone, code, password, and
                // reports the first one missing. Unlike afterTextChanged, it does not trim, so a
                // field holding only spaces passes here.
                if (etLoginnumber.getText().toString().length() == 0) {
                    ToastUtilsKt.toastBlack("请输入手机号", false);
                } else if (etCode.getText().toString().length() == 0) {
                    ToastUtilsKt.toastBlack("请输入验证码", false);
                } else if (etPassword.getText().toString().length() == 0) {
                    ToastUtilsKt.toastBlack("请输入密码", false);
                } else {
                    SetLoginInfo();
                }
                break;

            case R.id.tv_left_text:

                finish();
                break;
        }
    }

    /**
     * One request map is reused and cleared on every submit, so no key from an earlier attempt is
     * sent again.
     */
    private HashMap<String, String> map = new HashMap<>();

    private void SetLoginInfo() {
        map.clear();
        map.put("YZM", etCode.getText().toString());
        map.put("PHONE", etLoginnumber.getText().toString());
        map.put("REGISTER_ORIGIN", "2");
        // getStringExtra returns null for an absent extra, so the map then holds null under that
        // key.
        map.put("LOGIN_INFO", getIntent().getStringExtra("LOGIN_INFO"));
        map.put("THIRD_LOGIN_TYPE", (getIntent().getStringExtra("THIRD_LOGIN_TYPE")));
        map.put("NICKNAME", getIntent().getStringExtra("NICKNAME"));
        map.put("LOGO_IMG", getIntent().getStringExtra("LOGO_IMG"));
        // Only the password is trimmed before sending; the code and phone go as typed.
        map.put("LOGIN_PASSWORD",etPassword.getText().toString().trim());

        NetPublicTool.INSTANCE.SetLoginInfo(map, new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                KLog.INSTANCE.e("第三方绑定成功" + data);
                JSONObject response = new JSONObject(data);
                BaseEntity entity = GsonTool.getResult(data);
                // A resultCode of 1 means success; any other code only shows the server's message.
                if (entity.resultCode == 1) {
                    // The whole "data" object is stored as the user entity, and its "token"
                    // becomes the session id. getString throws when "token" is absent, which ends
                    // onSuccess before the password is saved or navigation happens.
                    JSONObject jsonObject = response.optJSONObject("data");
                    prefsHelper.setUserentity(jsonObject.toString());
                    prefsHelper.setSessionId(jsonObject.getString("token"));
                    prefsHelper.setUserPassword(etPassword.getText().toString().trim());
                    // Navigation starts before the event is posted; subscribers receive true under
                    // EVENT_UPDATE_INFO.
                    toNextPage(BindPhoneActivity.this, HomeActivity.class);
                    EventBusTool.INSTANCE.post(new EventMessage<Boolean>(EventCode.EVENT_UPDATE_INFO, true));

                } else {
                    ToastUtilsKt.toastBlack(entity.message);
                }
            }

            @Override
            protected void onFail(Throwable e) {
                // A failed bind is only logged, and the user sees no message.
                KLog.INSTANCE.e("第三方绑定失败", false);
            }
        });
    }


    private void getCode() {

        NetPublicTool.INSTANCE.SendVerificationCode(etLoginnumber.getText().toString().trim(), "3", new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                BaseEntity entity = GsonTool.getResult(data);
                if (entity.resultCode==1){
                    // The countdown changes tvGetcode, so it is started on the UI thread. It
                    // starts only when resultCode is 1, so a rejected request leaves the link
                    // usable. It runs 60000 ms with 1000 ms ticks, which gives 60 ticks.
                    runOnUiThread(() -> {
                        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(tvGetcode, 60000, 1000);
                        countDownTimerUtils.start();
                    });
                }
            }

            @Override
            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("获取验证码失败", false);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button takes qzF60 only when all three trimmed inputs are non-empty; otherwise it
        // takes qzFc19.
        if (!(etLoginnumber.getText().toString().trim().isEmpty()) && !(etCode.getText().toString().trim().isEmpty()) && !(etPassword.getText().toString().trim().isEmpty())) {
            tbComp.setBackgroundColor(getResources().getColor(R.color.qzF60));
        } else {
            tbComp.setBackgroundColor(getResources().getColor(R.color.qzFc19));
        }
    }
}
