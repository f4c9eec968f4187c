/*
 * Base MVP activity that adds left-edge swipe-to-go-back and ties presenter cleanup and RxJava
 * disposal to the activity lifecycle. The swipe helper is created in onCreate and finished in
 * onPostCreate, and every swipe accessor goes through it, so none may be used before onCreate has
 * run. Subclasses turn the gesture off by overriding enableSwipeBack.
 */
package sgb.lm.com.commonlib.base

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import sgb.lm.com.commonlib.mvp.BasePresenter
import sgb.lm.com.commonlib.mvp.BaseView
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import sgb.lm.com.commonlib.swipe.SwipeBackActivityHelper
import sgb.lm.com.commonlib.swipe.swipeback.SwipeBackLayout
import sgb.lm.com.commonlib.swipe.swipeback.SwipeTool

abstract class BaseMvpActivity<T : BasePresenter<*>> : NewBaseActivity(), BaseView {
    protected var mPresenter: T? = null
    private lateinit var mHelper: SwipeBackActivityHelper


    private fun initSwipeBack() {
        // 可以调用该方法，设置是否允许滑动退出
        setSwipeBackEnable(enableSwipeBack())
        // 设置支持左侧边缘滑动
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //初始化滑动返回帮助类
        mHelper = SwipeBackActivityHelper(this)
        mHelper.onActivityCreate()
        // Must follow mHelper creation, since setSwipeBackEnable reads swipeBackLayout from the
        // helper.
        initSwipeBack()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        mHelper.onPostCreate()
    }

    override fun getSwipeBackLayout(): SwipeBackLayout {
        // Throws if the helper has not produced its layout yet.
        return mHelper.swipeBackLayout!!
    }

    open fun enableSwipeBack(): Boolean {
        return true
    }

    override fun setSwipeBackEnable(enable: Boolean) {
        swipeBackLayout.setEnableGesture(enable)
    }

    /**
     * 滑动返回到上一页
     */
    override fun scrollToFinishActivity() {
        SwipeTool.convertActivityToTranslucent(this)
        swipeBackLayout.scrollToFinishActivity()
    }

    override fun onDestroy() {
        // The presenter, when set, is detached before the superclass teardown runs.
        mPresenter?.detachView()
        super.onDestroy()
    }

    /**
     * Streams converted with this are disposed when the activity reaches ON_DESTROY.
     */
    override fun <T> bindAutoDispose(): AutoDisposeConverter<T> = AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
}
