/*
 * Connects a registration screen's layout to a RegisterActivity and the five String LiveData
 * fields of its view model, in both directions. A LiveData change sets a bit in mDirtyFlags and
 * requests a rebind, and executeBindings then pushes the new values into five EditTexts. A user
 * edit fires one of five InverseBindingListeners, which writes the text back into the matching
 * LiveData. Three clickable views share one ViewClickConsumer path into _internalCallbackAccept,
 * which calls the activity. setActivity must be called before any of these reach the activity,
 * because a null activity is only skipped.
 */
package com.lm.sgb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lm.sgb.R;

import sgb.lm.com.commonlib.binding.ViewBindingKt;

/**
 * Implementing ViewClickConsumer.Listener lets each click callback built in the constructor call
 * back into _internalCallbackAccept with its own source id.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements com.lm.sgb.generated.callback.ViewClickConsumer.Listener {

    /**
     * No included layouts, so mapBindings finds every view directly in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding array slots for views that carry an id but no binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 9 to 13 are filled from these ids; slots 0 to 8 are the root and the views that
        // have expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head, 9);
        sViewsWithIds.put(R.id.iv_logo, 10);
        sViewsWithIds.put(R.id.label_user, 11);
        sViewsWithIds.put(R.id.checkbox, 12);
        sViewsWithIds.put(R.id.tv_loginnow, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etMmandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user changes the text of etMm and copies it into userPassword.
        @Override
        public void onChange() {
            // Inverse of activityViewModel.userPassword.value
            //         is activityViewModel.userPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMm);
            // localize variables for thread safety
            // activityViewModel.userPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelUserPassword = null;
            // activity.viewModel
            com.lm.sgb.ui.register.RegisterViewModel activityViewModel = null;
            // activity
            com.lm.sgb.ui.activity.login.RegisterActivity activity = mActivity;
            // activity != null
            boolean activityJavaLangObjectNull = false;



            // Each link in activity, viewModel and userPassword is checked in turn; if any is null
            // the edit is dropped and the view model keeps its old value.
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


                activityViewModel = activity
                        .getViewModel();
                // activity.viewModel != null
                boolean activityViewModelJavaLangObjectNull = false;
                // activity.viewModel.userPassword != null
                boolean activityViewModelUserPasswordJavaLangObjectNull = false;


                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {


                    activityViewModelUserPassword = activityViewModel.getUserPassword();

                    activityViewModelUserPasswordJavaLangObjectNull = (activityViewModelUserPassword) != (null);
                    if (activityViewModelUserPasswordJavaLangObjectNull) {




                        // Setting the value marks flag 0x8 through onFieldChange and causes etMm
                        // to be rebound with the same text; TextViewBindingAdapter.setText does
                        // not replace text that is already equal, so the cursor is kept and no
                        // loop starts.
                        activityViewModelUserPassword.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Copies etSjh text into userMobile using the same null-checked chain as the password
     * listener.
     */
    private androidx.databinding.InverseBindingListener etSjhandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activityViewModel.userMobile.value
            //         is activityViewModel.userMobile.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSjh);
            // localize variables for thread safety
            // activity.viewModel
            com.lm.sgb.ui.register.RegisterViewModel activityViewModel = null;
            // activity
            com.lm.sgb.ui.activity.login.RegisterActivity activity = mActivity;
            // activity.viewModel.userMobile
            androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelUserMobile = null;
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity.viewModel != null
            boolean activityViewModelJavaLangObjectNull = false;
            // activity.viewModel.userMobile != null
            boolean activityViewModelUserMobileJavaLangObjectNull = false;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


                activityViewModel = activity
                        .getViewModel();


                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {


                    activityViewModelUserMobile = activityViewModel.getUserMobile();

                    activityViewModelUserMobileJavaLangObjectNull = (activityViewModelUserMobile) != (null);
                    if (activityViewModelUserMobileJavaLangObjectNull) {

                        // This write sets flag 0x10 and leads to a rebind of etSjh.
                        activityViewModelUserMobile.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Copies etYqm text into userInviteCode; with a null activity or view model the text stays
     * only in the view.
     */
    private androidx.databinding.InverseBindingListener etYqmandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activityViewModel.userInviteCode.value
            //         is activityViewModel.userInviteCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etYqm);
            // localize variables for thread safety
            // activityViewModel.userInviteCode
            androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelUserInviteCode = null;
            // activity.viewModel
            com.lm.sgb.ui.register.RegisterViewModel activityViewModel = null;
            // activity
            com.lm.sgb.ui.activity.login.RegisterActivity activity = mActivity;
            // activity.viewModel.userInviteCode != null
            boolean activityViewModelUserInviteCodeJavaLangObjectNull = false;
            // activity.viewModel != null
            boolean activityViewModelJavaLangObjectNull = false;
            // activity != null
            boolean activityJavaLangObjectNull = false;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


                activityViewModel = activity
                        .getViewModel();


                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {


                    activityViewModelUserInviteCode = activityViewModel.getUserInviteCode();

                    activityViewModelUserInviteCodeJavaLangObjectNull = (activityViewModelUserInviteCode) != (null);
                    if (activityViewModelUserInviteCodeJavaLangObjectNull) {

                        // Sets flag 0x2 through onFieldChange, so only the etYqm setText branch
                        // runs on the next pass, together with any other pending bits.
                        activityViewModelUserInviteCode.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Copies etYzm text into userIdentify by the same three null checks.
     */
    private androidx.databinding.InverseBindingListener etYzmandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activityViewModel.userIdentify.value
            //         is activityViewModel.userIdentify.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etYzm);
            // localize variables for thread safety
            // activity.viewModel
            com.lm.sgb.ui.register.RegisterViewModel activityViewModel = null;
            // activity
            com.lm.sgb.ui.activity.login.RegisterActivity activity = mActivity;
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity.viewModel != null
            boolean activityViewModelJavaLangObjectNull = false;
            // activity.viewModel.userIdentify != null
            boolean activityViewModelUserIdentifyJavaLangObjectNull = false;
            // activityViewModel.userIdentify
            androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelUserIdentify = null;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


                activityViewModel = activity
                        .getViewModel();


                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {


                    activityViewModelUserIdentify = activityViewModel.getUserIdentify();

                    activityViewModelUserIdentifyJavaLangObjectNull = (activityViewModelUserIdentify) != (null);
                    if (activityViewModelUserIdentifyJavaLangObjectNull) {

                        // Sets flag 0x4 and schedules a rebind of etYzm.
                        activityViewModelUserIdentify.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Copies etZh text into userAccount by the same three null checks.
     */
    private androidx.databinding.InverseBindingListener etZhandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activityViewModel.userAccount.value
            //         is activityViewModel.userAccount.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etZh);
            // localize variables for thread safety
            // activityViewModel.userAccount
            androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelUserAccount = null;
            // activity.viewModel
            com.lm.sgb.ui.register.RegisterViewModel activityViewModel = null;
            // activity.viewModel != null
            boolean activityViewModelJavaLangObjectNull = false;
            // activity.viewModel.userAccount != null
            boolean activityViewModelUserAccountJavaLangObjectNull = false;
            // activity
            com.lm.sgb.ui.activity.login.RegisterActivity activity = mActivity;
            // activity != null
            boolean activityJavaLangObjectNull = false;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


                activityViewModel = activity
                        .getViewModel();

                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {


                    activityViewModelUserAccount = activityViewModel.getUserAccount();

                    activityViewModelUserAccountJavaLangObjectNull = (activityViewModelUserAccount) != (null);
                    if (activityViewModelUserAccountJavaLangObjectNull) {

                        // Sets flag 0x1 and schedules a rebind of etZh.
                        activityViewModelUserAccount.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // listener callback lookups
    private final sgb.lm.com.commonlib.binding.ViewClickConsumer mCallback4;
    /**
     * Source id 3 is bound to tvUseragreement and reaches toUserAgreementPage in
     * _internalCallbackAccept; mCallback4 above has id 2 and is bound to btNext.
     */
    private final sgb.lm.com.commonlib.binding.ViewClickConsumer mCallback5;
    /**
     * Source id 1 is bound to registEye and reaches showPasswordEye.
     */
    private final sgb.lm.com.commonlib.binding.ViewClickConsumer mCallback3;

    /**
     * mapBindings walks the view tree into an array of 14 slots, indices 0 to 13, which the
     * private constructor then casts to typed views.
     */
    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at that slot; a layout change that moves a view to
     * another slot breaks these casts.
     */
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 is the number of observed fields, matching slots 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
                , (android.widget.Button) bindings[7]
                , (android.widget.CheckBox) bindings[12]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[5]
                , (android.view.View) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
                );
        // Clearing the tags that mapBindings used to find these views leaves the tag free for
        // other use.
        this.btNext.setTag(null);
        this.etMm.setTag(null);
        this.etSjh.setTag(null);
        this.etYqm.setTag(null);
        this.etYzm.setTag(null);
        this.etZh.setTag(null);
        // Slot 0 is the root LinearLayout, which has no field in the base binding class and is
        // therefore kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registEye.setTag(null);
        this.tvUseragreement.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.lm.sgb.generated.callback.ViewClickConsumer(this, 2);
        // Built once here so the same listener objects are reused on every rebind instead of new
        // ones being made.
        mCallback5 = new com.lm.sgb.generated.callback.ViewClickConsumer(this, 3);
        mCallback3 = new com.lm.sgb.generated.callback.ViewClickConsumer(this, 1);
        // Schedules the first bind, which sets up the click and text-watcher listeners and reads
        // all five values.
        invalidateAll();
    }

    /**
     * Forces a full rebind, for example after a configuration change or on first creation.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because every mask tested in
                // executeBindings includes 0x40, so this one bit makes every branch run.
                mDirtyFlags = 0x40l;
        }
        // The binding work happens later in executeBindings, not in this call.
        requestRebind();
    }

    /**
     * Reports whether any change is still waiting to be applied to the views.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, from 0x1 to 0x40, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1, the activity, is known; other ids return false and leave state
        // unchanged so the caller can tell the variable was not set.
        boolean variableSet = true;
        // 1: id of the "activity" variable
        if (1 == variableId) {
            setActivity((com.lm.sgb.ui.activity.login.RegisterActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the activity marks flag 0x20, which is part of every value mask, so all five
     * LiveData fields are looked up again on the new activity's view model.
     */
    @Override
    public void setActivity(@Nullable com.lm.sgb.ui.activity.login.RegisterActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The flag is set under the lock because executeBindings reads and clears mDirtyFlags
            // under the same lock.
            mDirtyFlags |= 0x20l;
        }
        // Tells observers of this binding that property id 1, the activity, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration, 0 to 4, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order: 0 userAccount, 1 userInviteCode, 2 userIdentify, 3 userPassword, 4
        // userMobile, matching flag bits 0x1 to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityViewModelUserAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeActivityViewModelUserInviteCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeActivityViewModelUserIdentify((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeActivityViewModelUserPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeActivityViewModelUserMobile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for fieldId 0, the id used for a LiveData value change; true tells the
     * caller a rebind is needed.
     */
    private boolean onChangeActivityViewModelUserAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ActivityViewModelUserAccount, int fieldId) {
        // Any other fieldId is ignored and no flag is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks flag 0x2 so only the etYqm text is refreshed.
     */
    private boolean onChangeActivityViewModelUserInviteCode(androidx.lifecycle.MutableLiveData<java.lang.String> ActivityViewModelUserInviteCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks flag 0x4 so only the etYzm text is refreshed.
     */
    private boolean onChangeActivityViewModelUserIdentify(androidx.lifecycle.MutableLiveData<java.lang.String> ActivityViewModelUserIdentify, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks flag 0x8 so only the etMm text is refreshed.
     */
    private boolean onChangeActivityViewModelUserPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ActivityViewModelUserPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks flag 0x10 so only the etSjh text is refreshed.
     */
    private boolean onChangeActivityViewModelUserMobile(androidx.lifecycle.MutableLiveData<java.lang.String> ActivityViewModelUserMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the flags captured at the start and updates only the views whose inputs changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it in one locked step means a change that arrives during
        // this pass sets a fresh bit and is handled by the next pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityViewModelUserAccountValue = null;
        java.lang.String activityViewModelUserInviteCodeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelUserIdentify = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelUserPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelUserAccount = null;
        java.lang.String activityViewModelUserMobileValue = null;
        java.lang.String activityViewModelUserPasswordValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelUserMobile = null;
        com.lm.sgb.ui.register.RegisterViewModel activityViewModel = null;
        java.lang.String activityViewModelUserIdentifyValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelUserInviteCode = null;
        // Read once into a local so a concurrent setActivity cannot swap the activity halfway
        // through this pass.
        com.lm.sgb.ui.activity.login.RegisterActivity activity = mActivity;

        // 0x7f covers flags 0x1 through 0x40, so any pending change reaches the value reads below;
        // with flags 0 nothing runs.
        if ((dirtyFlags & 0x7fl) != 0) {



                // A null activity leaves the view model null, and each field below then
                // unregisters and binds null text.
                if (activity != null) {
                    // read activity.viewModel
                    activityViewModel = activity.getViewModel();
                }


                // 0x61 is 0x40, 0x20 and 0x1: a full rebind, a new activity or a userAccount
                // change. For example, flags 0x1 pass here, but 0x2 skip it.
                if ((dirtyFlags & 0x61l) != 0) {

                        if (activityViewModel != null) {
                            // read activity.viewModel.userAccount
                            activityViewModelUserAccount = activityViewModel.getUserAccount();
                        }
                        // Always called, even with null, so the binding stops observing a LiveData
                        // that the current view model no longer returns and observes the new one
                        // in slot 0.
                        updateLiveDataRegistration(0, activityViewModelUserAccount);


                        // A null LiveData or a null value both leave the text null.
                        if (activityViewModelUserAccount != null) {
                            // read activity.viewModel.userAccount.value
                            activityViewModelUserAccountValue = activityViewModelUserAccount.getValue();
                        }
                }
                // 0x62 is 0x40, 0x20 and the userInviteCode bit 0x2.
                if ((dirtyFlags & 0x62l) != 0) {

                        if (activityViewModel != null) {
                            // read activity.viewModel.userInviteCode
                            activityViewModelUserInviteCode = activityViewModel.getUserInviteCode();
                        }
                        updateLiveDataRegistration(1, activityViewModelUserInviteCode);


                        if (activityViewModelUserInviteCode != null) {
                            // read activity.viewModel.userInviteCode.value
                            activityViewModelUserInviteCodeValue = activityViewModelUserInviteCode.getValue();
                        }
                }
                // 0x64 is 0x40, 0x20 and the userIdentify bit 0x4.
                if ((dirtyFlags & 0x64l) != 0) {

                        if (activityViewModel != null) {
                            // read activity.viewModel.userIdentify
                            activityViewModelUserIdentify = activityViewModel.getUserIdentify();
                        }
                        updateLiveDataRegistration(2, activityViewModelUserIdentify);


                        if (activityViewModelUserIdentify != null) {
                            // read activity.viewModel.userIdentify.value
                            activityViewModelUserIdentifyValue = activityViewModelUserIdentify.getValue();
                        }
                }
                // 0x68 is 0x40, 0x20 and the userPassword bit 0x8.
                if ((dirtyFlags & 0x68l) != 0) {

                        if (activityViewModel != null) {
                            // read activity.viewModel.userPassword
                            activityViewModelUserPassword = activityViewModel.getUserPassword();
                        }
                        updateLiveDataRegistration(3, activityViewModelUserPassword);


                        if (activityViewModelUserPassword != null) {
                            // read activity.viewModel.userPassword.value
                            activityViewModelUserPasswordValue = activityViewModelUserPassword.getValue();
                        }
                }
                // 0x70 is 0x40, 0x20 and the userMobile bit 0x10.
                if ((dirtyFlags & 0x70l) != 0) {

                        if (activityViewModel != null) {
                            // read activity.viewModel.userMobile
                            activityViewModelUserMobile = activityViewModel.getUserMobile();
                        }
                        updateLiveDataRegistration(4, activityViewModelUserMobile);


                        if (activityViewModelUserMobile != null) {
                            // read activity.viewModel.userMobile.value
                            activityViewModelUserMobileValue = activityViewModelUserMobile.getValue();
                        }
                }
        }
        // Listeners are attached only on a full rebind from invalidateAll, because the listener
        // objects never change and reattaching them on each value change would be needless.
        if ((dirtyFlags & 0x40l) != 0) {

            // A null is passed as the last argument of setOnClickEvent for all three clickable
            // views.
            ViewBindingKt.setOnClickEvent(this.btNext, mCallback4, (java.lang.Long) null);
            ViewBindingKt.setOnClickEvent(this.registEye, mCallback3, (java.lang.Long) null);
            ViewBindingKt.setOnClickEvent(this.tvUseragreement, mCallback5, (java.lang.Long) null);
            // Only the afterTextChanged inverse listener is given, so every edit of etMm is pushed
            // back to userPassword.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMmandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSjh, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSjhandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etYqm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etYqmandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etYzm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etYzmandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etZh, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etZhandroidTextAttrChanged);
        }
        // Each setText below uses the same mask as the matching read above, so a view is written
        // only when its value was read in this pass.
        if ((dirtyFlags & 0x70l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSjh, activityViewModelUserMobileValue);
        }
        // Writes the userAccount value into etZh.
        if ((dirtyFlags & 0x61l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etZh, activityViewModelUserAccountValue);
        }
        // Writes the userIdentify value into etYzm.
        if ((dirtyFlags & 0x64l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etYzm, activityViewModelUserIdentifyValue);
        }
        // Writes the userPassword value into etMm.
        if ((dirtyFlags & 0x68l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMm, activityViewModelUserPasswordValue);
        }
        // Writes the userInviteCode value into etYqm.
        if ((dirtyFlags & 0x62l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etYqm, activityViewModelUserInviteCodeValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackAccept(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.lm.sgb.ui.activity.login.RegisterActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // sourceId is the id given to each click callback in the constructor; an id not listed
        // here does nothing.
        switch(sourceId) {
            case 2: {
                // A click that arrives while no activity is set is dropped without error.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Reached from btNext through mCallback4.
                    activity.toNext();
                }
                break;
            }
            case 3: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Reached from tvUseragreement through mCallback5.
                    activity.toUserAgreementPage();
                }
                break;
            }
            case 1: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Reached from registEye through mCallback3.
                    activity.showPasswordEye();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): activity.viewModel.userAccount
        flag 1 (0x2l): activity.viewModel.userInviteCode
        flag 2 (0x4l): activity.viewModel.userIdentify
        flag 3 (0x8l): activity.viewModel.userPassword
        flag 4 (0x10l): activity.viewModel.userMobile
        flag 5 (0x20l): activity
        flag 6 (0x40l): null
    flag mapping end*/
}
