/*
 * Builds and drives one order row for a Commodity. init inflates the row layout, binds name, first
 * image, count and line total, and wires the buttons and count field, so checkChange and the
 * listeners only work after init has assigned the widgets. Count changes are written onto the
 * shared Commodity, redrawn by setValues, posted to the server through NetManager, and announced
 * as ODER_SUM_CHANGE to the Handler stored under "oder" in QUtils.map_handler. The check toggle
 * changes only the icon, isCheck and that announcement.
 */
package com.qz.qzview;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lm.sgb.R;
import com.lm.sgb.app.Config;
import com.qz.net.NetManager;
import com.qz.qzentity.Commodity;
import com.qz.qzutils.QConstant;
import com.qz.qzutils.QUtils;

import okhttp3.FormBody;

import sgb.lm.com.commonlib.base.app.BaseApp;

public class OderLifeDetailsView extends View {

    /**
     * The inflated row; init fills and returns it, and every widget field below points into it.
     */
    public View view;
    private Context context;
    private Button bt_reduce,bt_add;
    private ImageView over_iv_check,over_iv_icon;
    private TextView over_tv_commodityName,over_tv_type,over_tv_price;
    private EditText et_number;
    private LinearLayout ll_checks;
    private Commodity commodity;
    /**
     * Starts false; a tap on the check area flips it, and checkChange sets it directly.
     */
    public boolean isCheck;

    public OderLifeDetailsView(Context context) {
        super(context);
        this.context=context;
    }

    /**
     * Inflates with attachToRoot false, so vg only supplies layout parameters and the caller must
     * add the returned view itself.
     */
    public View init(Activity activity, Commodity commodity, ViewGroup  vg){
        this.commodity = commodity;
        view = LayoutInflater.from(context).inflate(R.layout.oder_life_details_view, vg,false);
        over_iv_check = (ImageView) view.findViewById(R.id.overOderLifeDetails_iv_checks);
        over_tv_commodityName = (TextView) view.findViewById(R.id.overOderLifeDetails_tv_commodityName);
        over_tv_type = (TextView) view.findViewById(R.id.overOderLifeDetails_tv_type);
        over_tv_price = (TextView) view.findViewById(R.id.overOderLifeDetails_tv_price);
        over_iv_icon = (ImageView) view.findViewById(R.id.overOderLifeDetails_iv_icon);
        bt_reduce = (Button) view.findViewById(R.id.overOderLifeDetails_iv_reduce);
        bt_add = (Button) view.findViewById(R.id.overOderLifeDetails_iv_add);
        et_number = (EditText) view.findViewById(R.id.overOderLifeDetails_et_commodityNumber);
        ll_checks = (LinearLayout) view.findViewById(R.id.overOderLifeDetails_ll_checks);

        over_tv_commodityName.setText(commodity.getCommodityName());
        // Needs at least one image URL, since get(0) throws on an empty list.
        QUtils.loadImage(activity,commodity.getCommodityImageUrl().get(0),over_iv_icon);
        // false draws the stored count without a server request, so opening a row sends nothing.
        setValues(false);
        over_iv_check.setOnClickListener(new OderDetailsClick());
        bt_reduce.setOnClickListener(new OderDetailsClick());
        bt_add.setOnClickListener(new OderDetailsClick());
        ll_checks.setOnClickListener(new OderDetailsClick());
        et_number.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if(i==EditorInfo.IME_ACTION_DONE){
                    // Only empty text is reset to 1. Typed numbers, 0 included, are taken as
                    // entered. Non-digits or an int overflow restore the previous count.
                    if (QUtils.isNull(et_number.getText().toString())) {
                        et_number.setText("1");
                    }
                    try {
                        commodity.setCommodityNumber(Integer.valueOf(et_number.getText().toString()));
                    } catch (NumberFormatException e) {
                        et_number.setText(String.valueOf(commodity.getCommodityNumber()));
                        return false;
                    }
                    // Reached only after a successful parse; the count is redrawn and posted even
                    // when it equals the old value.
                    setValues(true);
                    if (QUtils.map_handler.get("oder")!=null) QUtils.map_handler.get("oder").sendEmptyMessage(QConstant.ODER_SUM_CHANGE);
                }
                // Returns false in every case, so the editor action is never reported as consumed.
                return false;
            }
        });
        return view;
    }

    /**
     * Sets the flag and icon without sending ODER_SUM_CHANGE, unlike a tap on the check area.
     */
    public void checkChange(boolean isCheck){
        this.isCheck=isCheck;
        if (isCheck) {
            over_iv_check.setBackground(context.getResources().getDrawable(R.drawable.icon_check_s));
        } else {
            over_iv_check.setBackground(context.getResources().getDrawable(R.drawable.icon_check_n));
        }
    }

    /**
     * Redraws from commodity and, only when isRequest is true, posts the count. The reduce button
     * shows its disabled look only at exactly 1, and the price text is "¥ " followed by unit price
     * times count, so a count of 3 shows three times the unit price.
     */
    private void setValues(boolean isRequest) {
        if(commodity.getCommodityNumber()==1){
            bt_reduce.setBackground(context.getResources().getDrawable(R.drawable.get_oder_delete_not));
        }else {
            bt_reduce.setBackground(context.getResources().getDrawable(R.drawable.get_oder_delete));
        }
        et_number.setText(String.valueOf(commodity.getCommodityNumber()));
        over_tv_price.setText(String.valueOf("¥ "+(commodity.getCommodityPrice()*commodity.getCommodityNumber())));
        if (!isRequest) return;
        FormBody.Builder builder=new FormBody.Builder();
        // Sends the login token with the commodity's index, id and new count as form fields to
        // Config.CommodityNumberChanged; the local count has already changed before this call.
        builder.add("token", BaseApp.Companion.getToken());
        builder.add("index", String.valueOf(commodity.getCommodityIndex()));
        builder.add("GOODS_ID", String.valueOf(commodity.getCommodityId()));
        builder.add("COUNT", String.valueOf(commodity.getCommodityNumber()));
        NetManager.getInstance().sendMessage(Config.CommodityNumberChanged,builder);
    }

    /**
     * One listener class serves every clickable part by dispatching on view id; each instance
     * reads and writes the outer view's fields.
     */
    class OderDetailsClick implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.overOderLifeDetails_iv_reduce:
                    // Taps stop at 1, so reduce never takes the count below it.
                    if (commodity.getCommodityNumber()<=1) return;
                    commodity.setCommodityNumber(commodity.getCommodityNumber()-1);
                    setValues(true);
                    if (QUtils.map_handler.get("oder")!=null) QUtils.map_handler.get("oder").sendEmptyMessage(QConstant.ODER_SUM_CHANGE);
                    break;
                case R.id.overOderLifeDetails_iv_add:
                    // Add has no upper bound on the count.
                    commodity.setCommodityNumber(commodity.getCommodityNumber()+1);
                    setValues(true);
                    if (QUtils.map_handler.get("oder")!=null) QUtils.map_handler.get("oder").sendEmptyMessage(QConstant.ODER_SUM_CHANGE);
                    break;
                case R.id.overOderLifeDetails_iv_checks:
                // The icon and the layout around it toggle the same way; the new icon is picked
                // from the old isCheck before it flips.
                case R.id.overOderLifeDetails_ll_checks:
                    if (isCheck) {
                        over_iv_check.setBackground(context.getResources().getDrawable(R.drawable.icon_check_n));
                    } else {
                        over_iv_check.setBackground(context.getResources().getDrawable(R.drawable.icon_check_s));
                    }
                    isCheck=!isCheck;
                    if (QUtils.map_handler.get("oder")!=null) QUtils.map_handler.get("oder").sendEmptyMessage(QConstant.ODER_SUM_CHANGE);
                    break;
            }
        }
    }
}
