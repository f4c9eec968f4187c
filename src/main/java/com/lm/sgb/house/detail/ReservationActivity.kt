/*
 * Shows a booking form for a financial product passed in through the intent, checks the user's
 * entries and sends them to the view model as a parameter map. initJetView reads the intent
 * extras, initJetData fills the header from them, and onViewClicked handles the back, time and
 * submit controls. The date picker writes its result into a text view through onPickResult, and
 * the submit branch later reads it from there. When the view model's success value is "1", the
 * screen posts an event and moves to HomeActivity.
 */
package com.lm.sgb.house.detail

import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import butterknife.OnClick
import com.soldevio.recyclerwheelpicker.DateTimeWheelPicker
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker
import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.RoundImageView
import com.lm.sgb.entity.houses.FinancialInfoEntity
import com.lm.sgb.ui.main.HomeActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.xw.repo.XEditText
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class ReservationActivity : BaseJavaActivity<ReservationViewModel, ReservationRepository>(), WheelPicker.OnPickerListener {


    /**
     * Wraps the repository property, which initRepository builds from a remote and a local data
     * source.
     */
    override fun initViewModel(): ReservationViewModel {
        return ReservationViewModel(repository)
    }


    //type 为 e7fb24d27ba141e4a038213bfc190076小额贷款，83ca2e07e22f407bbcb369541709a481金融保险
    private var type: String? = "e7fb24d27ba141e4a038213bfc190076"
    /**
     * Set in initJetView and later dereferenced with !!, so the screen needs the "financialEntity"
     * extra to be present.
     */
    private var financialEntity: FinancialInfoEntity? = null


    override fun initRepository(): ReservationRepository {
        return ReservationRepository(
                ReservationRemoteDataSource(
                        serviceManager

                ),
                ReservationLocalDataSource(
                        prefsHelper

                )
        )

    }


    override fun initJetView() {
        //设置沉浸式
        setStatusBarColor(findViewById<Toolbar>(R.id.tool_bar), true, true)
        // A missing extras bundle throws at !!, and a missing entity throws at the cast. If "type"
        // is absent, type becomes null and no title prefix is added.
        financialEntity = intent.extras!!.getSerializable("financialEntity") as FinancialInfoEntity
        type = intent.extras!!.getString("type")

    }

    override fun initJetData() {
        super.initJetData()

        findViewById<TextView>(R.id.base_title).text = "预约"
        // picture holds comma-separated images, and only the first one is shown. For example,
        // "a.jpg,b.jpg," splits into ["a.jpg","b.jpg",""]; the trailing empty entry is dropped, so
        // a.jpg is loaded. An empty picture leaves nothing to load.
        val listRes = financialEntity!!.picture.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (listRes.isNotEmpty()) CommonTool.loadImage(this, listRes[0], findViewById<RoundImageView>(R.id.reservation_image))
        // The category prefix is appended before the title. Any other type value adds no prefix.
        when (type) {
            "e7fb24d27ba141e4a038213bfc190076" -> findViewById<TextView>(R.id.reservation_title).append("小额贷款-")
            "83ca2e07e22f407bbcb369541709a481" -> findViewById<TextView>(R.id.reservation_title).append("金融保险-")
        }

        findViewById<TextView>(R.id.reservation_title).append(financialEntity?.title)
        findViewById<TextView>(R.id.reservation_price).append("${financialEntity?.price}")
    }


    override fun initJetListener() {
        super.initJetListener()


    }


    override fun observableViewModel() {
        super.observableViewModel()
        (viewModel as ReservationViewModel).success.observe(this, Observer {
            DialogHelper.stopLoadingDialog()
            if (it == "1") {
                EventBusTool.post(EventMessage(EventCode.HOUSE_ORDER_IS_CLOSED, 2))
                toNextPage(this@ReservationActivity, HomeActivity::class.java)
            }
        })

    }

    /**
     * These ids are wired to this method by the view injector.
     */
    @OnClick(com.lm.sgb.R.id.signinorderone_back, com.lm.sgb.R.id.reservation_time, com.lm.sgb.R.id.reservation_submit)
    fun onViewClicked(view: View) {
        when (view.id) {
            com.lm.sgb.R.id.reservation_submit -> {
                val name = findViewById<XEditText>(com.lm.sgb.R.id.reservation_name).text!!.toString()
                // Gender is "1" only when the man button is checked, and "0" otherwise, including
                // when neither is checked.
                val sex = if (findViewById<RadioButton>(com.lm.sgb.R.id.rb_man).isChecked) "1" else "0"
                val phone = CommonTool.TextGotoSpace(findViewById(com.lm.sgb.R.id.signinorderone_phone))
                // This text is filled only by onPickResult, so it stays empty until a time has
                // been picked.
                val time = findViewById<TextView>(com.lm.sgb.R.id.reservation_time_te).text.toString()
                val message = findViewById<XEditText>(com.lm.sgb.R.id.reservation_message).text!!.toString()

                // The checks run in order. The first empty field shows its toast and returns, so
                // nothing is sent.
                if (name.isEmpty()) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请填写您的姓名", true)
                    return
                }
                if (phone.isEmpty()) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请填写您的电话", true)
                    return
                }
                if (time.isEmpty()) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请选择您需要预约的时间", true)
                    return
                }
                if (message.isEmpty()) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请填写您的留言", true)
                    return
                }

                // The dialog started here is stopped by the success observer.
                DialogHelper.startLoadingDialog(this@ReservationActivity)
                // orderType is always "2". financeCode and sellerId come from the entity read out
                // of the intent.
                val paramsMap = hashMapOf(
                        Pair("financeCode", financialEntity!!.financeCode),
                        Pair("orderType", "2"),
                        Pair("sellerId", financialEntity!!.sellerId),
                        Pair("name", name),
                        Pair("gender", sex),
                        Pair("telephone", phone),
                        Pair("appointmentDate", time),
                        Pair("leavingMessage", message)
                )

                (viewModel as ReservationViewModel).addFinancialContracts(paramsMap)

            }
            com.lm.sgb.R.id.reservation_time -> {
                val picker = DateTimeWheelPicker.instance()
                        .showAllItem(true)
                        .setDefPosition(30)
                        .setGravity(Gravity.BOTTOM)
                        .setTitle("请选择预约时间")
                        .setPickerListener(this)
                        .build()
                // The "service" tag must match the check in onPickResult, or the result is
                // ignored.
                picker.show(supportFragmentManager, "service")

            }
            // Closes the screen without submitting.
            com.lm.sgb.R.id.ll_back, com.lm.sgb.R.id.signinorderone_back -> {
                finish()
            }
        }
    }

    override fun onPickResult(tag: String, vararg result: String) {
        if (tag == "service")
            // Joins the first two picked values with no separator. This needs at least two values
            // in result.
            findViewById<TextView>(com.lm.sgb.R.id.reservation_time_te).text = result[0] + result[1]
    }

    override fun setLayoutId(): Int = R.layout.activity_reservation
}
