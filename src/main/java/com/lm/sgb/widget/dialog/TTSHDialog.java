/*
 * Configurable dialog built through the nested Builder. The Builder inflates a layout, wires
 * listeners, text and images into it, and holds the window settings. builder() hands all of this
 * to the dialog, which applies gravity, size, animation and keyboard mode when it is created.
 * Builder methods that touch views work on the inflated layout, so view(resourceId) must come
 * first. Some also depend on earlier calls: setTextChanged on addViewTextChanged, and
 * addAdapterOnClick on addAdapter. getView lets the caller reach the same layout after building.
 */
package com.lm.sgb.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.framework.utils.CommonTool;
import com.framework.utils.ToastUtilsKt;
import com.jyn.vcview.VerificationCodeView;
import com.lm.sgb.R;
import com.lm.sgb.callback.shoppingCartCallback;
import com.lm.sgb.luckpan.utils.GlideUtil;
import com.lm.sgb.ui.life.deatil.type.CashierInputFilter;
import com.xw.repo.XEditText;

import sgb.lm.com.commonlib.tools.KLog;
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils;

public class TTSHDialog extends Dialog {
    private int gravity;
    private int width;
    private int height;
    private boolean isTouchCancel;
    private int anim;
    private View view;
    private boolean isInputMode;

    /**
     * Uses the context's default theme. The Builder's dialogStyle is applied only through the
     * two-argument constructor, which builder() calls.
     */
    public TTSHDialog(Builder builder) {
        super(builder.context);
        this.gravity = builder.gravity;
        this.width = builder.width;
        this.height = builder.height;
        this.isTouchCancel = builder.isTouchCancel;
        this.anim = builder.anim;
        this.view = builder.view;
        isInputMode = builder.isInputMode;
    }

    public TTSHDialog(Builder builder, int dialogStyle) {
        super(builder.context, dialogStyle);
        this.gravity = builder.gravity;
        this.width = builder.width;
        this.height = builder.height;
        this.isTouchCancel = builder.isTouchCancel;
        this.anim = builder.anim;
        this.view = builder.view;
        isInputMode = builder.isInputMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(view);
        this.setCanceledOnTouchOutside(this.isTouchCancel);
        Window window = this.getWindow();
        KLog.INSTANCE.e("----isInputMode=" + isInputMode);
        // Input mode uses the Builder's animation. Otherwise a fixed Enter_Dialog animation is
        // used and the keyboard is asked to be always visible.
        if (isInputMode) {
            if (window != null) {
                window.setWindowAnimations(this.anim);
            }
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        } else {
            if (window != null) {
                window.setWindowAnimations(R.style.Enter_Dialog);
            }
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // This second call replaces the mode set on the line above, adding the
            // keyboard-visible state.
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        // Width and height are either pixel values or the MATCH_PARENT/WRAP_CONTENT constants, as
        // set by the Builder.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = this.gravity;
        params.width = this.width;
        params.height = this.height;
        window.setAttributes(params);

    }

    public View getView() {
        return view;
    }

    /**
     * Defaults: centered, full width, wrap-content height, bottom animation, not cancelable on
     * outside touch, input mode on and NormalDialog style.
     */
    public final static class Builder {
        private Context context;
        private int gravity = Gravity.CENTER;
        private int width = ViewGroup.LayoutParams.MATCH_PARENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean isTouchCancel;
        private int anim = R.style.dialogBottomAnimation;

        private View view;


        /**
         * Input field set by either addViewTextChanged overload and read by setTextChanged.
         */
        private XEditText asda;
        private BaseQuickAdapter adapter;
        /**
         * Multiplier applied to the entered points in the integer addViewTextChanged overload. It
         * is read only when the text changes, so setRate may come before or after that call.
         */
        private double rate;

        private shoppingCartCallback shopcallback;

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Arguments are in dp and are converted to pixels here, so the dialog always receives
         * pixel sizes.
         */
        public Builder widthAndHeight(int width, int height) {
            this.width = DensityUtils.dp2px(context, width);
            this.height = DensityUtils.dp2px(context, height);
            return this;
        }

        public Builder touchCancelable(boolean isTouchCancel) {
            this.isTouchCancel = isTouchCancel;
            return this;
        }

        /**
         * Needs view(resourceId) first, and id must refer to a TextView in that layout.
         */
        public Builder setText(int id, String String) {
            ((TextView) view.findViewById(id)).setText(String);
            return this;
        }

        public Builder setVisibility(int id, boolean isVisibility) {
            view.findViewById(id).setVisibility(isVisibility ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder anim(int anim) {
            this.anim = anim;
            return this;
        }

        public Builder(Context context) {
            this.context = context;
        }

        private boolean isInputMode = true;

        public Builder isInputMode(boolean isInputMode) {
            this.isInputMode = isInputMode;
            return this;
        }

        private int dialogStyle = R.style.NormalDialog;

        public Builder dialogStyle(int dialogStyle) {
            this.dialogStyle = dialogStyle;
            return this;
        }

        public Builder view(int resourceId) {
            view = LayoutInflater.from(context).inflate(resourceId, null);
            return this;
        }

        /**
         * Expects the inflated layout to contain an XEditText with id et_integral.
         */
        public Builder sethint(String hint) {
            ((XEditText) view.findViewById(R.id.et_integral)).setHint(hint);
            return this;
        }

        public Builder setRate(double rate) {
            this.rate = rate;
            return this;
        }

        /**
         * Treats the int as a pt value and converts it with pt2px, as widthDimenRes does for
         * width.
         */
        public Builder heightDimenRes(int heightDimenRes) {
            this.height = DensityUtils.pt2px(context, heightDimenRes);
            return this;
        }

        public Builder widthDimenRes(int widthDimenRes) {
            this.width = DensityUtils.pt2px(context, widthDimenRes);
            return this;
        }

        public Builder addViewOnclick(int id, View.OnClickListener listener) {
            view.findViewById(id).setOnClickListener(listener);
            return this;
        }

        public Builder addViewOnCodeFinish(int id, VerificationCodeView.OnCodeFinishListener listener) {
            VerificationCodeView code = view.findViewById(id);
            code.setOnCodeFinishListener(listener);
            return this;
        }

        /**
         * Must follow addViewTextChanged, which sets the input field read here. A click passes the
         * trimmed text on only when it is at least 100 and a multiple of 100: 300 is passed on,
         * while 250 or 50 shows a toast instead.
         */
        public Builder setTextChanged(int id, TextChanged textChanged) {
            view.findViewById(id).setOnClickListener(view1 -> {
                if (asda.getText().toString().trim().isEmpty()) {
                    ToastUtilsKt.toastBlack("请输入100的整倍数积分后兑换", false);
                } else {
                    Long aLong = Long.parseLong(asda.getText().toString().trim());
                    if (aLong >= 100 && aLong % 100 == 0) {
                        textChanged.text(asda.getText().toString().trim());
                    } else {
                        ToastUtilsKt.toastBlack("请输入100的整倍数", false);
                    }
                }
            });
            return this;
        }

        /**
         * After each non-empty edit, the viewtotal TextView shows points times rate when the
         * points are at least 100 and a multiple of 100, and otherwise ¥ 0.00. For example, 300
         * points at rate 0.5 shows ¥150.0. Empty text leaves the total as it was.
         */
        public Builder addViewTextChanged(int id, int viewtotal) {
            asda = view.findViewById(id);
            asda.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!s.toString().trim().isEmpty()) {
                        Long aLong = Long.parseLong(asda.getText().toString().trim());
                        if (aLong >= 100 && aLong % 100 == 0) {
                            ((TextView) view.findViewById(viewtotal)).setText("¥" + (double) aLong * rate);
                        } else {
                            ((TextView) view.findViewById(viewtotal)).setText("¥ 0.00");
                        }
                    }
                }
            });
            return this;
        }

        /**
         * @param id             本身控件
         * @param shoppingCartCallback 回调
         */
        public Builder addViewTextChanged(int id, shoppingCartCallback shoppingCartCallback) {
            // Focuses the field with the cursor at the end. After each edit it forwards the text
            // to the callback when CommonTool.isLatLong accepts it, or "0" otherwise.
            shopcallback = shoppingCartCallback;
            asda = view.findViewById(id);
            asda.setFocusable(true);
            asda.setFocusableInTouchMode(true);
            asda.requestFocus();
            asda.setSelection(asda.getText().toString().length());
            asda.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String TextContent;
                    if (CommonTool.INSTANCE.isLatLong(s)) {
                        TextContent = s.toString();
                    } else {
                        TextContent = "0";
                    }
                    shoppingCartCallback.TextContent(TextContent);
                }
            });
            return this;
        }

        public Builder addViewText(int id, String total) {
            ((TextView) view.findViewById(id)).setText(total);
            return this;
        }


        /**
         * Applies CashierInputFilter to the EditText with that id, replacing any filters it
         * already had.
         */
        public Builder addFilters(int it) {
            InputFilter[] filters = {new CashierInputFilter()};
            EditText edt = view.findViewById(it);
            edt.setFilters(filters);
            return this;
        }

        public Builder addViewImag(int id, Object uriImag) {
            // The Builder's context is cast to Activity here, so this call needs an Activity
            // context.
            GlideUtil.Fillet((Activity) context, uriImag, (ImageView) view.findViewById(id), 15);
            return this;
        }

        public Builder addAdapter(int id, BaseQuickAdapter baseAdapter) {
            // Uses a vertical LinearLayoutManager. The adapter is kept for addAdapterOnClick,
            // which must be called after this.
            RecyclerView recyclerView = view.findViewById(id);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(baseAdapter);
            adapter = baseAdapter;
            return this;
        }

        public Builder addAdapterOnClick(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
            adapter.setOnItemClickListener(onItemClickListener);
            return this;
        }

        /**
         * Builder fields are copied into the dialog at this point, so window settings changed on
         * the Builder afterwards do not reach it.
         */
        public TTSHDialog builder() {
            return new TTSHDialog(this, dialogStyle);
        }

        /**
         * Receives the validated points text from setTextChanged.
         */
        public interface TextChanged {
            void text(String s);
        }
    }

}
