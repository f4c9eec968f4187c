/*
 * Fragment counterpart of the MVP base: the presenter is detached when the fragment's view is
 * destroyed, while streams bound through bindAutoDispose live until the fragment itself reaches
 * ON_DESTROY.
 */
package sgb.lm.com.commonlib.base

import androidx.lifecycle.Lifecycle
import com.lm.sgb.base.BaseFragment
import sgb.lm.com.commonlib.mvp.BasePresenter
import sgb.lm.com.commonlib.mvp.BaseView
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

abstract class BaseMvpFragment<T : BasePresenter<*>> : BaseFragment(), BaseView {
    protected var mPresenter: T? = null


    override fun onDestroyView() {
        super.onDestroyView()
        if (mPresenter != null && mPresenter != null) {
            mPresenter!!.detachView()
        }
        super.onDestroyView()
    }

    override fun <T> bindAutoDispose(): AutoDisposeConverter<T> = AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
}
