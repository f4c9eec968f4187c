/*
 * Keeps the forget-password form in two-way sync with three LiveData strings on the activity's
 * view model (mobile, verification code and password), and sends the eye and submit clicks back to
 * the activity. Changes are tracked as bits in mDirtyFlags: setActivity, the LiveData observers
 * and invalidateAll set bits and ask for a rebind, and executeBindings later takes and clears
 * those bits and refreshes only the views they touch. Typed text travels the other way through
 * three inverse listeners that write into the same LiveData objects. Every path walks activity,
 * then view model, then LiveData, and stops quietly at the first null.
 */
package com.lm.sgb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.lm.sgb.BR;
import com.lm.sgb.R;
import com.lm.sgb.generated.callback.ViewClickConsumer;
import com.lm.sgb.ui.activity.login.ForgetPasswordActivity;
import com.lm.sgb.ui.forget.ForgetViewModel;

import sgb.lm.com.commonlib.binding.ViewBindingKt;

public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding implements ViewClickConsumer.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions still get fixed slots in the mapped
        // array: status_bar goes to 6 and tv_getcode to 7, after the bound views in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 6);
        sViewsWithIds.put(R.id.tv_getcode, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Click consumer with source id 2, used for tbComp; _internalCallbackAccept maps that id to
     * submit.
     */
    @NonNull
    private final sgb.lm.com.commonlib.binding.ViewClickConsumer mCallback2;
    /**
     * Source id 1, used for gfEye and mapped to showPasswordEye.
     */
    @NonNull
    private final sgb.lm.com.commonlib.binding.ViewClickConsumer mCallback1;
    // listeners
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.viewModel.identifyCode
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            ForgetPasswordActivity activity = mActivity;
            MutableLiveData<String> activityViewModelIdentifyCode = null;
            boolean activityJavaLangObjectNull = false;
            boolean activityViewModelJavaLangObjectNull = false;
            ForgetViewModel activityViewModel = null;

            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activityViewModel = activity.getViewModel();

                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {
                    activityViewModelIdentifyCode = activityViewModel.getIdentifyCode();
                    if (activityViewModelIdentifyCode != null) {
                        activityViewModelIdentifyCode.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same chain as the code listener, copying etLoginnumber's text into userMobile.
     */
    private InverseBindingListener etLoginnumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.viewModel.userMobile
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etLoginnumber);
            // localize variables for thread safety
            ForgetPasswordActivity activity = mActivity;
            MutableLiveData<String> activityViewModelUserMobile = null;
            boolean activityJavaLangObjectNull = false;
            boolean activityViewModelJavaLangObjectNull = false;
            ForgetViewModel activityViewModel = null;

            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activityViewModel = activity.getViewModel();

                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {
                    activityViewModelUserMobile = activityViewModel.getUserMobile();
                    if (activityViewModelUserMobile != null) {
                        activityViewModelUserMobile.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same chain, copying etPass's text into userPassword; executeBindings later writes that value
     * back into etPass.
     */
    private InverseBindingListener etPassandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.viewModel.userPassword
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPass);
            // localize variables for thread safety
            ForgetPasswordActivity activity = mActivity;
            MutableLiveData<String> activityViewModelUserPassword = null;
            boolean activityJavaLangObjectNull = false;
            boolean activityViewModelJavaLangObjectNull = false;
            ForgetViewModel activityViewModel = null;

            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activityViewModel = activity.getViewModel();

                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {
                    activityViewModelUserPassword = activityViewModel.getUserPassword();
                    if (activityViewModelUserPassword != null) {
                        activityViewModelUserPassword.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 identifyCode, 0x2 userPassword, 0x4 userMobile, 0x8 activity, and 0x10 a
     * full rebind that also attaches listeners. The all-ones start value is replaced by 0x10 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityForgetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's 8 views into an array indexed by binding slot before the private
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of watched LiveData fields, ids 0 to 2 in onFieldChange. Slot order: 1
        // mobile, 2 code, 3 password, 4 eye, 5 submit button, 6 status bar, 7 tvGetcode.
        super(bindingComponent, root, 3
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (EditText) bindings[3]
            , (ImageView) bindings[4]
            , (View) bindings[6]
            , (Button) bindings[5]
            , (TextView) bindings[7]
            );
        // Clears the binding tags that mapBindings read. statusBar and tvGetcode were found by id
        // instead of by tag, so they are skipped here.
        this.etCode.setTag(null);
        this.etLoginnumber.setTag(null);
        this.etPass.setTag(null);
        this.gfEye.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tbComp.setTag(null);
        // Marks the root with this binding, which is how DataBindingUtil finds the binding from
        // the view.
        setRootTag(root);
        // listeners
        mCallback2 = new ViewClickConsumer(this, 2);
        mCallback1 = new ViewClickConsumer(this, 1);
        // Schedules the first executeBindings with bit 0x10, which fills the texts and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than an OR is enough, because every mask in
                // executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any set bit until executeBindings has taken the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: activity
        if (1 == variableId) {
            setActivity((ForgetPasswordActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ForgetPasswordActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x8 makes the next pass reread all three LiveData. It does not reattach text
            // watchers or click handlers, which need 0x10. Example: setActivity called before the
            // first pass leaves 0x18.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that property 1, the activity, has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids given to updateLiveDataRegistration: 0 code, 1 password, 2
        // mobile. Unknown ids return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityViewModelIdentifyCode((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeActivityViewModelUserPassword((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeActivityViewModelUserMobile((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityViewModelIdentifyCode(MutableLiveData<String> ActivityViewModelIdentifyCode, int fieldId) {
        // Only BR._all marks bit 0x1 and returns true; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelUserPassword(MutableLiveData<String> ActivityViewModelUserPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelUserMobile(MutableLiveData<String> ActivityViewModelUserMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so a change that arrives during the
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String activityViewModelUserMobileGet = null;
        String activityViewModelIdentifyCodeGet = null;
        String activityViewModelUserPasswordGet = null;
        ForgetPasswordActivity activity = mActivity;
        MutableLiveData<String> activityViewModelUserMobile = null;
        MutableLiveData<String> activityViewModelIdentifyCode = null;
        MutableLiveData<String> activityViewModelUserPassword = null;
        ForgetViewModel activityViewModel = null;

        // 0x1f covers every bit, so the view model is fetched only when something is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (activity != null) {
                activityViewModel = activity.getViewModel();
            }

            // 0x19 is code 0x1, activity 0x8 or full 0x10. Example: after setActivity alone the
            // flags are 0x8; all three blocks run because each mask includes 0x8, but the listener
            // block below does not.
            if ((dirtyFlags & 0x19L) != 0) {
                if (activityViewModel != null) {
                    activityViewModelIdentifyCode = activityViewModel.getIdentifyCode();
                }
                // Called even when the LiveData is null, so any earlier registration under id 0 is
                // replaced and a swapped view model stops feeding updates.
                updateLiveDataRegistration(0, activityViewModelIdentifyCode);

                if (activityViewModelIdentifyCode != null) {
                    // read activity.viewModel.identifyCode.get()
                    activityViewModelIdentifyCodeGet = activityViewModelIdentifyCode.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (activityViewModel != null) {
                    activityViewModelUserPassword = activityViewModel.getUserPassword();
                }
                // Local id 1 for userPassword, which matches case 1 in onFieldChange.
                updateLiveDataRegistration(1, activityViewModelUserPassword);

                if (activityViewModelUserPassword != null) {
                    // read activity.viewModel.userPassword.get()
                    activityViewModelUserPasswordGet = activityViewModelUserPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (activityViewModel != null) {
                    activityViewModelUserMobile = activityViewModel.getUserMobile();
                }
                // Local id 2 for userMobile, which matches case 2 in onFieldChange.
                updateLiveDataRegistration(2, activityViewModelUserMobile);

                if (activityViewModelUserMobile != null) {
                    // read activity.viewModel.userMobile.get()
                    activityViewModelUserMobileGet = activityViewModelUserMobile.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // setText leaves the view alone when its text already matches, so a value just
                // typed and echoed back through the LiveData does not reset the field.
                TextViewBindingAdapter.setText(this.etCode, activityViewModelIdentifyCodeGet);
        }
        // Only the first pass after construction or invalidateAll attaches the watchers and click
        // consumers; later passes keep them.
        if ((dirtyFlags & 0x10L) != 0) {
                TextViewBindingAdapter.setTextWatcher(this.etCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.etLoginnumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etLoginnumberandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.etPass, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPassandroidTextAttrChanged);
            // Both clicks go through the consumers built in the constructor, so they reach
            // _internalCallbackAccept with source ids 1 and 2.
            ViewBindingKt.setOnClickEvent(this.gfEye, mCallback1, (Long)null);
            ViewBindingKt.setOnClickEvent(this.tbComp, mCallback2, (Long)null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                TextViewBindingAdapter.setText(this.etLoginnumber, activityViewModelUserMobileGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                TextViewBindingAdapter.setText(this.etPass, activityViewModelUserPasswordGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackAccept(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ForgetPasswordActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;

        // sourceId is the second argument given to each ViewClickConsumer: 1 for gfEye and 2 for
        // tbComp. A click before setActivity does nothing.
        switch(sourceId) {
            case 1: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showPasswordEye();
                }
                break;
            }
            case 2: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.submit();
                }
                break;
            }
        }
    }
}
