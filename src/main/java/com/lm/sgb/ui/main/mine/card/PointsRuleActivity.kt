/*
 * Shows the points rules screen from its layout, setting up only the status bar, the title and a
 * back button that finishes it; no data is requested here.
 */
package com.lm.sgb.ui.main.mine.card

import android.widget.LinearLayout
import android.widget.TextView
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.ui.card.CardRepository
import com.lm.sgb.ui.card.CardViewModel

class PointsRuleActivity : BaseJavaActivity<CardViewModel, CardRepository>() {
    override fun initJetView() {
        setStatusBarColor(findViewById(R.id.tool_bar), true)
        findViewById<TextView>(R.id.base_title).text ="积分规则"
    }

    override fun setLayoutId(): Int = R.layout.activity_pointsrule

    override fun initJetListener() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { finish() }
    }
}
