/*
 * Shows a house or finance contract as HTML in a web view and lets the user read, agree to, sign
 * or reject it. The "condition" and "type" intent extras choose the mode: initView reads the ids
 * and sets up the button and toolbar, initData picks which presenter query fetches the contract,
 * and initListener decides what the confirm button sends. The presenter answers through onSuccess
 * with a result code: some codes load HTML into the web view, others post an EventBus message, may
 * open the next screen, and finish. The confirm button only acts once the scroll listener has seen
 * the page reach its bottom.
 */
package com.lm.sgb.ui.main.fragment.home.House

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.lm.sgb.R
import com.lm.sgb.entity.order.OrderHousesEntity
import com.lm.sgb.mvp.contract.ContractContract
import com.lm.sgb.mvp.presenter.ContractPresenter
import com.lm.sgb.ui.life.order.submit.SubmitHousesOrderActivity
import com.lm.sgb.ui.order.pay.PayResultActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.webview.TestWebView
import com.xuexiang.xui.widget.actionbar.TitleBar
import java.util.HashMap
import me.jessyan.autosize.internal.CustomAdapt
import sgb.lm.com.commonlib.base.BaseMvpActivity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

/*
房屋合同待签约
*/
class ContractActivity : BaseMvpActivity<ContractPresenter>(), CustomAdapt, ContractContract.View {


    /**
     * Values of the "type" extra that select a mode; modes 0, 3, 6 and 7 are compared as plain
     * literals elsewhere in this class.
     */
    companion object {
        var USER_RENEWAL = 4

        //商家端可签约
        var SHOP_CONTRACT_SIGN = 5

        //签约完成可查看合同状态
        var COMPLETE_CONTRACT = 8
    }

    /**
     * Read only by ConfirmContract, in the house branch.
     */
    private var audit_status: String? = null
    private var id: String? = null
    private var releaseId: String? = null
    private var orderCode: String? = null
    private var financeCode: String? = null//筹款编码
    private var storeOrderStatus: String? = null
    /**
     * Mode from the "type" extra, default 0; it drives the views in initView, the query in
     * initData and the button action in initListener.
     */
    private var type = 0
    /**
     * Stays "房屋" unless the intent carries "condition"; initData loads only for "房屋" and "金融", so
     * any other value loads nothing.
     */
    private var condition: String = "房屋"
    /**
     * Sent as a string to updateUserSign, then read again in onSuccess code 10 to choose between
     * going to order submission and just closing.
     */
    private var behavior: Int = 1//1:同意合同，2拒绝合同
    /**
     * Becomes true when the web view is within 20 px of its bottom; the confirm button only shows
     * a toast until then.
     */
    private var status = false
    private var contractCode: String? = null//合同号

    /**
     * Set only in mode 7 and handed to SubmitHousesOrderActivity when the user agrees.
     */
    private var housesentity: OrderHousesEntity? = null

    /**
     * AutoSize scales this screen against a 750 dp design width, since isBaseOnWidth returns true.
     */
    override fun getSizeInDp(): Float {
        return 750F
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun layout(): Int {
        return R.layout.activity_contract
    }


    override fun setTitle(): String {
        return "确认合同信息"
    }

    /**
     * The presenter is created and attached before anything else because the reject action and
     * initData call it.
     */
    override fun initView() {
        mPresenter = ContractPresenter()
        mPresenter?.attachView(this)
        // Only a non-null extra replaces the default, so the non-null assertion below cannot fail.
        if (intent.getStringExtra("condition") != null) {
            condition = intent.getStringExtra("condition")!!
        }
        storeOrderStatus = intent.getStringExtra("storeOrderStatus")
        type = intent.getIntExtra("type", 0)

        KLog.e("====type+" + type)
        when (condition) {
            "房屋" -> {
                // Mode 0 only shows the contract template, so the confirm button and the remark
                // are hidden.
                if (type == 0) {
                    releaseId = intent.getStringExtra("releaseId")
                    findViewById<TextView>(R.id.determine_ok).visibility = View.GONE
                    findViewById<TextView>(R.id.contract_Remarks).visibility = View.GONE
                    toolBar?.setLeftVisible(true)
                }
                // Mode 5 signs by order code; initData and the button both do nothing if
                // "orderCode" is missing.
                if (type == SHOP_CONTRACT_SIGN) {
                    orderCode = intent.getStringExtra("orderCode")
                    findViewById<TextView>(R.id.contract_Remarks).visibility = View.GONE
                    findViewById<TextView>(R.id.determine_ok).setText("我已阅读合同，确认签约")
                    findViewById<TextView>(R.id.determine_ok).visibility = View.VISIBLE

                    toolBar?.setLeftText("上一步")
                    toolBar?.setLeftTextColor(resources.getColor(R.color.qzF60))
                    toolBar?.setLeftVisible(true)
                }
                // Mode 6 signs by release id, and the remark stays visible.
                if (type == 6) {
                    releaseId = intent.getStringExtra("releaseId")
                    findViewById<TextView>(R.id.determine_ok).setText("我已阅读合同，确认签约")
                    findViewById<TextView>(R.id.determine_ok).visibility = View.VISIBLE

                    toolBar?.setLeftText("上一步")
                    toolBar?.setLeftTextColor(resources.getColor(R.color.qzF60))
                    toolBar?.setLeftVisible(true)
                }

                //拒绝合同操作
                if (type == 7) {
                    findViewById<TextView>(R.id.contract_Remarks).setText("温馨提示：请仔细查看合同后再确认签约哦。")
                    // This cast is nullable, so a missing "data" extra leaves housesentity null,
                    // and that null is passed on after agreeing.
                    housesentity = intent.getSerializableExtra("data") as OrderHousesEntity?
                    orderCode = intent.getStringExtra("orderCode")
                    contractCode = intent.getStringExtra("contractCode")
                    releaseId = intent.getStringExtra("releaseId")

                    findViewById<TextView>(R.id.determine_ok).setText("我确认签约，去付款")
                    findViewById<TextView>(R.id.determine_ok).visibility = View.VISIBLE

                    // The reject action sets behavior to 2 before calling, so onSuccess code 10
                    // closes without opening order submission; orderCode!! throws if the extra was
                    // absent.
                    toolBar?.addAction(object : TitleBar.TextAction("拒绝签约") {
                        override fun performAction(view: View) {
                            behavior = 2
                            DialogHelper.startLoadingDialog()
                            mPresenter?.updateUserSign(orderCode!!, behavior.toString())
                        }
                    })
                }

                //已签约合同
                if (type == COMPLETE_CONTRACT) {
                    // Mode 8 is view only: the remark and the button are hidden, and the ids are
                    // read only to fetch the signed contract.
                    findViewById<TextView>(R.id.contract_Remarks).visibility = View.GONE
                    orderCode = intent.getStringExtra("orderCode")
                    contractCode = intent.getStringExtra("contractCode")
                    releaseId = intent.getStringExtra("releaseId")

                    findViewById<TextView>(R.id.determine_ok).visibility = View.GONE

                }
            }

            else -> {
                // In this branch orderCode is read for every type, and contractCode is added only
                // for type 3; the inner check is always true there.
                financeCode = intent.getStringExtra("financeCode")
                if (type != 3) {
                    orderCode = this.intent.getStringExtra("orderCode")
                } else {
                    if (type == 3) {
                        orderCode = this.intent.getStringExtra("orderCode")
                        contractCode = this.intent.getStringExtra("contractCode")
                    }
                }
                // The two label changes and the hiding for mode 8 are independent checks, so any
                // other type keeps the layout's default text.
                if (type == 0) {
                    findViewById<TextView>(R.id.determine_ok).setText("我已阅读")
                }
                if (type == USER_RENEWAL) {
                    findViewById<TextView>(R.id.determine_ok).setText("我已阅读,并确认")
                }
                if (type == COMPLETE_CONTRACT) {
                    findViewById<TextView>(R.id.determine_ok).visibility = View.GONE
                }
            }
        }
    }

    /**
     * The query chosen here calls back through onSuccess, and some result codes load the HTML.
     * Example: condition "金融" with type 4 sends type "2", orderCode and financeCode; the same
     * condition with type 0 sends type "1".
     */
    override fun initData() {
        super.initData()
        val parameter = HashMap<String, String?>()
        when (condition) {
            "房屋" -> {
                if (type == 5) {
                    if (orderCode != null) {
                        mPresenter?.queryContractNew(orderCode!!)
                    }
                }
                if (type == 6) {
                    if (releaseId != null) {
                        mPresenter?.queryContractTwo(releaseId!!)
                    }
                }
                // The cast is unchecked, so ids missing from the intent stay as null values in the
                // map.
                if (type == 7 || type == 8) {
                    parameter["type"] = "2"
                    parameter["orderCode"] = orderCode
                    parameter["contractCode"] = contractCode
                    parameter["releaseId"] = releaseId
                    mPresenter?.getContractData(condition, parameter as HashMap<String, String>)
                }
                // Mode 0 fetches a generic template and sends no ids.
                if (type == 0) {
                    mPresenter?.queryContractTemplate()
                }
            }
            "金融" -> {
                // The finance screen never shows the remark, whatever its type.
                findViewById<TextView>(R.id.contract_Remarks).visibility = View.GONE
                if (type == 0) {
                    parameter["type"] = "1"
                } else {
                    parameter["type"] = "2"
                }
                parameter["orderCode"] = orderCode
                parameter["financeCode"] = financeCode
                mPresenter?.getContractData(condition, parameter as HashMap<String, String>)
            }
        }
    }


    /**
     * Listeners are set after initView, so type and the ids are already fixed when the button is
     * tapped.
     */
    override fun initListener() {
        findViewById<TextView>(R.id.determine_ok).setOnClickListener {
            // status is set only by the scroll listener below, so the button just shows a toast
            // until the page has been scrolled to its end.
            if (status) {
                when (type) {
                    5 -> {
                        // The dialog is started even when the id is null, and in that case no
                        // request runs to stop it.
                        DialogHelper.startLoadingDialog()
                        if (orderCode != null) {
                            mPresenter?.addSigningContractNew(orderCode!!)
                        }
                    }

                    6 -> {
                        DialogHelper.startLoadingDialog()
                        if (releaseId != null) {
                            mPresenter?.addHouseSigning(releaseId!!)
                        }
                    }

                    7 -> {
                        //同意合同
                        behavior = 1
                        DialogHelper.startLoadingDialog()
                        if (orderCode != null) {
                            mPresenter?.updateUserSign(orderCode!!, behavior.toString())
                        }
                    }
                     // Modes 0 and 4 only report the confirmation over EventBus and close, with no
                     // presenter call.
                     0,USER_RENEWAL -> {
                        EventBusTool.post(EventMessage(EventCode.EVENT_CONFIRMATION_CONTRACT))
                        finish()
                    }
                    else -> {
                        // All other types, including finance type 3 and any unlisted house mode,
                        // go through ConfirmContract.
                        ConfirmContract()
                    }
                }
            } else {
                ToastBlack.showText(
                    BaseKTApplication.sApplication,
                    "请阅读合同后点击确定按钮",
                    false
                )
            }
        }

        // Each finished page load calls CheckNetwork(0); onError calls CheckNetwork(2).
        findViewById<TestWebView>(R.id.contract_webview).webViewClient =
            object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    CheckNetwork(0)
                }
            }

        findViewById<TestWebView>(R.id.contract_webview).setOnCustomScroolChangeListener(object :
            TestWebView.ScrollInterface {
            override fun onSChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                // Example: contentHeight 1000 at scale 2.0 gives 2000 px; with a view height of
                // 800 and scrollY of 1185, r is 15, which is below 20, so the button turns active.
                val contentHeight: Float =
                    findViewById<TestWebView>(R.id.contract_webview).contentHeight.toFloat()
                val webviewHeight: Float =
                    contentHeight * findViewById<TestWebView>(R.id.contract_webview).scale
                val height: Int = findViewById<TestWebView>(R.id.contract_webview).height
                val webviewOffsetY: Int = findViewById<TestWebView>(R.id.contract_webview).scrollY

                // 判断webview是否滑动到了底部
                val r = webviewHeight - (height + webviewOffsetY)
                if (r < 20) {
                    status = true
                    findViewById<TextView>(R.id.determine_ok).background =
                        resources.getDrawable(R.drawable.login_bg)
                } else {
                    // The button is reset only when it was active before, so scrolling higher up
                    // does not repaint it on every event.
                    if (status) {
                        status = false
                        findViewById<TextView>(R.id.determine_ok).setBackgroundColor(resources.getColor(R.color.color_69))
                    }
                }
            }
        })
    }

    // 确认合同
    private fun ConfirmContract() {
        // The dialog is started and stopped at once, then started again before the request;
        // hideLoading or onSuccess stops it.
        DialogHelper.startLoadingDialog()
        val parameter = HashMap<String, String?>()
        DialogHelper.stopLoadingDialog()

        // A condition other than these two leaves the map empty, but the request is still sent.
        when (condition) {
            "房屋" -> {
                parameter["auditStatus"] = audit_status
                parameter["orderCode"] = orderCode
                parameter["id"] = id
            }
            "金融" -> {
                parameter["storeOrderStatus"] = storeOrderStatus
                parameter["orderCode"] = orderCode
                parameter["financeCode"] = financeCode
            }
        }

        DialogHelper.startLoadingDialog()
        mPresenter?.addSigningContract(condition, parameter as HashMap<String, String>)
    }


    /**
     * The presenter calls this to stop whichever loading dialog a request started.
     */
    override fun hideLoading() {
        DialogHelper.stopLoadingDialog()
    }

    /**
     * Every failed request goes to CheckNetwork(2), and the screen stays open.
     */
    override fun onError(t: Throwable?) {
        CheckNetwork(2)
    }

    /**
     * This type is the presenter's result code and hides the mode field of the same name within
     * this method.
     */
    override fun onSuccess(type: Int, bean: String) {
        when (type) {
            // Codes 2 and 7 both report a finished signing over EventBus and close the screen.
            2 -> {
                DialogHelper.stopLoadingDialog()
                EventBusTool.post(EventMessage(EventCode.EVENT_VIEW_CONTRACT_AND_SIGN_UP))
                finish()
            }
            7 -> {
                DialogHelper.stopLoadingDialog()
                EventBusTool.post(EventMessage(EventCode.EVENT_VIEW_CONTRACT_AND_SIGN_UP))
                finish()
            }
            // These codes carry contract HTML; it is loaded with a null base URL, so relative
            // links in it have no origin to resolve against.
            9, 1, 6, 11 -> {
                findViewById<TestWebView>(R.id.contract_webview).loadDataWithBaseURL(
                    null,
                    bean,
                    "text/html",
                    "UTF-8",
                    null
                )
            }

            // Code 10 answers updateUserSign; behavior shows whether the user agreed (1) or
            // refused (2).
            10 -> {
                if (behavior == 1) {
                    EventBusTool.post(EventMessage(EventCode.CONTRACT_CLOSE))
                    val bundle = Bundle()
                    bundle.putSerializable("data", housesentity)
                    // The entity goes on in a Bundle so the next screen can build the order from
                    // it.
                    CommonTool.toNextPageArgument(this, SubmitHousesOrderActivity::class.java, bundle)
                    finish()
                } else {
                    EventBusTool.post(EventMessage(EventCode.CONTRACT_CLOSE))
                    finish()
                }
            }
            // Code 8 leads to PayResultActivity with type 12, after announcing that the house
            // order screen is closed.
            8 -> {// 点击房屋合同去签约后的操作
                EventBusTool.post(EventMessage(EventCode.HOUSE_ORDER_IS_CLOSED))
                DialogHelper.stopLoadingDialog()
                val bundles = Bundle()
                bundles.putInt("type", 12)
                CommonTool.toNextPageArgument(this, PayResultActivity::class.java, bundles)
                finish()
            }
        }
    }

    /**
     * Empty because every request path starts its dialog directly through DialogHelper.
     */
    override fun showLoading() {

    }
}
