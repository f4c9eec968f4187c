/*
 * Supplies a Kodein-aware base fragment: parentKodein resolves lazily from the closest enclosing
 * container, and kodeinContext ties lookups to this fragment instance.
 */
package sgb.lm.com.commonlib.base.fragment

import androidx.fragment.app.Fragment

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.kcontext

import sgb.lm.com.commonlib.base.view.IView

abstract class InjectionFragment :AutoDisposeFragment(), KodeinAware, IView {
  /**
     * 最近的父级 Kodein 容器
     */
    protected val parentKodein: Kodein by closestKodein()

    override val kodeinContext: KodeinContext<Fragment> = kcontext<Fragment>(this)

}
