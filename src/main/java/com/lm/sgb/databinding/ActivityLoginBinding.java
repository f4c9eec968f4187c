/*
 * Declares typed handles for the twenty-three views of the login layout and the bound
 * LoginActivity, plus static factories that inflate activity_login or attach to a view already
 * inflated from it. Each factory reaches ViewDataBinding's inflateInternal or bind with that fixed
 * layout id; the default-component forms only pass DataBindingUtil.getDefaultComponent() on to the
 * component forms. The abstract setActivity leaves storing the variable and refreshing views to a
 * subclass.
 */
package com.lm.sgb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lm.sgb.R;
import com.lm.sgb.ui.activity.login.LoginActivity;
import com.xw.repo.XEditText;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout asdbajksbcsa;

  @NonNull
  public final TextView btLogin;

  @NonNull
  public final EditText etLoginVerificationCode;

  /**
   * Typed as the library's XEditText, unlike the other input fields, which are plain EditText.
   */
  @NonNull
  public final XEditText etLoginnumber;

  @NonNull
  public final EditText etLoginpassword;

  @NonNull
  public final ImageView imagIsProtocol;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final View lineMobile;

  @NonNull
  public final View linePassword;

  @NonNull
  public final LinearLayout llInvitationCode;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final ImageView loginEye;

  @NonNull
  public final ImageView loginImagRight;

  @NonNull
  public final TextView loginPasswordType;

  @NonNull
  public final LinearLayout loginQq;

  @NonNull
  public final LinearLayout loginWecaht;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final TextView teDescription;

  @NonNull
  public final TextView teVerificationCode;

  @NonNull
  public final TextView tvTologin;

  @NonNull
  public final TextView tvWjmm;

  /**
   * Variable read by the layout's expressions. It stays null until a subclass's setActivity stores
   * it, and getActivity returns whatever was stored.
   */
  @Bindable
  protected LoginActivity mActivity;

  /**
   * Parameters come in alphabetical field order and are stored as given. A caller must keep that
   * order exactly, because many neighbours share a type, so a swap would still compile.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout asdbajksbcsa, TextView btLogin, EditText etLoginVerificationCode,
      XEditText etLoginnumber, EditText etLoginpassword, ImageView imagIsProtocol,
      ConstraintLayout layoutContent, View lineMobile, View linePassword,
      LinearLayout llInvitationCode, LinearLayout llMobile, LinearLayout llPassword,
      ImageView loginEye, ImageView loginImagRight, TextView loginPasswordType,
      LinearLayout loginQq, LinearLayout loginWecaht, ImageView logo, RelativeLayout rlOther,
      TextView teDescription, TextView teVerificationCode, TextView tvTologin, TextView tvWjmm) {
    // _localFieldCount is passed straight to the base class, which sizes its table of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.asdbajksbcsa = asdbajksbcsa;
    this.btLogin = btLogin;
    this.etLoginVerificationCode = etLoginVerificationCode;
    this.etLoginnumber = etLoginnumber;
    this.etLoginpassword = etLoginpassword;
    this.imagIsProtocol = imagIsProtocol;
    this.layoutContent = layoutContent;
    this.lineMobile = lineMobile;
    this.linePassword = linePassword;
    this.llInvitationCode = llInvitationCode;
    this.llMobile = llMobile;
    this.llPassword = llPassword;
    this.loginEye = loginEye;
    this.loginImagRight = loginImagRight;
    this.loginPasswordType = loginPasswordType;
    this.loginQq = loginQq;
    this.loginWecaht = loginWecaht;
    this.logo = logo;
    this.rlOther = rlOther;
    this.teDescription = teDescription;
    this.teVerificationCode = teVerificationCode;
    this.tvTologin = tvTologin;
    this.tvWjmm = tvWjmm;
  }

  public abstract void setActivity(@Nullable LoginActivity activity);

  @Nullable
  public LoginActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses the default component. With attachToRoot true the views join root; otherwise root only
   * lends layout parameters.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit binding component; every inflate overload with a parent
   * ends here.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default component.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root has no container layout
   * parameters yet.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * For a view inflated elsewhere from activity_login; uses the default component.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed, so the view must come from activity_login.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
