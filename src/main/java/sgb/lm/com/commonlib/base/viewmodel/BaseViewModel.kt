package sgb.lm.com.commonlib.base.viewmodel

import androidx.lifecycle.ViewModel
import com.uber.autodispose.ScopeProvider
import io.reactivex.CompletableSource
import io.reactivex.subjects.CompletableSubject

/**
 * ViewModel基类. It is also an AutoDispose scope: streams bound with autoDisposable(this) are
 * disposed when the ViewModel is cleared.
 */
open class BaseViewModel : ViewModel(), ScopeProvider {

    private val clearedScope: CompletableSubject = CompletableSubject.create()

    override fun requestScope(): CompletableSource = clearedScope

    override fun onCleared() {
        clearedScope.onComplete()
        super.onCleared()
    }
}
