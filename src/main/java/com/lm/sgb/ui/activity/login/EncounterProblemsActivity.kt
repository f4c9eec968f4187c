/*
 * Shows a help screen for login problems with four rows: back, forgot password, change phone
 * number and contact customer service. On start, initJetData asks the view model for
 * customer-service information. The result arrives through actionSuccess, and observableViewModel
 * parses it into objectByJson. The contact row reads objectByJson when tapped. Until a successful
 * response is parsed, it only shows a toast instead of dialling.
 */
package com.lm.sgb.ui.activity.login

import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer

import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.mine.CustomerServiceEntity
import com.lm.sgb.ui.main.mine.colleague.ColleagueRemoteDataSource
import com.lm.sgb.ui.main.mine.colleague.ColleagueRepository
import com.lm.sgb.ui.main.mine.colleague.ColleagueViewModel
import com.lm.sgb.ui.main.mine.colleague.ColleaugeLocalDataSource
import com.lm.sgb.ui.main.mine.info.password.EditInfoActivity
import com.lm.sgb.ui.toast.ToastBlack

import sgb.lm.com.commonlib.entity.BaseEntity

/**
 * 遇到问题
 */
class EncounterProblemsActivity : BaseJavaActivity<ColleagueViewModel, ColleagueRepository>() {

    /**
     * Builds the view model by hand from a repository that wraps a remote source on serviceManager
     * and a local source on prefsHelper.
     */
    override fun initViewModel(): ColleagueViewModel {
        return ColleagueViewModel(
            ColleagueRepository(
                ColleagueRemoteDataSource(serviceManager),
                ColleaugeLocalDataSource(prefsHelper)
            )
        )
    }

    override fun initJetView() {
        setStatusBarColor(findViewById<Toolbar>(R.id.tool_bar), true)
        findViewById<TextView>(R.id.base_title).text = "遇到问题"
    }

    override fun initJetData() {
        // There is no return value; the response is delivered later to the actionSuccess observer.
        viewModel.getinformation()
    }

    override fun initJetListener() {
        //返回
        findViewById<LinearLayout>(R.id.ll_back).run {
            setOnClickListener { finish() }
        }

        //忘记密码
        findViewById<LinearLayout>(R.id.problem_forget_password).run {
            setOnClickListener {
                val bundle = Bundle()
                // Type 3 with an empty mobile number opens EditInfoActivity in its forgot-password
                // mode. Request code 102 is used, as in the phone-change step.
                bundle.putInt("type", 3)
                bundle.putString("mobile", "")
                toNextPageArgumentOnResult(
                    this@EncounterProblemsActivity,
                    EditInfoActivity::class.java,
                    bundle,
                    102
                )
            }
        }

        //更换手机号
        findViewById<LinearLayout>(R.id.problem_change_phone_number).run {
            setOnClickListener { toNextPage(this@EncounterProblemsActivity,ChangePhoneNumberActivity::class.java) }
        }

        //联系客服
        findViewById<LinearLayout>(R.id.contact_customer_service).run {
            setOnClickListener {
                // TextUtils.isEmpty is true for null as well as "". This covers both the case
                // where no response has been parsed yet and the case where the number is empty.
                if (TextUtils.isEmpty(objectByJson?.serviceTel)) {
                    ToastBlack.showText(
                        BaseKTApplication.sApplication,
                        "暂未获取到电话号码",
                        true
                    )
                } else {
                    // The non-null assertion holds because the branch above just checked that
                    // serviceTel is neither null nor empty.
                    CommonTool.callPhone(this@EncounterProblemsActivity,objectByJson?.serviceTel!!)
                }
            }
        }
    }

    /**
     * Stays null until a response with resultCode 1 is parsed. Any other resultCode leaves the
     * previous value in place.
     */
    private var objectByJson: CustomerServiceEntity? = null
    override fun observableViewModel() {
        viewModel.actionSuccess.observe(
            this,
            Observer<BaseEntity<Any>> { t ->
                when (t!!.resultCode) {
                    1   ->  {
                        // The payload is cast to String and parsed as JSON. A successful response
                        // whose data is not a String would throw here.
                        objectByJson = GsonTool.getObjectByJson(
                            t.data as String,
                            CustomerServiceEntity::class.java
                        ) as CustomerServiceEntity
                    }
                }
            }
        )
    }

    override fun setLayoutId(): Int
            = R.layout.activity_encounterproblems
}
