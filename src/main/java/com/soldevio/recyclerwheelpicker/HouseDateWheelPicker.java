/*
 * Shows a dialog of up to four wheel pickers for a date range: a start month and day and an end
 * month and day. parseData builds month groups for the next 360 days and parseData2 builds them
 * for the builder's day count. inflateData and inflateData2 fill the wheels and seed pickData1 to
 * pickData4. onWheelScrollChanged keeps those four values current, and the OK button formats them
 * and passes them to the builder's listener. Every close path runs an exit animation once and then
 * posts a Runnable that dismisses the dialog, releases the wheels and notifies the dismiss
 * listener.
 */
package com.soldevio.recyclerwheelpicker;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soldevio.recyclerwheelpicker.bean.Data;
import com.soldevio.recyclerwheelpicker.widget.RecyclerWheelPicker;
import com.framework.utils.CommonTool;
import com.lm.sgb.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import sgb.lm.com.commonlib.tools.KLog;

/**
 * Acts as its own Runnable so that dismiss() can post the real dismissal to run after the exit
 * animation ends.
 */
public class HouseDateWheelPicker extends DialogFragment implements Runnable, View.OnClickListener, RecyclerWheelPicker.OnWheelScrollListener {

    /**
     * In the layout, the start wheels sit at left, then a separator, then the end wheels; the
     * start ones are hidden when builder.isAll is false.
     */
    protected RecyclerWheelPicker pickerStartDate, pickerEndYear, pickerEndDate;
    protected RecyclerWheelPicker pickerStartYear;
    protected LinearLayout intermediate;
    protected DateBuilder builder;
    /**
     * Screen size in pixels, measured in onCreate; onStart uses width to stretch a bottom-aligned
     * dialog across the screen.
     */
    protected int width, height;
    /**
     * Current selections: pickData1 is the start month label, pickData2 the start day label,
     * pickData3 the end month label and pickData4 the end day label; an empty string means the
     * wheel is scrolling or has no item.
     */
    protected String pickData1 = "";
    protected String pickData2 = "";
    protected String pickData3 = "";
    protected String pickData4 = "";
    /**
     * Suffixes taken from builder.units at indexes 0 to 3, one per wheel in the same order as
     * pickData1 to pickData4.
     */
    protected String unit1 = "", unit2 = "", unit3 = "", unit4 = "";
    /**
     * dataList2 and dataList4 hold the day list shown when builder.dataRelated is false, for the
     * start and end day wheels.
     */
    protected List<Data> dataList2, dataList3, dataList4;
    private Calendar calendar;
    private TextView tvCancel;
    private TextView tvOk;
    private TextView title;
    protected OnDismissListener mListener;
    private long mEnterAnimDuration = 400;
    private long mExitAnimDuration = 300;
    /**
     * These flags make each animation run at most once per instance; the inner dialog shares them,
     * so back press and dismiss() cannot both start an exit.
     */
    private boolean isEnterAnimFinish = false;
    private boolean isEXitAnimFinish = false;
    /**
     * Saved by the show overrides and passed back as the first argument of onPickResult, so one
     * listener can tell several pickers apart.
     */
    protected String tag = "";

    public HouseDateWheelPicker() {
        this(new DateBuilder());
    }

    public HouseDateWheelPicker(DateBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void run() {
        // Reached via postDelayed from dismiss(), after the exit animation has had
        // mExitAnimDuration to play.
        super.dismiss();
        pickerClose();
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    public static DateBuilder instance() {
        return new DateBuilder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getRealSize, on API 17 and up, includes the system bars, so width is the full physical
        // width.
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getActivity().getWindowManager().getDefaultDisplay().getRealSize(point);
        } else {
            getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        }
        width = point.x;
        height = point.y;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The local dataList2 is separate from the field of the same name. initView must run
        // before the inflate calls, because they use the wheels it looks up.
        List<Data> dataList = parseData();
        List<Data> dataList2 = parseData2();
        initView();
        inflateData(dataList);
        inflateData2(dataList2);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 去除dialog默认的标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // A transparent window background lets only the inflated layout show, with no default
        // dialog frame around the sliding or scaling view.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (builder.gravity == Gravity.BOTTOM) {
            window.setGravity(Gravity.BOTTOM);
        }
        return inflater.inflate(R.layout.dialog_wheel_picker_date_house, container, false);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mListener = listener;
    }

    public void setEnterAnimDuration(long time) {
        if (time < 0) {
            throw new IllegalArgumentException("Anim duration cannot be negative");
        }
        mEnterAnimDuration = time;
    }

    public void setExitAnimDuration(long time) {
        if (time < 0) {
            throw new IllegalArgumentException("Anim duration cannot be negative");
        }
        mExitAnimDuration = time;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (builder.gravity == Gravity.BOTTOM) {
            // The bottom sheet takes the full screen width measured in onCreate, with height
            // wrapping the content.
            getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void doEnterAnim(View view, long duration) {
        if (builder.gravity == Gravity.BOTTOM) {
            // Slides the view up from one full view height below its place to translation 0; e.g.
            // a 600 px view starts at +600 and ends at 0.
            ValueAnimator animator = ValueAnimator.ofFloat(view.getHeight(), 0f);
            animator.setDuration(duration);
            animator.addUpdateListener(animation -> view.setTranslationY((float) animation.getAnimatedValue()));
            animator.start();
        } else {
            // Grows from zero to full size about the centre of the parent; setFillAfter keeps the
            // final scale once the animation ends.
            ScaleAnimation a = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
            a.setDuration(duration);
            a.setFillAfter(true);
            view.startAnimation(a);
        }

    }

    public void doExitAnim(View view, long duration) {
        if (builder.gravity == Gravity.BOTTOM) {
            // Reverse of the enter slide: it moves from 0 down by the view height, so the view
            // leaves through the bottom edge.
            ValueAnimator animator = ValueAnimator.ofFloat(0, view.getHeight());
            animator.setDuration(duration);
            animator.addUpdateListener(animation -> view.setTranslationY((float) animation.getAnimatedValue()));
            animator.start();
        } else {
            ScaleAnimation a = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
            a.setDuration(duration);
            a.setFillAfter(true);
            view.startAnimation(a);
        }
    }

    @Override
    public void dismiss() {
        // A second call, e.g. from a double tap, is ignored, so run() is posted only once.
        if (!isEXitAnimFinish) {
            doExitAnim(getView(), mExitAnimDuration);
            getView().postDelayed(this, mExitAnimDuration);
            isEXitAnimFinish = true;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        this.tag = tag;
        super.show(manager, tag);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        this.tag = tag;
        return super.show(transaction, tag);
    }


    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // final so subclasses cannot replace the dialog that runs the enter animation and
        // intercepts cancel().
        return new InnerAnimDialog(getActivity(), getTheme());
    }

    /**
     * Makes one group per calendar month found in the next 360 days, each with its days as
     * children. E.g. dates month 1 days 28 to 31 and month 2 days 1 to 3 give seven raw entries
     * but two groups: month 1 with four days and month 2 with three.
     */
    protected List<Data> parseData() {
        List<Data> liShi = new ArrayList();
        calendar = Calendar.getInstance();
        List<DateUtil.DateBean> dateBeanList = DateUtil.getFutureDateBeans("yyyy年MM月dd日", 360);
        for (int i = 0; i < dateBeanList.size(); i++) {
            DateUtil.DateBean item = dateBeanList.get(i);
            Data data = new Data();
            // Every group gets id 1, so the id == -1 branches in the inflate and scroll code never
            // apply to groups built here.
            data.id = 1;
            data.data = item.year + "年" + item.month + "月";
            // Each raw entry rebuilds the full day list of its month, so the work is quadratic in
            // the number of dates.
            data.items = addItemDate(item, dateBeanList);
            liShi.add(data);
        }
        // Keeps only the first group for each label, in date order. For the very first entry, the
        // size check adds it and the inner loop then finds it, so it is not added twice.
        List<Data> data = new ArrayList<>();
        for (int i = 0; i < liShi.size(); i++) {
            if (data.size() == 0) {
                data.add(liShi.get(i));
            }
            boolean code = false;
            for (int j = 0; j < data.size(); j++) {
                if (data.get(j).data.equals(liShi.get(i).data)) {
                    code = true;
                }
            }
            if (!code) {
                data.add(liShi.get(i));
            }
        }
        return data;
    }

    /**
     * 格式化日期集合
     *
     * @param item
     * @param dateBeanList
     * @return
     */
    private List<Data> addItemDate(DateUtil.DateBean item, List<DateUtil.DateBean> dateBeanList) {
        List<Data> dataList = new ArrayList<>();
        for (int i = 0; i < dateBeanList.size(); i++) {
            if (dateBeanList.get(i).year == item.year && dateBeanList.get(i).month == item.month) {
                Data data = new Data(i, dateBeanList.get(i).day + "日");
                dataList.add(data);
            }
        }
        return dataList;
    }


    private List<Data> parseData2() {
        List<Data> liShi = new ArrayList();
        calendar = Calendar.getInstance();
        // A builder value of -1, the default, means 30 days.
        int dayCount = builder.dayCount == -1 ? 30 : builder.dayCount;
        List<DateUtil.DateBean> dateBeanList = DateUtil.getFutureDateBeans("yyyy年MM月dd日", dayCount);
        for (int i = 0; i < dateBeanList.size(); i++) {
            DateUtil.DateBean item = dateBeanList.get(i);
            Data data = new Data();
            data.id = 1;
            data.data = item.year + "年" + item.month + "月";
            data.items = addItemDate(item, dateBeanList);
            liShi.add(data);
        }
        List<Data> data = new ArrayList<>();
        for (int i = 0; i < liShi.size(); i++) {
            if (data.size() == 0) {
                data.add(liShi.get(i));
            }
            boolean code = false;
            for (int j = 0; j < data.size(); j++) {
                if (data.get(j).data.equals(liShi.get(i).data)) {
                    code = true;
                }
            }
            if (!code) {
                data.add(liShi.get(i));
            }
        }
        return data;
    }

    /**
     * Keeps the first copy of each element, as judged by Data's equals and hashCode, and rewrites
     * the given list in place in its old order.
     */
    public static void removeDuplicateWithOrder(List<Data> list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        list.clear();
        list.addAll(newList);
        System.out.println(" remove duplicate " + list);
    }

    /**
     * 初始化结束日期滚轮数据
     *
     * @param dataList
     */
    private void inflateData2(List<Data> dataList) {
        List<Data> childList = new ArrayList<>();
        String[] units = builder.units;
        int itemIndex = 0;
        int childItemIndex = 0;
        if (units != null) {
            // Only indexes 2 and 3 apply here; the start wheels use 0 and 1.
            if (units.length > 2)
                unit3 = units[2];
            if (units.length > 3)
                unit4 = units[3];
        }
        if (dataList.size() > 0) {
            // When the data is not related, the first group's days become the end month wheel and
            // the second group's days the end day wheel, fixed for the dialog's life.
            if (!builder.dataRelated) {
                if (dataList.size() > 1) {
                    childList = dataList.get(1).items;
                }
                dataList = dataList.get(0).items;
                if (dataList != null && dataList.size() > 0) {
                    // Always yields 0 for a non-empty list, e.g. min(max(0,0), 4) = 0 for five
                    // items.
                    itemIndex = Math.min(Math.max(0, 0), dataList.size() - 1);
                    pickData3 = dataList.get(itemIndex).data;
                }
                if (childList != null && childList.size() > 0) {
                    pickData4 = childList.get(childItemIndex).data;
                }
            } else {
                itemIndex = Math.min(Math.max(0, 0), dataList.size() - 1);
                pickData3 = dataList.get(itemIndex).data;
                childList = dataList.get(itemIndex).items;
                if (childList != null && childList.size() > 0) {
                    pickData4 = childList.get(childItemIndex).data;
                }
            }
        }
        // Needs dataList to hold at least one item, both here and below, whichever branch ran.
        pickerEndYear.setUnit(dataList.get(itemIndex).id == -1 ? "" : unit3);
        pickerEndDate.setUnit(dataList.get(itemIndex).id == -1 ? "" : unit4);
        if (builder.dataRelated) {
            pickerEndDate.setData(childList);
            pickerEndYear.setData(dataList);
        } else {
            dataList4 = childList;
            // A -1 id entry leaves the day wheel empty; dataList4 is what the scroll handler
            // restores when the month changes.
            pickerEndDate.setData(dataList.get(itemIndex).id == -1 ? null : childList);
            pickerEndYear.setData(dataList);
        }
    }

    protected void initView() {
        tvCancel = getView().findViewById(R.id.tv_cancel);
        tvOk = getView().findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        title = getView().findViewById(R.id.dialog_wheel_picker_title);
        pickerStartDate = getView().findViewById(R.id.pickerStartDate);
        pickerStartYear = getView().findViewById(R.id.pickerStartYear);
        pickerEndYear = getView().findViewById(R.id.pickerEndYear);
        pickerEndDate = getView().findViewById(R.id.pickerEndDate);
        intermediate = getView().findViewById(R.id.intermediate);
        // One shared listener serves all four wheels; onWheelScrollChanged tells them apart by
        // reference.
        pickerStartYear.setOnWheelScrollListener(this);
        pickerStartDate.setOnWheelScrollListener(this);
        pickerEndYear.setOnWheelScrollListener(this);
        pickerEndDate.setOnWheelScrollListener(this);
        title.setText(builder.content);
        // With isAll off, only the end wheels show; the start values are still seeded by
        // inflateData and not shown.
        if (!builder.isAll) {
            intermediate.setVisibility(View.GONE);
            pickerStartYear.setVisibility(View.GONE);
            pickerStartDate.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化开始日期滚轮数据
     *
     * @param dataList
     */
    protected void inflateData(List<Data> dataList) {
        List<Data> childList = new ArrayList<>();
        String[] units = builder.units;
        int itemIndex = 0;
        int childItemIndex = 0;
        if (units != null) {
            // Only indexes 0 and 1 apply here; the end wheels use 2 and 3.
            if (units.length > 0)
                unit1 = units[0];
            if (units.length > 1)
                unit2 = units[1];
        }
        if (dataList.size() > 0) {
            // Same layout as inflateData2: with unrelated data, group 0's days fill the start
            // month wheel and group 1's days fill the start day wheel.
            if (!builder.dataRelated) {
                if (dataList.size() > 1) {
                    childList = dataList.get(1).items;
                }
                dataList = dataList.get(0).items;
                if (dataList != null && dataList.size() > 0) {
                    itemIndex = Math.min(Math.max(0, 0), dataList.size() - 1);
                    pickData1 = dataList.get(itemIndex).data;
                }
                if (childList != null && childList.size() > 0) {
                    pickData2 = childList.get(childItemIndex).data;
                }
            } else {
                itemIndex = Math.min(Math.max(0, 0), dataList.size() - 1);
                pickData1 = dataList.get(itemIndex).data;
                childList = dataList.get(itemIndex).items;
                if (childList != null && childList.size() > 0) {
                    pickData2 = childList.get(childItemIndex).data;
                }
            }
        }
        pickerStartYear.setUnit(dataList.get(itemIndex).id == -1 ? "" : unit1);
        pickerStartDate.setUnit(dataList.get(itemIndex).id == -1 ? "" : unit2);
        if (builder.dataRelated) {
            pickerStartDate.setData(childList);
            pickerStartYear.setData(dataList);
        } else {
            dataList2 = childList;
            pickerStartDate.setData(dataList.get(itemIndex).id == -1 ? null : childList);
            pickerStartYear.setData(dataList);
        }
    }

    @Override
    public void onWheelScrollChanged(RecyclerWheelPicker picker, boolean isScroll, int position, Data item) {
        // Events before all four wheels report init finished are dropped, so the values seeded by
        // the inflate methods are not wiped while the wheels lay out.
        if (pickerStartYear.isInitFinish() && pickerStartDate.isInitFinish() && pickerEndYear.isInitFinish() && pickerEndDate.isInitFinish()) {
            if (picker == pickerStartYear) {
                // A start wheel value counts once the wheel stops, or at once when isAll is false.
                // When the month changes, the day wheel is refilled with that month's days, or
                // with dataList2 in unrelated mode.
                if (item != null && (!isScroll || !builder.isAll)) {
                    pickData1 = item.data;
                    pickerStartYear.setUnit(item.id == -1 ? "" : unit1);
                    pickerStartDate.setUnit(item.id == -1 ? "" : unit2);
                    if (builder.dataRelated) {
                        pickerStartDate.setData(item.items);
                    } else {
                        pickerStartDate.setData(item.id == -1 ? null : dataList2);
                    }
                } else {
                    pickData1 = "";
                }
            } else if (picker == pickerStartDate) {
                if (item != null && (!isScroll || !builder.isAll)) {
                    pickData2 = item.data;
                } else {
                    pickData2 = "";
                }
            } else if (picker == pickerEndYear) {
                // End wheels accept a value only when the scroll has stopped; while moving, the
                // value is cleared.
                if (!isScroll && item != null) {
                    pickData3 = item.data;
                    pickerEndYear.setUnit(item.id == -1 ? "" : unit3);
                    pickerEndDate.setUnit(item.id == -1 ? "" : unit4);
                    if (builder.dataRelated) {
                        pickerEndDate.setData(item.items);
                    } else {
                        pickerEndDate.setData(item.id == -1 ? null : dataList4);
                    }
                } else {
                    pickData3 = "";
                }
            } else if (picker == pickerEndDate) {
                if (!isScroll && item != null) {
                    pickData4 = item.data;
                } else {
                    pickData4 = "";
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_ok) {
            // While any wheel is still moving, nothing is sent to the listener, but the dialog
            // still closes below.
            if (pickerStartYear.isScrolling()
                    || pickerStartDate.isScrolling() || pickerEndYear.isScrolling()
                    || pickerEndDate.isScrolling()) {

            } else {
                if (builder.pickerListener != null) {
                    try {
                        // The day labels drop their last character, the day suffix, and are padded
                        // to two digits; e.g. "5日" gives "05" and "12日" gives "12".
                        pickData1 = CommonTool.INSTANCE.dealWithTime(pickData1);
                        pickData3 = CommonTool.INSTANCE.dealWithTime(pickData3);
                        // An empty day value, e.g. from a wheel still marked as scrolling, makes
                        // substring(0, -1) throw. The catch then logs it, and the listener is not
                        // called.
                        int num1 = Integer.parseInt(pickData2.substring(0, pickData2.length() - 1));
                        int num2 = Integer.parseInt(pickData4.substring(0, pickData4.length() - 1));
                        pickData2 = (num1 < 10 ? "0" + num1 : num1) + "";
                        pickData4 = (num2 < 10 ? "0" + num2 : num2) + "";
                        // Values arrive in wheel order: start month, start day, end month, end
                        // day. The pickData fields keep the formatted values afterwards.
                        builder.pickerListener.onPickResult(tag, pickData1, pickData2, pickData3, pickData4);
                    } catch (Exception e) {
                        KLog.INSTANCE.e("签约下单选择时间出现异常"+e);
                    }

                }
            }
            dismiss();
        } else {
            dismiss();
        }
    }

    /**
     * Called only from the delayed run methods, after the dialog has gone, so the wheels are not
     * released while still on screen.
     */
    protected void pickerClose() {
        pickerStartYear.release();
        pickerStartDate.release();
        pickerEndYear.release();
        pickerEndDate.release();
    }

    public static class DateBuilder {
        public int[] defPosition;
        /**
         * Default title text; setTitle replaces it, and initView shows it.
         */
        public String content = "请选择租期时长";
        /**
         * BOTTOM selects the slide animation and full-width layout; any other value gives a
         * centred scale animation at the window's default size.
         */
        public int gravity = Gravity.BOTTOM;//默认在 BOTTOM
        public int[] limit;
        public OnPickerListener pickerListener;
        /**
         * Up to four suffixes in wheel order: start month, start day, end month, end day; missing
         * entries leave that unit empty.
         */
        public String[] units;
        public String[] defValues;
        public int resInt = 0;
        public List<Data> dataSource;
        public boolean
                isAll = true,//是否显示开始日期滚轮
                dataRelated = true;

        // 需要显示的天数
        public int dayCount = -1;

        public DateBuilder setPickerListener(OnPickerListener pickerlistener) {
            this.pickerListener = pickerlistener;
            return this;
        }

        public DateBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public DateBuilder setResource(int resId) {
            this.resInt = resId;
            return this;
        }

        public DateBuilder setDayCount(int dayCount) {
            this.dayCount = dayCount;
            return this;
        }

        public DateBuilder addResource(List<Data> data) {
            this.dataSource = data;
            return this;
        }

        public DateBuilder showAllItem(boolean showAll) {
            this.isAll = showAll;
            return this;
        }

        public DateBuilder setUnits(String... units) {
            this.units = units;
            return this;
        }

        public DateBuilder setDefValues(String... values) {
            this.defValues = values;
            return this;
        }

        public DateBuilder setTitle(String content) {
            this.content = content;
            return this;
        }

        public DateBuilder setDefPosition(int... position) {
            this.defPosition = position;
            return this;
        }

        public DateBuilder setDataRelated(boolean is) {
            this.dataRelated = is;
            return this;
        }

        public DateBuilder limit(int... limit) {
            this.limit = limit;
            return this;
        }

        public HouseDateWheelPicker build() {
            return new HouseDateWheelPicker(this);
        }
    }

    private class InnerAnimDialog extends Dialog implements Runnable {
        InnerAnimDialog(Context context, int theme) {
            super(context, theme);
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            if (!isEnterAnimFinish) {
                doEnterAnim(getView(), mEnterAnimDuration);
                isEnterAnimFinish = true;
            }
        }

        @Override
        public void cancel() {
            // Back press and outside taps go through cancel(); a non-cancelable dialog ignores
            // them at once.
            if (!isCancelable()) {
                return;
            }
            // Shares the fragment's exit flag, so a cancel after dismiss(), or the reverse, does
            // not start a second exit animation.
            if (!isEXitAnimFinish) {
                doExitAnim(getView(), mExitAnimDuration);
                getView().postDelayed(this, mExitAnimDuration);
                isEXitAnimFinish = true;
            }
        }

        @Override
        public void run() {
            // Calls Dialog.cancel directly to really close the window, skipping the animated
            // override above.
            super.cancel();
            pickerClose();
            if (mListener != null) {
                mListener.onDismiss();
            }
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnPickerListener {
        /**
         * Values come in the order start month, start day, end month, end day, as formatted in
         * onClick.
         */
        void onPickResult(String tag, String... values);
    }

}
