/*
 * Holds typed references to the seven views of the forget-password layout and the bound activity,
 * and offers static factories that inflate that layout or attach to a view already inflated from
 * it. Every factory ends in a ViewDataBinding helper with the fixed id
 * R.layout.activity_forget_password. The concrete subclass decides which variables it watches and
 * how the views are refreshed.
 */
package com.lm.sgb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lm.sgb.R;
import com.lm.sgb.ui.activity.login.ForgetPasswordActivity;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etLoginnumber;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final ImageView gfEye;

  @NonNull
  public final View statusBar;

  @NonNull
  public final Button tbComp;

  @NonNull
  public final TextView tvGetcode;

  /**
   * Activity that the layout expressions read through. The abstract setter below is where a
   * subclass stores it, and getActivity returns null until that has happened.
   */
  @Bindable
  protected ForgetPasswordActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   * The view arguments arrive already cast from the mapped layout and are stored in the same
   * order.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etLoginnumber, EditText etPass, ImageView gfEye, View statusBar,
      Button tbComp, TextView tvGetcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etLoginnumber = etLoginnumber;
    this.etPass = etPass;
    this.gfEye = gfEye;
    this.statusBar = statusBar;
    this.tbComp = tbComp;
    this.tvGetcode = tvGetcode;
  }

  public abstract void setActivity(@Nullable ForgetPasswordActivity activity);

  @Nullable
  public ForgetPasswordActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses the default binding component. With attachToRoot true the new views are added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root has no container layout parameters until it is
   * added somewhere.
   */
  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  /**
   * The view must come from activity_forget_password, because the layout id passed on is fixed.
   */
  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
