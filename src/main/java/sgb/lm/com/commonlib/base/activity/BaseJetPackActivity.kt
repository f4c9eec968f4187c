/*
 * Base screen built on data binding. onCreate first runs the parent's onCreate, then inflates the
 * layout from setLayoutId into binding, exposes the activity to the layout and ties the binding to
 * this lifecycle. It then sets up ImmersionBar if enabled, then runs the initJetView, initJetData
 * and initJetListener hooks. The status-bar helpers do nothing while mImmersionBar is null.
 * finish() hides the keyboard, and onDestroy drops the bar and unbinds.
 */
package sgb.lm.com.commonlib.base.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.gyf.immersionbar.ImmersionBar

import sgb.lm.com.commonlib.BR

abstract class BaseJetPackActivity<B : ViewDataBinding> : InjectionActivity() {

    /**
     * 是否可以使用沉浸式
     * Is immersion bar enabled boolean.
     *
     * @return the boolean
     */
    open fun isImmersionBarEnabled(): Boolean {
        return true
    }

    /**
     * Assigned in initBinding during onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: B

    private var layoutId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be read before initBinding, which inflates this id.
        layoutId = setLayoutId()

        //数据和布局绑定
        initBinding()

        //初始化状态栏
        if (isImmersionBarEnabled())
            // When disabled, mImmersionBar stays null, so both setStatusBarColor overloads do
            // nothing.
            initImmersionBar()

        initJetView()

        initJetData()

        initJetListener()
    }

    /**
     * 初始化相关参数
     * Init immersion bar.
     */
    protected fun initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar?.init()
    }

    /**
     * 设置状态栏颜色
     */
    fun setStatusBarColor(view: View, isDark: Boolean) {
        // Dark turns on dark status-bar font; otherwise only the title bar view is applied and the
        // font setting is left as it is.
        if (isDark) {
            mImmersionBar?.titleBar(view)
                    ?.statusBarDarkFont(true, 0.2f)
                    ?.init()
        } else {
            mImmersionBar?.titleBar(view)
                    ?.init()
        }
    }

    protected var mImmersionBar: ImmersionBar? = null

    /**
     * 设置状态栏颜色
     */
    @Throws(Throwable::class)
    fun setStatusBarColor(toolView: View?, isDark: Boolean, keyBoard: Boolean) {
        // Returns quietly when no bar exists, but throws NullPointerException if toolView is null;
        // keyBoard is passed to keyboardEnable.
        if (mImmersionBar == null) {
            return
        }

        if (toolView == null)
            throw NullPointerException("toolView为空指针")

        if (isDark) {
            mImmersionBar?.titleBar(toolView)?.statusBarDarkFont(true, 0.2f)?.keyboardEnable(keyBoard)?.init()
                    ?: throw NullPointerException()
        } else {
            mImmersionBar?.titleBar(toolView)?.statusBarDarkFont(false)?.keyboardEnable(keyBoard)?.init()
                    ?: throw NullPointerException()
        }
    }


    fun showSoftInput() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }


    fun hideSoftInput(context: Context) {
        // Uses the given context's input manager, but the focused view and its token come from
        // this activity.
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

        }
    }

    override fun finish() {
        // Hides the keyboard before closing so it does not stay open over the next screen.
        hideSoftInput(this)
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()

        //关闭界面的时候,释放资源
        if (mImmersionBar != null) {
            mImmersionBar = null
        }

        // binding must have been set in onCreate, or this throws.
        binding.unbind()

    }

    /**
     * 初始化数据和布局的绑定
     * Init binding.
     */
    private fun initBinding() {
        binding = DataBindingUtil.setContentView<B>(this, layoutId)
        // Lets the layout's activity variable reach this instance; ViewDataBinding.setVariable
        // returns false if the layout does not declare it.
        binding.setVariable(BR.activity, this)
        // Makes LiveData bound in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
    }

    /**
     * 初始化布局控件，例如RecyclerView
     * Init view.
     */
    open fun initJetView() {

    }

    /**
     * 初始化数据
     */
    open fun initJetData() {

    }

    /**
     * 初始化事件
     */
    open fun initJetListener() {

    }

}
