/*
 * Bottom sheet for picking one product spec and a quantity, then reporting the choice through
 * SelectFinishCallBack when it closes. setDataSource must come before the first show, because
 * onCreate builds the spec list from mBean and shows the first entry through setDataText. Tapping
 * a spec reruns setDataText, which resets the count and the stock ceiling. The buttons only set
 * isSubmit and call dismiss; dismiss checks the count against the ceiling and fires the callback,
 * so isSubmit, currentNum and itemMaxNum are shared state read there. isShowBtnAddCart touches
 * views made in onCreate, so it must run after the dialog is created.
 */
package com.lm.sgb.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.framework.utils.CommonTool;
import com.framework.utils.ToastUtilsKt;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.lm.sgb.R;
import com.lm.sgb.entity.life.GoodsEntity;
import com.lm.sgb.ui.life.deatil.type.CashierInputFilter;
import com.lm.sgb.ui.life.deatil.type.MultiSpenEntity;
import com.lm.sgb.ui.life.deatil.type.ProductSpecAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import sgb.lm.com.commonlib.base.app.BaseApp;
import sgb.lm.com.commonlib.entity.PrefsHelper;
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils;

public class SelectTypeDialog extends Dialog {

    private Context context;

    private List<GoodsEntity.ItemListBean> mBean;

    private TextView tvPrice;

    private ImageView avatar;
    private TextView btn_add_cart;
    private TextView btn_confirm;
    private TextView tvSelect;
    private RecyclerView recyclerView;
    private ProductSpecAdapter productSpecAdapter;
    private HashMap<Object, String> selectMap = new LinkedHashMap<>();
    private PrefsHelper prefsHelper = BaseApp.Companion.getPrefsHelper();
    private ImageView ivClose;

    /**
     * Result code handed to the callback: 0 from the close icon, 1 or 2 from the buttons, and -1
     * while nothing was chosen. dismiss resets it to -1 after each close or failed check.
     */
    private int isSubmit = -1;

    private EditText tvGoodsNum;

    /**
     * Count shown in the quantity field. The text watcher and the plus/minus buttons keep it in
     * step, and it restores the field when typed text can't be parsed.
     */
    private int currentNum = 1;

    /**
     * Stock of the selected spec, used as the ceiling by the plus button and by the check in
     * dismiss; it is 0 until a spec is shown.
     */
    private int itemMaxNum = 0;
    private String itemId;
    private int isshow;
    private TextView tvSendTo;

    public SelectTypeDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    /**
     * Set only by the three-argument constructor; a value of 1 hides both action buttons and makes
     * isShowBtnAddCart do nothing.
     */
    private int type = 0;

    public void setFinishCallBack(SelectFinishCallBack finishCallBack) {
        this.finishCallBack = finishCallBack;
    }

    private SelectFinishCallBack finishCallBack;

    private int mSourceType;

    /**
     * Only stores the values, so call it before the first show, since the list and first spec are
     * read in onCreate. A sourceType of 1 turns on the quantity checks in dismiss; 2 hides the
     * quantity row and the stock text.
     */
    public void setDataSource(List<GoodsEntity.ItemListBean> bean, int sourceType) {
        mBean = bean;
        mSourceType = sourceType;
    }

    public SelectTypeDialog(Context context, int themeResId, int type) {
        super(context, themeResId);
        this.type = type;
        this.context = context;
    }

    protected SelectTypeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void dismiss() {
        // Every close path comes here, including the buttons, the close icon and an outside-touch
        // cancel, which arrives with isSubmit still -1.
        String s = tvGoodsNum.getText().toString();
        if (mSourceType == 1) {
            // For source type 1 the callback fires only after a button press (isSubmit 1 or 2);
            // the close icon or a cancel just closes.
            if (finishCallBack != null && isSubmit != 0 && isSubmit != -1) {
                // An emptied field is refilled with 1 so the parse below has a number.
                if (TextUtils.isEmpty(s)) {
                    tvGoodsNum.setText("1");
                }
                int num = Integer.parseInt(tvGoodsNum.getText().toString());
                // A failed check returns before super.dismiss, so the dialog stays open for
                // correction. For example, with stock 5 and a typed 7 it shows the limit toast and
                // resets isSubmit to -1.
                if (itemMaxNum < num) {
                    ToastUtilsKt.toastBlack("最多只能选择" + itemMaxNum + "件", false);
                    isSubmit = -1;//失败为-1 保持初始值
                    return;
                } else if (num == 0) {
                    ToastUtilsKt.toastBlack("最少选择1件", false);
                    isSubmit = -1;
                    return;
                }
                finishCallBack.pushMapData(tvSelect.getText().toString(), itemId, num, isSubmit);

            }
        } else {
            // Other source types always report a count of 1, whatever isSubmit holds.
            finishCallBack.pushMapData(tvSelect.getText().toString(), itemId, 1, isSubmit);
        }


        // Reset so that a later close without a button press is not read as a submit.
        isSubmit = -1;
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(View.inflate(getContext(), R.layout.dialog_select_type, null));
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialogBottomAnimation);
        }
        // Pan the window so the keyboard does not cover the quantity field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // Full screen width, anchored to the bottom edge.
        params.width = DensityUtils.getScreenWidth(getContext());
        window.setAttributes(params);
        initView();
    }

    /**
     * Acts only for dialogs with type 0, and must be called after the dialog is created, since
     * btn_confirm and btn_add_cart are assigned in initView. A show of 2 reveals the add-to-cart
     * button and relabels confirm. The value is also kept in isshow, where 3 makes confirm submit
     * with code 2.
     */
    public void isShowBtnAddCart(Context context, int show) {
        if (type == 0) {
            isshow = show;
            Drawable drawable = context.getResources().getDrawable(show == 2 ? R.drawable.login_internal_bg_ : R.drawable.login_internal_bg);
            btn_confirm.setBackgroundDrawable(drawable);
            btn_add_cart.setVisibility(show == 2 ? View.VISIBLE : View.GONE);
            btn_confirm.setText(show == 2 ? "立即下单" : "确认");
        }
    }


    private void initView() {
        tvGoodsNum = findViewById(R.id.tvCartNum);
        InputFilter[] filters = {new CashierInputFilter()};
        tvGoodsNum.setFilters(filters);
        avatar = findViewById(R.id.avatar);
        tvPrice = findViewById(R.id.tvPrice);
        tvSelect = findViewById(R.id.tvSelect);
        tvSendTo = findViewById(R.id.tvSendTo);
        ivClose = findViewById(R.id.ivClose);
        recyclerView = findViewById(R.id.ry_select);
        btn_add_cart = findViewById(R.id.btn_add_cart);
        FlowLayoutManager mFlowLayoutManager = new FlowLayoutManager();
        recyclerView.setLayoutManager(mFlowLayoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        btn_confirm = findViewById(R.id.btn_confirm);
        if (type == 1) {
            btn_confirm.setVisibility(View.GONE);
            btn_add_cart.setVisibility(View.GONE);
        }
        recyclerView.setNestedScrollingEnabled(false);
        // Without a data source the list stays empty and no spec is preselected.
        if (mBean != null) {
            List<MultiSpenEntity> multiSpenEntities = new ArrayList<>();
            for (GoodsEntity.ItemListBean info : mBean
            ) {
                multiSpenEntities.add(new MultiSpenEntity(MultiSpenEntity.LIFE, info));
            }
            productSpecAdapter = new ProductSpecAdapter(multiSpenEntities);

            recyclerView.setAdapter(productSpecAdapter);
            // The first spec is shown by default so that itemId and the stock ceiling are set
            // before any tap.
            if (mBean.size() > 0) {
                GoodsEntity.ItemListBean itemListBean = mBean.get(0);
                setDataText(itemListBean);
            }

            productSpecAdapter.setOnItemClickListener((adapter, view, position) -> {
                MultiSpenEntity multiSpenEntity = productSpecAdapter.getItem(position);
                GoodsEntity.ItemListBean listBean = multiSpenEntity.lifelistbean;
                // Mark the tapped entry as checked in the adapter, then reload price, stock and
                // count for it.
                productSpecAdapter.setItemChecked(position);
                setDataText(listBean);
            });
        }
        setListener();

    }

    /**
     * Makes listBean the current selection: itemId, the stock ceiling, price, image and the spec
     * line all come from it, and the count restarts.
     */
    private void setDataText(GoodsEntity.ItemListBean listBean) {
        itemId = listBean.goodsItemId;
        tvSelect.setText(String.format(getContext().getString(R.string.string_select_size_order), listBean.spec));
        itemMaxNum = listBean.stockCount;
        tvGoodsNum.setText("1");
        currentNum = 1;

        // Stock above 0 starts the count at 1 and stock of 0 starts it at 0; a negative stock
        // keeps the 1 set just above.
        if (listBean.stockCount > 0) {
            tvGoodsNum.setText("1");
            currentNum = 1;
        } else if (listBean.stockCount == 0) {
            tvGoodsNum.setText("0");
            currentNum = 0;
        }
        tvPrice.setText(String.valueOf(listBean.price));
        // Source type 2 hides the quantity row and the stock line; otherwise the stock line shows
        // the count.
        if (mSourceType == 2) {
            findViewById(R.id.rl_shop_num).setVisibility(View.INVISIBLE);
            tvSendTo.setVisibility(View.GONE);
        } else {
            if (listBean.stockCount > 0) {
                tvSendTo.setVisibility(View.VISIBLE);
                tvSendTo.setText("库存" + listBean.stockCount + "件");
            } else {
                tvSendTo.setText("库存0件");
            }
        }

        CommonTool.INSTANCE.loadImage(getContext(), listBean.image, avatar);

    }

    private void setListener() {
        // Each button only records a result code; dismiss does the validation and the callback.
        btn_add_cart.setOnClickListener(view -> {
            isSubmit = 2;
            dismiss();
        });
        ivClose.setOnClickListener(view -> {
            isSubmit = 0;
            dismiss();
        });

        btn_confirm.setOnClickListener(view -> {
            // With source type 1 and no stock, confirm only shows a toast and the dialog stays
            // open.
            if (itemMaxNum == 0 && mSourceType == 1) {
                ToastUtilsKt.toastBlack("暂时无货", false);
                return;
            }
            if (isshow == 3) {
                isSubmit = 2;
            } else {
                isSubmit = 1;
            }

            dismiss();
        });
        findViewById(R.id.ivSub).setOnClickListener(view -> {
            AutoChangeNum(false, itemMaxNum);
        });
        findViewById(R.id.ivAdd).setOnClickListener(view -> {
            AutoChangeNum(true, itemMaxNum);
        });

        // Attached after initView has shown the first spec, so the setText calls made there don't
        // pass through this watcher; later spec taps do.
        tvGoodsNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable ep) {
                // Empty text leaves currentNum unchanged; dismiss later treats an empty field as
                // 1.
                if (ep != null && !TextUtils.isEmpty(ep)) {
                    try {
                        int sellIntegralGrid = Integer.valueOf(ep.toString());
                        currentNum = sellIntegralGrid;
                    } catch (NumberFormatException e) {
                        // Unparsable text, such as a number too large for int, is replaced by the
                        // last good count. That setText re-enters this watcher with text that does
                        // parse.
                        tvGoodsNum.setText(String.valueOf(currentNum));
                    }
                }
            }
        });
    }

    /**
     * Steps the count by one within 1..countNum, or pins it at 0 when countNum is 0. For example,
     * with countNum 3, adding from 3 stays at 3, a typed 9 clamps to 3 on add, and subtracting
     * from 1 stays at 1.
     */
    private void AutoChangeNum(boolean isAdd, int countNum) {
        if (isAdd) {
            if (currentNum < countNum) {
                currentNum = currentNum + 1;
            } else {
                currentNum = countNum;
            }
        } else {
            if (currentNum > 1) {
                currentNum = currentNum - 1;
            } else {
                if (countNum == 0) {
                    currentNum = 0;
                } else {
                    currentNum = 1;
                }
            }
        }
        tvGoodsNum.setText(String.valueOf(currentNum));
    }

    @Override
    public void show() {
        super.show();
    }


    /**
     * Receives the spec line text, the selected item id, the count and the isSubmit code when the
     * dialog closes.
     */
    public interface SelectFinishCallBack {
        void pushMapData(String spec, String itemId, int num, int issubmit);//是否提交数据
    }

}
