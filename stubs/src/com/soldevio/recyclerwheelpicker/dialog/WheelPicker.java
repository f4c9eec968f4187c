/*
 * Stand-in for the RecyclerWheelPicker library (com.soldevio.recyclerwheelpicker), written for this
 * app: the base of the wheel picker dialogs. A subclass builds its view, and the base then runs
 * parseData, initView and inflateData; it keeps the tag given to show for onPickResult, sizes a
 * bottom picker to the screen width and calls pickerClose once the dialog has closed.
 */
package com.soldevio.recyclerwheelpicker.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soldevio.recyclerwheelpicker.bean.Data;
import com.soldevio.recyclerwheelpicker.widget.RecyclerWheelPicker;

import java.util.List;

public abstract class WheelPicker extends DialogFragment
        implements View.OnClickListener, RecyclerWheelPicker.OnWheelScrollListener {
    protected final Builder mBuilder;
    /** The tag passed to show, handed back with the result. */
    protected String tag = "";

    public WheelPicker(Builder builder) {
        mBuilder = builder;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Data> dataList = parseData();
        initView();
        inflateData(dataList);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mBuilder.gravity == Gravity.BOTTOM && getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The rows the picker offers. */
    protected abstract List<Data> parseData();

    /** Finds the views and sets their listeners; the view exists by now. */
    protected abstract void initView();

    /** Fills the wheels with the parsed rows and the builder's defaults. */
    protected abstract void inflateData(List<Data> dataList);

    /** Called after the dialog has closed; subclasses release their wheels here. */
    protected void pickerClose() {
    }

    /** Subclasses handle their buttons; the base has none. */
    @Override
    public void onClick(View v) {
    }

    /** Subclasses track their wheels; the base has none. */
    @Override
    public void onWheelScrollChanged(RecyclerWheelPicker picker, boolean scrolling, int position, Data data) {
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        pickerClose();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        this.tag = tag;
        super.show(manager, tag);
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        this.tag = tag;
        return super.show(transaction, tag);
    }

    /** Receives the picked values, one per wheel. */
    public interface OnPickerListener {
        void onPickResult(String tag, String... result);

        /** Also told on confirm: the picked text and the picked rows. */
        default void onSelected(String label, List<Data> data) {
        }
    }

    /** Picker settings; build() makes the picker class given to the constructor. */
    public static class Builder {
        private final Class<?> mPickerClass;
        public int gravity = Gravity.BOTTOM;
        public String content = "请选择";
        public String[] units;
        public String[] defValues;
        public int[] defPosition;
        public List<Data> dataSource;
        /** Whether a wheel's rows are the children of the row picked in the wheel before it. */
        public boolean dataRelated = true;
        /** Whether rows with id -1 are offered too. */
        public boolean isAll;
        public OnPickerListener pickerListener;

        public Builder(Class<?> pickerClass) {
            mPickerClass = pickerClass;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setDefPosition(int... position) {
            defPosition = position;
            return this;
        }

        public Builder setDefValues(String... values) {
            defValues = values;
            return this;
        }

        public Builder addResource(List<Data> data) {
            dataSource = data;
            return this;
        }

        public Builder showAllItem(boolean showAll) {
            isAll = showAll;
            return this;
        }

        public Builder setPickerListener(OnPickerListener listener) {
            pickerListener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            content = title;
            return this;
        }

        /** Makes the picker through its public constructor taking this builder. */
        public WheelPicker build() {
            try {
                return (WheelPicker) mPickerClass.getConstructor(Builder.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(mPickerClass + " has no public constructor taking a Builder", e);
            }
        }
    }
}
