/*
 * Shows a paged, searchable list of bill recipients and returns the choice as JSON in the activity
 * result. The view model fetches pages for billType, the search title and pageNo. The observer
 * replaces the adapter data on page 1 and appends later pages. Tapping a row returns that one
 * entity. Tapping a row's check icon or select_all toggles isSelected flags, and CheckAll keeps
 * the header icon in sync. The confirm button returns every selected entity as a JSON list. The
 * adapter is created in initJetView, which must run before initJetListener registers listeners on
 * it.
 */
package com.lm.sgb.ui.main.fragment.mine.bill;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.utils.GsonTool;
import com.lm.sgb.BaseJavaActivity;
import com.lm.sgb.R;
import com.lm.sgb.entity.bill.SelectBillEntity;
import com.lm.sgb.luckpan.utils.GlideUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectBillRecipientActivity extends BaseJavaActivity<SelectBillRecipientViewModel, SelectBillRecipientRepository> {
    TextView baseTitle;
    Toolbar toolBar;
    ImageView ivSearch;
    EditText etContent;
    ImageView ivVoice;
    RelativeLayout rlSearch;
    RecyclerView ryBase;
    SmartRefreshLayout refreshLayout;
    LinearLayout reciType;
    LinearLayout select_all;

    ImageView imag_select;
    TextView list_name;

    /**
     * Created in setRv and shared by the listeners, the observer, CheckAll and onViewClicked; its
     * items are SelectBillEntity.
     */
    private BaseQuickAdapter Adapter;
    /**
     * title is the search text sent with every request and stays empty until a non-empty search is
     * submitted. billType comes from the intent extra.
     */
    private String title = "", billType;
    /**
     * 1-based page counter: page 1 replaces the list and higher pages append.
     */
    private int pageNo = 1;

    @Override
    public SelectBillRecipientViewModel initViewModel() {
        return new SelectBillRecipientViewModel(repository);
    }

    @Override
    public SelectBillRecipientRepository initRepository() {
        return new SelectBillRecipientRepository(new SelectBillRecipientRemoteDataSource(serviceManager),
                new SelectBillRecipientLocalDataSource(prefsHelper));
    }

    @Override
    public void initJetData() {
        super.initJetData();
        // 查账单
        viewModel.modifyPayment(this, billType, title, pageNo);

        // INVISIBLE hides the voice icon but keeps its layout space.
        ivVoice.setVisibility(View.INVISIBLE);

    }

    @Override
    public void initJetView() {
        super.initJetView();
        setStatusBarColor(toolBar, true);

        // If the extras have no billType key, the default "" is used, so the equals check below
        // compares a string rather than null.
        billType = getIntent().getExtras().getString("billType","");
        baseTitle.setText("选择账单接收人");
        setRv();

        // Only billType "5" changes the list heading; every other value keeps the layout's text.
        if (billType.equals("5")){
           list_name.setText("金融列表");
        }
    }

    @Override
    public void initJetListener() {
        // 点击单个接收人后返回结果
        Adapter.setOnItemClickListener((adapter, view, position) -> {
            SelectBillEntity entity = (SelectBillEntity) adapter.getItem(position);
            // The tapped entity is serialized under SELECTBILLRECIPIENTLIST, the same key the
            // confirm button uses. The caller therefore receives either one object or an array of
            // objects.
            setResult(RESULT_OK, new Intent().putExtra("SELECTBILLRECIPIENTLIST", GsonTool.toJsonStr(entity)));
            hideSoftInput();
            finish();
        });
        // 点击勾选图标切换单个接收人的选中状态
        Adapter.setOnItemChildClickListener((adapter, view, position) -> {
            SelectBillEntity entity = (SelectBillEntity) adapter.getItem(position);
            // Guards a position that has no item.
            if (entity == null) {
                return;
            }
            entity.isSelected = !entity.isSelected;
            // The whole list is redrawn so the row icon shows the new flag, then CheckAll updates
            // the header icon.
            adapter.notifyDataSetChanged();
            CheckAll();
        });


        /**
         * 监听软键盘搜索点击事件
         */
        etContent.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action is handled. Returning false for any other action leaves
            // it to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String input = etContent.getText().toString();
                // Empty input is consumed without a request, so any earlier title stays in use.
                if (TextUtils.isEmpty(input)) {
                    return true;
                }
                // Resetting pageNo to 1 makes the observer replace the list instead of appending.
                pageNo = 1;
                title = input;
                viewModel.modifyPayment(this, billType, title, pageNo);
                return true;
            }
            return false;
        });
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Pull to refresh reloads page 1 with the current title.
            pageNo = 1;
            viewModel.modifyPayment(this, billType, title, pageNo);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // pageNo is raised before the request, so the observer sees a value above 1 and
            // appends. For example, after pages 1 and 2, the next load asks for page 3.
            pageNo++;
            viewModel.modifyPayment(this, billType, title, pageNo);
        });

    }

    /**
     * Shows the checked header icon only when the selected count equals the item count. With 3
     * items and 2 selected, 2 differs from 3, so the unchecked icon shows. With an empty list both
     * counts are 0, so the checked icon shows.
     */
    private void CheckAll() {
        int count = 0;
        for (int i = 0; i < Adapter.getData().size(); i++) {
            SelectBillEntity selectItemBean = (SelectBillEntity) Adapter.getItem(i);
            if (selectItemBean.isSelected){
                ++count;
            }
        }
       if (count == Adapter.getData().size()){
           imag_select.setImageResource(R.drawable.icon_check_s);
       }else{
           imag_select.setImageResource(R.drawable.icon_check_n);
       }
    }



    private void setRv() {
        // 设置列表
        ryBase.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the check icon for isSelected, the rounded avatar from logoImg, the
        // address, and the name with its house code. setGone with false keeps the delete and
        // status views visible, and clicks on item_status go to the child-click listener.
        ryBase.setAdapter(Adapter = new BaseQuickAdapter<SelectBillEntity, BaseViewHolder>(R.layout.item_send_bill) {
            @Override
            protected void convert(BaseViewHolder helper, SelectBillEntity item) {
                if(item.isSelected){
                    helper.setImageResource(R.id.item_status, R.drawable.icon_check_s);
                }else {
                    helper.setImageResource(R.id.item_status, R.drawable.icon_check_n);
                }

                GlideUtil.Fillet(mContext, item.logoImg, ((ImageView) helper.getView(R.id.item_bill_Avatar)));

                helper.setGone(R.id.item_bill_del,false)
                      .setGone(R.id.item_status,false)
                      .setText(R.id.item_bill_address, item.address)
                      .addOnClickListener(R.id.item_status);

                // For example, name "A" with houseCode "12" gives "A(房号:12号)".
                helper.setText(R.id.item_bill_name, item.name + "(房号:" + item.houseCode + "号)");

            }
        });
    }

    @Override
    public void observableViewModel() {
        super.observableViewModel();
        viewModel.selectbill.observe(this, list -> {
            // pageNo is read when the result arrives: page 1 starts the list afresh and later
            // pages extend it.
            if (pageNo == 1) {
                Adapter.setNewData(list);
            } else {
                Adapter.addData(list);
            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_select_bill_recipient;
    }

    /**
     * Dispatches the three click-bound views by id. list collects entities for the select_all and
     * select_bottom_ok cases.
     */
    public void onViewClicked(View view) {
        List<SelectBillEntity> list = new ArrayList();
        list.clear();

        switch (view.getId()) {
            // The view bound by this literal id hides the keyboard and closes without setting a
            // result.
            case 2131297634:
                hideSoftInput();
                finish();
                break;
            // Inverts each item's flag rather than setting all items to one value, so a mixed
            // selection is swapped. For example, 2 of 3 selected becomes 1 of 3. setNewData then
            // redraws with the same objects, and CheckAll updates the header.
            case R.id.select_all:
                if (Adapter.getData() != null) {
                    for (int i = 0; i < Adapter.getData().size(); i++) {
                        SelectBillEntity selectItemBean = (SelectBillEntity) Adapter.getItem(i);
                        if(selectItemBean.isSelected){
                            selectItemBean.isSelected = false;
                        }else{
                            selectItemBean.isSelected = true;
                        }
                        list.add(selectItemBean);
                    }
                    Adapter.setNewData(list);
                }
                CheckAll();
                break;
            // Collects the selected entities in list order and returns them as a JSON array. With
            // none selected, the array is empty and RESULT_OK is still set.
            case R.id.select_bottom_ok:
                for (int i = 0; i < Adapter.getData().size(); i++) {
                    SelectBillEntity selectItemBean = (SelectBillEntity) Adapter.getItem(i);
                    if(selectItemBean.isSelected){
                        list.add(selectItemBean);
                    }

                }
                setResult(RESULT_OK, new Intent().putExtra("SELECTBILLRECIPIENTLIST", GsonTool.toJsonStr(list)));
                hideSoftInput();
                finish();
                break;
        }
    }
}
