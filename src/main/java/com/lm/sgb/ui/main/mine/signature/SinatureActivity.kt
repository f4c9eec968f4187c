/*
 * Activity that inflates R.layout.activity_sinature and resolves its dependencies from its own
 * Kodein container.
 */
package com.lm.sgb.ui.main.mine.signature

import com.lm.sgb.R
import org.kodein.di.Kodein
import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity

class SinatureActivity : BaseMVVMActivity() {

    override val kodein: Kodein = Kodein.lazy {

        // Built on first access; bindings SinatureKodeinModule needs but doesn't declare must come
        // from this parent.
        extend(parentKodein)

        import(SinatureKodeinModule)
    }

    override fun setLayoutId() = R.layout.activity_sinature
}
