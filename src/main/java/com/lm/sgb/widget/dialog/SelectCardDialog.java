/*
 * Bottom-sheet dialog for picking one recharge option of a membership card and reporting the
 * choice when it closes. setInfoEntity must be called before the dialog is first shown, because
 * onCreate builds the option list from it and preselects its first entry. Tapping an option
 * updates the selected entity, the adapter's highlighted row, and the price and label texts. The
 * close and confirm buttons both dismiss. dismiss passes the label, the selected option and
 * whether confirm was pressed to the callback, then clears that flag.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.utils.CommonTool;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.lm.sgb.R;
import com.lm.sgb.entity.life.VipEntity;

import java.util.List;

import sgb.lm.com.commonlib.base.app.BaseApp;
import sgb.lm.com.commonlib.entity.PrefsHelper;
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils;

/**
 * 充值
 */
public class SelectCardDialog extends Dialog {
    private SelectCardCallBack finishCallBack;
    private TypeAdapter mAdapter;

    public SelectCardDialog(@NonNull Context context) {
        super(context);
    }

    public SelectCardDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SelectCardDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setFinishCallBack(SelectCardCallBack finishCallBack) {
        this.finishCallBack = finishCallBack;
    }

    private ImageView itemThumb;
    private TextView tvPrice;
    private TextView tvSendTo;
    private TextView tvSelect;
    private TextView btnConfirm; // 充值
    private RecyclerView ry_value;
    private ImageView ivClose; //关闭

    private VipEntity.TbMemberCardRechargeCtivitieListBean selectEntity;
    private VipEntity infoEntity;
    private PrefsHelper prefsHelper = BaseApp.Companion.getPrefsHelper();
    /**
     * True only between a confirm click and the following dismiss; the close button, outside taps
     * and back presses report false.
     */
    private boolean isSubmit;

    public void setInfoEntity(VipEntity infoEntity) {
        this.infoEntity = infoEntity;
    }

    @Override
    public void dismiss() {
        if (finishCallBack != null) {
            // The first argument receives the tvSelect label text, so onCreate must have run
            // before dismiss is called.
            finishCallBack.pushMapData(tvSelect.getText().toString(), selectEntity, isSubmit);
        }
        isSubmit = false;
        super.dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //定义dialog的布局 充值
        View localEditTypeView = View.inflate(getContext(), R.layout.dialog_select_type, null);
        setContentView(localEditTypeView);
        // Touching outside also dismisses, which calls the callback with isSubmit false.
        setCanceledOnTouchOutside(true);
        Window mWindow = getWindow();
        if (mWindow != null)
            mWindow.setWindowAnimations(R.style.dialogBottomAnimation);//dialog弹出动画
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager.LayoutParams wmlp = mWindow.getAttributes();
        // The window is pinned to the bottom and stretched to the screen width.
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.width = DensityUtils.getScreenWidth(getContext());
        mWindow.setAttributes(wmlp);

        initView();
    }

    private void initView() {
        itemThumb = findViewById(R.id.itemThumb);
        tvPrice = findViewById(R.id.tvPrice);
        tvSendTo = findViewById(R.id.tvSendTo);
        tvSelect = findViewById(R.id.tvSelect);
        btnConfirm = findViewById(R.id.btnConfirm);
        ry_value = findViewById(R.id.ry_select);
        ivClose = findViewById(R.id.ivClose);
        View shop_num = findViewById(R.id.rl_shop_num);
        // The shop-number row of the shared layout is hidden in this dialog.
        shop_num.setVisibility(View.GONE);

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        ry_value.setLayoutManager(flowLayoutManager);
        int offset = DensityUtils.pt2px(getContext(), 10);
        ry_value.addItemDecoration(new SpaceItemDecoration(offset));
        // The option list must be non-empty, because entry 0 becomes the initial selection here
        // and in TypeAdapter.convert.
        mAdapter = new TypeAdapter(infoEntity.tbMemberCardRechargeCtivitieList);
        ry_value.setNestedScrollingEnabled(false);
        mAdapter.bindToRecyclerView(ry_value);
        selectEntity = infoEntity.tbMemberCardRechargeCtivitieList.get(0);
        setOtherData();
        setListener();

    }

    class TypeAdapter extends BaseQuickAdapter<VipEntity.TbMemberCardRechargeCtivitieListBean, BaseViewHolder> {
        private VipEntity.TbMemberCardRechargeCtivitieListBean selectBean;

        public TypeAdapter(List<VipEntity.TbMemberCardRechargeCtivitieListBean> data) {
            super(R.layout.view_value_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VipEntity.TbMemberCardRechargeCtivitieListBean item) {
            // Marks the item at adapter position 0 as selected on its first bind, matching the
            // selectEntity preset in initView.
            if (selectBean == null && helper.getAdapterPosition() == 0) {
                item.isSelect = true;
                selectBean = item;
            }
            TextView view = helper.getView(R.id.item_view);
            view.setSelected(item.isSelect);
            view.setText(item.title);
        }

        /**
         * Clears the previous item's flag, sets the new one and rebinds all rows; tapping the
         * already selected item leaves it selected.
         */
        public void setSelectBean(VipEntity.TbMemberCardRechargeCtivitieListBean item) {
            if (selectBean != item && selectBean != null) {
                selectBean.isSelect = false;
            }
            item.isSelect = true;
            this.selectBean = item;
            notifyDataSetChanged();
        }

    }

    private void setOtherData() {
        CommonTool.INSTANCE.loadImage(getContext(), infoEntity.carPic, itemThumb);
        tvPrice.setText(String.valueOf(selectEntity.charge));
        // The send-to text comes from the stored user POI, not from the selected option.
        tvSendTo.setText(String.format(getContext().getString(R.string.string_send_to), prefsHelper.getUserPoi()));
        tvSelect.setText(String.format(getContext().getString(R.string.string_select_size_order), selectEntity.title));
    }

    private void setListener() {
        ivClose.setOnClickListener(view -> {
            dismiss();
        });
        btnConfirm.setOnClickListener(view -> {
            isSubmit = true;
            dismiss();
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The dialog's selection and the adapter's highlighted row are updated together, then
            // the texts are refreshed.
            selectEntity = mAdapter.getItem(position);
            mAdapter.setSelectBean(mAdapter.getItem(position));
            setOtherData();

        });
    }

    public interface SelectCardCallBack {
        /**
         * Receives the label text, the chosen option and whether confirm was pressed.
         */
        void pushMapData(String userPoi, VipEntity.TbMemberCardRechargeCtivitieListBean entity, boolean isSubmit);
    }

}
