package sgb.lm.com.commonlib.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import sgb.lm.com.commonlib.swipe.SwipeBackActivityBase
import sgb.lm.com.commonlib.swipe.SwipeBackActivityHelper
import sgb.lm.com.commonlib.swipe.swipeback.SwipeBackLayout
import sgb.lm.com.commonlib.swipe.swipeback.SwipeTool

/**
 * Base screen that can be closed by dragging from the left edge. It sets the layout from
 * setLayoutId(), unless drawAnko() says the subclass builds its views itself.
 */
abstract class BaseSwipeBackActivity : AppCompatActivity(), SwipeBackActivityBase {

    private lateinit var mHelper: SwipeBackActivityHelper

    /**
     * 获取布局id
     */
    abstract fun setLayoutId(): Int

    /**
     * true when the subclass draws its views in code instead of a layout.
     */
    open fun drawAnko(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHelper = SwipeBackActivityHelper(this)
        mHelper.onActivityCreate()
        setSwipeBackEnable(enableSwipeBack())
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT)
        if (!drawAnko()) {
            setContentView(setLayoutId())
        }
    }

    /**
     * Whether this screen can be closed by dragging from the left edge.
     */
    open fun enableSwipeBack(): Boolean {
        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        mHelper.onPostCreate()
    }

    override fun getSwipeBackLayout(): SwipeBackLayout {
        return mHelper.swipeBackLayout
    }

    override fun setSwipeBackEnable(enable: Boolean) {
        swipeBackLayout.setEnableGesture(enable)
    }

    override fun scrollToFinishActivity() {
        SwipeTool.convertActivityToTranslucent(this)
        swipeBackLayout.scrollToFinishActivity()
    }
}
