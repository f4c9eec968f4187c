/*
 * Shows a dialog with four wheel pickers (start hour, start minute, end hour, end minute) and
 * hands the four chosen labels to a listener when OK is tapped. DateBuilder carries the settings.
 * The fragment measures the screen in onCreate and styles the window in onCreateView. In
 * onViewCreated it builds 24 hour entries, each holding 60 minute entries, binds the wheels and
 * seeds the picks with the first entries. Scroll callbacks keep the pick strings current and
 * reload a minute wheel when its hour changes. Closing plays an exit animation and posts a
 * Runnable that dismisses or cancels, releases every wheel and notifies the dismiss listener; the
 * fragment and its inner dialog share flags so each animation starts once.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soldevio.recyclerwheelpicker.bean.Data;
import com.soldevio.recyclerwheelpicker.widget.RecyclerWheelPicker;
import com.lm.sgb.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import sgb.lm.com.commonlib.tools.KLog;

/**
 * Serves as its own Runnable for the delayed dismiss, as the click listener of both buttons and as
 * the scroll listener of all four wheels.
 */
public class ShopTimeWheelPicker extends DialogFragment implements Runnable, View.OnClickListener, RecyclerWheelPicker.OnWheelScrollListener {
    protected RecyclerWheelPicker pickerStartDate;
    protected RecyclerWheelPicker pickerStartYear;
    protected RecyclerWheelPicker pickerEndDate;
    protected RecyclerWheelPicker pickerEndYear;
    /**
     * dataList2 and dataList4 keep the second wheel's list of each pair in unlinked mode, so a
     * first-wheel change can put it back.
     */
    protected List<Data> dataList2, dataList3, dataList4;

    /**
     * Current labels of start hour, start minute, end hour and end minute, in the order passed to
     * onPickResult; an empty string means the wheel gave no settled item.
     */
    protected String pickData1 = "", pickData2 = "", pickData3 = "", pickData4 = "";
    /**
     * Units for the four wheels, copied from builder.units by position; a wheel with no matching
     * slot keeps an empty unit.
     */
    protected String unit1 = "", unit2 = "",
            unit3 = "", unit4 = "";

    private long mEnterAnimDuration = 400;
    private long mExitAnimDuration = 300;

    /**
     * Once-only guards shared with InnerAnimDialog: the enter animation runs on the first window
     * focus, and the exit animation starts on the first dismiss or cancel, later calls doing
     * nothing.
     */
    private boolean isEnterAnimFinish = false;
    private boolean isEXitAnimFinish = false;
    /**
     * Screen size in pixels from onCreate; width stretches a bottom dialog across the screen.
     */
    protected int width, height;
    protected DateBuilder builder;

    private TextView tvCancel, tvOk;
    private TextView title;
    /**
     * Tag given to show, echoed back as the first argument of onPickResult.
     */
    protected String tag = "";
    private Calendar calendar;

    /**
     * Called after the dialog is gone and the wheels are released, whether it closed through
     * dismiss or cancel.
     */
    public static interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Receives the tag, then start hour, start minute, end hour and end minute labels in that
     * order.
     */
    public static interface OnPickerListener {
        void onPickResult(String tag, String... values);
    }

    protected OnDismissListener mListener;

    /**
     * Uses a builder with its defaults: bottom gravity, linked wheels, the default title, no units
     * and no listener.
     */
    public ShopTimeWheelPicker() {
        this(new DateBuilder());
    }

    public ShopTimeWheelPicker(DateBuilder builder) {
        this.builder = builder;
    }

    /**
     * Posted by dismiss to run when the exit animation ends. It calls the base dismiss directly,
     * because the override only starts the animation, then frees the wheels and tells the
     * listener.
     */
    @Override
    public void run() {
        super.dismiss();
        pickerClose();
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getRealSize, available from API 17, includes system bar areas; older versions fall back
        // to getSize, the usable area.
        Point p = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getActivity().getWindowManager().getDefaultDisplay().getRealSize(p);
        } else {
            getActivity().getWindowManager().getDefaultDisplay().getSize(p);
        }
        width = p.x;
        height = p.y;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Parsed twice so the end wheels get Data objects separate from the start wheels'.
        // initView must come before the inflate calls, which set data on the wheels it looks up.
        List<Data> dataSource = parseData();
        List<Data> dataSource2 = parseData();
        initView();
        inflateData(dataSource);
        inflateData2(dataSource2);

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, which
        // DialogFragment does with the view returned here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();

        // A transparent window background leaves only the layout's own background visible during
        // the animations.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (builder.gravity == Gravity.BOTTOM) {
            window.setGravity(Gravity.BOTTOM);
        }
        return inflater.inflate(R.layout.dialog_wheel_picker_date_house, container, false);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mListener = listener;
    }

    /**
     * Rejects negatives; the value is read when the dialog first gains focus.
     */
    public void setEnterAnimDuration(long duration) {
        if (duration < 0) {
            throw new IllegalArgumentException("Anim duration cannot be negative");
        }
        mEnterAnimDuration = duration;
    }

    /**
     * Also the delay before the real close, since the closing Runnable is posted after this many
     * milliseconds.
     */
    public void setExitAnimDuration(long duration) {
        if (duration < 0) {
            throw new IllegalArgumentException("Anim duration cannot be negative");
        }
        mExitAnimDuration = duration;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Bottom dialogs get the full screen width and a height that wraps the layout; other
        // gravities keep the theme's window size.
        if (builder.gravity == Gravity.BOTTOM) {
            getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Bottom dialogs slide up from one view height below to rest: a 500 px tall view starts at
     * translationY 500 and moves to 0. Others grow from zero to full size about the parent's
     * center, with fillAfter holding the final scale.
     */
    public void doEnterAnim(View view, long duration) {
        if (builder.gravity == Gravity.BOTTOM) {
            ValueAnimator transAnimator = ValueAnimator.ofFloat(view.getHeight(), 0);
            transAnimator.setDuration(duration);
            transAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    view.setTranslationY((float) animation.getAnimatedValue());
                }
            });
            transAnimator.start();
        } else {
            ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1,
                    Animation.RELATIVE_TO_PARENT, 0.5f,
                    Animation.RELATIVE_TO_PARENT, 0.5f);
            animation.setDuration(duration);
            animation.setFillAfter(true);
            view.startAnimation(animation);
        }
    }

    /**
     * Reverse of doEnterAnim: slide down by the view's height, or shrink to nothing about the
     * parent's center. The dialog itself closes later, in the Runnable posted for the same
     * duration.
     */
    public void doExitAnim(View view, long duration) {
        if (builder.gravity == Gravity.BOTTOM) {
            ValueAnimator transAnimator = ValueAnimator.ofFloat(0, view.getHeight());
            transAnimator.setDuration(duration);
            transAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    view.setTranslationY((float) animation.getAnimatedValue());
                }
            });
            transAnimator.start();
        } else {
            ScaleAnimation animation = new ScaleAnimation(1, 0, 1, 0,
                    Animation.RELATIVE_TO_PARENT, 0.5f,
                    Animation.RELATIVE_TO_PARENT, 0.5f);
            animation.setDuration(duration);
            animation.setFillAfter(true);
            view.startAnimation(animation);
        }
    }

    /**
     * Starts the exit animation and posts this fragment's run, which does the real dismiss once
     * the animation ends. The flag turns further calls, such as a second tap, into no-ops. getView
     * must be non-null, so this needs the view created.
     */
    @Override
    public void dismiss() {
        if (!isEXitAnimFinish) {
            doExitAnim(getView(), mExitAnimDuration);
            getView().postDelayed(this, mExitAnimDuration);
            isEXitAnimFinish = true;
        }

    }

    /**
     * Records the tag before showing so onPickResult can report it; the transaction overload below
     * does the same.
     */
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

    /**
     * Final so every instance gets the animated dialog whose cancel path mirrors dismiss.
     */
    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new InnerAnimDialog(getActivity(), getTheme());
    }

    /**
     * getView here resolves to the fragment's view, and the animation flags are the fragment's, so
     * dismiss and cancel cannot both start an exit.
     */
    private class InnerAnimDialog extends Dialog implements Runnable {

        public InnerAnimDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
        }

        /**
         * The slide starts at getHeight, which stays 0 until the view is laid out.
         */
        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            if (!isEnterAnimFinish) {
                doEnterAnim(getView(), mEnterAnimDuration);
                isEnterAnimFinish = true;
            }
        }

        /**
         * A non-cancelable dialog ignores cancel; otherwise the exit animation plays and run
         * performs the real cancel after it.
         */
        @Override
        public void cancel() {
            if (!isCancelable()) {
                return;
            }
            if (!isEXitAnimFinish) {
                doExitAnim(getView(), mExitAnimDuration);
                getView().postDelayed(this, mExitAnimDuration);
                isEXitAnimFinish = true;
            }

        }

        /**
         * Calls Dialog.cancel directly to bypass the animated override, then releases the wheels
         * and notifies the listener like the fragment's run.
         */
        @Override
        public void run() {
            super.cancel();
            pickerClose();
            if (mListener != null) {
                mListener.onDismiss();
            }
        }
    }

    /**
     * Builds 24 hour entries, 00时 to 23时, each with id 1 and a fresh list of 60 minutes (i = 7
     * gives 07时, i = 15 gives 15时). The second pass keeps the first entry per label; all 24 labels
     * differ, so all entries survive in order.
     */
    protected List<Data> parseData() {
        List<Data> list = new ArrayList<>();
        calendar = Calendar.getInstance();
        for (int i = 0; i < 24; i++) {
            Data data = new Data();
            data.id = 1;
            data.data = (i < 10 ? "0" + i : i + "") + "时";
            data.items = addItemDate();
            list.add(data);
        }
        List<Data> list2 = new ArrayList<>();
        boolean flag;
        for (int i = 0; i < list.size(); i++) {
            // The first entry is added before the check, so the inner loop then finds it and the
            // second add is skipped.
            if (list2.size() == 0)
                list2.add(list.get(i));
            flag = false;
            for (int j = 0; j < list2.size(); j++) {
                if (list2.get(j).data.equals(list.get(i).data))
                    flag = true;
            }
            if (!flag)
                list2.add(list.get(i));
        }
        return list2;
    }

    /**
     * 加载数据
     */

    private List<Data> addItemDate() {
        // Minute entries 00分 to 59分 with ids 0 to 59; i = 5 gives 05分.
        List<Data> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            String data = (i < 10 ? "0" + i : i + "") + "分";
            list.add(new Data(i, data));
        }
        return list;
    }

    /**
     * Mirror of inflateData for the end wheels, using units[2] and units[3], seeding pickData3 and
     * pickData4 and saving the minute list in dataList4.
     */
    private void inflateData2(List<Data> dataSource) {
        List<Data> list = new ArrayList<>();
        if (builder.units != null) {
            if (builder.units.length > 2) {
                unit3 = builder.units[2];
            }
            if (builder.units.length > 3) {
                unit4 = builder.units[3];
            }
        }

        int index = 0;
        if (dataSource.size() > 0) {
            //当年月不关联时展示方式
            if (!builder.dataRelated) {
                if (dataSource.size() > 1)
                    list = dataSource.get(1).items;
                List<Data> years = dataSource.get(0).items;
                if (years != null && years.size() > 0) {
                    index = Math.min(Math.max(0, index), years.size() - 1);
                    pickData3 = years.get(index).data;
                }
                if (list != null && list.size() > 0) {
                    int index2 = 0;
                    pickData4 = list.get(index2).data;
                }
                // From here the first wheel's list stands in for the source, so the unit checks
                // below read its entry's id.
                dataSource = years;
            } else {
                if (dataSource != null && dataSource.size() > 0) {
                    index = Math.min(Math.max(0, index), dataSource.size() - 1);
                    pickData3 = dataSource.get(index).data;
                }

                // Minutes of the preselected hour: with parseData this is the list under 00时, so
                // pickData4 becomes 00分.
                list = dataSource.get(index).items;
                if (list != null && list.size() > 0) {
                    int index2 = 0;
                    pickData4 = list.get(index2).data;
                }
            }
        }
        pickerEndYear.setUnit(dataSource.get(index).id == -1 ? "" : unit3);
        pickerEndDate.setUnit(dataSource.get(index).id == -1 ? "" : unit4);

        if (builder.dataRelated) {
            //联动日期
            pickerEndDate.setData(list);
            pickerEndYear.setData(dataSource);
        } else {
            // Saved so a scroll of the end hour wheel can restore this list in unlinked mode.
            dataList4 = list;
            //不联动日期
            pickerEndDate.setData(dataSource.get(index).id == -1 ? null : list);
            pickerEndYear.setData(dataSource);
        }
    }

    /**
     * Must run after onCreateView, since it looks up views in getView.
     */
    protected void initView() {
        tvCancel = (TextView) getView().findViewById(R.id.tv_cancel);
        tvOk = (TextView) getView().findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        title = (TextView) getView().findViewById(R.id.dialog_wheel_picker_title);
        pickerStartDate = (RecyclerWheelPicker) getView().findViewById(R.id.pickerStartDate);
        pickerStartYear = (RecyclerWheelPicker) getView().findViewById(R.id.pickerStartYear);

        pickerEndYear = (RecyclerWheelPicker) getView().findViewById(R.id.pickerEndYear);
        pickerEndDate = (RecyclerWheelPicker) getView().findViewById(R.id.pickerEndDate);

        // Registering all four routes every scroll to onWheelScrollChanged, which tells the wheels
        // apart by reference.
        pickerStartYear.setOnWheelScrollListener(this);
        pickerStartDate.setOnWheelScrollListener(this);
        pickerEndYear.setOnWheelScrollListener(this);
        pickerEndDate.setOnWheelScrollListener(this);
        title.setText(builder.content);
    }

    /**
     * 填充数据
     *
     * @param dataSource 数据源
     */

    protected void inflateData(List<Data> dataSource) {
        // Seeds pickData1 and pickData2 so OK without scrolling still reports values. In linked
        // mode the first wheel shows the entries and the second the chosen entry's items. In
        // unlinked mode entry 0's items feed the first wheel and entry 1's items the second.
        List<Data> list = new ArrayList<>();
        if (builder.units != null) {
            if (builder.units.length > 0) {
                unit1 = builder.units[0];
            }
            if (builder.units.length > 1) {
                unit2 = builder.units[1];
            }
        }

        int index = 0;
        if (dataSource.size() > 0) {
            //当年月不关联时展示方式
            if (!builder.dataRelated) {
                if (dataSource.size() > 1)
                    list = dataSource.get(1).items;
                List<Data> years = dataSource.get(0).items;
                if (years != null && years.size() > 0) {
                    index = Math.min(Math.max(0, index), years.size() - 1);
                    pickData1 = years.get(index).data;
                }
                if (list != null && list.size() > 0) {
                    int index2 = 0;
                    pickData2 = list.get(index2).data;
                }
                dataSource = years;
            } else {
                if (dataSource != null && dataSource.size() > 0) {
                    // index stays 0, so the first entry is preselected; for 24 hours the clamp
                    // gives min(max(0, 0), 23) = 0.
                    index = Math.min(Math.max(0, index), dataSource.size() - 1);
                    pickData1 = dataSource.get(index).data;
                }
                list = dataSource.get(index).items;
                if (list != null && list.size() > 0) {
                    int index2 = 0;
                    pickData2 = list.get(index2).data;
                }
            }
        }
        // An entry with id -1 blanks both units; parseData entries carry id 1, so their units
        // show.
        pickerStartYear.setUnit(dataSource.get(index).id == -1 ? "" : unit1);
        pickerStartDate.setUnit(dataSource.get(index).id == -1 ? "" : unit2);

        // Linked mode needs no saved list, since each hour carries its minutes. An entry with id
        // -1 empties the second wheel in unlinked mode.
        if (builder.dataRelated) {
            //联动日期
            pickerStartDate.setData(list);
            pickerStartYear.setData(dataSource);
        } else {
            dataList2 = list;
            //不联动日期
            pickerStartDate.setData(dataSource.get(index).id == -1 ? null : list);
            pickerStartYear.setData(dataSource);
        }

    }


    /**
     * 滚动监听器
     *
     * @param picker 当前滚动的控件
     * @param stop   当前是否滚动
     */

    @Override
    public void onWheelScrollChanged(RecyclerWheelPicker picker, boolean stop, int i, Data object) {

        // Ignores callbacks until all four wheels report init finished; until then the picks
        // seeded by the inflate methods stand.
        if (!(pickerStartYear.isInitFinish()
                && pickerStartDate.isInitFinish()
                && pickerEndYear.isInitFinish()
                && pickerEndDate.isInitFinish())) {
            return;
        }

        // A first-wheel change records the hour, sets both units from the new entry's id and
        // reloads the second wheel: the entry's own items when linked, otherwise the saved list,
        // or nothing for id -1. The minute pick changes only when the minute wheel reports.
        if (picker == pickerStartYear) {
            if (!stop && object != null) {
                pickData1 = object.data;
                pickerStartYear.setUnit(object.id == -1 ? "" : unit1);
                pickerStartDate.setUnit(object.id == -1 ? "" : unit2);
                if (builder.dataRelated)
                    pickerStartDate.setData(object.items);
                else
                    pickerStartDate.setData(object.id == -1 ? null : dataList2);
            } else {
                // When stop is true or no item comes, the pick is cleared, so OK reports an empty
                // string for that wheel.
                pickData1 = "";
            }
        } else if (picker == pickerStartDate) {
            if (!stop && object != null) {
                pickData2 = object.data;
            } else {
                pickData2 = "";
            }
        } else if (picker == pickerEndYear) {
            // Same handling for the end pair, with unit3, unit4 and dataList4.
            if (!stop && object != null) {
                pickData3 = object.data;
                pickerEndYear.setUnit(object.id == -1 ? "" : unit3);
                pickerEndDate.setUnit(object.id == -1 ? "" : unit4);
                if (builder.dataRelated)
                    pickerEndDate.setData(object.items);
                else
                    pickerEndDate.setData(object.id == -1 ? null : dataList4);
            } else {
                pickData3 = "";
            }
        } else if (picker == pickerEndDate) {
            if (!stop && object != null) {
                pickData4 = object.data;
            } else {
                pickData4 = "";
            }
        }
    }

    /**
     * 点击事件
     *
     * @param view 点击出发的控件
     */

    @Override
    public void onClick(View view) {
        // An exception from the listener is logged, not rethrown, so the dialog still closes; both
        // buttons end in the animated dismiss.
        if (view.getId() == R.id.tv_ok) {
            if (builder.pickerListener != null) {
                try {
                    builder.pickerListener.onPickResult(tag, pickData1
                            , pickData2, pickData3, pickData4);
                } catch (Exception e) {
                    KLog.INSTANCE.e("签约下单选择时间出现异常" + e);
                }
            }
            dismiss();
        } else {//取消
            dismiss();
        }
    }

    /**
     * Called from both run methods after the dialog is gone.
     */
    protected void pickerClose() {
        pickerStartYear.release();
        pickerStartDate.release();
        pickerEndYear.release();
        pickerEndDate.release();
    }

    /**
     * 创建构建器
     *
     * @return 构建器
     */

    public static DateBuilder instance() {
        // Returns a fresh builder with defaults; configure it, then call build.
        return new DateBuilder();
    }

    /**
     * Settings holder with chainable setters; the picker reads gravity, units, dataRelated,
     * content and pickerListener.
     */
    public static class DateBuilder {
        public List<Data> dataSource;
        public int[] defPosition;
        public int[] limit;
        public String[] units;
        public boolean isAll = false;
        /**
         * When true, the second wheel of each pair shows the items of the entry chosen on the
         * first.
         */
        public boolean dataRelated = true;//两个筛选条件是否联动
        /**
         * Gravity.BOTTOM gives a full-width window at the bottom with the slide animation; any
         * other value keeps the default placement and uses the scale animation.
         */
        public int gravity = Gravity.BOTTOM;
        public int dayCount = -1;
        /**
         * Text set on the title view by initView.
         */
        public String content = "请选择租期时长";
        public int resInt = 0;
        public String[] defValues;
        public ShopTimeWheelPicker.OnPickerListener pickerListener;

        public DateBuilder setPickerListener(OnPickerListener pickerListener) {
            this.pickerListener = pickerListener;
            return this;
        }

        public DateBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public DateBuilder setResource(int res) {
            this.resInt = res;
            return this;
        }

        public DateBuilder setDayCount(int count) {
            this.dayCount = count;
            return this;
        }

        public DateBuilder addResource(List<Data> dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public DateBuilder showAllItem(boolean isAll) {
            this.isAll = isAll;
            return this;
        }

        /**
         * Positions 0 to 3 map to start hour, start minute, end hour and end minute units;
         * setUnits("a", "b") sets only the start units.
         */
        public DateBuilder setUnits(String... units) {
            this.units = units;
            return this;
        }

        public DateBuilder setDefValues(String... values) {
            this.defValues = values;
            return this;
        }

        public DateBuilder setTitle(String title) {
            this.content = title;
            return this;
        }

        public DateBuilder setDefPosition(int... defPosition) {
            this.defPosition = defPosition;
            return this;
        }

        public DateBuilder setDataRelated(boolean dataRelated) {
            this.dataRelated = dataRelated;
            return this;
        }

        public DateBuilder limit(int... limit) {
            this.limit = limit;
            return this;
        }

        /**
         * The fragment keeps this builder by reference, so changes made before its view is created
         * still take effect.
         */
        public ShopTimeWheelPicker build() {
            return new ShopTimeWheelPicker(this);
        }
    }
}
