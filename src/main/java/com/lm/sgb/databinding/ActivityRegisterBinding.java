/*
 * Declares the view references and the bound RegisterActivity for the register layout, leaving
 * setActivity to a subclass. The static inflate and bind methods all load or attach
 * R.layout.activity_register, and the overloads without a component pass DataBindingUtil's default
 * one.
 */
package com.lm.sgb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lm.sgb.R;
import com.lm.sgb.ui.activity.login.RegisterActivity;

public abstract class ActivityRegisterBinding extends ViewDataBinding {

    @NonNull
    public final Button btNext;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final EditText etMm;

    @NonNull
    public final EditText etSjh;

    @NonNull
    public final EditText etYqm;

    @NonNull
    public final EditText etYzm;

    @NonNull
    public final EditText etZh;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView registEye;

    @NonNull
    public final View statusBar;

    @NonNull
    public final TextView tvGetcode;

    @NonNull
    public final TextView tvLoginnow;

    @NonNull
    public final TextView tvUseragreement;

    /**
     * Held for the subclass to read during binding; getActivity returns it as set, and it may be
     * null.
     */
    @Bindable
    protected RegisterActivity mActivity;

    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btNext, CheckBox checkbox, EditText etMm, EditText etSjh, EditText etYqm, EditText etYzm, EditText etZh, ImageView ivLogo, ImageView registEye, View statusBar, TextView tvGetcode, TextView tvLoginnow, TextView tvUseragreement) {
        // _localFieldCount tells the base class how many observed fields the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.btNext = btNext;
        this.checkbox = checkbox;
        this.etMm = etMm;
        this.etSjh = etSjh;
        this.etYqm = etYqm;
        this.etYzm = etYzm;
        this.etZh = etZh;
        this.ivLogo = ivLogo;
        this.registEye = registEye;
        this.statusBar = statusBar;
        this.tvGetcode = tvGetcode;
        this.tvLoginnow = tvLoginnow;
        this.tvUseragreement = tvUseragreement;
    }

    /**
     * Subclasses store the activity and schedule a rebind so the views pick it up.
     */
    public abstract void setActivity(@Nullable RegisterActivity activity);

    @Nullable
    public RegisterActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attachToRoot, so the inflated view is not attached
        // anywhere.
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }

    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of the base bind call to this type for the given view.
        return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
    }
}
