/*
 * Builds the shared search screen that subclasses extend. It has a search box, a history list
 * stored in preferences, a hot-word list loaded through the view model, a result list whose
 * adapter the subclass supplies, and press-and-hold voice input through the asr event manager.
 * onCreate styles the search view, creates the adapters, then calls setHistoryData and Listener to
 * fill the panels and wire every input. Typed, tapped and spoken queries all end in searchData,
 * and saveHistoryData keeps at most five distinct entries. In memory the history is newest-first;
 * it is stored as JSON oldest-first.
 */
package com.lm.sgb.ui.search

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.baidu.speech.EventListener
import com.baidu.speech.EventManager
import com.baidu.speech.EventManagerFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.framework.utils.GsonTool
import com.framework.utils.StringUtil
import com.library.flowlayout.FlowLayoutManager
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.FoundhotEntity
import com.lm.sgb.ui.life.search.HistoryAdapter

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_base_search.*

import me.jessyan.autosize.utils.LogUtils

import org.json.JSONException
import org.json.JSONObject

import pub.devrel.easypermissions.EasyPermissions

import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

abstract class BaseSearchActivity : BaseJavaActivity<BaseSearchViewModel, BaseSearchRepository>(), EventListener {
    /**
     * Shows the saved history as FoundhotEntity items; it is refilled only by setHistoryData, not
     * by saveHistoryData.
     */
    private var historyAdapter: HistoryAdapter? = null
    /**
     * Shows the hot words delivered by successfindFindHot; tapping one also supplies the
     * firstTypeId for the search.
     */
    private var FoundHotAdapter: HistoryAdapter? = null
    private var eventManager: EventManager? = null// 语音识别核心库
    /**
     * Set only by a partial event whose result_type is final_result, and read when the finish
     * event arrives; it keeps its last value until a later final result replaces it.
     */
    private var voiceResult: String? = null
    /**
     * The result list's adapter, which the subclass provides; onCreate attaches it to
     * recyclerView.
     */
    protected abstract fun setSearchAdapter(): BaseQuickAdapter<*, *>
    /**
     * Exposes emptyLayout to subclasses once onCreate has run; it is null before that.
     */
    var emptyLayoutLL: LinearLayout? = null
    override fun initViewModel(): BaseSearchViewModel {
        return BaseSearchViewModel(BaseSearchRepository(
                BaseSearchRemoteDataSource(serviceManager),
                BaseSearchLocalDataSource(prefsHelper)))
    }

    /**
     * Newest-first copy of the stored history; saveHistoryData reverses it around each write so
     * that the JSON stays oldest-first.
     */
    private var historyDatas: MutableList<String> = ArrayList()
    /**
     * Empty until a hot item is tapped; after that, every search (typed, history or voice) passes
     * the last tapped hot item's id.
     */
    private var firstTypeId: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(tool_bar, true, true)
        // Created before Listener runs, because Listener registers this activity as its event
        // listener.
        eventManager = EventManagerFactory.create(this, "asr")
        // Reaches the SearchView's inner text field to restyle its hint, text colour and size,
        // which SearchView does not expose directly.
        val searchTextView = searchView.findViewById<View>(R.id.search_src_text) as SearchView.SearchAutoComplete
        searchTextView.setHintTextColor(resources.getColor(R.color.qzB4))
        searchTextView.setTextColor(resources.getColor(R.color.qz1E))
        searchTextView.textSize = 12f
        searchView?.onActionViewExpanded()// 当展开无输入内容的时候，没有关闭的图标
        searchView?.isIconified = false// 展开搜索框
        // 去掉linearLayout的边距
        val linearLayout = searchView.findViewById<View>(R.id.search_edit_frame) as LinearLayout
        // Zeroes the edit frame's side margins so the text field lines up with the toolbar.
        val lps = linearLayout!!.layoutParams
        (lps as ViewGroup.MarginLayoutParams).leftMargin = 0
        lps.rightMargin = 0
        linearLayout.layoutParams = lps
        searchView?.queryHint = setQueryHint()
        searchView.inputType = getinputType()
        ivEmpty?.setImageResource(R.drawable.null_search_imag)
        tv_empty_content?.text = "无相关搜索词,换个词试试吧"
        refreshLayout.setEnableLoadMore(setEnableLoadMore())
        ry_history.layoutManager = FlowLayoutManager()
        historyAdapter = HistoryAdapter(java.util.ArrayList())
        ry_history.adapter = historyAdapter
        ry_Found_hot.layoutManager = FlowLayoutManager()
        FoundHotAdapter = HistoryAdapter(java.util.ArrayList())
        ry_Found_hot.adapter = FoundHotAdapter
        initSearchChildView()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DensityUtils.pt2px(this, 5f), resources.getColor(R.color.qzf3)))
        recyclerView.adapter = setSearchAdapter()
        // This visibility is overridden at once, because setHistoryData sets emptyLayout to GONE
        // two lines later.
        emptyLayout.visibility = if (setemptyLayout()) View.GONE else View.VISIBLE
        emptyLayoutLL = emptyLayout
        setHistoryData()
        Listener()
    }

    /**
     * Called from onCreate after the history and hot lists are set up; its body is empty and it is
     * not open.
     */
    fun initSearchChildView() {

    }

    override fun initJetData() {
        super.initJetData()
        // The reply arrives through successfindFindHot, which observableViewModel handles.
        viewModel?.findFindHot(this)
    }

    protected open fun setemptyLayout(): Boolean {
        return true
    }

    protected open fun setQueryHint(): String {
        return "家政服务"
    }
    protected open fun getinputType() :Int{
        return InputType.TYPE_CLASS_TEXT
    }
    protected open fun setFoundHotvisible(): Boolean {
        return true
    }
    /**
     * Recomputes the panels from the stored history string. When nothing is stored, the delete
     * button, history list and history header are hidden; the header also hides when setIsvisible
     * is false. Called at start, after deletion, and whenever the query becomes empty.
     */
    private fun setHistoryData() {
        viewStubLayout?.visibility = if (setIsvisible()) View.VISIBLE else View.GONE
        FoundHot_ll?.visibility = if (setFoundHotvisible()) View.VISIBLE else View.GONE
        emptyLayout?.visibility = View.GONE
        btn_delete?.visibility = if (TextUtils.isEmpty(prefsHelper.searchHistory)) View.GONE else View.VISIBLE
        ry_history?.visibility = if (TextUtils.isEmpty(prefsHelper.searchHistory)) View.GONE else View.VISIBLE
        History_search_ll?.visibility = if (TextUtils.isEmpty(prefsHelper.searchHistory) || !setIsvisible()) View.GONE else View.VISIBLE
        if (!TextUtils.isEmpty(prefsHelper.searchHistory)) {
            historyDatas = GsonTool.getListByJson(prefsHelper.searchHistory, String::class.java)
            // Stored order is oldest-first; reversing puts the latest search first, so stored
            // [a,b,c] shows as c, b, a.
            historyDatas.reverse()
            var data: MutableList<FoundhotEntity> = ArrayList()
            for (d in historyDatas) {
                data.add(FoundhotEntity(d))
            }
            historyAdapter?.setNewData(data)
        }

    }

    protected open fun setIsvisible(): Boolean {
        return true
    }

    protected open fun setEnableLoadMore(): Boolean {
        return true
    }




    fun Listener() {
        search_te?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The button searches with the untrimmed text and does nothing when the box is
                // empty.
                if (searchView?.query.toString().isNotEmpty()) {
                    var data = searchView?.query.toString()
                    saveHistoryData(data)
                    searchView.clearFocus()
                    emptyLayout?.visibility = View.GONE
                    searchData(data, firstTypeId)
                }
            }

        })
        ll_back?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
        btn_delete?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clearing both the preference and the in-memory list before setHistoryData makes
                // it hide all history views.
                prefsHelper.searchHistory = ""
                historyDatas.clear()
                setHistoryData()
            }

        })
        eventManager?.registerListener(this)//传递自身的参数
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // History is saved before the emptiness check, and it saves the raw query while the
            // search uses the trimmed text; returning false leaves SearchView's default submit
            // handling in place.
            override fun onQueryTextSubmit(query: String): Boolean {
                viewStubLayout?.visibility = View.GONE
                ivVoice?.visibility = View.GONE
                saveHistoryData(query)
                if (searchView?.query.toString().isEmpty()) {
                    searchView?.queryHint.toString().trim()
                    return false
                }
                val data = searchView?.query.toString().trim()
                searchView.clearFocus()
                emptyLayout?.visibility = View.GONE
                KLog.e(data)
                searchData(data, firstTypeId)
                return false
            }

            // The subclass sees every change. An empty box hides the results, shows the voice
            // button again and rebuilds the history panel.
            override fun onQueryTextChange(newText: String): Boolean {
                searchTextChangeData(newText)
                if (newText.isEmpty()) {
                    refreshLayout?.visibility = View.GONE
                    ivVoice?.visibility = View.VISIBLE
                    setHistoryData()
                }
                return false
            }

        })
        // Shows the voice button whenever the soft keyboard opens.
        mImmersionBar.setOnKeyboardListener { isPopup, keyboardHeight ->
            if (isPopup) {
                ivVoice?.visibility = View.VISIBLE
            }
        }
        historyAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                var data: FoundhotEntity = adapter?.getItem(position) as FoundhotEntity
                when (view.id) {
                    R.id.item_view -> {
                        viewStubLayout?.visibility = View.GONE
                        ivVoice?.visibility = View.GONE
                        // Passing true submits the query, so onQueryTextSubmit runs the search.
                        // The following saveHistoryData finds the value already present and
                        // changes nothing.
                        searchView?.setQuery(data.value, true)
                        saveHistoryData(data.value)
                    }
                }
            }

        })
        FoundHotAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                var data: FoundhotEntity = adapter?.getItem(position) as FoundhotEntity
                when (view.id) {
                    R.id.item_view -> {
                        // Set before setQuery, because submitting triggers searchData, which reads
                        // firstTypeId.
                        firstTypeId = data.firstTypeId
                        viewStubLayout?.visibility = View.GONE
                        ivVoice?.visibility = View.GONE
                        searchView?.setQuery(data.value, true)
                        saveHistoryData(data.value)
                    }
                }
            }

        })
        // Returning true consumes the gesture, so the button gets the UP or CANCEL events that end
        // recording.
        ivVoice.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // On SDK 22 and above, recording starts from onPermissionsGranted rather than
                    // here.
                    if (Build.VERSION.SDK_INT > 21) {
                        checkVoicePermission()
                    } else {
                        start()
                    }

                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Hides the speaking overlay and stops recording; the recognised text arrives
                    // later through onEvent.
                    rlIsSpeak.visibility = View.GONE
                    KLog.e("讲话结束")
                    stop()
                    LogUtils.e("松开了语音")
                }
            }
            true
        }
    }

    protected abstract fun searchData(queryData: String, firstTypeId: String)
    protected abstract fun searchTextChangeData(queryData: String?)

    override fun setLayoutId(): Int {
        return R.layout.activity_base_search
    }

    private fun start() {
        rlIsSpeak.visibility = View.VISIBLE
        LogUtils.e("按下了语音")
        // The options are serialised to JSON as the asr.start payload; the speak overlay stays
        // visible until the finger lifts.
        val params = HashMap<String, Any>()
        val event = "asr.start"
        params["pid"] = 1536                                                // 普通话
        params["decoder"] = 0
        params["vad"] = "dnn"
        params["vad.endpoint-timeout"] = 800
        params["accept-audio-data"] = false
        params["accept-audio-volume"] = false
        val json =  JSONObject(params as Map<*, *>).toString()
        eventManager?.send(event, json, null, 0, 0)
    }

    private fun stop() {
        eventManager?.send("asr.stop", null, null, 0, 0) //发送停止录音事件，提前结束录音等待识别结果

    }

    /**
     * Request code 0 is the value onPermissionsGranted checks before calling start.
     */
    private fun checkVoicePermission() {
        EasyPermissions.requestPermissions(
                this, "天天生活需要以下权限,请允许", 0,
                Manifest.permission.RECORD_AUDIO)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        // Only request code 0 with at least one granted permission starts recording.
        if (requestCode == 0) {
            if (perms.isNotEmpty()) {
                start()
            }
        }
    }

    override fun observableViewModel() {
        super.observableViewModel()
        // Expects it.data to be a JSON array string of FoundhotEntity, which replaces the whole
        // hot list.
        viewModel?.successfindFindHot?.observe(this, Observer<BaseEntity<Any>> {
            var data = GsonTool.getListByJson((it.data as String), FoundhotEntity::class.java)
            FoundHotAdapter?.setNewData(data)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any recognition still running once the activity is destroyed.
        eventManager?.send("asr.cancel", null, null, 0, 0)
    }

    /**
     * 保存搜索历史
     */
    private fun saveHistoryData(query: String?) {
        // Duplicates are ignored rather than moved to the front: with memory [c,b,a], saving b
        // leaves it unchanged.
        var isfilter = true
        for (data in historyDatas) {
            if (data == query) {
                isfilter = false
                break
            }
        }
        if (query != null) {
            if (isfilter) {
                // Example: memory [e,d,c,b,a] plus f reverses to [a,b,c,d,e], appends f, drops a,
                // stores [b,c,d,e,f], then reverses back to [f,e,d,c,b]. A null query changes
                // nothing.
                historyDatas.reverse()
                historyDatas.add(query)
                if (historyDatas.size > 5) {
                    historyDatas.removeAt(0)
                }
                prefsHelper.searchHistory = GsonTool.toJsonStr(historyDatas)
                historyDatas.reverse()
            }
        }

    }

    /**
     * Only partial and finish events act, and both assume params is non-null; ready, begin and end
     * are ignored.
     */
    override fun onEvent(name: String?, params: String?, data: ByteArray?, offset: Int, length: Int) {
        when (name) {
            "asr.ready" -> {
                // 引擎准备就绪，可以开始说话
            }
            "asr.begin" -> {
                // 检测到用户的已经开始说话
            }
            "asr.end" -> {
                // 录音结束
            }
            "asr.partial" -> {

                // 临时识别结束结果
                parseAsrPartialJsonData(params!!)

            }
            "asr.finish" -> {
                // 识别结束结果
                eventManager?.send("asr.stop", null, null, 0, 0)
                // The stop is sent first, and then the finish payload decides whether the stored
                // final result is submitted.
                parseAsrFinishJsonData(params!!)
            }
        }
    }

    /**
     * Partial events may carry interim text; only a final_result updates voiceResult. A malformed
     * payload or a missing key is logged and ignored.
     */
    private fun parseAsrPartialJsonData(data: String) {
        KLog.e("parseAsrPartialJsonData data:" + data)
        try {
            val json = JSONObject(data)
            val resultType = json.getString("result_type")
            if (resultType == "final_result") { // 最终识别结果
                voiceResult = json.getString("best_result")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The query is submitted only when desc equals the success text and voiceResult is non-empty.
     * setQuery with true goes through onQueryTextSubmit, which saves history and searches.
     */
    private fun parseAsrFinishJsonData(data: String) {
        KLog.e("parseAsrFinishJsonData data:" + data)
        try {
            val json = JSONObject(data)
            val desError = json.getString("desc")
            if (desError == "Speech Recognize success.") {
                if (!StringUtil.isEmpty(voiceResult)) {
                    searchView?.setQuery(voiceResult, true)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


}
