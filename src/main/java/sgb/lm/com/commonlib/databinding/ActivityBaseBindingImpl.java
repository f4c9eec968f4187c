/*
 * Concrete binding for activity_base whose only bound view is the root LinearLayout. The public
 * constructor maps the root into a one-slot array; the private one clears the root's tag,
 * registers the binding on it and marks it dirty. The dirty flag is the shared state:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view. setVariable sends the activity id to setActivity, which
 * only stores the reference.
 */
package sgb.lm.com.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;

import sgb.lm.com.commonlib.BR;

public class ActivityBaseBindingImpl extends ActivityBaseBinding {

    /**
     * Both tables are null, so mapBindings collects no included layouts and no id-tagged views,
     * and only the root is bound.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of views to collect; with no includes and no id table, slot 0 receives
        // the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so there are no field listeners for onFieldChange to
        // handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so the view can later be mapped back to it.
        setRootTag(root);
        // Runs after the dirty-flag field initializer, so 0x2 replaces the all-ones start value
        // and the first executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing; a non-null value that is not an
        // AppCompatActivity throws ClassCastException at the cast, while null is accepted.
        if (BR.activity == variableId) {
            setActivity((AppCompatActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable AppCompatActivity Activity) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and no view
        // reads it.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 makes hasPendingBindings return false; there is no view expression to
        // update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
