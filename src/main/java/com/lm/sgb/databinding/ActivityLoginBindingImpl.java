/*
 * Binds the login screen's views to a LoginActivity and its LoginViewModel, keeping four text
 * fields and four LiveData strings in sync in both directions. When the user types, a text watcher
 * calls one of the inverse listeners, which writes the text into the matching LiveData. When a
 * LiveData changes, onFieldChange sets a bit in mDirtyFlags and requests a rebind, and
 * executeBindings then pushes the value back into its field. Clicks on four views go through
 * ViewClickConsumer objects to _internalCallbackAccept, which calls the matching method on the
 * activity.
 */
package com.lm.sgb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.lm.sgb.R;
import com.lm.sgb.generated.callback.ViewClickConsumer;
import com.lm.sgb.ui.login.LoginViewModel;

import sgb.lm.com.commonlib.binding.ViewBindingKt;

/**
 * Implements ViewClickConsumer.Listener so that each click consumer built in the constructor can
 * hand its source id back to _internalCallbackAccept.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements ViewClickConsumer.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills; slots 9 to 24 hold
        // views found only by id, while slots 0 to 8 are found by layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 9);
        sViewsWithIds.put(R.id.imag_is_protocol, 10);
        // These ids come from the com.lm.module_login resource class rather than com.lm.sgb.R.
        sViewsWithIds.put(com.lm.module_login.R.id.te_description, 11);
        sViewsWithIds.put(R.id.logo, 12);
        sViewsWithIds.put(R.id.ll_mobile, 13);
        sViewsWithIds.put(R.id.line_mobile, 14);
        sViewsWithIds.put(R.id.ll_password, 15);
        sViewsWithIds.put(com.lm.module_login.R.id.login_imag_right, 16);
        sViewsWithIds.put(com.lm.module_login.R.id.te_verification_code, 17);
        sViewsWithIds.put(R.id.line_password, 18);
        sViewsWithIds.put(R.id.ll_invitation_code, 19);
        sViewsWithIds.put(R.id.asdbajksbcsa, 20);
        sViewsWithIds.put(com.lm.module_login.R.id.login_password_type, 21);
        sViewsWithIds.put(R.id.rl_other, 22);
        sViewsWithIds.put(R.id.login_qq, 23);
        sViewsWithIds.put(R.id.login_wecaht, 24);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The invitation-code field has no id, so it is held here from slot 5 instead of in the base
     * class.
     */
    @NonNull
    private final EditText mboundView5;
    // click callbacks
    private final sgb.lm.com.commonlib.binding.ViewClickConsumer mCallback6;
    /**
     * Each callback carries the source id it was built with (1 to 4), which
     * _internalCallbackAccept switches on.
     */
    private final sgb.lm.com.commonlib.binding.ViewClickConsumer mCallback9;
    private final sgb.lm.com.commonlib.binding.ViewClickConsumer mCallback8;
    private final sgb.lm.com.commonlib.binding.ViewClickConsumer mCallback7;
    // Inverse Binding Event Handlers
    private InverseBindingListener etLoginVerificationCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after the verification-code field's text changes and copies the new text into
        // viewModel.verificationCode, so the view model always holds what the user typed.
        @Override
        public void onChange() {
            // Inverse of activity.viewModel.verificationCode.getValue()
            String etLoginVerificationCodeandroidTextAttr = TextViewBindingAdapter.getTextString(etLoginVerificationCode);
            // activity.viewModel
            LoginViewModel activityViewModel = mActivity != null ? mActivity.getViewModel() : null;
            // activity.viewModel.verificationCode.getValue()
            String ViewModelVerificationCodeGetValue = null;
            // activity.viewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // activity.viewModel.verificationCode
            MutableLiveData<String> ViewModelVerificationCode = null;

            // If the activity or its view model is not set yet, the typed text is dropped rather
            // than stored.
            ViewModelJavaLangObjectNull = (activityViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {


                ViewModelVerificationCode = activityViewModel.getVerificationCode();

                ViewModelVerificationCodeGetValue = etLoginVerificationCodeandroidTextAttr;
                if (ViewModelVerificationCode != null) {
                    // LiveData.setValue must run on the main thread, which holds here because text
                    // watchers fire there.
                    ViewModelVerificationCode.setValue(((String) (ViewModelVerificationCodeGetValue)));
                }
            }
        }
    };
    private InverseBindingListener etLoginnumberandroidTextAttrChanged = new InverseBindingListener() {
        // Same flow as the verification-code listener, but for etLoginnumber and
        // viewModel.userMobile.
        @Override
        public void onChange() {
            // Inverse of activity.viewModel.userMobile.getValue()
            String etLoginnumberandroidTextAttr = TextViewBindingAdapter.getTextString(etLoginnumber);
            // activity.viewModel
            LoginViewModel activityViewModel = mActivity != null ? mActivity.getViewModel() : null;
            // activity.viewModel.userMobile.getValue()
            String ViewModelUserMobileGetValue = null;
            // activity.viewModel.userMobile
            MutableLiveData<String> ViewModelUserMobile = null;
            // activity.viewModel != null
            boolean ViewModelJavaLangObjectNull = false;

            ViewModelJavaLangObjectNull = (activityViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {


                ViewModelUserMobile = activityViewModel.getUserMobile();

                ViewModelUserMobileGetValue = etLoginnumberandroidTextAttr;
                if (ViewModelUserMobile != null) {
                    ViewModelUserMobile.setValue(((String) (ViewModelUserMobileGetValue)));
                }
            }
        }
    };
    private InverseBindingListener etLoginpasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Same flow, for etLoginpassword and viewModel.userPassword.
        @Override
        public void onChange() {
            // Inverse of activity.viewModel.userPassword.getValue()
            String etLoginpasswordandroidTextAttr = TextViewBindingAdapter.getTextString(etLoginpassword);
            // activity.viewModel
            LoginViewModel activityViewModel = mActivity != null ? mActivity.getViewModel() : null;
            // activity.viewModel.userPassword.getValue()
            String ViewModelUserPasswordGetValue = null;
            // activity.viewModel.userPassword
            MutableLiveData<String> ViewModelUserPassword = null;
            // activity.viewModel != null
            boolean ViewModelJavaLangObjectNull = false;

            ViewModelJavaLangObjectNull = (activityViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {


                ViewModelUserPassword = activityViewModel.getUserPassword();

                ViewModelUserPasswordGetValue = etLoginpasswordandroidTextAttr;
                if (ViewModelUserPassword != null) {
                    ViewModelUserPassword.setValue(((String) (ViewModelUserPasswordGetValue)));
                }
            }
        }
    };
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        // Same flow, for the untitled invitation field mboundView5 and viewModel.invitationCode.
        @Override
        public void onChange() {
            // Inverse of activity.viewModel.invitationCode.getValue()
            String editViewhhljandroidTextAttr = TextViewBindingAdapter.getTextString(mboundView5);
            // activity.viewModel
            LoginViewModel activityViewModel = mActivity != null ? mActivity.getViewModel() : null;
            // activity.viewModel.invitationCode.getValue()
            String ViewModelInvitationCodeGetValue = null;
            // activity.viewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // activity.viewModel.invitationCode
            MutableLiveData<String> ViewModelInvitationCode = null;

            ViewModelJavaLangObjectNull = (activityViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {


                ViewModelInvitationCode = activityViewModel.getInvitationCode();

                ViewModelInvitationCodeGetValue = editViewhhljandroidTextAttr;
                if (ViewModelInvitationCode != null) {
                    ViewModelInvitationCode.setValue(((String) (ViewModelInvitationCodeGetValue)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 verificationCode, 0x2 userPassword, 0x4 invitationCode, 0x8 userMobile, 0x10
     * activity, 0x20 full rebind; starting at -1 marks everything pending before the first bind.
     */
    private long mDirtyFlags = -1;


    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array, one slot for each index 0 to 24 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));

    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, slots 0 to 3, which match the
        // updateLiveDataRegistration calls and the cases in onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.TextView) bindings[6]
                , (android.widget.EditText) bindings[3]
                , (com.xw.repo.XEditText) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[18]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.TextView) bindings[21]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
        );
        // The layout tags that mapBindings used to find these views are cleared once the views are
        // held in fields.
        this.btLogin.setTag(null);
        this.etLoginVerificationCode.setTag(null);
        this.etLoginnumber.setTag(null);
        this.etLoginpassword.setTag(null);
        this.loginEye.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.tvTologin.setTag(null);
        this.tvWjmm.setTag(null);
        // Ties this binding to the root view so that a later bind call on the same root can find
        // it.
        setRootTag(root);
        // listeners
        mCallback6 = new ViewClickConsumer(this, 1);
        mCallback9 = new ViewClickConsumer(this, 4);
        mCallback8 = new ViewClickConsumer(this, 3);
        mCallback7 = new ViewClickConsumer(this, 2);
        // Schedules the first full bind, which installs the click handlers and text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x20 is part of every mask in executeBindings, so every
            // block still runs on the next pass.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1, the activity, is known here; any other id returns false so the
        // caller knows it was not taken.
        if (1 == variableId) {
            setActivity((com.lm.sgb.ui.activity.login.LoginActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.lm.sgb.ui.activity.login.LoginActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Every LiveData mask includes 0x10, so a new activity makes all four view-model
            // fields be read again and re-registered.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that property 1 changed, then asks for a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 verificationCode, 1
        // userPassword, 2 invitationCode, 3 userMobile.
        switch (localFieldId) {
            case 0:
                return onChangeActivityViewModelVerificationCode((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeActivityViewModelUserPassword((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeActivityViewModelInvitationCode((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeActivityViewModelUserMobile((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivityViewModelVerificationCode(MutableLiveData<String> ActivityViewModelVerificationCode, int fieldId) {
        switch (fieldId) {
            // LiveData updates arrive with field id 0; any other id returns false and sets no
            // dirty bit.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeActivityViewModelUserPassword(MutableLiveData<String> ActivityViewModelUserPassword, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeActivityViewModelInvitationCode(MutableLiveData<String> ActivityViewModelInvitationCode, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeActivityViewModelUserMobile(MutableLiveData<String> ActivityViewModelUserMobile, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.lm.sgb.ui.activity.login.LoginActivity.viewModel
        com.lm.sgb.ui.login.LoginViewModel activityViewModel = null;
        // field com.lm.sgb.ui.login.LoginViewModel.verificationCode
        androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelVerificationCode = null;
        // field com.lm.sgb.ui.login.LoginViewModel.userPassword
        androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelUserPassword = null;
        // field com.lm.sgb.ui.login.LoginViewModel.invitationCode
        androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelInvitationCode = null;
        // field com.lm.sgb.ui.login.LoginViewModel.userMobile
        androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelUserMobile = null;
        // field com.lm.sgb.ui.activity.login.LoginActivity
        com.lm.sgb.ui.activity.login.LoginActivity activity = mActivity;
        // field com.lm.sgb.ui.login.LoginViewModel.verificationCode value
        java.lang.String activityViewModelVerificationCodeGetValue = null;
        // field com.lm.sgb.ui.login.LoginViewModel.userPassword value
        java.lang.String activityViewModelUserPasswordGetValue = null;
        // field com.lm.sgb.ui.login.LoginViewModel.invitationCode value
        java.lang.String activityViewModelInvitationCodeGetValue = null;
        // field com.lm.sgb.ui.login.LoginViewModel.userMobile value
        java.lang.String activityViewModelUserMobileGetValue = null;

        // 0x3f covers all six bits, so the view model is read whenever anything is pending.
        if ((dirtyFlags & 0x3fL) != 0) {


            // read activity.viewModel
            if (activity != null) {
                // read activity.viewModel
                activityViewModel = activity.getViewModel();
            }

            // 0x31 is the verificationCode bit plus the activity and full-rebind bits; for
            // example, a verificationCode change alone gives 0x1 & 0x31 = 0x1, so only this block
            // and the matching setText run.
            if ((dirtyFlags & 0x31L) != 0) {

                // read activity.viewModel.verificationCode
                if (activityViewModel != null) {
                    // read activity.viewModel.verificationCode
                    activityViewModelVerificationCode = activityViewModel.getVerificationCode();
                }
                // Moves the observer in slot 0 to the current LiveData; a null value removes it,
                // so an old view model is no longer watched.
                updateLiveDataRegistration(0, activityViewModelVerificationCode);


                // read activity.viewModel.verificationCode.getValue()
                if (activityViewModelVerificationCode != null) {
                    // read activity.viewModel.verificationCode.getValue()
                    activityViewModelVerificationCodeGetValue = activityViewModelVerificationCode.getValue();
                }
            }
            // 0x32 is the userPassword bit plus the activity and full-rebind bits.
            if ((dirtyFlags & 0x32L) != 0) {

                // read activity.viewModel.userPassword
                if (activityViewModel != null) {
                    // read activity.viewModel.userPassword
                    activityViewModelUserPassword = activityViewModel.getUserPassword();
                }
                updateLiveDataRegistration(1, activityViewModelUserPassword);


                // read activity.viewModel.userPassword.getValue()
                if (activityViewModelUserPassword != null) {
                    // read activity.viewModel.userPassword.getValue()
                    activityViewModelUserPasswordGetValue = activityViewModelUserPassword.getValue();
                }
            }
            // 0x34 is the invitationCode bit plus the activity and full-rebind bits.
            if ((dirtyFlags & 0x34L) != 0) {

                // read activity.viewModel.invitationCode
                if (activityViewModel != null) {
                    // read activity.viewModel.invitationCode
                    activityViewModelInvitationCode = activityViewModel.getInvitationCode();
                }
                updateLiveDataRegistration(2, activityViewModelInvitationCode);


                // read activity.viewModel.invitationCode.getValue()
                if (activityViewModelInvitationCode != null) {
                    // read activity.viewModel.invitationCode.getValue()
                    activityViewModelInvitationCodeGetValue = activityViewModelInvitationCode.getValue();
                }
            }
            // 0x38 is the userMobile bit plus the activity and full-rebind bits.
            if ((dirtyFlags & 0x38L) != 0) {

                // read activity.viewModel.userMobile
                if (activityViewModel != null) {
                    // read activity.viewModel.userMobile
                    activityViewModelUserMobile = activityViewModel.getUserMobile();
                }
                updateLiveDataRegistration(3, activityViewModelUserMobile);


                // read activity.viewModel.userMobile.getValue()
                if (activityViewModelUserMobile != null) {
                    // read activity.viewModel.userMobile.getValue()
                    activityViewModelUserMobileGetValue = activityViewModelUserMobile.getValue();
                }
            }
        }
        // Only invalidateAll sets 0x20, so the click handlers and text watchers are installed once
        // and not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            ViewBindingKt.setOnClickEvent(this.btLogin, this.mCallback7, (java.lang.Long) null);
            // Each watcher calls its inverse listener after the text changes, closing the loop
            // from view back to LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginVerificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etLoginVerificationCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginnumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etLoginnumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginpassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etLoginpasswordandroidTextAttrChanged);
            ViewBindingKt.setOnClickEvent(this.loginEye, this.mCallback6, (java.lang.Long) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mboundView5androidTextAttrChanged);
            ViewBindingKt.setOnClickEvent(this.tvTologin, this.mCallback9, (java.lang.Long) null);
            ViewBindingKt.setOnClickEvent(this.tvWjmm, this.mCallback8, (java.lang.Long) null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // echoing a typed value back does not restart the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLoginVerificationCode, activityViewModelVerificationCodeGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLoginnumber, activityViewModelUserMobileGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLoginpassword, activityViewModelUserPasswordGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, activityViewModelInvitationCodeGetValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackAccept(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.lm.sgb.ui.activity.login.LoginActivity activity = mActivity;


        // Source ids from the constructor: 1 loginEye, 2 btLogin, 3 tvWjmm, 4 tvTologin.
        switch (sourceId) {
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // The activity is read once into a local; with no activity set, the click does
                // nothing.
                if (activityJavaLangObjectNull) {

                    activity.showPasswordEye();
                }
                break;
            }
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.loginByMobile();
                }
                break;
            }
            case 3: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.toForgetPage();
                }
                break;
            }
            case 4: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.toRegisterPage();
                }
                break;
            }
        }
    }
}
