/*
 * Shows a modal dialog with an editable amount field and a live total line, built the same way as
 * the other tip dialogs. The constructor stores a multiplier, inflates the layout and caches the
 * views. It then attaches a watcher that rewrites the total line on every edit to the field,
 * including edits made through setMessage. Both buttons dismiss first and then pass the clicked
 * view to the single listener, which can read the entered text through getMessage. The remaining
 * setters restyle or hide views, and the two "only" methods collapse the button row to one button.
 */
package com.lm.sgb.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.utils.ScreenUtil;
import com.lm.sgb.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TipDialog_InPut extends Dialog {

    private LinearLayout mLlTitle;
    private LinearLayout mLltCancel;
    private LinearLayout mLltSure;
    private LinearLayout mLlContent;
    private TextView mTvTitle,tvJdhcye;
    private EditText mEtMessage;
    private Button mBtnCancel;
    private Button mBtnSure;
    private Context mContext;

    private View mTipSplit;
    private View.OnClickListener mListener;
    /**
     * Fixed at construction and never changed afterwards. The watcher multiplies every parsed
     * entry by it.
     */
    private double mydouble;

    /**
     * The multiplier comes first in the argument list. It is stored before init runs, so the
     * watcher never sees an unset value.
     */
    public TipDialog_InPut(double my,Context context, View.OnClickListener onClickListener) {
        super(context, R.style.Alert_Dialog_Style);
        mListener = onClickListener;
        mContext = context;
        mydouble=my;
        init(context);
    }

    private void init(Context context) {

        // Outside taps are ignored, but setCancelable is not called, so the back key can still
        // close the dialog without calling mListener.
        setCanceledOnTouchOutside(false);
        View view = View.inflate(context, R.layout.widget_dialog_tip_input, null);
        setContentView(view);

        init(view);
    }

    private void init(View view) {
        mLlTitle = view.findViewById(R.id.ll_title);
        // The title row stays hidden unless setTitle is called.
        mLlTitle.setVisibility(View.GONE);
        mLlContent = view.findViewById(R.id.ll_content);
        mTipSplit = view.findViewById(R.id.tip_split);
        mLltCancel = view.findViewById(R.id.llt_cancel);
        mLltSure = view.findViewById(R.id.llt_sure);
        mTvTitle = view.findViewById(com.lm.module_login.R.id.tv_title);
        tvJdhcye = view.findViewById(R.id.tv_jdhcye);
        mEtMessage = view.findViewById(R.id.tv_message);
        mBtnCancel = view.findViewById(R.id.dialog_btn_cancel);
        mBtnSure = view.findViewById(R.id.dialog_btn_sure_);
        mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs after dismiss. The EditText keeps its contents, so getMessage
                // still returns the entered amount inside the callback.
                dismiss();

                if (null != mListener) {
                    mListener.onClick(v);
                }
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (null != mListener) {
                    mListener.onClick(v);
                }
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.alpha = 1.0f;
        // Full screen width; any inset has to come from the layout or the dialog style.
        params.width = ScreenUtil.getScreenWidth();
        window.setAttributes(params);

        // Shows the entered amount multiplied by mydouble
        mEtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty text, or text Double.parseDouble rejects such as "." or "-", shows ¥0.00.
                // Other results keep the double's digits: "2" with mydouble 1.5 gives "¥3.0", not
                // "¥3.00". Noise past two decimals, or an exponent, is rounded half-up to two decimals.
                if(s.toString().length()!=0){
                    try {
                        // parseDouble accepts inputs such as "Infinity" or "1e400". Those give an
                        // infinite product, which BigDecimal.valueOf rejects with
                        // NumberFormatException, so the catch below shows ¥0.00. A negative entry
                        // such as "-2" with multiplier 1.5 passes through as "¥-3.0".
                        BigDecimal amount = BigDecimal.valueOf(Double.parseDouble(s.toString())*mydouble);
                        // Example: "0.1" with multiplier 3 gives the double 0.30000000000000004,
                        // which has scale 17. That is rounded to 0.30, shown as "¥0.30". An
                        // exponent form such as 1.0E10 has a negative scale, so it gets two
                        // decimals as well.
                        if (amount.scale() > 2 || amount.scale() < 1) {
                            amount = amount.setScale(2, RoundingMode.HALF_UP);
                        }
                        tvJdhcye.setText("¥"+amount.toPlainString());
                    } catch (NumberFormatException e) {
                        tvJdhcye.setText("¥0.00");
                    }
                }else  if(s.toString().length()==0) {
                    tvJdhcye.setText("¥0.00");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setTitle(String message) {

        mLlTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(message);

        mLlContent.setBackgroundResource(R.drawable.common_white);
    }
    /**
     * Whatever is set here is overwritten by the next edit of the amount field.
     */
    public void setJdhcye(String message) {

        tvJdhcye.setText(message);
    }

    public void setMessage(String message) {

        // Goes through the watcher, so setting a message also recomputes the total line.
        mEtMessage.setText(message);
    }
    public String getMessage() {

        return mEtMessage.getText().toString();
    }

    public void setBtnSure(String text) {

        mBtnSure.setText(text);
    }

    public void setBtnCancel(String text) {

        mBtnCancel.setText(text);
    }

    /**
     * Only GONE gives the sure button the bottom-corner shape. Any other value, INVISIBLE
     * included, keeps the right-corner shape.
     */
    public void setBtnCancelVisible(int visible) {

        mBtnCancel.setVisibility(visible);
        if (visible == View.GONE) {

            mBtnSure.setBackgroundResource(R.drawable.selector_btn_white_bottom_corner);
        } else {

            mBtnSure.setBackgroundResource(R.drawable.selector_btn_white_right_corner);
        }
    }

    public void setTitleColor(int color) {

        mTvTitle.setTextColor(color);
    }

    public void setMessageColor(int color) {

        mEtMessage.setTextColor(color);
    }

    public void setBtnSureColor(int color) {

        mBtnSure.setTextColor(color);
    }

    public void setBtnCancelColor(int color) {

        mBtnCancel.setTextColor(color);
    }


    public void setBtnCancleBoldTextStyle(boolean isFakeBold) {

        mBtnCancel.getPaint().setFakeBoldText(isFakeBold);
    }

    public void setBtnSureBoldTextStyle(boolean isFakeBold) {

        mBtnSure.getPaint().setFakeBoldText(isFakeBold);
    }

    /**
     * All current children of the content container are removed before the given view is added.
     */
    public void setCustomContentView(View view) {

        mLlContent.removeAllViews();
        mLlContent.addView(view);
    }

    public void setBtnSureEnable(boolean enable) {

        mBtnSure.setEnabled(enable);
        // Only disabling recolors the text. Re-enabling keeps light_black until setBtnSureColor is
        // called.
        if (!enable) {

            mBtnSure.setTextColor(mContext.getResources().getColor(R.color.light_black));
        }
    }

    public void setBtnCancelEnable(boolean enable) {

        mBtnCancel.setEnabled(enable);
        if (!enable) {

            mBtnCancel.setTextColor(mContext.getResources().getColor(R.color.light_black));
        }
    }


    /**
     * Only VISIBLE also hides the sure container and the divider. Other values change the cancel
     * container alone.
     */
    public void setBtnOnlyCancel(int visible) {

        mLltCancel.setVisibility(visible);
        if (visible == View.VISIBLE) {

            mTipSplit.setVisibility(View.GONE);
            mLltSure.setVisibility(View.GONE);
            mLltCancel.setBackgroundResource(R.drawable.selector_btn_white_bottom_corner);
        }
    }


    public void setBtnOnlySure(int visible) {

        mLltSure.setVisibility(visible);
        if (visible == View.VISIBLE) {

            mTipSplit.setVisibility(View.GONE);
            mLltCancel.setVisibility(View.GONE);
            // The background goes on the sure button itself, whereas setBtnOnlyCancel styles the
            // cancel container.
            mBtnSure.setBackgroundResource(R.drawable.selector_btn_white_bottom_corner);
        }
    }

}
