/*
 * Shows one member card's details, loaded by the card id passed in the starting intent, and lets
 * the user delete the card, open its QR code, recharge it, view records and exchange points.
 * initJetData asks the view model for the detail. The detailCardData observer fills the views and
 * stores cardNumber, memberCardId, userCardId and the points view, which the click handlers read
 * later. Deleting goes through a confirmation dialog whose confirm calls deleteCardByUser. The
 * deleteCard observer shows the result and, on success, posts a list refresh event and closes the
 * screen; a REFRESH_CARD_INFO event reloads the detail.
 */
package com.lm.sgb.ui.main.mine.card

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.card.CardDetailEntity
import com.lm.sgb.ui.card.CardLocalDataSource
import com.lm.sgb.ui.card.CardRemoteDataSource
import com.lm.sgb.ui.card.CardRepository
import com.lm.sgb.ui.card.CardViewModel
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.TTSHDialog
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class MyCardDetailActivity : BaseJavaActivity<CardViewModel, CardRepository>() {
    /**
     * Read from the intent in initJetView and sent to the view model as a string for both loading
     * and deleting.
     */
    private var cardId = 0
    private var cardNumber: String? = null
    /**
     * Filled by setCardData and stays empty until the detail arrives, so the recharge and record
     * pages opened before then receive an empty cardId.
     */
    private var memberCardId = ""
    private var userCardId: String? = null
    private var ttshDialog: TTSHDialog? = null
    private var changeDialog: TTSHDialog? = null
    /**
     * Set only once detail data has been shown and null before that, which the exchange handler
     * treats as zero points.
     */
    private var tvPoint:TextView ?=null

    override fun initViewModel(): CardViewModel {
        return CardViewModel(CardRepository(CardRemoteDataSource(serviceManager), CardLocalDataSource(prefsHelper)))
    }

    override fun initJetView() {
        setStatusBarColor(findViewById(R.id.tool_bar), true)
        // The intent must carry extras or this throws; with no cardId key, Bundle.getInt yields 0.
        cardId = intent.extras!!.getInt("cardId")
        ttshDialog = CommonTool.getNormalDialog(
            this@MyCardDetailActivity,
            " 删除后无法享有相应权益，确认要删除吗？", onListener
        )
        initChangeDialog()
    }

    /**
     * 兑换积分dialog
     */
    private fun initChangeDialog() {
        // Points exchange dialog; it registers the same cancel and confirm ids and the same
        // listener as the delete dialog.
        changeDialog = TTSHDialog.Builder(this)
            .anim(R.style.dialogCenterAnimation)
            .gravity(Gravity.CENTER)
            .widthDimenRes(600).heightDimenRes(368).view(R.layout.dialog_change_layout)
            .addViewOnclick(R.id.btn_dialog_cancel, onListener)
            .addViewOnclick(R.id.btn_dialog_confirm, onListener)
            .builder()
    }


    /**
     * Shared by both dialogs. Because the ids match, whether the delete dialog is showing decides
     * if confirm deletes the card; when only the exchange dialog is open, either button just
     * closes it. Clicks with any other id return before the dismiss below.
     */
    private val onListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.btn_dialog_cancel -> if (ttshDialog!!.isShowing) {
                ttshDialog!!.dismiss()
            }
            R.id.btn_dialog_confirm -> if (ttshDialog!!.isShowing) {
                ttshDialog!!.dismiss()
                // For example, cardId 15 is sent as "15"; the outcome arrives through the
                // deleteCard observer.
                viewModel.deleteCardByUser(cardId.toString() + "")
            }
            else -> return@OnClickListener
        }
        if (changeDialog!!.isShowing) {
            changeDialog!!.dismiss()
        }
    }

    override fun setTitleData() {
        findViewById<TextView>(R.id.base_title).text ="会员卡"
        findViewById<ImageView>(R.id.base_right_image).apply {
            visibility =View.VISIBLE
            setImageResource(R.drawable.icon_tool_delete)
        }

    }

    override fun initJetData() {
        viewModel.getCardDetail(2, cardId.toString() + "")
    }

    override fun observableViewModel() {
        viewModel.detailCardData.observe(this) { data ->
            setCardData(data)
        }
        viewModel.deleteCard.observe(this) { aBoolean ->
            val message = if (aBoolean) {
                "删除成功"
            } else {
                "删除错误！"
            }
            ToastBlack.showText(BaseKTApplication.getSApplication(), message, true)
            if (aBoolean) {
                // Lets other screens that hold the card list reload it before this screen
                // finishes.
                EventBusTool.post(EventMessage<Any>(EventCode.REFRESH_CARD_LIST))
                finish()
            }
        }
    }

    private fun setCardData(data: CardDetailEntity) {
        cardNumber = data.cardNo
        // Both ids become strings (for example 8 gives "8") and are passed on by the QR code,
        // recharge and record handlers.
        memberCardId = data.memberCardId.toString() + ""
        userCardId = data.id.toString() + ""
        CommonTool.loadImage(this, data.logoPic, findViewById(R.id.iv_card_avatar))
        CommonTool.loadImage(this, data.carPic, findViewById(R.id.iv_card_background))
        findViewById<TextView>(R.id.tv_card_number).text = data.cardNo
        findViewById<TextView>(R.id.tv_card_type_name).text ="会员卡"
        findViewById<TextView>(R.id.tv_card_name).text = data.nickName
        findViewById<TextView>(R.id.tv_balance).text = data.balance.toString() + ""
        // Kept so the exchange handler can read the shown points back from the text.
        tvPoint = findViewById<TextView>(R.id.tv_integral)
        tvPoint!!.text = data.points.toString() + ""
    }

    override fun initJetListener() {
        val mBack = findViewById<LinearLayout>(R.id.ll_back)
        mBack.setOnClickListener { view: View? -> finish() }

        findViewById<ImageView>(R.id.base_right_image).setOnClickListener {
            ttshDialog!!.show()
        }


        //二维码
        val ivCardCode = findViewById<ImageView>(R.id.iv_qr_code)
        ivCardCode.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("cardNumber", cardNumber)
            bundle.putString("userCardId", userCardId)
            toNextPageArgument(this@MyCardDetailActivity, MyQrCodeActivity::class.java, bundle)
            overridePendingTransition(R.anim.slide_up_in, R.anim.dialog_scale_out)
        }
        //明细
        findViewById<LinearLayout>(R.id.ll_total).setOnClickListener { view: View? -> toRecordPage(1) }
        // The total row passes type 1 and this points row passes type 2 to the same record page.
        findViewById<LinearLayout>(R.id.ll_integral).setOnClickListener { view: View? -> toRecordPage(2) }
        //充值
        val ivRecharge = findViewById<LinearLayout>(R.id.ll_recharge)
        ivRecharge.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("cardId", memberCardId)
            bundle.putString("userCardId", userCardId)
            toNextPageArgument(this@MyCardDetailActivity, CardRechargeActivity::class.java, bundle)
        }
        findViewById<LinearLayout>(R.id.ll_change).setOnClickListener {
            // points not loaded yet or not a number count as zero
            val points = tvPoint?.text?.toString()?.trim { it <= ' ' }?.toIntOrNull() ?: 0
            // For example, the text "120" gives 120 and opens the dialog, while "0" or not yet
            // loaded detail shows the not-enough-points toast.
            if (points > 0 && changeDialog != null) {
                changeDialog!!.show()
            } else {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "积分不足!", false)
            }
        }

    }

    /**
     * Sends the record page the type plus both ids taken from the last loaded detail.
     */
    private fun toRecordPage(type: Int) {
        val bundle = Bundle()
        bundle.putInt("type", type)
        bundle.putString("cardId", memberCardId)
        bundle.putString("userCardId", userCardId)
        toNextPageArgument(this@MyCardDetailActivity, CardRecordActivity::class.java, bundle)
    }

    override fun receiveEvent(event: EventMessage<*>) {
        if (event.code == EventCode.REFRESH_CARD_INFO) {
            // Reloads with the same arguments as initJetData, so the observer redraws every field,
            // points included.
            viewModel.getCardDetail(2, cardId.toString() + "")
        }
    }

    /**
     * Needed for receiveEvent to get the refresh events.
     */
    override fun isRegisterEventBus() = true
    override fun setLayoutId() = R.layout.activity_my_card_detail
}
