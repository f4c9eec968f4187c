package com.lm.sgb.ui.main.fragment.home.lifecircle

import android.text.TextUtils
import android.view.View
import com.framework.base.BaseKTApplication
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.entity.RegisteredListEntity
import com.lm.sgb.mvp.contract.LifeCircleContract
import com.lm.sgb.mvp.presenter.LifeCirclePresenter
import com.lm.sgb.ui.toast.ToastBlack
import kotlinx.android.synthetic.main.activity_registergetdetail.*
import sgb.lm.com.commonlib.base.BaseMvpActivity

/**
 * 活动报名消息详情界面
 */
class RegisterGetDetailActivity : BaseMvpActivity<LifeCirclePresenter>(), LifeCircleContract.View {
    var activityRegisterId: String = ""
    var appuserId: String = ""
    var activityId: String = ""
    var name: String = ""
    /**
     * Stays 1 until the detail loads, so neither button reacts before the real status arrives.
     */
    private var processStatus = 1

    override fun layout(): Int {
        return R.layout.activity_registergetdetail
    }

    override fun initView() {
        super.initView()

        // getStringExtra gives null for a missing extra, so the check keeps these fields non-null;
        // an absent or empty extra leaves "".
        if (!TextUtils.isEmpty(intent.getStringExtra("activityRegisterId"))) {
            activityRegisterId = intent.getStringExtra("activityRegisterId")
        }

        if (!TextUtils.isEmpty(intent.getStringExtra("appuserId"))) {
            appuserId = intent.getStringExtra("appuserId")
        }

        if (!TextUtils.isEmpty(intent.getStringExtra("activityId"))) {
            activityId = intent.getStringExtra("activityId")
        }

        if (!TextUtils.isEmpty(intent.getStringExtra("name"))) {
            name = intent.getStringExtra("name")
        }

        toolBar?.title = name

        mPresenter = LifeCirclePresenter()
        mPresenter?.attachView(this)
    }

    override fun initData() {
        super.initData()
        // The ids read in initView are sent as they are, so "" goes out if an extra was missing.
        mPresenter?.registerGetDetail(activityRegisterId, activityId)
    }

    override fun initListener() {
        super.initListener()
        accept.setOnClickListener {
            //同意
            if (processStatus == 0) {
                //审核状态 0-审核中 1-已拒绝 2-已通过
                ToastBlack.showText(BaseKTApplication.sApplication, "同意", true)
            }
        }
        refuse.setOnClickListener {
            //拒绝
            if (processStatus == 0) {
                ToastBlack.showText(BaseKTApplication.sApplication, "拒绝", true)
            }
        }
    }

    override fun showLoading() {
    }

    override fun setTitle(): String {
        return ""
    }

    override fun hideLoading() {
    }

    override fun onError(throwable: Throwable?) {
        CheckNetwork(2)
    }

    override fun onSuccess(type: Int?, bean: String?) {
        when (type) {
            // Only type 18 is handled; other types are ignored.
            18 -> {
                val entity = GsonTool.getObjectByJson(bean, RegisteredListEntity.ActivityRegisterViewListBean::class.java)
                setdata(entity as RegisteredListEntity.ActivityRegisterViewListBean)
                CheckNetwork(0)
            }
        }
    }

    fun setdata(item: RegisteredListEntity.ActivityRegisterViewListBean) {
        name_te.text = item.nickname
        // Any value other than 1, including 0 or unset, shows 女.
        gender.text = if (item.gender == 1) "男" else "女"
        emergencyContact.text = item.emergencyContact
        emergencyContactPhone.text = item.emergencyContactPhone
        leaveMessage.text = item.leaveMessage
        phone.text = item.phone
        // A count of 3 shows "3人".
        registerNumber.text = item.registerNumber.toString() + "人"
        // Kept so the click handlers act only while the registration is pending (0).
        processStatus = item.processStatus
        // The status row shows only when the signed-in user matches the passed appuserId.
        if (appuserId == MyApplication.getPrefsHelper().appUserId) {
            processStatus_LL.visibility = View.VISIBLE
            when (item.processStatus) {
                //审核状态 0-审核中 1-已拒绝 2-已通过
                0 -> {
                    accept.visibility = View.VISIBLE
                }
                1 -> {
                    refuse.setBackgroundColor(resources.getColor(R.color.qzd8))
                    refuse.text = "已拒绝"
                }
                2 -> {
                    refuse.setBackgroundColor(resources.getColor(R.color.qzd8))
                    refuse.text = "已同意"
                }
            }
        }
    }
}
