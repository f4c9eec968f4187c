/*
 * Runs the second step of signing a rental. It takes the house and the partly filled signing map
 * from the launching intent, shows the house details, and lets the user pick a lease period and a
 * payment method. initJetView must run first, because it loads houseentity, map and
 * payMethodEntities, which the dialog, the info labels and the submission all read. okSigning
 * checks the lease text and the three checkboxes in order, adds the collected values to map and
 * posts it. On success it sends HOUSE_ORDER_IS_CLOSED and opens HomeActivity.
 */
package com.lm.sgb.ui.main.fragment.home.House;

import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldevio.recyclerwheelpicker.HouseDateWheelPicker;
import com.framework.http.NetPublicTool;
import com.framework.http.StringObserver;
import com.framework.utils.CommonTool;
import com.framework.utils.DialogHelper;
import com.framework.utils.GsonTool;
import com.framework.utils.ToastUtilsKt;
import com.lm.sgb.BaseJavaActivity;
import com.lm.sgb.R;
import com.lm.sgb.entity.houses.HouseEntity;
import com.lm.sgb.entity.houses.PayMethodEntity;
import com.lm.sgb.ui.main.HomeActivity;
import com.lm.sgb.widget.dialog.TTSHDialog;

import java.util.HashMap;
import java.util.List;

import sgb.lm.com.commonlib.entity.BaseEntity;
import sgb.lm.com.commonlib.manager.EventCode;
import sgb.lm.com.commonlib.tools.KLog;
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool;
import sgb.lm.com.commonlib.tools.eventbus.EventMessage;

/**
 * 租房签约-2(租房合同)
 */
public class SigninOrderTwoActivity extends BaseJavaActivity<SigninOrderTwoViewModel, SigninOrderTwoRepository>  implements HouseDateWheelPicker.OnPickerListener{
    /**
     * Bottom payment-method dialog, built once in initDialog and reused by each tap on the payment
     * row.
     */
    private TTSHDialog builder;
    /**
     * Adapter over payMethodEntities inside the dialog. It is assigned as a side effect of
     * building builder, so it is usable only after initDialog.
     */
    private BaseQuickAdapter Adapter ;
    private HouseEntity.HouseListBean houseentity;// /房源实体类
    /**
     * Signing parameters from the previous step, parsed from the addSigning JSON extra. okSigning
     * adds this step's fields to it and posts it whole.
     */
    private HashMap<String, String> map;//签约的map
    private List<PayMethodEntity> payMethodEntities;//租金集合
    /**
     * Current payment choice. paymentMethod, rental and serviceCharge are always replaced together
     * from one PayMethodEntity.
     */
    private String paymentMethod;//付款方式
    private String  rental;//房租
    private String  serviceCharge;//服务费
    TextView twoAddress;
    TextView twoAge;
    TextView twoArea;
    CheckBox twoContractCheckbox;
    TextView twoContractTe;
    TextView twoDizhi;
    TextView twoElectricityAttach;
    TextView twoFanghao;
    TextView twoFloor;
    TextView twoHouseType;
    TextView twoHuxing;
    TextView twoInfoAttach;
    LinearLayout twoLeasePeriod;
    TextView twoLeasePeriodTe;
    CheckBox twoListingCheckbox;
    TextView twoLouceng;
    TextView twoMianji;
    TextView twoNiandai;
    LinearLayout twoPaymentMethod;
    TextView twoPaymentMethodTe;
    CheckBox twoPropertyCheckbox;
    TextView twoRentingHouse;
    TextView twoRoomNo;
    TextView twoWaterAttach;
    TextView twoZufang;

    @Override
    public SigninOrderTwoViewModel initViewModel() {
        return new SigninOrderTwoViewModel(repository);
    }

    @Override
    public SigninOrderTwoRepository initRepository() {
        return new SigninOrderTwoRepository(new SigninOrderTwoRemoteDataSource(serviceManager), new SigninOrderTwoLocalDataSource(prefsHelper));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_signin_order_two;
    }

    @Override
    public void initJetView() {
        super.initJetView();
        // Both extras are required: houseEntity must be a serialized HouseListBean, and addSigning
        // a JSON string that GsonTool turns into the map.
        houseentity = (HouseEntity.HouseListBean) getIntent().getExtras().getSerializable("houseEntity");
        map = GsonTool.getFromMap(getIntent().getExtras().getString("addSigning"));
        KLog.INSTANCE.e("" + map);
        // payMethodEntities is built before initDialog, because the adapter created there is given
        // this list.
        payMethodEntities = CommonTool.INSTANCE.composeList(houseentity);
        initDialog();
        setHousesInfo();
        // Defaults to the first payment option, so the list must hold at least one entry;
        // otherwise get(0) throws IndexOutOfBoundsException.
        paymentMethod = payMethodEntities.get(0).name;
        rental = payMethodEntities.get(0).price;
        serviceCharge = payMethodEntities.get(0).serviceCharge;
        // The label joins name and price with no separator, the same format used after a tap in
        // the dialog.
        twoPaymentMethodTe.setText(paymentMethod + rental);
        // The contract checkbox cannot be ticked by touch. It becomes checked only when
        // receiveEvent gets EVENT_CONFIRMATION_CONTRACT.
        twoContractCheckbox.setClickable(false);//不可点击

    }

    /**
     * 加载房源信息
     */
    private void setHousesInfo() {
        // Html.fromHtml renders the font tag, so the second part of the prompt shows in orange.
        // Tapping this text opens ContractActivity.
        twoContractTe.setText(Html.fromHtml("请仔细阅读并确认租赁合同事项哦~<font color=\"#FF6600\">点击查看合同</font>"));
        twoArea.setText(houseentity.squareMetre + "㎡");//面积
        twoHouseType.setText(houseentity.houseType);//房屋类型
        // The rent type label is fixed text rather than a house field.
        twoRentingHouse.setText("合租");//这里写死
        twoAge.setText(houseentity.years + "年");//房龄
        twoAddress.setText(houseentity.address);//房源地址
        twoRoomNo.setText(houseentity.houseCode + "号");//房间编号
        // Shows floor and attribute as a fraction followed by the floor unit.
        twoFloor.setText(houseentity.floor + "/" + houseentity.attribute + "层");
        // The water and electricity lines each combine the starting meter reading with the unit
        // cost.
        twoWaterAttach.setText("起始数" + houseentity.waterRise + "; " + houseentity.waterCost + "/m³");//水表
        twoElectricityAttach.setText("起始数" + houseentity.electricRise + "; " + houseentity.electricCost + "/kw·h");//电表
        twoInfoAttach.setText(houseentity.survey);//房源信息
    }

    /**
     * Click target for the three views bound with listeners. Ids outside the three cases are
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.two_lease_period://租期时长
                HouseDateWheelPicker.DateBuilder piker = HouseDateWheelPicker.instance();
                piker.showAllItem(true);//每段item显示
                piker.setGravity(Gravity.BOTTOM);
                // The picker is given 365 days, and its result comes back through onPickResult.
                piker.setDayCount(365);
                HouseDateWheelPicker mWheelPicker = piker.setPickerListener(this).build();
                // The tag passed here must match the case in onPickResult; otherwise the chosen
                // period is never written to twoLeasePeriodTe.
                mWheelPicker.show(getSupportFragmentManager(), "date");
                break;
            case R.id.two_payment_method://付款方式
                builder.show();
                break;
            case R.id.two_contract_te://合同
                Intent intent = new Intent(this, ContractActivity.class);
                // ContractActivity gets the house id as releaseId. The contract checkbox is then
                // ticked through receiveEvent.
                intent.putExtra("releaseId", houseentity.id);
                startActivity(intent);
                break;

        }
    }

    /**
     * 确认提交
     */
    private void okSigning() {
        // Checks run in a fixed order and stop at the first failure, each showing its own toast:
        // lease period set, contract confirmed, property info agreed, listing info agreed.
        if (twoLeasePeriodTe.getText().toString().isEmpty()) {
            ToastUtilsKt.toastBlack("请选择租期时长", false);
        }else {
            if (!twoContractCheckbox.isChecked()) {
                ToastUtilsKt.toastBlack("请查看合同后进行提交", false);
            }else {
                if (!twoPropertyCheckbox.isChecked()) {
                    ToastUtilsKt.toastBlack("请同意物业信息后进行提交", false);
                }else {
                    if (!twoListingCheckbox.isChecked()) {
                        ToastUtilsKt.toastBlack("请同意房源信息后进行提交", false);
                    }else {
                        // The loading dialog opened here is closed in both onSuccess and onFail.
                        DialogHelper.startLoadingDialog();
                        String confirmContract, confirmProperty, confirmHousingResources;
                        // This branch is reached only when all three boxes are checked, so each
                        // flag is "1" at this point.
                        confirmContract = twoContractCheckbox.isChecked() ? "1" : "2";
                        confirmProperty = twoPropertyCheckbox.isChecked() ? "1" : "2";
                        confirmHousingResources = twoListingCheckbox.isChecked() ? "1" : "2";
                        // The lease period is sent as the text shown in twoLeasePeriodTe, in the
                        // form built by onPickResult.
                        map.put("duration", twoLeasePeriodTe.getText().toString());//租期时长
                        map.put("paymentMethod", paymentMethod);//付款方式
                        map.put("confirmContract", confirmContract);
                        map.put("confirmProperty", confirmProperty);
                        map.put("confirmHousingResources", confirmHousingResources);
                        map.put("rental", rental);//租金
                        // Deposit and first type id come straight from the house entity, while
                        // rental and service charge come from the chosen payment option.
                        map.put("deposit", houseentity.deposit);//押金
                        map.put("serviceCharge", serviceCharge);//服务费
                        map.put("firstTypeId", houseentity.firsttypeId);
                        KLog.INSTANCE.e("--map" + map);
                        NetPublicTool.INSTANCE.getSigninganOrder(map, new StringObserver() {
                            @Override
                            protected void onSuccess(String json) throws Exception {
                                KLog.INSTANCE.e("成功" + json);
                                DialogHelper.stopLoadingDialog();
                                BaseEntity baseEntity = GsonTool.getResult(json);
                                // A resultCode of 1 means success: it toasts the server message,
                                // broadcasts HOUSE_ORDER_IS_CLOSED with value 2 and goes to
                                // HomeActivity. Any other code only toasts the message and leaves
                                // the form as it is.
                                if (baseEntity.resultCode == 1) {
                                    ToastUtilsKt.toastBlack(baseEntity.message);
                                    EventBusTool.INSTANCE.post(new EventMessage<>(EventCode.HOUSE_ORDER_IS_CLOSED, 2));
                                    toNextPage(SigninOrderTwoActivity.this, HomeActivity.class);
                                } else {
                                    ToastUtilsKt.toastBlack(baseEntity.message);
                                }

                            }

                            @Override
                            protected void onFail(Throwable e) {
                                // Hides the loading dialog, logs the error and shows a generic
                                // retry toast.
                                DialogHelper.stopLoadingDialog();
                                KLog.INSTANCE.e("失败" + e);
                                ToastUtilsKt.toastBlack("提交失败，请稍后重试", false);
                            }
                        });
                    }
                }
            }
        }
    }


    /**
     * Shared by the dialog's OK and cancel buttons. Both only dismiss the dialog, because the
     * selection is already applied by the item click listener.
     */
    View.OnClickListener sexListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            builder.dismiss();
            switch (v.getId()) {
                case R.id.dialog_ok:
                    break;
                case R.id.dialog_cancel:
                    break;
            }
        }
    };

    private void initDialog() {
        // Builds the dialog with its layout, button listeners and a list adapter, and stores the
        // adapter in Adapter within the same expression.
        builder = new TTSHDialog.Builder(this)
                .widthDimenRes(750)
                .heightDimenRes(658)
                .touchCancelable(true)
                .anim(R.style.dialogBottomAnimation)
                .dialogStyle(R.style.NormalDialog)
                .gravity(Gravity.BOTTOM)
                .view(R.layout.dialog_pay_method)
                .addViewOnclick(R.id.dialog_ok, sexListener)
                .addViewOnclick(R.id.dialog_cancel, sexListener)
                .addAdapter(R.id.dialog_recyc, Adapter = new BaseQuickAdapter<PayMethodEntity, BaseViewHolder>(R.layout.item_paymethod, payMethodEntities) {
                    @Override
                    protected void convert(BaseViewHolder helper, PayMethodEntity item) {
                        String unit = "/月";
                        // Picks the price unit from the row position: 0 per month, 1 per quarter,
                        // 2 per half year, 3 per year. Any other position keeps the per-month
                        // default, so the list order must match these periods.
                        switch (helper.getAdapterPosition()) {
                            case 0:
                                unit = "/月";
                                break;
                            case 1:
                                unit = "/季";
                                break;
                            case 2:
                                unit = "/半年";
                                break;
                            case 3:
                                unit = "/年";
                                break;
                        }
                        helper.setGone(R.id.item_image, true);
                        helper.setText(R.id.item_price, "¥" + item.price + unit)
                                .setText(R.id.item_description, item.description)
                                .setText(R.id.item_name, item.name);

                        // The check icon follows isSelected, so rows redraw correctly after
                        // notifyDataSetChanged in the item click listener.
                        if (item.isSelected) {
                            helper.setImageResource(R.id.item_image, R.drawable.icon_check_s);
                        } else {
                            helper.setImageResource(R.id.item_image, R.drawable.icon_check_n);
                        }
                    }
                })
                .builder();

        Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an unselected row clears every flag, marks that row and copies its
                // price, name and service charge. Tapping the already selected row changes
                // nothing.
                if (!((PayMethodEntity) Adapter.getData().get(position)).isSelected) {
                    for (int i = 0; i < Adapter.getData().size(); i++) {
                        ((PayMethodEntity) Adapter.getData().get(i)).isSelected = false;
                    }
                    ((PayMethodEntity) Adapter.getData().get(position)).isSelected = true;
                    // Values are read from payMethodEntities at the same position as the tapped
                    // adapter row.
                    rental = payMethodEntities.get(position).price;
                    paymentMethod = payMethodEntities.get(position).name;
                    serviceCharge = payMethodEntities.get(position).serviceCharge;
                }
                // The list and the label are refreshed on every tap, even when the selection did
                // not change.
                Adapter.notifyDataSetChanged();
                twoPaymentMethodTe.setText(paymentMethod + rental);//付款方式
            }
        });


    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(EventMessage message) {
        super.receiveEvent(message);
        // Only EVENT_CONFIRMATION_CONTRACT is handled here, and it is the only path that checks
        // the unclickable contract box.
        if (message.getCode() == EventCode.EVENT_CONFIRMATION_CONTRACT) {
            twoContractCheckbox.setChecked(true);
        }
    }


    @Override
    public void onPickResult(final String tag, String... values) {//日期控件回调
        // Only the tag "date" is handled; other tags are ignored.
        switch (tag) {
            case "date": {
                // Joins the start year and month, the separator, then the end year and month. Each
                // 年 and 月 then becomes a dash, so values Y1年, M1月, Y2年, M2月 give Y1-M1-至Y2-M2-.
                String time = values[0] + values[1] + "至" + values[2] + values[3];
                time = time.replace("年", "-").replace("月", "-");
                twoLeasePeriodTe.setText(time);
                break;
            }
        }
    }
}
