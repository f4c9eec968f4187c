/*
 * Collects a review for an order as three 1–5 star ratings, optional text and up to six photos,
 * then submits one comment record per order item. initJetView reads the order from the intent and
 * builds three horizontal star rows from one shared list of five drawable ids. Each star tap
 * rewrites that shared list through setStars and hands the tapped row's adapter a fresh copy of
 * it. Save checks the input and shows a loading dialog. With photos, CommonTool.rxUpDetailsImag
 * reports back through success and allSuccess, which join the returned strings into img before
 * postCommentToServer runs; without photos the comment is posted at once.
 */
package com.lm.sgb.ui.order.comment

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.framework.utils.UploadUtil
import com.framework.utils.imag.SelectImage
import com.lm.sgb.R
import com.lm.sgb.entity.life.CommentListEntity
import com.lm.sgb.entity.life.OrderTypeEntity
import com.lm.sgb.ui.order.pay.PayResultActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.recyclerview.GridImageAdapter
import com.lm.sgb.widget.recyclerview.WrapContentLinearLayoutManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

import kotlinx.android.synthetic.main.activity_publish_comment.*

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity
import sgb.lm.com.commonlib.entity.PrefsHelper
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class PublishCommentActivity : BaseMVVMActivity(), UploadUtil.UpServerCallback {
    /**
     * Each score starts at 0, meaning unrated, and becomes 1 to 5 on a tap; save refuses to
     * proceed while any of the three is still 0.
     */
    private var describeStar: Int = 0
    private var serviceStar: Int = 0
    private var attitudeStar: Int = 0
    /**
     * Working list of five star drawables that setStars rewrites on every tap; it always holds
     * exactly five entries because the star positions index into it.
     */
    private lateinit var describeStars: MutableList<Int>
    private lateinit var describeAdapter: StarAdapter
    private lateinit var attitudeAdapter: StarAdapter
    private lateinit var serviceAdapter: StarAdapter
    override val kodein: Kodein = Kodein.lazy {
        extend(parentKodein)
    }
    val prefsHelper: PrefsHelper by instance()
    private var releaseUpAdapter: GridImageAdapter? = null

    /**
     * The picker result replaces this list in onActivityResult, and it is also passed to the
     * picker so earlier choices stay selected.
     */
    private var selectList: List<LocalMedia> = mutableListOf() //上传图片
    private lateinit var orderEntity: OrderTypeEntity

    override fun initJetView() {
        setStatusBarColor(tool_bar, true)
        if (intent.extras != null) {
            orderEntity = intent.extras?.getSerializable("data") as OrderTypeEntity

        }
        describeStars = mutableListOf()
        describeStars.add(R.drawable.icon_star_n)
        describeStars.add(R.drawable.icon_star_n)
        describeStars.add(R.drawable.icon_star_n)
        describeStars.add(R.drawable.icon_star_n)
        describeStars.add(R.drawable.icon_star_n)
        // Each row gets its own copy, so later edits to describeStars show up in a row only when
        // setNewData hands it a new copy.
        describeAdapter = StarAdapter(describeStars.toMutableList())
        attitudeAdapter = StarAdapter(describeStars.toMutableList())
        serviceAdapter = StarAdapter(describeStars.toMutableList())
        val layoutManager1 = LinearLayoutManager(
                this,
                RecyclerView.HORIZONTAL, false
        )
        ryDescribe.layoutManager = layoutManager1
        ryDescribe.adapter = describeAdapter
        val layoutManager2 = LinearLayoutManager(
                this,
                RecyclerView.HORIZONTAL, false
        )
        ryAttitude.layoutManager = layoutManager2
        ryAttitude.adapter = attitudeAdapter
        val layoutManager3 = LinearLayoutManager(
                this,
                RecyclerView.HORIZONTAL, false
        )
        ryService.layoutManager = layoutManager3
        ryService.adapter = serviceAdapter
        release_up_rv.layoutManager = WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val listener: GridImageAdapter.onAddPicClickListener =
                object : GridImageAdapter.onAddPicClickListener {
                    override fun onAddPicClick() {
                        // Opens the image picker with a limit of 6 and the current selection.
                        SelectImage.getSelectImage()
                                .UpImag(
                                        6,
                                        this@PublishCommentActivity,
                                        selectList
                                )
                    }
                }
        releaseUpAdapter = GridImageAdapter(this, listener)
        releaseUpAdapter?.setList(selectList)
        releaseUpAdapter?.setSelectMax(6)
        release_up_rv.adapter = releaseUpAdapter


    }

    override fun setTitleData() {
        base_title.text = "发布评价"
        ll_back.setOnClickListener { finish() }
    }



    override fun initJetData() {
        orderEntity?.let {
            setOrderInfo(orderEntity)
        }

    }

    override fun initJetListener() {
        serviceAdapter.setOnItemClickListener { adapter, view, position ->
            serviceStar = position + 1
            setStars(2, position)
            // setStars has just filled describeStars for this tap, so only the tapped row is
            // refreshed and the other rows keep their own copies.
            serviceAdapter.setNewData(describeStars.toMutableList())

        }
        describeAdapter.setOnItemClickListener { adapter, view, position ->
            describeStar = position + 1
            setStars(1, position)
            describeAdapter.setNewData(describeStars.toMutableList())

        }
        attitudeAdapter.setOnItemClickListener { adapter, view, position ->
            setStars(3, position)
            attitudeStar = position + 1
            attitudeAdapter.setNewData(describeStars.toMutableList())
        }
        btn_save.setOnClickListener {
            val content = et_content.text.toString()
            val trim = content.trim()
            if (describeStar == 0) {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "请给商品打个星吧", true)
                return@setOnClickListener
            }
            if (serviceStar == 0) {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "请给配送服务打个星吧", true)
                return@setOnClickListener
            }
            if (attitudeStar == 0) {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "请给商家服务打个星吧", true)
                return@setOnClickListener
            }
            // The 255-character limit applies to the trimmed text, but postCommentToServer sends
            // the untrimmed field contents.
            if (trim.length > 0 && trim.length > 255) {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "您输入的内容过长", true)
                return@setOnClickListener
            }
            DialogHelper.startLoadingDialog()
            // The grid adapter's list, not selectList, decides whether photos are uploaded first.
            if (releaseUpAdapter!!.list.size > 0) {
                // Clears URLs left over from an earlier save attempt, because success only appends
                // to img.
                img = ""
                CommonTool.rxUpDetailsImag(
                        this@PublishCommentActivity,
                        releaseUpAdapter!!.list,
                        this@PublishCommentActivity
                )
            } else {
                postCommentToServer()
            }
        }
    }

    override fun setLayoutId(): Int =
            R.layout.activity_publish_comment

    private fun postCommentToServer() {
        val arrayList = mutableListOf<CommentListEntity>()
        // Builds one record per order item, and every record carries the same text, the three
        // scores and the image string.
        for (entity in orderEntity.goodsOrderItemList) {
            val commentListEntity =
                    CommentListEntity()
            commentListEntity.content = et_content.text.toString()
            commentListEntity.goodsId = entity.goodsId
            commentListEntity.deliveryScore = serviceStar
            commentListEntity.goodScore = describeStar
            commentListEntity.serviceScore = attitudeStar
            commentListEntity.firsttypeId = orderEntity.firsttypeId
            commentListEntity.spec = entity.spec
            // The image field is set only when at least one upload reported back; otherwise the
            // entity keeps its own default.
            if (img.isNotEmpty()) {
                commentListEntity.img =
                        img
            }
            arrayList.add(commentListEntity)
        }

        KLog.e("-----data=" + GsonTool.toJsonStr(arrayList))

        // Orders marked "financial" go to a separate endpoint, but both branches handle the
        // response the same way.
        if ("financial" == orderEntity.from) {
            NetPublicTool.setFinancialComment(
                    GsonTool.toJsonStr(arrayList),
                    orderEntity.orderId,
                    object : StringObserver() {
                        override fun onSuccess(t: String?) {
                            DialogHelper.stopLoadingDialog()
                            val result = GsonTool.getResult(t)
                            ToastBlack.showText(BaseKTApplication.getSApplication(), result.message, true)
                            // Only resultCode 1 counts as success: it opens PayResultActivity with
                            // type 11, posts an order refresh event and closes this screen. Any
                            // other code only shows the server message.
                            if (result.resultCode == 1) {
                                val bundle = Bundle()
                                bundle.putInt("type", 11)
                                toNextPageArgument(this@PublishCommentActivity, PayResultActivity::class.java, bundle)
                                EventBusTool.post(EventMessage<Any>(EventCode.EVENT_REFERSH_ORDER))
                                finish()
                            }
                        }

                        override fun onFail(e: Throwable?) {
                            DialogHelper.stopLoadingDialog()
                            ToastBlack.showText(BaseKTApplication.getSApplication(), "服务器发生错误" + e?.message, true)
                        }

                    })

        } else {
            NetPublicTool.setCommentToOrder(
                    GsonTool.toJsonStr(arrayList),
                    orderEntity.orderId,
                    object : StringObserver() {
                        override fun onSuccess(t: String?) {
                    DialogHelper.stopLoadingDialog()
                    val result = GsonTool.getResult(t)
                    ToastBlack.showText(BaseKTApplication.getSApplication(), result.message, true)
                    if (result.resultCode == 1) {
                        val bundle = Bundle()
                        bundle.putInt("type", 11)
                        toNextPageArgument(this@PublishCommentActivity, PayResultActivity::class.java, bundle)
                        EventBusTool.post(EventMessage<Any>(EventCode.EVENT_REFERSH_ORDER))
                        finish()
                    }
                }

                override fun onFail(e: Throwable?) {
                    DialogHelper.stopLoadingDialog()
                    ToastBlack.showText(BaseKTApplication.getSApplication(), "服务器发生错误" + e?.message, true)
                }

            }
            )
        }
    }

    private fun setStars(type: Int, position: Int) {
        // The loop below sets every slot anyway, so after a tap positions 0..position are selected
        // stars and the rest are unselected.
        describeStars[position] = R.drawable.icon_star_s
        var result = "很不好"
        // Maps the tapped position to a wording, from "very bad" at 0 to "very good" at 4, with
        // "very bad" as the default.
        when (position) {
            0 -> result = "很不好"
            1 -> result = "不好"
            2 -> result = "一般"
            3 -> result = "很好"
            4 -> result = "非常好"
        }

        // Each removeAt is followed by an add at the same index, so the list stays five long and
        // each slot is simply replaced. For position 2 the result is selected, selected, selected,
        // unselected, unselected.
        for (index in 0 until describeStars.size) {
            describeStars.removeAt(index)
            if (index <= position) {
                describeStars.add(index, R.drawable.icon_star_s)
            } else {
                describeStars.add(index, R.drawable.icon_star_n)
            }
        }
        // type matches the caller: 1 is the description row, 2 is delivery service and 3 is
        // merchant attitude.
        when (type) {
            1 -> tvDescribe.text = result
            2 -> tvService.text = result
            3 -> tvAttitude.text = result
        }

    }

    /**
     * Shows only the first order item's picture, title and spec, so goodsOrderItemList must not be
     * empty.
     */
    private fun setOrderInfo(entity: OrderTypeEntity) {
        CommonTool.loadImage(
                this,
                entity.goodsOrderItemList[0].picPath, goodsItem
        )
        goodsTitle.text = entity.goodsOrderItemList[0].title

        comment_spec.text = entity.goodsOrderItemList[0].spec

    }

    /**
     * Accumulates the uploaded picture strings as a comma-joined list; it is built by success and
     * trimmed by allSuccess.
     */
    private var img = ""
    override fun success(picBean: Any?, position: Int) {
        // The cast assumes the upload callback always delivers a String.
        val picBean1 = picBean as String
        // Each picture is appended with a trailing comma, in callback order; after two uploads img
        // is "a,b,".
        img += picBean1 + ","
    }

    override fun allSuccess() {
        // Drops the final comma, so "a,b," becomes "a,b", before the comment is posted.
        img = img.substring(0, img.length - 1)
        postCommentToServer()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Request code 2 carries the picker's full new selection, which replaces both
                // selectList and the grid's contents.
                2 -> {
                    selectList = PictureSelector.obtainMultipleResult(data)
                    releaseUpAdapter?.setList(selectList)
                }
            }
        }
    }

}
