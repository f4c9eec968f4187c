/*
 * Gives each activity its own Kodein container, keyed by an AppCompatActivity context. The
 * container is retained across configuration changes and extends the closest parent container.
 */
package sgb.lm.com.commonlib.base.activity

import androidx.appcompat.app.AppCompatActivity

import org.kodein.di.Copy
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.android.closestKodein
import org.kodein.di.android.retainedKodein

import sgb.lm.com.commonlib.base.view.IView

/**
 * @Description: 注入对象的Activity
 */
abstract class InjectionActivity : AutoDisposeActivity(),KodeinAware,IView {
    protected val parentKodein by closestKodein()
    override val kodeinContext: KodeinContext<AppCompatActivity> =
        KodeinContext(TT(object : TypeReference<AppCompatActivity>() {}), this)
    /**
     * Copy.All copies every parent binding into this retained container.
     */
    override val kodein by retainedKodein {
        extend(parentKodein, copy = Copy.All)
    }
}
