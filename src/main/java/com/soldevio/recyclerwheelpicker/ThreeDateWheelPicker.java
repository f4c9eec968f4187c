/*
 * Shows a three-wheel picker in a dialog: a date wheel of upcoming days, a half-hour time wheel
 * tied to the chosen date, and a second, independent half-hour time wheel. A DateBuilder holds the
 * configuration and build() passes it to the fragment. Once the view exists, the fragment builds
 * the data lists, binds the three wheels, seeds the starting picks and listens to scroll events to
 * keep pickData1..3 current. The confirm button passes those three strings and the show tag to the
 * builder's listener. Closing plays an exit animation first, then a delayed run() dismisses the
 * dialog, releases the wheels and notifies the dismiss listener.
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
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soldevio.recyclerwheelpicker.bean.Data;
import com.soldevio.recyclerwheelpicker.widget.RecyclerWheelPicker;
import com.lm.sgb.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Acts as its own delayed dismiss task (Runnable), its own button handler and the scroll listener
 * for all three wheels.
 */
public class ThreeDateWheelPicker extends DialogFragment implements Runnable, View.OnClickListener, RecyclerWheelPicker.OnWheelScrollListener {

    /**
     * Set in onCreate to the display height in pixels; width is set alongside it.
     */
    protected int height;

    /**
     * Entry point for configuring a picker; call build() on the result to get the fragment.
     */
    public static DateBuilder instance(){
        return new DateBuilder();
    }

    /**
     * Posted by dismiss() to run once the exit animation has had time to finish, so the window is
     * only removed after the slide or scale-out completes.
     */
    @Override
    public void run() {
        super.dismiss();
        pickerClose();
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }


    /**
     * Records the full display size, which onStart uses to stretch a bottom-anchored dialog across
     * the screen.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Point point = new Point();
        // getRealSize needs API 17; older devices fall back to getSize.
        if (Build.VERSION.SDK_INT >= 17) {
            getActivity().getWindowManager().getDefaultDisplay().getRealSize(point);
        } else {
            getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        }
        this.width = point.x;
        this.height = point.y;
    }

    /**
     * Order matters: initView must look up the wheels before either inflate call uses them, and
     * inflateData also sets the title.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Data> data = this.parseData();
        List<Data> data2 = this.parseData2();
        initView();
        inflateData(data);
        inflateData2(data2);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both window changes must happen here, before the layout is inflated and the window is
        // decorated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With any other gravity the window keeps its default placement, and onStart leaves its
        // size untouched.
        if (this.builder.gravity == Gravity.BOTTOM) {
            window.setGravity(Gravity.BOTTOM);
        }
        return inflater.inflate(R.layout.dialog_wheel_pick_date_three, container, false);
    }

    /**
     * Fluent setters each return the builder, so calls can be chained before build().
     */
    public static class DateBuilder {
        public OnPickerListener pickerListener;

        public DateBuilder setPickerListener(OnPickerListener pickerListener) {
            this.pickerListener = pickerListener;
            return this;
        }
        public String[] units;
        /**
         * Gravity.BOTTOM selects the slide animation and full-width layout; any other value gives
         * a centered scale animation.
         */
        public int gravity = Gravity.BOTTOM;
        public String[] defValues;
        public List<Data> dataSource;
        public boolean isAll = false;
        /**
         * When true, the time wheel shows the chosen date's own items; when false, the first two
         * wheels show the item lists of the first and second data entries.
         */
        public boolean dataRelated = true;
        public String content = "请选择租期时长";
        public int[] defPosition;
        public int[] limit;
        public int dayCount = -1;
        /**
         * Passed to DateUtil to format the labels on the date wheel.
         */
        public String dateFormatString="yyyy-MM-dd";
        public DateBuilder setDayCount(int dayCount) {
            this.dayCount = dayCount;
            return this;
        }

        /**
         * The gap between these hours sets how many half-hour slots are built: (endTime -
         * startTime) * 2 + 1.
         */
        public int startTime=8;
        public int endTime=22;

        public DateBuilder setDateFormatString(String dateFormatString) {
            this.dateFormatString = dateFormatString;
            return this;
        }

        public DateBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }
        public int resInt=0;
        public DateBuilder setResource(int resource) {
            this.resInt=resource;
            return this;
        }
        public DateBuilder addResource(List<Data> dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public DateBuilder showAllItem(boolean all) {
            this.isAll = all;
            return this;
        }

        public DateBuilder setUnits(String... units) {
            this.units = units;
            return this;
        }

        public DateBuilder setDefValues(String... defValues) {
            this.defValues = defValues;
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

        public DateBuilder setDataRelated(boolean related) {
            this.dataRelated = related;
            return this;
        }

        public DateBuilder limit(int... limit){
            this.limit=limit;
            return this;
        }

        /**
         * Creates the fragment with this builder; the fragment reads the builder's fields directly
         * rather than copying them.
         */
        public ThreeDateWheelPicker build() {
            return new ThreeDateWheelPicker(this);
        }
    }

    protected DateBuilder builder;

    public interface OnPickerListener {
        /**
         * values arrive in wheel order: date, time, second time; an entry is an empty string if
         * its wheel was mid-scroll.
         */
        void onPickResult(String tag, String... values);
    }

    /**
     * A no-argument constructor, which fragments need for recreation, falls back to a default
     * builder.
     */
    public ThreeDateWheelPicker() {
        this(new DateBuilder());
    }

    public ThreeDateWheelPicker(DateBuilder builder) {
        this.builder = builder;
    }


    /*result*/
    protected String pickData1 = "";
    /**
     * Hold the current selection of each wheel; inflateData and inflateData2 seed them and
     * onWheelScrollChanged updates them.
     */
    protected String pickData2 = "";
    protected String pickData3 = "";

    /**
     * Suffixes shown on each wheel, taken from builder.units in order; a wheel's unit is hidden
     * when the selected item's id is -1.
     */
    protected String unit1 = "";
    protected String unit2 = "";
    protected String unit3 = "";

    private long mEnterAnimDuration = 400l;
    private long mExitAnimDuration = 300l;

    /**
     * One-shot guards: the enter animation runs on the first window focus only, and the exit flag,
     * which dismiss() and cancel() share, lets just one close sequence start.
     */
    private boolean isEnterAnimFinish = false;
    private boolean isEXitAnimFinish = false;

    protected OnDismissListener mListener;
    protected RecyclerWheelPicker pickerDate;
    protected RecyclerWheelPicker pickerTime;
    protected RecyclerWheelPicker pickerTime2;

    private TextView tvCancel;
    private TextView tvOk;
    private TextView title;

    protected int width;

    protected String tag = "";

    public void setOnDismissListener(OnDismissListener listener) {
        this.mListener = listener;
    }


    public void setEnterAnimDuration(long duration) {
        if (duration < 0) {
            throw new IllegalArgumentException("Anim duration cannot be negative");
        }
        mEnterAnimDuration = duration;
    }

    public void setExitAnimDuration(long duration) {
        if (duration < 0) {
            throw new IllegalArgumentException("Anim duration cannot be negative");
        }
        mExitAnimDuration = duration;
    }

    /**
     * The DisplayMetrics read here is not used; sizing relies on width from onCreate.
     */
    @Override
    public void onStart() {
        super.onStart();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (this.builder.gravity == Gravity.BOTTOM) {
            // Bottom mode spans the full measured display width and wraps its height to the
            // content.
            getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Bottom mode slides the content up from one view-height below its resting place to 0; other
     * modes scale it from 0 to 1 about its center.
     */
    public void doEnterAnim(View contentView, long duration) {
        if (this.builder.gravity == Gravity.BOTTOM) {
            ValueAnimator transAnim = ValueAnimator.ofFloat(contentView.getHeight(), 0);
            transAnim.setDuration(duration);
            transAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    contentView.setTranslationY(value);
                }
            });
            transAnim.start();
        } else {
            ScaleAnimation scaleAnimation2 = new ScaleAnimation(0f, 1f, 0f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation2.setDuration(duration);
            // Fill-after keeps the final scale once the animation ends instead of snapping back.
            scaleAnimation2.setFillAfter(true);
            contentView.startAnimation(scaleAnimation2);
        }
    }

    /**
     * Mirror of doEnterAnim: slides down by the view's height or scales to 0 about the center.
     */
    public void doExitAnim(View contentView, long duration) {
        if (this.builder.gravity == Gravity.BOTTOM) {
            ValueAnimator transAnim = ValueAnimator.ofFloat(0, contentView.getHeight());
            transAnim.setDuration(duration);
            transAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    contentView.setTranslationY(value);
                }
            });
            transAnim.start();
        } else {
            ScaleAnimation scaleAnimation2 = new ScaleAnimation(1f, 0f, 1f, 0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation2.setDuration(duration);
            scaleAnimation2.setFillAfter(true);
            contentView.startAnimation(scaleAnimation2);
        }
    }

    /**
     * Replaces an immediate dismiss with an animated one; repeated calls after the first do
     * nothing because of the exit flag.
     */
    @Override
    public void dismiss() {
        if (!isEXitAnimFinish) {
            doExitAnim(getView(), mExitAnimDuration);
            // The delay equals the exit duration, so run() fires as the animation ends.
            getView().postDelayed(this, mExitAnimDuration);
            isEXitAnimFinish = true;
        }
    }

    /**
     * Dialog that starts the enter animation on first focus, when the view has its measured
     * height, and animates back-press or outside-touch cancels.
     */
    private class InnerAnimDialog extends Dialog implements Runnable {

        InnerAnimDialog(@NonNull Context context, @StyleRes int themeResId) {
            super(context, themeResId);
        }

        /**
         * Window focus arrives after layout, so getView().getHeight() gives a real slide distance
         * here.
         */
        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            if (!isEnterAnimFinish) {
                doEnterAnim(ThreeDateWheelPicker.this.getView(), mEnterAnimDuration);
                isEnterAnimFinish = true;
            }
        }

        @Override
        public void cancel() {
            // Honors setCancelable(false) by ignoring the cancel entirely.
            if (!isCancelable()) return;
            if (!isEXitAnimFinish) {
                doExitAnim(ThreeDateWheelPicker.this.getView(), mExitAnimDuration);
                ThreeDateWheelPicker.this.getView().postDelayed(this, mExitAnimDuration);
                isEXitAnimFinish = true;
            }
        }

        /**
         * Performs the real cancel after the exit delay, then does the same cleanup as the
         * fragment's own run().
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
     * Both show overloads store the tag so onClick can hand it back through onPickResult.
     */
    public void show(FragmentManager manager, String tag) {
        this.tag = tag;
        super.show(manager, tag);
    }

    public int show(FragmentTransaction transaction, String tag) {
        this.tag = tag;
        return super.show(transaction, tag);
    }

    /**
     * Every dialog this fragment shows is an InnerAnimDialog built with the fragment's theme;
     * final stops subclasses from swapping it.
     */
    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new InnerAnimDialog(getActivity(), getTheme());
    }

    /**
     * Builds one entry per upcoming day (30 requested from DateUtil), with ids from 1, each
     * holding its own fresh list of half-hour slot labels for the time wheel.
     */
    protected List<Data> parseData() {
        List<Data> datas = new ArrayList<>();
        cal=Calendar.getInstance();
        List<DateUtil.DateBean>futuerDays=DateUtil.getFutureDateBeans(builder.dateFormatString,30);
        for (int i=0;i<futuerDays.size();i++){
            Data data=new Data();
            data.data=futuerDays.get(i).dateString;
            data.id=i+1;
            List<Data> items = new ArrayList<>();
            // With the defaults 8 and 22 this loops 29 times; odd m gives the hour, even m the
            // half hour.
            for (int m = 1; m <= ((builder.endTime-builder.startTime)*2+1); m++) {
                Data item = new Data();
                // Example: m=2 gives 0+8 → "8:30", m=4 gives 9:30; the base hour in both branches
                // is a fixed 8.
                if (m % 2 == 0) {//8,8:30,9,9:30
                    item.data = (m - 2) / 2 + 8 + ":30" ;
                } else {
                    if (m != 1)
                    {
                        // Example: m=3 gives 4/2-1+8 = 9 → "9:00", and m=29 gives 22:00; m=1 takes
                        // the literal branch below.
                        item.data = ( m + 1) / 2 - 1 + 8 + ":00";
                    }
                    else
                    {
                        item.data =  "8:00";
                    }
                }
                item.id=m;
                items.add(item);
            }
            data.items=items;
            datas.add(data);
        }
        return datas;
    }
    private Calendar cal;
    /**
     * Collects the future days whose year+month sum equals that of currentTime, labeling each with
     * its day number plus the suffix 日 and using its index as the id.
     */
    private List<Data> addItemDate(DateUtil.DateBean currentTime, List<DateUtil.DateBean> futuerDays) {
        List<Data> items = new ArrayList<>();
        for (int i=0;i<futuerDays.size();i++){
            if ((futuerDays.get(i).year+futuerDays.get(i).month) == (currentTime.year+currentTime.month)) {
                Data item = new Data(i, futuerDays.get(i).day+"日");
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Same slot labels as parseData's inner loop, returned as a flat list for the third wheel.
     */
    private List<Data> parseData2() {
        List<Data> datas = new ArrayList<>();
        for (int m = 1; m <= ((builder.endTime-builder.startTime)*2+1); m++) {
            Data item = new Data();
            if (m % 2 == 0) {//8  8:30  9 9:30
                item.data = (m - 2) / 2 + 8 + ":30" ;
            } else {
                if (m != 1)
                {
                    item.data = ( m + 1) / 2 - 1 + 8 + ":00";
                }
                else
                {
                    item.data =  "8:00";
                }
            }
            item.id=m;
            datas.add(item);
        }
        return datas;
    }

    /**
     * Keeps each element the first time the set accepts it, preserving order, then refills the
     * original list in place.
     */
    public static void removeDuplicateWithOrder(List<Data> list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Data element : list) {
            if (set.add(element))
                newList.add(element);
        }
        list.clear();
        list.addAll(newList);
        System.out.println( " remove duplicate " + list);
    }

    /**
     * Seeds the third wheel with its first item and its unit; with the flat list from parseData2,
     * items are null, so both branches keep the list as given.
     */
    private void inflateData2(List<Data> datas) {
        if(builder.units!=null && builder.units.length>2){
            this.unit3 = builder.units[2];
        }
        int pick3 = 0;
        if (datas.size() > 0) {
            if (builder.dataRelated) {
                // With pick3 fixed at 0 the clamp yields index 0 for any non-empty list.
                pick3 = Math.min(Math.max(pick3, 0), datas.size() - 1);
                pickData3 = datas.get(pick3).data;
            } else {
                if (datas.get(0).items != null && datas.get(0).items.size() > 0) {
                    datas = datas.get(0).items;
                }
                if (datas != null && datas.size() > 0) {
                    pick3 = Math.min(Math.max(pick3, 0), datas.size() - 1);
                    pickData3 = datas.get(pick3).data;
                }
            }
        }
        // An id of -1 marks an item that shows no unit.
        pickerTime2.setUnit(datas.get(pick3).id == -1 ? "" : unit3);
        if (builder.dataRelated) {
            this.pickerTime2.setData(datas);
        } else {
            this.pickerTime2.setData(datas);
        }
    }

    /**
     * Must run after the view exists; the listeners registered here drive onWheelScrollChanged.
     */
    protected void initView() {
        tvCancel = (TextView) getView().findViewById(R.id.tv_cancel);
        tvOk = (TextView) getView().findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        title = (TextView) getView().findViewById(R.id.dialog_wheel_picker_title);
        pickerDate = (RecyclerWheelPicker) getView().findViewById(R.id.pickerDate);
        pickerTime = (RecyclerWheelPicker) getView().findViewById(R.id.pickerTime);
        pickerTime2 = (RecyclerWheelPicker) getView().findViewById(R.id.pickerTime2);
        pickerDate.setOnWheelScrollListener(this);
        pickerTime.setOnWheelScrollListener(this);
        pickerTime2.setOnWheelScrollListener(this);
    }

   /**
    * dataList2 keeps the unrelated-mode second list so a later date change can restore it.
    */
   protected List<Data> dataList2;
    protected List<Data> dataList3;

    /**
     * Sets the title and units, picks index 0 on the first two wheels and fills them according to
     * dataRelated.
     */
    protected void inflateData(List<Data> datas) {
        this.title.setText(builder.content);
        List<Data> second = new ArrayList<>();
        if (builder.units != null) {
            if (builder.units.length > 0) {
                this.unit1 = builder.units[0];
            }


            if (builder.units.length > 1) {
                this.unit2 = builder.units[1];
            }
        }
        int pick2 = 0;
        int pick1 = 0;
        if (datas.size() > 0) {
            if (builder.dataRelated) {
                // Example: 30 dates gives min(max(0,0),29) = 0, the first date, whose own slots
                // become the second wheel.
                pick1 = Math.min(Math.max(pick1, 0), datas.size() - 1);
                pickData1 = datas.get(pick1).data;
                second = datas.get(pick1).items;
                if (second != null && second.size() > 0) {
                    pick2 = Math.min(Math.max(pick2, 0), second.size() - 1);
                    pickData2 = second.get(pick2).data;
                }
            } else {
                // Unrelated mode: entry 1's items feed the second wheel and entry 0's items
                // replace datas for the first wheel.
                if (datas.size() > 1) {
                    second = datas.get(1).items;
                }
                datas = datas.get(0).items;
                if (datas != null && datas.size() > 0) {
                    pick1 = Math.min(Math.max(pick1, 0), datas.size() - 1);
                    pickData1 = datas.get(pick1).data;
                } else {
                    pick1 = 0;
                }
                if (second != null && second.size() > 0) {
                    pick2 = Math.min(Math.max(pick2, 0), second.size() - 1);
                    pickData2 = second.get(pick2).data;
                }
            }
        }
        // Both units depend on the first wheel's selected item; an id of -1 hides them.
        this.pickerDate.setUnit(datas.get(pick1).id == -1 ? "" : unit1);
        this.pickerTime.setUnit(datas.get(pick1).id == -1 ? "" : unit2);
        if (builder.dataRelated) {
            this.pickerTime.setData(second);
            this.pickerDate.setData(datas);
        } else {
            this.dataList2 =second;
            // When the chosen first item has id -1 the second wheel is given null instead of its
            // list.
            this.pickerTime.setData(datas.get(pick1).id == -1 ? null : second);
            this.pickerDate.setData(datas);
        }
    }

    /**
     * Events are ignored until all three wheels report init finished, so the initial picks set by
     * the inflate methods stay in place.
     */
    @Override
    public void onWheelScrollChanged(RecyclerWheelPicker wheelPicker, boolean scrolling, int select, Data data) {
        if (!this.pickerDate.isInitFinish() || !pickerTime.isInitFinish() || !pickerTime2.isInitFinish()) {
            return;
        }
        if (wheelPicker == pickerDate) {
            // While a wheel moves, or has no item, its pick is cleared, so confirming mid-scroll
            // reports an empty string for that wheel.
            if (scrolling || data == null) {
                this.pickData1 = "";
                return;
            }

            this.pickData1 = data.data;
            this.pickerDate.setUnit(data.id == -1 ? "" : unit1);
            pickerTime.setUnit(data.id == -1 ? "" : unit2);
            // A settled date either loads that date's own slots or restores dataList2, or null
            // when the date's id is -1.
            if (builder.dataRelated) {
                pickerTime.setData(data.items);
            } else {
                pickerTime.setData(data.id == -1 ? null : dataList2);
            }

        } else if (wheelPicker == pickerTime) {
            if (scrolling || data == null) {
                this.pickData2 = "";
                return;
            }
            this.pickData2 = data.data;
        } else if (wheelPicker == pickerTime2) {
            if (scrolling || data == null) {
                this.pickData3 = "";
                return;
            }
            this.pickData3 = data.data;
            pickerTime2.setUnit(data.id == -1 ? "" : unit3);
        }
    }

    /**
     * Confirm reports the three picks before closing; any other clickable view, such as cancel,
     * only closes.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            builder.pickerListener.onPickResult(tag, pickData1, pickData2, pickData3);
            dismiss();
        } else {
            dismiss();
        }
    }

    /**
     * Called from both delayed close paths after the dialog is gone, releasing each wheel's
     * resources.
     */
    protected void pickerClose() {
        pickerDate.release();
        pickerTime.release();
        pickerTime2.release();
    }
}
