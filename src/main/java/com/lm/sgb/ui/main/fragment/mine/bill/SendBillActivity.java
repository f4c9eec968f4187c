/*
 * Screen for composing and sending a bill. The user picks a mode (house or financial), a recipient
 * chosen on another screen, a bill period, one or more cost rows, a title, remarks and up to six
 * photos. The mode decides which cost-name list the view model loads and which recipient fields go
 * into the request. Each cost row's price field writes back into its HousingInfo and recomputes
 * the shown total. On submit the shared map is filled; photos, if any, are uploaded one at a time
 * by rxUpDetailsImag before addPayment, and the sendMap observer then closes the loading dialog
 * and opens the success page.
 */
package com.lm.sgb.ui.main.fragment.mine.bill;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldevio.recyclerwheelpicker.HouseDateWheelPicker;
import com.soldevio.recyclerwheelpicker.bean.Data;
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker;
import com.framework.utils.CommonTool;
import com.framework.utils.DialogHelper;
import com.framework.utils.GsonTool;
import com.framework.utils.ToastUtilsKt;
import com.framework.utils.imag.SelectImage;
import com.lm.sgb.BaseJavaActivity;
import com.lm.sgb.R;
import com.lm.sgb.app.entity.UploadpicEntity;
import com.lm.sgb.entity.bill.SelectBillEntity;
import com.lm.sgb.entity.life.ShopEntity;
import com.lm.sgb.entity.release.housing.HousingInfo;
import com.lm.sgb.luckpan.utils.GlideUtil;
import com.lm.sgb.ui.life.deatil.type.CashierInputFilter;
import com.lm.sgb.ui.release.UploadSuccessActivity;
import com.lm.sgb.widget.recyclerview.GridImageAdapter;
import com.lm.sgb.widget.recyclerview.WrapContentLinearLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xw.repo.XEditText;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import sgb.lm.com.commonlib.manager.EventCode;
import sgb.lm.com.commonlib.tools.KLog;
import sgb.lm.com.commonlib.tools.eventbus.EventMessage;

public class SendBillActivity extends BaseJavaActivity<SendBillViewModel, SendBillRepository> implements HouseDateWheelPicker.OnPickerListener, WheelPicker.OnPickerListener {

    /**
     * Request code for the recipient screen; onActivityResult matches on it to read the chosen
     * recipient.
     */
    static final int SELECTBILLRECIPIENTACTIVITY_CODE = 0x456;

    TextView baseTitle;
    ImageView item_bill_add;
    Toolbar toolBar;
    TextView item_houses; //房屋

    TextView item_financial; //财务管理
    TextView send_bill_time_text; //账单周期
    TextView my_bill_total_price; //账单总金额
    XEditText my_bill_title; //输入框  账单名称
    XEditText my_bill_remarks; //备注
    RecyclerView send_charge_details_rv; //费用明细
    RecyclerView release_up_rv; //  上传图片
    RecyclerView send_bill_rv; //账单接收人


    /**
     * Read from the stored shop info in initJetData; the value "5" starts the screen in financial
     * mode. It is also passed to the recipient screen as billType.
     */
    private String firstTypeId;    //判断集合是物业还是财务
    private SelectBillEntity selectbillentity; //选中的账单接收人
    private ShopEntity shopentity;  //商家信息
    private String billStartTime;
    private String billEndTime;
    /**
     * Mirrors the mode last set through changeUi and picks the cost-name endpoint, the submitted
     * billType label and the recipient fields sent.
     */
    private boolean shopType = true; //true为房屋，false为财务

    private BaseQuickAdapter chargeDetailsAdapter;  //账单费用明细
    private GridImageAdapter releaseUpAdapter;     //选择图片集合
    private List<LocalMedia> selectList = new ArrayList<>();    //用于存放选择照片集合
    private BaseQuickAdapter sendBillAdapter;   //   发送账单接收人集合
    /**
     * Null until the first cost-name list arrives; the cost-name dialog opens only when this holds
     * at least one entry.
     */
    private List<Data> DataList;
    /**
     * Row index of the last clicked cost row, set in the row click listener and read by
     * onPickResult to know which row gets the picked name.
     */
    private int olposition; //item位置

    @Override
    public SendBillViewModel initViewModel() {
        return new SendBillViewModel(repository);
    }

    @Override
    public SendBillRepository initRepository() {
        return new SendBillRepository(new SendBillRemoteDataSource(serviceManager), new SendBillLocalDataSource(prefsHelper));
    }

    /**
     * Also rerun by receiveEvent, so every call builds fresh adapters and drops the previous cost
     * rows and recipient.
     */
    @Override
    public void initJetView() {
        super.initJetView();
        setStatusBarColor(toolBar, true, true);
        setRecyclerView();
        // Cached for submit, where its sellerId goes into the request.
        shopentity = GsonTool.getObjectByJson(prefsHelper.getShopInfo(), ShopEntity.class);

    }

    private void setRecyclerView() {
        //账单费用明细
        send_charge_details_rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with one empty row. Only rows other than index 0 can be removed, so row 0 always
        // exists, which submit relies on.
        send_charge_details_rv.setAdapter(chargeDetailsAdapter = new BaseQuickAdapter<HousingInfo, BaseViewHolder>(R.layout.item_charge_details, newHousingInfo()) {

            @Override
            protected void convert(BaseViewHolder helper, HousingInfo item) {
                XEditText houses_deposit_water_end = helper.getView(R.id.houses_deposit_water_end);
                // One watcher per field: the one of the row this field showed before goes first.
                houses_deposit_water_end.removeTextChangedListener((TextWatcher) houses_deposit_water_end.getTag());
                // The price text is set after the old watcher is removed and before the new one is
                // added, so binding a row does not rewrite costPrice or the total.
                helper.addOnClickListener(R.id.item_add_or_del).addOnClickListener(R.id.item_charge_ll).setText(R.id.houses_deposit_water_name, item.costName).setText(R.id.houses_deposit_water_end, item.costPrice);
                houses_deposit_water_end.setFilters(new InputFilter[]{new CashierInputFilter()});
                // Bound to this row's item, so edits update that HousingInfo directly.
                TextWatcher watcher = new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Empty text is ignored, so clearing a field leaves the previous costPrice
                        // in the item and the total unchanged.
                        if (editable.toString().length() > 0) {
                            item.costPrice = editable.toString();
                            Double total = 0.00;
                            // Sums every row's costPrice. For rows "12.5" and "30" the total is
                            // 42.5 and the label shows "¥42.5".
                            for (int i = 0; i < chargeDetailsAdapter.getData().size(); i++) {
                                HousingInfo entity = (HousingInfo) chargeDetailsAdapter.getItem(i);
                                total += Double.parseDouble(entity.costPrice);
                            }
                            my_bill_total_price.setText("¥" + total);
                        }
                    }
                };
                // The tag keeps the watcher so the next bind of this recycled field can remove it.
                houses_deposit_water_end.setTag(watcher);
                houses_deposit_water_end.addTextChangedListener(watcher);
                // Row 0 shows the add icon and every other row the delete icon, matching the
                // add-or-remove choice in the row click listener.
                if (helper.getAdapterPosition() == 0) {
                    helper.setImageResource(R.id.item_add_or_del, R.drawable.appointment_add);
                } else {
                    helper.setImageResource(R.id.item_add_or_del, R.drawable.del_release);
                }
            }
        });
        //选择照片
        release_up_rv.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Tapping the add tile opens the image selector with a limit of six and the current
        // selection; onActivityResult replaces selectList under request code 2.
        releaseUpAdapter = new GridImageAdapter(this, () -> SelectImage.getSelectImage().UpImag(6, this, selectList));
        releaseUpAdapter.setList(selectList);
        releaseUpAdapter.setSelectMax(6);//设置上传张数
        release_up_rv.setAdapter(releaseUpAdapter);
        //发送账单接收人
        send_bill_rv.setLayoutManager(new LinearLayoutManager(this));
        // Holds at most one recipient, since onActivityResult always sets a one-element list.
        send_bill_rv.setAdapter(sendBillAdapter = new BaseQuickAdapter<SelectBillEntity, BaseViewHolder>(R.layout.item_send_bill) {

            @Override
            protected void convert(BaseViewHolder helper, SelectBillEntity item) {
                GlideUtil.Fillet(mContext, item.logoImg, helper.getView(R.id.item_bill_Avatar));
                helper.addOnClickListener(R.id.item_bill_del).setText(R.id.item_bill_name, item.name).setText(R.id.item_bill_address, item.address);
            }
        });
    }

    /**
     * Returns a new list so each adapter owns its own first row.
     */
    private List<HousingInfo> newHousingInfo() {
        List<HousingInfo> list = new ArrayList<>();
        HousingInfo entity = new HousingInfo();
        list.add(entity);
        return list;
    }

    /**
     * Sets the title, picks the mode from the stored shop's firstTypeId, and requests the matching
     * cost names.
     */
    @Override
    public void initJetData() {
        super.initJetData();
        baseTitle.setText("发送账单");
        firstTypeId = GsonTool.getObjectByJson(prefsHelper.getShopInfo(), ShopEntity.class).firstTypeId;
        if (firstTypeId.equals("5")) {
            shopType = changeUi(2);
        } else {
            shopType = changeUi(1);
        }
        viewModel.queryCostName(shopType);
    }

    @Override
    public void observableViewModel() {
        super.observableViewModel();
        // Each emission replaces DataList, pairing each name with its list index. A null list
        // leaves DataList empty, so the next row tap asks the server again.
        viewModel.SendBillmap.observe(this, list -> {
            DataList = new ArrayList<>();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    DataList.add(new Data(i, list.get(i)));
                }
            }
        });
        //<----------  发送账单
        viewModel.sendMap.observe(this, stringBaseEntity -> {
            DialogHelper.stopLoadingDialog();
            ToastUtilsKt.toastBlack(stringBaseEntity.message);
            Bundle bundle = new Bundle();
            bundle.putString("type","发送账单");
            toNextPageArgument(this,UploadSuccessActivity.class, bundle);
        });

    }

    @Override
    public void initJetListener() {
        super.initJetListener();
        //删除接收人
        sendBillAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_bill_del) {
                sendBillAdapter.remove(position);
                selectbillentity = null;
            }
        });

        //账单详情
        chargeDetailsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Recorded before the switch so the later picker callback updates this row.
            olposition = position;
            switch (view.getId()) {
                case R.id.item_add_or_del:
                    if (position == 0) {
                        chargeDetailsAdapter.addData(new HousingInfo());
                    } else {
                        chargeDetailsAdapter.remove(position);
                    }
                    break;
                case R.id.item_charge_ll:  //选择账单费用值
                    // With no names loaded, the tap shows a loading toast and re-queries instead
                    // of opening the dialog.
                    if (DataList != null && DataList.size() > 0) {
                        // The dialog tag equals the case label in onPickResult, which routes the
                        // picked name to row olposition.
                        CommonTool.INSTANCE.getDialog("账单费用名称", DataList, this)
                                .show(getSupportFragmentManager(), "账单费用名称");
                    } else {
                        ToastUtilsKt.toastBlack("正在加载数据", false);
                        viewModel.queryCostName(shopType);
                    }
                    break;
            }
        });
    }

    /**
     * Single click entry point for the views wired in the injector, chosen by view id.
     */
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.item_bill_add:
                String type = shopType ? item_houses.getText().toString() : item_financial.getText().toString();
                Bundle bundle = new Bundle();
                // The recipient screen receives firstTypeId under billType; its reply comes back
                // through onActivityResult with SELECTBILLRECIPIENTACTIVITY_CODE.
                bundle.putString("billType", firstTypeId);
                toNextPageArgumentOnResult(this, SelectBillRecipientActivity.class, bundle, SELECTBILLRECIPIENTACTIVITY_CODE);
                break;
            case R.id.item_houses:
                // Switching mode recolors the tabs and reloads cost names for the new mode. Names
                // already chosen in rows stay.
                shopType = changeUi(1);
                viewModel.queryCostName(shopType);
                break;
            case R.id.item_financial:
                shopType = changeUi(2);
                viewModel.queryCostName(shopType);
                break;
            case R.id.my_back:
                finish();
                break;
            case R.id.send_bill_bottom_ok:   //发布账单

                String my_title_text = my_bill_title.getText().toString(); //账单名称
                String my_bill_remarks_text = my_bill_remarks.getText().toString();  //备注
                HousingInfo billInfo = (HousingInfo) chargeDetailsAdapter.getData().get(0);
                // Checks run in order: recipient, period, title, remarks, then every row's name
                // and price. The first failure shows a toast and returns before the map or the
                // loading dialog is touched.
                if (selectbillentity == null) {
                    ToastUtilsKt.toastBlack("请选择账单接收人", false);
                    return;
                }
                if (billStartTime == null || billStartTime.isEmpty()) {
                    ToastUtilsKt.toastBlack("请选择账单周期", false);
                    return;
                }
                if (my_title_text.length() == 0) {
                    ToastUtilsKt.toastBlack("请填写账单名称", false);
                    return;
                }
                if (my_bill_remarks_text.length() == 0) {
                    ToastUtilsKt.toastBlack("请填写备注", false);
                    return;
                }
                for (int i = 0; i < chargeDetailsAdapter.getData().size(); i++) {
                    billInfo = (HousingInfo) chargeDetailsAdapter.getData().get(i);
                    if (billInfo.costName == null || billInfo.costName.isEmpty()) {
                        ToastUtilsKt.toastBlack("请选择费用明细", false);
                        return;
                    }
                    if (billInfo.costPrice == null || billInfo.costPrice.isEmpty()) {
                        ToastUtilsKt.toastBlack("请填写费用", false);
                        return;
                    }
                }
                // billType is the visible label of the active tab, not an id.
                String type2 = shopType ? item_houses.getText().toString() : item_financial.getText().toString();
                map.put("billType", type2);
                // House mode sends release, signing and payment details; financial mode sends only
                // the finance code.
                if (shopType) {
                    map.put("releaseId", "" + selectbillentity.releaseId);
                    map.put("signingId", selectbillentity.signingId);
                    map.put("paymentMethod", selectbillentity.paymentMethod);
                } else {
                    map.put("financeCode", selectbillentity.financeCode);
                }
                map.put("sellerId", shopentity.sellerId);
                map.put("userId", selectbillentity.userId);
                map.put("orderCode", selectbillentity.orderCode);
                map.put("contractCode", selectbillentity.contractCode);
                map.put("billStartTime", billStartTime);
                map.put("billEndTime", billEndTime);
                map.put("title", my_title_text);
                map.put("remarks", my_bill_remarks_text);
                map.put("secondTypeId",""+selectbillentity.secondTypeId);
                // All cost rows go as one JSON string.
                map.put("costList", GsonTool.toJsonStr(chargeDetailsAdapter.getData()));
                map.put("address", selectbillentity.address);
                // Closed by the sendMap observer on success or by the upload error path.
                DialogHelper.startLoadingDialog(this);
                // With photos, addPayment waits until the upload chain completes; without, it is
                // called at once.
                if (selectList.size() != 0) {
                    rxUpDetailsImag();
                } else {
                    viewModel.addPayment(mActivity, map);
                    KLog.INSTANCE.e("---发送账单" + map);
                }
                break;
            case R.id.send_bill_time:
                // Offers 180 days from the bottom; the result returns to onPickResult under tag
                // "date".
                HouseDateWheelPicker.instance()
                        .showAllItem(true)
                        .setGravity(Gravity.BOTTOM)//底部弹出
                        .setDayCount(180)   //180天
                        .setPickerListener(this)
                        .setTitle("请选择账单周期")
                        .build()
                        .show(getSupportFragmentManager(), "date");
                break;
        }
    }

    /**
     * Index of the next photo to upload. It advances only after a successful upload, and the reset
     * event sets it back to 0.
     */
    private AtomicInteger detailsimag = new AtomicInteger(0);
    /**
     * Uploaded paths joined with a trailing comma, which onComplete strips before sending.
     */
    private String picture= "";

    /**
     * Each call uploads at most one photo, at index detailsimag, on an io thread. onNext advances
     * the index and calls this again, and a call whose index has reached the list size completes
     * instead. Two uploads returning "a" and "b" give picture "a,b,", sent as "a,b". A photo with
     * an empty compressed path also completes the chain, so later photos are not uploaded.
     */
    private void rxUpDetailsImag() {
        Observable.<UploadpicEntity>create(emitter -> {
            if (detailsimag.get() < selectList.size() && !selectList.get(detailsimag.get()).getCompressPath().isEmpty()) {
                UploadpicEntity entity = CommonTool.INSTANCE.uploadFile(this, selectList.get(detailsimag.get()).getCompressPath());
                if (entity != null) {
                    emitter.onNext(entity);
                } else {
                    emitter.onError(new IllegalStateException("uploadFile returned null"));
                }
            } else {
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UploadpicEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UploadpicEntity entity) {
                if (detailsimag.get() < selectList.size()) {
                    picture += entity.data + ",";
                    detailsimag.incrementAndGet();
                    rxUpDetailsImag();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the dialog closes and addPayment is not called.
                KLog.INSTANCE.e(e);
                DialogHelper.stopLoadingDialog();
                ToastUtilsKt.toastBlack("图片上传失败", false);
            }

            @Override
            public void onComplete() {
                // Runs once, when the chain reaches its end; the map already holds every field
                // from submit.
                KLog.INSTANCE.e(map);
                if (!picture.isEmpty()) {
                    map.put("picture", picture.substring(0, picture.length() - 1));
                }
                viewModel.addPayment(mActivity, map);
            }
        });
    }

    /**
     * Position 1 selects house mode and returns true; any other value selects financial mode and
     * returns false. Only the colors and backgrounds of the two tabs change.
     */
    private boolean changeUi(int position) {
        int select = getResources().getColor(R.color.qzF60);
        int nomor = getResources().getColor(R.color.qz64);
        Drawable draSelect = getResources().getDrawable(R.drawable.bg_tv_tgfw);
        Drawable draNomor = getResources().getDrawable(R.drawable.bg_tv_tgfw_);
        item_financial.setTextColor(position == 1 ? nomor : select);
        item_houses.setTextColor(position == 1 ? select : nomor);
        item_financial.setBackground(position == 1 ? draSelect : draNomor);
        item_houses.setBackground(position == 1 ? draNomor : draSelect);
        return position == 1;
    }

    /**
     * A field so that the upload chain's onComplete can send what the submit branch filled.
     */
    private HashMap<String, String> map = new HashMap<>();


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * On the reset event, photo and upload state go back to empty and the lists and their
     * listeners are rebuilt. Recipient, period and text fields are not changed here.
     */
    @Override
    protected void receiveEvent(EventMessage event) {
        super.receiveEvent(event);
        if (event.getCode() == EventCode.EVENT_RESET_SEND_BILLING_PAGE_DATA) {
            KLog.INSTANCE.e("接收到了");
            selectList.clear();
            olposition = 0;
            picture = "";
            detailsimag.set(0);
            initJetView();
            initJetListener();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                // The recipient comes back as JSON under SELECTBILLRECIPIENTLIST and replaces any
                // earlier one.
                case SELECTBILLRECIPIENTACTIVITY_CODE:
                    List<SelectBillEntity> list = new ArrayList<>();
                    selectbillentity = GsonTool.getObjectByJson(data.getStringExtra("SELECTBILLRECIPIENTLIST"), SelectBillEntity.class);
                    list.add(selectbillentity);
                    sendBillAdapter.setNewData(list);
                    break;
                case 2:  //选择图片
                    // The selector's result replaces selectList, so the adapter is pointed at the
                    // new list.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    releaseUpAdapter.setList(selectList);
                    break;
            }
        }
    }

    /**
     * Shared callback for both pickers, told apart by tag.
     */
    @Override
    public void onPickResult(String tag, String... values) {
        switch (tag) {
            case "账单费用名称":
                // values[0] is the picked cost name, written into the row last tapped.
                HousingInfo housingInfo = (HousingInfo) chargeDetailsAdapter.getItem(olposition);
                housingInfo.costName = values[0];
                chargeDetailsAdapter.setData(olposition, housingInfo);
                break;
            case "date":  //账单周期
                // Start and end are each two picker values joined. For display, 年 and 月 become "-"
                // and the two ends are joined with 至.
                billStartTime = values[0] + values[1];
                billEndTime = values[2] + values[3];
                String send_bill_time = (billStartTime + "至" + billEndTime).replace("年", "-").replace("月", "-");
                send_bill_time_text.setText(send_bill_time);
                break;
        }
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_send_bill;
    }


}
