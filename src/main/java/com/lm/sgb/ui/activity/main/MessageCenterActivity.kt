/*
 * Shows the message-center screen. The conversation list is placed in the left_fragment container,
 * and two rows open the system-info and order-message screens. On data load it fetches messages
 * over the network and parses the "data" array of each reply into MessageEntity objects. It then
 * shows the first title in content_content. Both requests share mDataList, which each reply clears
 * and refills, so the reply that arrives last decides the shown title.
 */
package com.lm.sgb.ui.activity.main

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.StringUtil
import com.google.gson.Gson
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.app.entity.MessageEntity
import com.lm.sgb.im.ConversationFragment
import com.lm.sgb.ui.activity.home.SystemInfoActivity
import com.lm.sgb.ui.card.CardRepository
import com.lm.sgb.ui.card.CardViewModel
import com.lm.sgb.ui.message.OrderMessageActivity

import org.json.JSONObject

import sgb.lm.com.commonlib.tools.KLog

/**
 * 消息中心
 */
class MessageCenterActivity : BaseJavaActivity<CardViewModel, CardRepository>() {
    override fun initJetView() {
        setStatusBarColor(findViewById(R.id.view_base), true)
        val base_right_image = findViewById<ImageView>(R.id.base_right_image)
        base_right_image.setVisibility(View.GONE)
        val fragment = ConversationFragment()
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved; in that case the change can be lost when the state is restored.
        getFragmentManager().beginTransaction().replace(R.id.left_fragment, fragment).commitAllowingStateLoss()
    }

    /**
     * Called from initJetListener. It attaches the click handlers for back, system messages
     * (ll_xtxx) and order messages (ll_ddxx).
     */
    fun onViewClicked(){
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<RelativeLayout>(R.id.ll_xtxx).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@MessageCenterActivity,SystemInfoActivity::class.java))
            }
        })
        findViewById<RelativeLayout>(R.id.ll_ddxx).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@MessageCenterActivity,OrderMessageActivity::class.java))
            }
        })
    }

    override fun setTitleData() {
        val base_title = findViewById<TextView>(R.id.base_title)
        base_title.text = "消息中心"
    }

    override fun initJetData() {
        // Two requests are started one after the other, and their replies can arrive in either
        // order.
        getMessage(1)
        getMessage(2)
    }

    override fun initJetListener() {
        val base_right_image = findViewById<ImageView>(R.id.base_right_image)
        base_right_image.setOnClickListener { }

        onViewClicked()
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_message_center
    }

    private val mDataList: MutableList<MessageEntity> = ArrayList()

    private fun getMessage(type: Int) {
        NetPublicTool.getOrderMsg(1, object : StringObserver() {
            override fun onSuccess(result: String) {
                // Clearing before adding keeps only the latest reply. The text is only set when
                // the list is non-empty, so a reply with no items leaves the previous title on
                // screen.
                mDataList.clear()
                mDataList.addAll(parserResponse(result, 0))
                if (mDataList.size > 0) {
                    val content_content = findViewById<TextView>(R.id.content_content)
                    content_content.text = mDataList[0].title
                }
            }

            override fun onFail(e: Throwable) {
                KLog.e("异常")
            }
        })
    }

    /**
     * Returns an empty list for an empty string, or when the "data" array is missing or empty.
     * Each array element is turned back into JSON text and mapped by Gson. If parsing throws
     * partway through, the exception is printed and the items parsed so far are returned. For
     * example, a reply whose "data" holds two objects yields two entities.
     */
    fun parserResponse(result: String, type: Int): List<MessageEntity> {
        val list: MutableList<MessageEntity> = ArrayList()
        val gs = Gson()
        if (StringUtil.isEmpty(result)) {
            return list
        }
        try {
            val jsonObject = JSONObject(result)
            val jsonArray = jsonObject.optJSONArray("data")
            if (jsonArray == null || jsonArray.length() == 0) {
                return list
            }
            var size = jsonArray.length()
            for (i in 0 until size) {
                val jsonObject1 = jsonArray.optJSONObject(i)
                val `object` = MessageEntity()
                val entity = gs.fromJson(jsonObject1.toString(), MessageEntity::class.java)
                list.add(entity)
                val isRead = entity.isRead
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }
}
