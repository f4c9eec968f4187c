/*
 * Shows a two-wheel dialog for picking a day and a half-hour time slot, and reports the two chosen
 * strings to the builder's pickerListener on OK. parseData builds the entries, initView binds the
 * views and listeners, and inflateData loads the entries into the wheels and centres the default
 * selections. initView must run before inflateData, because inflateData uses the pickers it finds.
 * After that, the wheel-scroll callback keeps pickData1 and pickData2 current for onClick.
 * Configuration comes from a DateBuilder obtained through instance() and finished with build().
 */
package com.soldevio.recyclerwheelpicker;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.soldevio.recyclerwheelpicker.bean.Data;
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker;
import com.soldevio.recyclerwheelpicker.widget.RecyclerWheelPicker;
import com.lm.sgb.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateTimeWheelPicker extends WheelPicker {
    /**
     * Time-slot list, kept only in unrelated mode, so that a later date change can reload the time
     * wheel with the same slots.
     */
    protected List<Data> dataList2;//存放第二个选择器的数组
    private Calendar calendar;
    private TextView tvCancel, tvOk;
    protected RecyclerWheelPicker pickerDate, pickerTime;
    protected TextView title;
    /**
     * Current selections, each emptied while its wheel is scrolling; unit1 and unit2 are filled
     * from builder.units in inflateData.
     */
    protected String pickData1 = "", pickData2 = "", unit1 = "", unit2 = "";//选中的数据
    protected DateBuilder builder;//构建参数

    public DateTimeWheelPicker(DateBuilder builder) {
        super(builder);
        this.builder = builder;
    }

    /**
     * Returns a fresh DateBuilder whose build() creates this picker.
     */
    public static DateBuilder instance() {
        return new DateBuilder(DateTimeWheelPicker.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog title bar and makes the window background transparent, so only the
        // inflated layout is visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window is pinned to the bottom only when the builder asks for Gravity.BOTTOM;
        // otherwise the window keeps its default gravity.
        if (builder.gravity == Gravity.BOTTOM) {
            window.setGravity(Gravity.BOTTOM);
        }
        return inflater.inflate(R.layout.dialog_wheel_picker_date_time, container, false);
    }

    @Override
    protected List<Data> parseData() {
        List<Data> dataList = new ArrayList<>();
        calendar = Calendar.getInstance();
        int maxYear = calendar.get(Calendar.YEAR);
        int maxMonth = calendar.get(Calendar.MONTH) + 1;
        int maxDay = calendar.get(Calendar.DAY_OF_MONTH);
        if (builder.limit != null) {
            maxYear = builder.limit.length > 0 ? (maxYear > builder.limit[0] ? builder.limit[0] : maxYear) : maxYear;
            maxMonth = builder.limit.length > 1 ? (maxMonth > builder.limit[1] ? builder.limit[1] : maxMonth) : maxMonth;
            maxMonth = Math.max(1, Math.min(maxMonth, 12));
            maxDay = builder.limit.length > 2 ? (maxDay > builder.limit[2] ? builder.limit[2] : maxDay) : maxDay;
            maxDay = Math.max(1, Math.min(maxDay, 31));
        }

                    // Labels for today and the six following days; their ids run from 1 to 7 and
                    // are never -1, so the id == -1 branches never apply to these entries.
                    List data = DateUtil.getFutureDates("MM月dd日", 7);
                    for (int i =0;i<data.size();i++){
                        Data d1 = new Data();//传入的数据模型
                        d1.data = (String) data.get(i);
                        d1.id = i+1;
                        List<Data> items2 = new ArrayList<>();//存放小时的数组
                        // Each day gets its own list of 29 half-hour slots, from 8:00 through
                        // 22:00: odd counters give whole hours and even counters give half hours.
                        for (int hour = 1; hour <= 29; hour++) {
                            Data d = new Data();
                            // 从 8:00 开始，每半小时一项
                            if (hour%2 == 0){
                                // An even counter h gives (h-2)/2+8 plus thirty minutes; for
                                // example h=4 gives 9:30 and h=28 gives 21:30.
                                d.data = ((hour-2)/2+8)+":30";
                            }else {
                                if (hour==1){
                                    // Hours are not zero-padded, so a default value must be
                                    // written as "8:00", not "08:00", to match this slot.
                                    d.data = 8+":00";
                                }else {
                                    // An odd counter h gives (h+1)/2+7 o'clock; for example h=3
                                    // gives 9:00 and h=29 gives 22:00. The same formula would also
                                    // give 8:00 for h=1.
                                    d.data = ((hour+1)/2-1+8)+":00";
                                }
                            }
                            // The id is the 1-based slot number, so a slot's list index is id - 1.
                            d.id = hour;
                            items2.add(d);
                        }
                        d1.items = items2;
                        dataList.add(d1);
                    }
        return dataList;
    }

    @Override
    protected void initView() {
        tvCancel = (TextView) getView().findViewById(R.id.tv_cancel);
        tvOk = (TextView) getView().findViewById(R.id.tv_ok);
        pickerDate = (RecyclerWheelPicker) getView().findViewById(R.id.pickerDate);
        pickerTime = (RecyclerWheelPicker) getView().findViewById(R.id.pickerTime);
        title = (TextView) getView().findViewById(R.id.dialog_wheel_picker_title);
        // Both buttons and both wheels report to this dialog, so all click and scroll handling
        // lives in onClick and onWheelScrollChanged.
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        pickerDate.setOnWheelScrollListener(this);
        pickerTime.setOnWheelScrollListener(this);
        title.setText(builder.content);//设置标题
    }

    @Override
    protected void inflateData(List<Data> dataList) {
        // items2 starts out empty, so the second wheel gets an empty list when no second-level
        // data is found.
        List<Data> items2 = new ArrayList<>();
        int position1 = 0, position2 = 0;
        // If units is missing or too short, unit1 and unit2 stay empty strings.
        if (builder.units != null) {
            if (builder.units.length > 0) {
                unit1 = builder.units[0];
            }
            if (builder.units.length > 1) {
                unit2 = builder.units[1];
            }
        }
        // The default selection is matched by value when defValues is set, and otherwise taken by
        // index from defPosition; both positions stay 0 when nothing applies.
        if (dataList.size() > 0) {
            if (builder.defValues != null) {
                // A null or absent default value becomes "". The isEmpty checks below then skip
                // it, so that wheel stays at index 0.
                String defData1 = builder.defValues.length > 0 ? (builder.defValues[0] == null ? "" : builder.defValues[0]) : "";
                String defData2 = builder.defValues.length > 1 ? (builder.defValues[1] == null ? "" : builder.defValues[1]) : "";
                // In unrelated mode, the first entry's items fill the first wheel and the second
                // entry's items fill the second wheel. With parseData's output, these are the slot
                // lists of the first two days.
                if (!builder.dataRelated) {//如果不使用关联，两个配置分别选中
                    items2 = dataList.size() > 1 ? dataList.get(1).items : items2;
                    // dataList is rebound to the first wheel's items, and the unit and setData
                    // code below reads this rebound list.
                    dataList = dataList.get(0).items;
                    if (dataList != null && dataList.size() > 0 && !TextUtils.isEmpty(defData1)) {//从第一个选择器的第一项开始，遍历查找符合条件的配置
                        for (int i = 0; i < dataList.size(); i++) {
                            // The first exact string match wins; with no match, position1 stays 0
                            // and pickData1 keeps its earlier value.
                            if (defData1.equals(dataList.get(i).data)) {
                                position1 = i;//选中的数据的position
                                pickData1 = defData1;//第一个选择器选中项的数据
                                break;//结束循环
                            }
                        }
                    }
                    if (items2 != null && items2.size() > 0 && !TextUtils.isEmpty(defData2)) {
                        for (int i = 0; i < items2.size(); i++) {
                            if (defData2.equals(items2.get(i).data)) {
                                position2 = i;
                                pickData2 = defData2;//第二个选择器选中项的数据
                                break;
                            }
                        }
                    }
                } else {
                    // In related mode, the first wheel shows the entries themselves and the second
                    // wheel shows the items of the matched entry. For example, defValues holding a
                    // day label and "9:30" selects that day and slot index 3.
                    if (!TextUtils.isEmpty(defData1)) {
                        for (int i = 0; i < dataList.size(); i++) {
                            if (defData1.equals(dataList.get(i).data)) {
                                position1 = i;
                                pickData1 = dataList.get(i).data;
                                break;
                            }
                        }
                    }
                    // This is read even when no day matched, in which case the second wheel shows
                    // the first entry's slots.
                    items2 = dataList.get(position1).items;
                    if (items2 != null && items2.size() > 0 && !TextUtils.isEmpty(defData2)) {
                        for (int i = 0; i < items2.size(); i++) {
                            if (defData2.equals(items2.get(i).data)) {
                                position2 = i;
                                pickData2 = items2.get(i).data;
                                break;
                            }
                        }
                    }
                }
            } else {
                // Index defaults; any missing element counts as 0.
                int default1 = builder.defPosition != null ? (builder.defPosition.length > 0 ? builder.defPosition[0] : 0) : 0;
                int default2 = builder.defPosition != null ? (builder.defPosition.length > 1 ? builder.defPosition[1] : 0) : 0;
                if (!builder.dataRelated) {
                    items2 = dataList.size() > 1 ? dataList.get(1).items : items2;
                    dataList = dataList.get(0).items;
                    if (dataList != null && dataList.size() > 0) {
                        position1 = Math.max(0, default1);
                        position1 = Math.min(position1, dataList.size() - 1);
                        pickData1 = dataList.get(position1).data;
                    }
                    if (items2 != null && items2.size() > 0) {
                        position2 = Math.max(0, default2);
                        position2 = Math.min(position2, items2.size() - 1);
                        pickData2 = items2.get(position2).data;
                    }
                } else {
                    // Positions are clamped into range. For example, defPosition {10, -3} over
                    // seven days gives position1 = 6 and position2 = 0.
                    position1 = Math.max(0, default1);
                    position1 = Math.min(position1, dataList.size() - 1);
                    pickData1 = dataList.get(position1).data;
                    items2 = dataList.get(position1).items;
                    // position2 keeps the raw default only when the chosen entry has no items;
                    // otherwise it is clamped like position1.
                    position2 = default2;
                    if (items2 != null && items2.size() > 0) {
                        position2 = Math.max(0, default2);
                        position2 = Math.min(position2, items2.size() - 1);
                        pickData2 = items2.get(position2).data;
                    }
                }
            }
        }
        // Requires a non-empty dataList, because the selected entry is read unconditionally; an id
        // of -1 on that entry drops both units.
        pickerDate.setUnit(dataList.get(position1).id == -1 ? "" : unit1);
        pickerTime.setUnit(dataList.get(position1).id == -1 ? "" : unit2);
        if (builder.dataRelated) {
            pickerTime.setData(items2);
            pickerDate.setData(dataList);
        } else {
            // Related mode hands the chosen entry's items straight to the time wheel. Unrelated
            // mode also stores them in dataList2 so that later date changes can reuse them.
            dataList2 = items2;
            //如果两个选择器的数据不相关，根据第一个选择器选中项的情况，决定是否加载数据到第二个选择器中
            pickerTime.setData(dataList.get(position1).id == -1 ? null : items2);
            pickerDate.setData(dataList);
        }
        // Centres the initial selections only after both wheels have their data.
        pickerTime.scrollTargetPositionToCenter(position2);
        pickerDate.scrollTargetPositionToCenter(position1);
    }


    @Override
    public void onWheelScrollChanged(RecyclerWheelPicker picker, boolean scrolling, int position, Data data) {
        super.onWheelScrollChanged(picker, scrolling, position, data);
        // Events are ignored until both wheels report isInitFinish, so selections are tracked only
        // once both wheels are ready.
        if (pickerDate.isInitFinish() && pickerTime.isInitFinish()) {
            if (picker == pickerDate) {
                // A settled date reloads the time wheel: with that day's own items in related
                // mode, with the shared dataList2 in unrelated mode, or with nothing when the
                // day's id is -1.
                if (!scrolling && data != null) {
                    pickData1 = data.data;
                    pickerDate.setUnit(data.id == -1 ? "" : unit1);
                    pickerTime.setUnit(data.id == -1 ? "" : unit2);
                    if (builder.dataRelated) {
                        pickerTime.setData(data.items);
                    } else {
                        pickerTime.setData(data.id == -1 ? null : dataList2);
                    }
                } else {
                    // While the date wheel is moving, or when there is no item under its centre,
                    // the date pick is cleared.
                    pickData1 = "";
                }
            } else if (picker == pickerTime) {
                if (!scrolling && data != null) {
                    pickData2 = data.data;
                } else {
                    pickData2 = "";
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_ok) {
            // OK does nothing and leaves the dialog open while either wheel is still scrolling or
            // no listener is set. The tag passed to the listener is inherited from WheelPicker.
            if (!pickerDate.isScrolling() && !pickerTime.isScrolling() && builder.pickerListener != null) {
                builder.pickerListener.onPickResult(tag, pickData1, pickData2);
                dismiss();
            }
        } else {
            // Any other click routed here, such as cancel, only dismisses the dialog.
            dismiss();
        }
    }

    @Override
    protected void pickerClose() {
        // Releases both wheels after the base close handling has run.
        super.pickerClose();
        pickerDate.release();
        pickerTime.release();
    }

    /**
     * Adds a limit array to the base builder settings and builds a DateTimeWheelPicker from them.
     */
    public static class DateBuilder extends WheelPicker.Builder {
        public int[] limit;//可选时间范围，0年 1月 2日

        public DateBuilder(Class<?> cls) {
            super(cls);
        }

        /**
         * Stores the varargs array itself; calling limit() with no arguments stores an empty
         * array, not null.
         */
        public DateBuilder limit(int... val) {
            limit = val;
            return this;
        }

        @Override
        public WheelPicker build() {
            // Each call creates a new picker that holds a reference to this builder and reads its
            // fields while building its views and data.
            return new DateTimeWheelPicker(this);
        }
    }
}
