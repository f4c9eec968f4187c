/*
 * Fills a caller-supplied ViewGroup with an appointment order summary: two label/value header
 * rows, a 10dp spacer, one row per commodity, and a final total row. The class extends View but
 * only inflates children into viewGroup. setData stores the list and container and builds every
 * row at once. Each call appends a new full set of rows, because no existing children are removed.
 * The options array drives both parts: indexes below its last one become header rows, and the last
 * index becomes the total row.
 */
package com.qz.qzview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lm.sgb.R;
import com.qz.qzentity.Commodity;
import com.qz.qzutils.QUtils;

import java.util.List;

public class ShowOderAppointment extends View {

    /**
     * Read by init for the item rows and again by setState for the total, so it must be set before
     * either runs.
     */
    private List<Commodity> dataList;
    /**
     * Row labels indexed by position. The last entry is reserved for the total row, so with three
     * entries positions 0 and 1 become header rows and position 2 becomes the total.
     */
    private String[] options = {"预约时间", "就餐人数", "合计"};
    private Context context;
    private ViewGroup viewGroup;

    public ShowOderAppointment(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Builds immediately; both arguments must be non-null.
     */
    public void setData(List<Commodity> dataList, ViewGroup viewGroup) {
        this.dataList = dataList;
        this.viewGroup = viewGroup;
        init();
    }

    private void init() {
        for (int i = 0; i < options.length - 1; i++) {
            // The parent supplies layout params only, since attachToRoot is false; addView below
            // attaches the row.
            View view = LayoutInflater.from(context).inflate(R.layout.show_oder_top, viewGroup, false);
            setState(view, i);
            viewGroup.addView(view);
        }

        View view1 = new View(context);
        // Full width and 10dp high, separating the header rows from the commodity rows.
        view1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, QUtils.dp2px(context, 10)));
        viewGroup.addView(view1);
        //初始化商品数据
        for (int i = 0; i < dataList.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_show_oder_appointment, viewGroup, false);
            ImageView icon = (ImageView) view.findViewById(R.id.itemOderAppointment_iv_icon);
            TextView name = (TextView) view.findViewById(R.id.itemOderAppointment_tv_name);
            TextView number = (TextView) view.findViewById(R.id.itemOderAppointment_tv_number);
            // This local shadows the options field inside the loop only; the field is used again
            // after the loop for the total row.
            TextView options = (TextView) view.findViewById(R.id.itemOderAppointment_tv_options);
            TextView price = (TextView) view.findViewById(R.id.itemOderAppointment_tv_price);
            // A null image list falls back to the launcher icon. Otherwise only the first URL is
            // loaded, so a non-null list is expected to hold at least one entry.
            if (dataList.get(i).getCommodityImageUrl() == null){
                icon.setBackground(context.getResources().getDrawable(R.mipmap.ic_launcher));
            }else {
                QUtils.loadImage(context,dataList.get(i).getCommodityImageUrl().get(0),icon);
            }
            name.setText(dataList.get(i).getCommodityName());
            number.setText(String.valueOf(dataList.get(i).getCommodityNumber()));
            options.setText("");
            // Line amount is quantity times unit price, e.g. 3 at 12.5 gives 37.5, shown with no
            // currency sign.
            price.setText(String.valueOf(dataList.get(i).getCommodityNumber()* dataList.get(i).getCommodityPrice()));
            viewGroup.addView(view);
        }
        //初始化合计
        View view2 = LayoutInflater.from(context).inflate(R.layout.show_oder_top, viewGroup, false);
        // Passes the last index, 2, so setState takes its total branch.
        setState(view2, options.length - 1);
        viewGroup.addView(view2);
    }

    /**
     * Binds one show_oder_top row. Any position below the last index gets a label, a value and a
     * click listener, and the last index hides the label and arrow to show the sum.
     */
    private void setState(View view, int position) {
        TextView first_name = (TextView) view.findViewById(R.id.showOderTop_tv_first);
        TextView first_value = (TextView) view.findViewById(R.id.showOderTop_tv_second);
        TextView second_value = (TextView) view.findViewById(R.id.showOderTop_tv_other);
        ImageView iv_next = (ImageView) view.findViewById(R.id.showOderTop_iv_right);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.showOderTop_layout);

        if (position != options.length - 1) {
            //第一个填充时间数据
            second_value.setVisibility(GONE);
            first_name.setText(options[position]);
            if (position == 0) {
                // Position 0 shows the current time in the main color; position 1 shows the fixed
                // text "4人" in black.
                first_value.setText(QUtils.getCurrentTime());
                first_value.setTextColor(context.getResources().getColor(R.color.common_main));
            } else {
                first_value.setText("4人");
                first_value.setTextColor(context.getResources().getColor(R.color.black));
            }
            // The listener is set on the whole row layout and carries the row's position.
            layout.setOnClickListener(new ShowOderAppointmentClick(position));
        } else {
            first_name.setVisibility(GONE);
            iv_next.setVisibility(GONE);
            // The total comes from Commodity.countSumPrice over the whole list rather than from
            // the per-row amounts above.
            first_value.setText(String.valueOf(Commodity.countSumPrice(dataList)));
            first_value.setTextColor(context.getResources().getColor(R.color.common_main));
        }
    }

    class ShowOderAppointmentClick implements OnClickListener {
        private int position;

        ShowOderAppointmentClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
        }
    }
}
