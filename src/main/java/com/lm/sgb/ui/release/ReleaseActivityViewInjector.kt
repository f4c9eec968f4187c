/*
 * Attaches click handlers to the release screen's views. The iv_video view calls
 * requestPermission, and every other listed view routes to the activity's shared onViewClicked,
 * which must tell them apart by the view it receives.
 */
package com.lm.sgb.ui.release

import android.view.View
import butterknife.ButterKnife
import com.luck.picture.lib.R

// ButterKnife looks this class up by name, so it keeps the generated form.
object `ReleaseActivity$$ViewInjector` {

    @JvmStatic
    fun inject(finder: ButterKnife.Finder, target: ReleaseActivity, o: Any) {
        // findRequiredView fails if the view is missing, and its error names the method string
        // given here.
        finder.findRequiredView(o, R.id.iv_video, "method 'requestPermission'").setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                target.requestPermission()
            }
        })


        // Literal ids are passed as they stand. They must match the ids in the layout that is
        // inflated, or the lookup fails at runtime.
        finder.findRequiredView(o, 2131297634, "method 'onViewClicked'").setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                target.onViewClicked(view)
            }
        })


        finder.findRequiredView(o, 2131298224, "method 'onViewClicked'").setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                target.onViewClicked(view)
            }
        })

        finder.findRequiredView(o, 2131298196, "method 'onViewClicked'").setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                target.onViewClicked(view)
            }
        })


        // This id comes from the app's own R class, while iv_video above comes from the imported
        // library R class.
        finder.findRequiredView(o, com.lm.sgb.R.id.release_format_tv, "method 'onViewClicked'")
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        target.onViewClicked(view)
                    }
                })


        finder.findRequiredView(o, 2131297481, "method 'onViewClicked'").setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                target.onViewClicked(view)
            }
        })


        finder.findRequiredView(o, 2131297209, "method 'onViewClicked'").setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                target.onViewClicked(view)
            }
        })


        finder.findRequiredView(o, 2131297211, "method 'onViewClicked'").setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                target.onViewClicked(view)
            }
        })




        finder.findRequiredView(o, 2131297208, "method 'onViewClicked'").setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                target.onViewClicked(view)
            }
        })


        finder.findRequiredView(o, 2131297214, "method 'onViewClicked'").setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                target.onViewClicked(view)
            }
        })




        finder.findRequiredView(o, 2131297549, "method 'onViewClicked'").setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                target.onViewClicked(view)
            }
        })
    }

    /**
     * reset leaves every listener attached and changes no state on the activity.
     */
    @JvmStatic
    fun reset(activity: ReleaseActivity) {
    }

}
