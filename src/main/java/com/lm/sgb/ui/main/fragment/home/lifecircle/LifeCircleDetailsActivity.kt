/*
 * Shows a single life-circle post with its author header, pictures, like and collect state and a
 * comment list with replies, and lets a logged-in user like, collect, comment and reply. The
 * activity drives a LifeCirclePresenter and gets answers back through onSuccess, which branches on
 * a numeric type code: 24 for details, 21 for like, 22 for collect and 25 for a posted comment.
 * The like and collect fields mirror server state. Each details load overwrites them, and each
 * successful toggle flips them locally. The reply target picked by the last click is kept in fid
 * and passiveUserId and sent with the next comment.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.gyf.immersionbar.ImmersionBar
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.entity.life.DynamicDetailsEntity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.mvp.contract.LifeCircleContract
import com.lm.sgb.mvp.presenter.LifeCirclePresenter
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.TailTextView
import com.makeramen.roundedimageview.RoundedImageView

import sgb.lm.com.commonlib.base.BaseMvpActivity
import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class LifeCircleDetailsActivity : BaseMvpActivity<LifeCirclePresenter>(), LifeCircleContract.View {
    private var description: TextView? = null
    private var comm_avatar_imag: RoundedImageView? = null
    private var Browse: TextView? = null
    private var comment: TextView? = null
    private var like: TextView? = null
    private var comm_name_te: TextView? = null
    private var comm_content_te: TextView? = null
    private var lifecircle_info_id: LinearLayout? = null
    private var like_Button: LinearLayout? = null
    private var like_Button_imag: ImageView? = null
    private var to_comment_ll: LinearLayout? = null
    /**
     * Post id read from the "id" extra; every presenter call in this activity passes it.
     */
    private var id_2 = ""
    private var detailsentity: DynamicDetailsEntity? = null
    private var lifecircledetailsadapter: LifeCircleDetailsAdapter? = null
    private var inflate: View? = null
    private var ryBase: RecyclerView? = null
    /**
     * Sent unchanged to addUserDynamicPraise as the state before the toggle; it is flipped only
     * when the presenter reports type 21.
     */
    private var isGiveTheThumbsUp = 0//点赞status0--1:是否点赞 1：点赞，0不点赞
    private var numberOfPoints = 0//点赞状态点赞数量
    private var collectStatus = 0//收藏状态0没收藏1收藏
    /**
     * "0" marks a top-level comment on the post. Clicking a comment or reply replaces it with that
     * comment's id or the reply's fid.
     */
    private var fid = "0"
    /**
     * Author id from the "userId" extra. setCollect only touches the collect button when it
     * differs from the logged-in user's id.
     */
    private var userId = ""
    override fun layout(): Int {
        return R.layout.activity_lifecircledetails
    }

    override fun showLoading() {}
    override fun hideLoading() {
        DialogHelper.stopLoadingDialog()
    }
    /**
     * The presenter is created and attached here. All later presenter calls go through
     * mPresenter?. and are skipped while it is null.
     */
    override fun initView() {
        mPresenter = LifeCirclePresenter()
        mPresenter?.attachView(this)
        id_2 = intent.getStringExtra("id")
        userId = intent.getStringExtra("userId")
        ImmersionBar.with(this).run {
            init()
            titleBar(findViewById<Toolbar>(R.id.tool_bar)).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init()
        }
        toolBar?.visibility = View.GONE
        val baseTitle = findViewById<View>(R.id.base_title) as TextView
        baseTitle.text = "详情"
        // collectStatus is still 0 at this point, so the not-collected icon shows until
        // setdataView applies the server value.
        setCollect()
        val list: ArrayList<DynamicDetailsEntity.UserDynamicCommentViewListBean> = ArrayList()
        lifecircledetailsadapter = LifeCircleDetailsAdapter(list)
        ///设置头部
        inflate = View.inflate(this, R.layout.view_comment_item, null)
        comm_name_te = inflate?.findViewById(R.id.comm_name_te)
        comm_avatar_imag = inflate?.findViewById(R.id.comm_avatar_imag)
        description = inflate?.findViewById(R.id.description)
        inflate?.findViewById<TailTextView>(R.id.comm_content_te)?.visibility = View.GONE
        comm_content_te = inflate?.findViewById<TextView>(R.id.Details_text)
        comm_content_te?.visibility = View.VISIBLE
        Browse = inflate?.findViewById(R.id.Browse)
        comment = inflate?.findViewById(R.id.comment)
        like = inflate?.findViewById(R.id.like)
        inflate?.findViewById<TextView>(R.id.like_button)?.visibility = View.GONE
        lifecircle_info_id = inflate?.findViewById(R.id.lifecircle_info_id)
        to_comment_ll = inflate?.findViewById(R.id.to_comment_ll)
        lifecircle_info_id?.visibility = View.VISIBLE
        inflate?.findViewById<LinearLayout>(R.id.ll_content)?.setBackgroundColor(resources.getColor(R.color.white))
        like_Button_imag = inflate?.findViewById(R.id.like_Button_imag)
        like_Button = inflate?.findViewById(R.id.like_Button)
        // isGiveTheThumbsUp is always 0 here, so the unliked icon shows until details arrive.
        val resId = if (isGiveTheThumbsUp == 0) {
            R.drawable.like_imag_no
        } else {
            R.drawable.like_imag_yes
        }
        like_Button_imag?.setImageResource(resId)
        // This ry_base is looked up in the header and holds the post's pictures. The next line
        // looks up ry_base in the activity layout and gives it the comment adapter.
        ryBase = inflate?.findViewById(R.id.ry_base)
        CommonTool.setRv(this, findViewById<View>(R.id.ry_base) as RecyclerView,
                lifecircledetailsadapter!!)
        // Because the header belongs to the adapter, setNewData in setdataView replaces the
        // comments while the post header stays on top.
        lifecircledetailsadapter?.addHeaderView(inflate);
    }

    /**
     * Picks the icon from collectStatus: 0 gives lifecircle_n_collect_imag and 1 gives
     * my_collection_imag.
     */
    private fun setCollect() {
        if (userId != MyApplication.getPrefsHelper().appUserId) {
            if (findViewById<ImageView>(R.id.shine_button_te)?.visibility == View.GONE) {
                findViewById<ImageView>(R.id.shine_button_te)?.visibility = View.VISIBLE
            }
            val resId = if (collectStatus == 0) {
                R.drawable.lifecircle_n_collect_imag
            } else {
                R.drawable.my_collection_imag
            } //收藏状态0没收藏1收藏
            findViewById<ImageView>(R.id.shine_button_te).setImageResource(resId)
        }
    }

    override fun initData() {
        super.initData()
        // Both requests use id_2. The browse increment is sent first, then the details fetch,
        // whose answer arrives as type 24.
        mPresenter?.addUserDynamicBrowseNumber(id_2)
        mPresenter?.findUserDynamicDetails(id_2)
    }

    override fun initListener() {
        super.initListener()
        // Starts a top-level comment. Resetting fid to "0" and passiveUserId to "" stops an
        // earlier reply target from being reused. Nothing happens until details have loaded.
        to_comment_ll?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!TextUtils.isEmpty(BaseApp.token)) {
                    if (null != detailsentity) {
                        findViewById<EditText>(R.id.release_add_et).hint = "点击评论"
                        fid = "0"
                        passiveUserId=""
                        showSoftInput(findViewById<EditText>(R.id.release_add_et))
                    }
                } else {
                    CommonTool.toLoginPage(this@LifeCircleDetailsActivity)
                }

            }

        })
        // Tapping a name inside a reply targets that reply's thread. Type 1 addresses the replier
        // (replyNickname, replyUserId), and any other type addresses the replied-to user.
        lifecircledetailsadapter?.setonReplyAdapterChildClickListener(object : ReplyAdapter.TextClickListener {
            override fun onTextClickListener(type: Int, item: DynamicDetailsEntity.UserDynamicCommentViewListBean.UserCommentReplyListBean) {
                item?.let {
                    findViewById<EditText>(R.id.release_add_et).hint = "回复" + (if (type == 1) item.replyNickname else item.passiveNickname)
                    fid = CommonTool.stringEmpty(it.fid)
                    passiveUserId = if (type == 1) it.replyUserId else it.passiveReplyUserId
                    showSoftInput(findViewById<EditText>(R.id.release_add_et))
                }
            }
        })
        // The shine_button in a comment row sets up a reply to that comment: fid becomes the
        // comment id and passiveUserId becomes its author.
        lifecircledetailsadapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val item = adapter.getItem(position) as DynamicDetailsEntity.UserDynamicCommentViewListBean
                when (view.id) {
                    R.id.shine_button -> {
                        fid=item.id
                        passiveUserId=item.userId
                        showSoftInput(findViewById<EditText>(R.id.release_add_et))
                        findViewById<EditText>(R.id.release_add_et).hint = "回复"+item.nickname
                    }
                }

            }

        })
        // Sends the comment only when a token exists and the text is non-empty; whitespace alone
        // still counts as text. The loading dialog opened here is closed in the type 25 branch or
        // in hideLoading.
        findViewById<TextView>(R.id.release_add_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!TextUtils.isEmpty(BaseApp.token)) {
                    if (!TextUtils.isEmpty(findViewById<EditText>(R.id.release_add_et).text.toString())) {
                        DialogHelper.startLoadingDialog()
                        mPresenter?.addCommentDynamic(id_2,fid, findViewById<EditText>(R.id.release_add_et).text.toString(),passiveUserId)
                    } else ToastBlack.showText(BaseKTApplication.sApplication, "回复的内容不能为空", false)
                } else {
                    CommonTool.toLoginPage(this@LifeCircleDetailsActivity)
                }
            }

        })
        // Passes the current like state. The icon and count change only after the presenter
        // reports success as type 21.
        like_Button?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!TextUtils.isEmpty(BaseApp.token)) {
                    mPresenter?.addUserDynamicPraise(isGiveTheThumbsUp, id_2)
                } else {
                    CommonTool.toLoginPage(this@LifeCircleDetailsActivity)
                }
            }

        })
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }

        // Sends the current collectStatus. The flip and icon update happen in the type 22 branch.
        findViewById<ImageView>(R.id.shine_button_te).setOnClickListener {
            if (!TextUtils.isEmpty(BaseApp.token)) {
                if (!TextUtils.isEmpty(BaseApp.token)) {
                    mPresenter?.addUserCollectDynamic(collectStatus, id_2)
                } else {
                    CommonTool.toLoginPage(this@LifeCircleDetailsActivity)
                }
            } else {
                CommonTool.toLoginPage(this@LifeCircleDetailsActivity)
            }
        }
    }

    /**
     * bean holds the raw JSON response, and only type 24 parses it.
     */
    override fun onSuccess(type: Int?, bean: String?) {
        when (type) {
            24 -> {//查看详情
                detailsentity = GsonTool.getObjectByJson(bean, DynamicDetailsEntity::class.java) as DynamicDetailsEntity
                setdataView()
            }
            21 -> {//点赞
                // The count is adjusted before the status flips because it reads the old status.
                // For example, liked with 10 becomes 9 and status 0, while unliked with 10 becomes
                // 11 and status 1.
                numberOfPoints = if (isGiveTheThumbsUp == 1) numberOfPoints - 1 else numberOfPoints + 1//点赞状态点赞数量
                isGiveTheThumbsUp = if (isGiveTheThumbsUp == 1) 0 else 1//点赞status0--1:是否点赞 1：点赞，0不点赞
                val resId = if (isGiveTheThumbsUp == 0) {
                    R.drawable.like_imag_no
                } else {
                    R.drawable.like_imag_yes
                }
                like_Button_imag?.setImageResource(resId)//重新设置点赞图片
                like?.text = numberOfPoints.toString()//重新设置显示点赞数量
                // Posts the new like state under LIKE_FAVORITE_OR_CANCEL for any EventBus
                // subscribers.
                EventBusTool.post(EventMessage(EventCode.LIKE_FAVORITE_OR_CANCEL, isGiveTheThumbsUp))
            }
            22 -> {//收藏或者取消
                // Flips between 0 and 1, then setCollect redraws the icon and the new state is
                // posted under DYNAMIC_FAVORITE_OR_CANCEL.
                collectStatus = if (collectStatus == 1) 0 else 1
                setCollect()
                EventBusTool.post(EventMessage(EventCode.DYNAMIC_FAVORITE_OR_CANCEL, collectStatus))
            }
            25 -> {
                // Type 25 means the comment was posted. fid and passiveUserId keep their values,
                // so the next send goes to the same target unless another click changes it.
                DialogHelper.stopLoadingDialog()
                hideSoftInput()
                // Reloading refetches the details and comment list.
                mPresenter?.findUserDynamicDetails(id_2)
                ToastBlack.showText(BaseKTApplication.sApplication, "回复成功", true)
                findViewById<EditText>(R.id.release_add_et).setText("")
            }
        }
    }
    /**
     * The user being replied to; "" for a top-level comment.
     */
    private var passiveUserId=""
    override fun onError(throwable: Throwable?) {
        // Every presenter failure calls CheckNetwork with 2, while a successful details load calls
        // it with 0.
        CheckNetwork(2)
    }

    /**
     * Does nothing while detailsentity is null. Otherwise it overwrites the local like and collect
     * state with server values before redrawing, so later toggles start from those values.
     */
    fun setdataView() {
        detailsentity?.let {
            CheckNetwork(0)
            collectStatus = it.collectStatus
            numberOfPoints = it.numberOfPoints
            isGiveTheThumbsUp = it.isGiveTheThumbsUp
            setCollect()
            val resId = if (isGiveTheThumbsUp == 0) {
                R.drawable.like_imag_no
            } else {
                R.drawable.like_imag_yes
            }
            like_Button_imag?.setImageResource(resId)
            GlideUtil.normal(this, it.logoImg, comm_avatar_imag!!)
            comm_name_te?.text = it.nickname
            description?.text = it.createTime
            comm_content_te?.text = it.dynamicContent
            Browse?.text = "已浏览" + it.browseNumber + "次"
            like?.text = it.numberOfPoints.toString()
            comment?.text = it.commentNumber.toString()
            lifecircledetailsadapter?.setNewData(it.userDynamicCommentViewList)
            // The picture list is joined with CommonTool.listtoString and shown only when it is
            // non-empty; an empty list leaves the header's picture view untouched.
            if (it.pictureList.isNotEmpty()) {
                CommonTool.setImageRv(this, ryBase!!, CommonTool.listtoString(it.pictureList))
            }
        }
    }

    /**
     * Returns an empty title; the visible title "详情" is written straight into base_title in
     * initView.
     */
    override fun setTitle(): String {
        return ""
    }
}
