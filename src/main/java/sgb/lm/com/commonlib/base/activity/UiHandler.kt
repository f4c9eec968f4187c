/*
 * Handler base that holds its activity only weakly, so queued messages do not keep a destroyed
 * BaseMVVMActivity from being freed.
 */
package sgb.lm.com.commonlib.base.activity

import android.os.Handler

import java.lang.ref.WeakReference

/**
 * @Description: 状态类，解决内存泄露问题
 * 某些类会存在强引用关系，如 Handler，Bitmap， 因此，当Activity销毁后，Activity实例变量仍与这些类的实例变量有引用关系，因此，Activity得不到释放
 * 当类中含有Handler的时候，必须使用WeakReference
 */
open class UiHandler(activity: BaseMVVMActivity) : Handler() {
    /**
     * 引用最外层Activity
     */
    val activityReference: WeakReference<BaseMVVMActivity>

    init {
        activityReference = WeakReference(activity)
    }
}
