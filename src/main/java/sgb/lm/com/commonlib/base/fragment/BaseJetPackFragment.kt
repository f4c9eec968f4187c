/*
 * Base fragment that inflates the layout from getLayoutId, binds it with data binding, applies an
 * immersive status bar and then calls initView for subclass setup. The binding is created in
 * onViewCreated and unbound in onDestroyView, so binding is usable only between those two
 * callbacks. Permission results are forwarded to EasyPermissions, which calls back
 * onPermissionsGranted or onPermissionsDenied on this fragment.
 */
package sgb.lm.com.commonlib.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.gyf.immersionbar.ImmersionBar

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import sgb.lm.com.commonlib.BR

abstract class BaseJetPackFragment<B : ViewDataBinding> : InjectionFragment(), EasyPermissions.PermissionCallbacks {


    private var mRootView: View? = null
    protected lateinit var binding: B
    protected lateinit var mImmersionBar: ImmersionBar

    abstract fun getLayoutId(): Int


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to the container, because the fragment manager attaches the
        // returned view itself.
        val root = LayoutInflater.from(context).inflate(getLayoutId(), container, false)
        mRootView = root
        return root!!

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes before initView so subclasses can use binding there. The !! in initBinding
        // throws if the layout yields no binding.
        initBinding(view)
        if (isImmersionBarEnabled()) {
            initImmersionBar()
        }
        initView()
    }

    /**
     * Relies on mImmersionBar, so call it only after onViewCreated has run initImmersionBar;
     * before that, the lateinit access throws.
     */
    fun setStatusBarColor(view: View, isDark: Boolean) {

        if (isDark) {
            mImmersionBar.titleBar(view)
                .statusBarDarkFont(true)
                .init()
        } else {
            mImmersionBar.titleBar(view)
                .init()
        }

    }

    /**
     * 是否在Fragment使用沉浸式
     */
    protected fun isImmersionBarEnabled(): Boolean {
        return true
    }

    protected fun initImmersionBar() {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.init()
    }

    private fun initBinding( rootView: View) {
        binding = DataBindingUtil.bind<B>(rootView)!!
        // Exposes this fragment to the layout as its fragment variable and lets LiveData
        // expressions follow this fragment's lifecycle.
        binding.setVariable(BR.fragment, this)
        binding.setLifecycleOwner(this)
    }

    open fun initView() {

    }


    override fun onDestroyView() {
        super.onDestroyView()
        mRootView = null
        binding.unbind()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

        val builder = StringBuffer()
        for (s in perms) {
            builder.append(s).append("\n")
        }
        // Removes the final character, the newline after the last permission. For example, perms A
        // and B give "A\nB".
        builder.replace(builder.length - 1, builder.length, "")

        // The settings dialog appears only if at least one denied permission is permanently
        // denied; otherwise the denial is ignored here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                .setRationale("此功能需要$builder" + "权限，否则无法正常使用，是否打开设置")
                .setPositiveButton("好")
                .setNegativeButton("不行")
                .build()
                .show()
        }
    }
}
