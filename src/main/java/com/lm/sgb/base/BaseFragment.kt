/*
 * Base fragment that wraps a subclass layout inside a shared frame whose status view shows
 * content, empty, error, loading or no-network states. onCreateView inflates both layouts, wires
 * retry, sets the state from NewBasetype and the network, and calls initView. It then runs
 * initData at once, or, for lazy subclasses, lazyLoad once the view is built and the fragment has
 * been marked visible; setUserVisibleHint covers the case where visibility comes second.
 * Subclasses may opt into EventBus and receive non-null messages through receiveEvent.
 */
package com.lm.sgb.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.framework.base.BaseKTApplication
import com.framework.utils.NetworkTools
import com.lm.sgb.R
import com.lm.sgb.ui.toast.ToastBlack
import com.xuexiang.xui.widget.statelayout.MultipleStatusView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sgb.lm.com.commonlib.base.fragment.AutoDisposeFragment
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

abstract class BaseFragment : AutoDisposeFragment() {

    var inflate: View? = null
    private var multiple_status_view: MultipleStatusView? = null
    private var isisVisible: Boolean = false
    /**
     * State code read by CheckNetwork; it starts at 3 so the first render shows loading, and
     * subclasses set it before the next CheckNetwork call.
     */
    protected var NewBasetype: Int = 3 //0内容,1空布局,2错误,3加载中
    /**
     * Set true after initView and cleared right after lazyLoad, so lazyLoad runs at most once per
     * view creation.
     */
    private var mViewInflateFinished: Boolean = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val inflate_main = inflater.inflate(R.layout.base_fragment, container, false)
        val inflate_child = inflate_main.findViewById<FrameLayout>(R.id.fragment_Contentparent)
        // The subclass layout is inflated with no parent, so its root's layout_ attributes are
        // dropped and the FrameLayout's default params apply.
        inflate_child.addView(View.inflate(activity, getLayoutId(), null))

        multiple_status_view = inflate_main.findViewById(R.id.Fragment_multiple_status_view)

        if (isRegisterEventBus) {
            EventBusTool.register(this)
        }
        if (multiple_status_view != null) {
            // Retry re-checks the network with the current NewBasetype, then reloads through
            // initData for eager fragments or NolazyLoad for lazy ones.
            multiple_status_view!!.setOnRetryClickListener({
                CheckNetwork(NewBasetype)
                if (!isNeedLazeLoad()) {
                    initData()
                } else {
                    NolazyLoad()
                }
            })
        }
        // Runs before initView, so with no connection the no-network state and toast appear
        // whatever the subclass sets up.
        CheckNetwork(NewBasetype)
        initView(inflate_main)
        mViewInflateFinished = true
        if (!isNeedLazeLoad()) {
            initData()
        } else {
            // Covers setUserVisibleHint(true) arriving before the view existed: isisVisible was
            // stored then, so lazyLoad fires here and both flags reset.
            if (mViewInflateFinished && isisVisible) {
                lazyLoad()
                mViewInflateFinished = false
                isisVisible = false
            }
        }
        return inflate_main
    }


    /**
     * Without a connection the type is ignored and no-network is shown; otherwise 0 shows content,
     * 1 empty, 2 error, 3 loading, and any other value leaves the view unchanged.
     */
    open fun CheckNetwork(type: Int) {
        if (!NetworkTools.isNetworkConnected(activity)) {
            ToastBlack.showText(BaseKTApplication.getSApplication(), "请打开网络", false)
            if (multiple_status_view != null) {
                multiple_status_view!!.showNoNetwork()
            }

        } else {
            when (type) {
                0 -> {
                    if (multiple_status_view != null) {
                        multiple_status_view!!.showContent()
                    }
                }
                1 -> if (multiple_status_view != null) {
                    multiple_status_view!!.showEmpty()
                }
                2 -> if (multiple_status_view != null) {
                    multiple_status_view!!.showError()
                }
                3 -> if (multiple_status_view != null) {
                    multiple_status_view!!.showLoading()
                }
            }
        }
    }


    open fun isNeedLazeLoad(): Boolean {
        return false
    }

    /**
     * * 针对懒加载
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            isisVisible = true
            // Acts only once the view is built; lazy fragments load once and reset the flags,
            // while eager ones keep the flag true and call NolazyLoad on every later visible hint.
            if (mViewInflateFinished && isVisible) {
                if (isNeedLazeLoad()) {
                    lazyLoad()
                    mViewInflateFinished = false
                    isisVisible = false
                } else {
                    NolazyLoad()
                }

            }
        }

    }

    /**
     * EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusCome(eventMessage: EventMessage<*>?) {
        if (eventMessage != null) {
            receiveEvent(eventMessage)
        }
    }

    /**
     * 接收eventbus事件
     *
     */
    protected open fun receiveEvent(eventMessage: EventMessage<*>) {}

    /**
     * 是否 EventBus lifecycle
     */
    protected open val isRegisterEventBus: Boolean
        get() = false


    override fun onDestroy() {
        super.onDestroy()
        // Registration happens in onCreateView and removal here, so isRegisterEventBus must return
        // the same value for the fragment's whole life.
        if (isRegisterEventBus) {
            EventBusTool.unregister(this)
        }
    }

    abstract fun getLayoutId(): Int

    /**
     * 往这里添加view内容和数据
     *
     * @param inflate_main 主布局
     */
    abstract fun initView(inflate_main: View)

    /**
     * 默认走的刚好布局获取数据
     */
    open fun initData() {
    }

    /**
     * 懒加载的 获取数据方式
     */
    open fun lazyLoad() {
    }

    /**
     * 默认走的刚好布局获取数据
     */
    open fun NolazyLoad() {
    }
}
