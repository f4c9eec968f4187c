/*
 * Bottom-sheet dialog for choosing one specification of a financial product, using the same layout
 * as the card dialog. setInfoEntity must supply a non-empty spec list before the dialog is first
 * shown, and hidebtnConfirm must be called before then if it is used, because initView reads both.
 * Specs are wrapped as MultiSpenEntity rows of type OTHER for ProductSpecAdapter. Tapping one
 * updates selectSomeEntity, the checked row, and the picture, label and price. dismiss reports
 * status, the label and the chosen spec to the callback.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.framework.utils.CommonTool;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.lm.sgb.R;
import com.lm.sgb.entity.houses.FinancialInfoEntity;
import com.lm.sgb.ui.life.deatil.type.MultiSpenEntity;
import com.lm.sgb.ui.life.deatil.type.ProductSpecAdapter;

import java.util.ArrayList;
import java.util.List;

import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils;

/**
 * 投资理财
 */
public class SelectFinancialDialog extends Dialog {
    private SelectCardCallBack finishCallBack;
    private ProductSpecAdapter mAdapter;


    public SelectFinancialDialog(@NonNull Context context) {
        super(context);
    }

    public SelectFinancialDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SelectFinancialDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setFinishCallBack(SelectCardCallBack finishCallBack) {
        this.finishCallBack = finishCallBack;
    }

    private ImageView itemThumb;
    private TextView tvPrice;
    private TextView tvSendTo;
    private TextView tvSelect;

    private TextView btnConfirm; //确定
    private RecyclerView ry_value;
    /**
     * Set by the confirm button and reported from dismiss; it is reset only when a callback is
     * present.
     */
    private boolean status; //状态
    private List<FinancialInfoEntity.SpecsListBean> selectEntity; //标签
    /**
     * Read once in initView: 0 shows the confirm button, and any other value hides it.
     */
    private int isDisplay = 0; //非0时隐藏确定按钮

    private ImageView ivClose; //关闭

    public void hidebtnConfirm(int isDisplay) {
        this.isDisplay = isDisplay;
    }

    /**
     * Currently chosen spec, which starts as the first entry of the list.
     */
    private FinancialInfoEntity.SpecsListBean selectSomeEntity;

    public void setInfoEntity(List<FinancialInfoEntity.SpecsListBean> specsList) {
        this.selectEntity = specsList;
    }

    @Override
    public void dismiss() {

        if (finishCallBack != null) {
            // The close button, outside taps and back presses reach here with status false; only
            // confirm makes it true.
            finishCallBack.pushMapData(status, tvSelect.getText().toString(), selectSomeEntity);
            status = false;
        }
        super.dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //定义dialog的布局
        View localEditTypeView = View.inflate(getContext(), R.layout.dialog_select_type, null);
        setContentView(localEditTypeView);
        setCanceledOnTouchOutside(true);
        Window mWindow = getWindow();
        if (mWindow != null)
            mWindow.setWindowAnimations(R.style.dialogBottomAnimation);//dialog弹出动画
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager.LayoutParams wmlp = mWindow.getAttributes();
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.width = DensityUtils.getScreenWidth(getContext());
        mWindow.setAttributes(wmlp);

        initView();
    }

    private void initView() {
        View shop_num = findViewById(R.id.rl_shop_num);
        shop_num.setVisibility(View.GONE);
        itemThumb = findViewById(R.id.itemThumb);
        tvPrice = findViewById(R.id.tvPrice);
        tvSendTo = findViewById(R.id.tvSendTo);
        // This dialog hides both the shop-number row and the send-to text.
        tvSendTo.setVisibility(View.GONE);
        tvSelect = findViewById(R.id.tvSelect);
        btnConfirm = findViewById(R.id.btnConfirm);
        ry_value = findViewById(R.id.ry_select);
        ivClose = findViewById(R.id.ivClose);
        btnConfirm.setVisibility(isDisplay == 0 ? View.VISIBLE : View.GONE);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        ry_value.setLayoutManager(flowLayoutManager);
        int offset = DensityUtils.pt2px(getContext(), 10);
        ry_value.addItemDecoration(new SpaceItemDecoration(offset));
        List<MultiSpenEntity> data = new ArrayList<>();
        // Each spec becomes an OTHER-type row so that the click handler can tell spec rows from
        // other item types.
        for (FinancialInfoEntity.SpecsListBean item : selectEntity) {
            // 4099：规格条目类型
            data.add(new MultiSpenEntity(MultiSpenEntity.OTHER, item));
        }

        mAdapter = new ProductSpecAdapter(data);
        ry_value.setNestedScrollingEnabled(false);
        mAdapter.bindToRecyclerView(ry_value);

        // Entry 0 is the initial choice, so the spec list must not be empty.
        selectSomeEntity = selectEntity.get(0);
        setOtherData();
        setListener();
    }

    private void setOtherData() {
        CommonTool.INSTANCE.loadImage(getContext(), selectSomeEntity.specsPicture, itemThumb);
        tvSelect.setText(String.format(getContext().getString(R.string.string_select_size_order), selectSomeEntity.specsName));
        tvPrice.setText(selectSomeEntity.specsPrice);
    }

    private void setListener() {
        ivClose.setOnClickListener(view -> {
            dismiss();
        });
        btnConfirm.setOnClickListener(view -> {
            status = true;
            dismiss();
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clicks on rows of any other type are ignored.
            if (mAdapter.getItem(position).getItemType()==MultiSpenEntity.OTHER){
                selectSomeEntity = mAdapter.getItem(position).otherflistbean;
                mAdapter.setItemChecked(position);
                setOtherData();
            }
        });
    }

    public interface SelectCardCallBack {
        void pushMapData(boolean status, String userPoi, FinancialInfoEntity.SpecsListBean entity);
    }

}
