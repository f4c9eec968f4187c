/*
 * Gives subclasses a lazily created AutoDispose scope provider tied to this fragment's lifecycle.
 */
package sgb.lm.com.commonlib.base.fragment

import androidx.fragment.app.Fragment

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

abstract class AutoDisposeFragment : Fragment() {

    protected val scopeProvider: AndroidLifecycleScopeProvider by lazy {
        AndroidLifecycleScopeProvider.from(this)
    }

}
