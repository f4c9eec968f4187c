/*
 * Gives subclasses a lazily created AutoDispose scope that ends subscriptions when the activity
 * reaches ON_DESTROY.
 */
package sgb.lm.com.commonlib.base.activity

import androidx.lifecycle.Lifecycle

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

abstract class AutoDisposeActivity :BaseSwipeBackActivity(){

    protected val  scopeProvider by lazy {
        AndroidLifecycleScopeProvider.from(this,Lifecycle.Event.ON_DESTROY)
    }

}
