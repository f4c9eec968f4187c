/*
 * Builds the detail view for one commodity in an order and keeps its quantity, subtotal and totals
 * in sync as the quantity changes. Callers must call setData and then init. init inflates the
 * layout, finds the widgets, fills them and returns the view for the caller to add. The minus and
 * plus buttons and the quantity field's Done action write into the shared Commodity. setValues
 * then redraws the texts, and changeData sends message 113 to the handler registered as "getOder".
 */
package com.qz.qzview;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lm.sgb.R;
import com.qz.qzentity.Commodity;
import com.qz.qzutils.QUtils;

public class ShowOderCommodityView extends View {

    /**
     * Root of the inflated layout. It is null until init runs, and every widget lookup goes
     * through it.
     */
    private View view;
    private Context context;
    /**
     * Edited in place by the button and editor handlers, so any other holder of this object sees
     * the new quantity.
     */
    private Commodity commodity;
    private ViewGroup viewGroup;
    //商品名称
    private TextView tv_name;
    //商品大类
    private TextView tv_commodityType;
    //商品金额
    private TextView tv_price;
    //商品结算总额
    private TextView tv_sumPrice;
    //商店名称
    private TextView tv_storeName;
    //商品服务费
    private TextView tv_servicePrice;
    //商品配送费
    private TextView tv_deliveryPrice;
    //商品总金额
    private TextView tv_allSum;
    //商品数量
    private EditText et_commodityNumber;
    private Button bt_reduce;
    private Button bt_add;

    public ShowOderCommodityView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only stores references; nothing is inflated until init.
     */
    public void setData(Commodity commodity, ViewGroup viewGroup) {
        this.commodity = commodity;
        this.viewGroup = viewGroup;
    }

    /**
     * Order matters: initView needs view, setValues needs the widgets, and changeData needs
     * tv_allSum.
     */
    public View init(){
        // attachToRoot is false, so viewGroup only supplies layout params and the caller adds the
        // returned view.
        view = LayoutInflater.from(context).inflate(R.layout.show_oder_comoodity,viewGroup,false);
        initView();
        setValues();
        changeData();
        return view;
    }

    private void setValues(){
        // Unit price gets the yen sign with no space; the other amounts use "¥ ".
        tv_price.setText(String.valueOf("¥"+commodity.getCommodityPrice()));
        tv_name.setText(commodity.getCommodityName());
        tv_servicePrice.setText(String.valueOf("¥ "+commodity.getCommodityServicePrice()));
        tv_deliveryPrice.setText(String.valueOf("¥ "+commodity.getCommodityDeliveryPrice()));
        tv_allSum.setText(String.valueOf("¥ "+commodity.countSumPriceWithService()));
        et_commodityNumber.setText(String.valueOf(commodity.getCommodityNumber()));
        tv_commodityType.setText(String.valueOf(commodity.getCommodityNumber()));
        // Subtotal is quantity times unit price, e.g. quantity 2 at price 15 shows 30 after the
        // sign.
        tv_sumPrice.setText(String.valueOf("¥ "+commodity.getCommodityNumber()
                *commodity.getCommodityPrice()));
        // A null store name shows fixed fallback text instead.
        tv_storeName.setText(commodity.getCommodityStoreName() == null?"店铺名称获取失败":commodity.getCommodityStoreName());
        // At quantity 1 the minus button gets the "not" drawable, matching the click handler,
        // which ignores minus at 1.
        if (commodity.getCommodityNumber() == 1){
            bt_reduce.setBackground(getResources().getDrawable(R.drawable.get_oder_delete_not));
        }else {
            bt_reduce.setBackground(getResources().getDrawable(R.drawable.get_oder_delete));
        }
    }

    private void initView(){
        bt_reduce = (Button) view.findViewById(R.id.showOder_bt_reduce);
        bt_add = (Button) view.findViewById(R.id.showOder_bt_add);
        tv_allSum = (TextView) view.findViewById(R.id.showOder_tv_sumAll);
        et_commodityNumber = (EditText) view.findViewById(R.id.showOder_et_commodityNumber);
        tv_commodityType = (TextView) view.findViewById(R.id.showOder_tv_commodityType);
        tv_price = (TextView) view.findViewById(R.id.showOder_tv_commodityPrice);
        tv_name = (TextView) view.findViewById(R.id.showOder_tv_commodityName);
        tv_servicePrice = (TextView) view.findViewById(R.id.showOder_tv_servicePrice);
        tv_deliveryPrice = (TextView) view.findViewById(R.id.showOder_tv_deliveryPrice);
        tv_sumPrice = (TextView) view.findViewById(R.id.showOder_tv_sumPrice);
        tv_storeName = (TextView) view.findViewById(R.id.showOder_tv_storeName);

        // Both buttons share one listener class that switches on the clicked view's id.
        bt_reduce.setOnClickListener(new ShowOderClick());
        bt_add.setOnClickListener(new ShowOderClick());
        et_commodityNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId){
                    // Only Done is handled; every path returns false, so the default editor
                    // handling still runs.
                    case EditorInfo.IME_ACTION_DONE:
                        // Empty input is reset to 1 before parsing. Text that is not an integer
                        // restores the previous count.
                        if (QUtils.isNull(et_commodityNumber.getText().toString())){
                            et_commodityNumber.setText("1");
                        }
                        try {
                            // Any parseable integer is stored as is; this path has no lower-bound
                            // check.
                            commodity.setCommodityNumber(Integer.valueOf(et_commodityNumber.getText()
                                    .toString()));
                        } catch (NumberFormatException e) {
                            et_commodityNumber.setText(String.valueOf(commodity.getCommodityNumber()));
                            return false;
                        }
                        // Redraw and notify happen only after a successful parse.
                        setValues();
                        changeData();
                        break;
                }
                return false;
            }
        });
    }

    private void changeData(){
        // Replaces the prefixed total that setValues wrote with the bare number, so this form
        // stays on screen after every update.
        tv_allSum.setText(String.valueOf(commodity.countSumPriceWithService()));
        // The handler is looked up by key and skipped when absent, so the view still works with no
        // listener registered.
        if (QUtils.map_handler.get("getOder") != null){
            QUtils.map_handler.get("getOder").sendEmptyMessage(113);
        }
    }

    class ShowOderClick implements OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                //删除
                case R.id.showOder_bt_reduce:
                    // Minus never takes the quantity below 1; at 1 the click returns with no
                    // redraw or notify.
                    if (commodity.getCommodityNumber() <= 1){
                        return;
                    }
                    commodity.setCommodityNumber(commodity.getCommodityNumber()-1);
                    setValues();
                    changeData();
                    break;
                case R.id.showOder_bt_add:
                    // Plus has no upper limit.
                    commodity.setCommodityNumber(commodity.getCommodityNumber()+1);
                    setValues();
                    changeData();
                    break;
            }
        }
    }

}
