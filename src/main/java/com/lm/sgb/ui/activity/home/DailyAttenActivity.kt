/*
 * Shows a month-by-month sign-in calendar, with point totals and a daily sign-in action.
 * initJetView records today's date and builds the grid, and initJetData loads the points-rule text
 * and the current month's records. getdata posts the shown year and month to the server and has
 * getListdata build one cell per day. It then marks the days the server reports as signed. The
 * previous and next buttons change years and month and fetch again, and signing in refreshes the
 * grid and posts an update event.
 */
package com.lm.sgb.ui.activity.home

import android.annotation.SuppressLint
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.framework.http.NetPublicTool
import com.framework.http.RetrofitClient
import com.framework.http.StringBodyObserver
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.gyf.immersionbar.ImmersionBar
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.app.Config
import com.lm.sgb.app.entity.SignListData
import com.lm.sgb.app.entity.SignListEntity
import com.lm.sgb.ui.main.mine.colleague.ColleagueRepository
import com.lm.sgb.ui.main.mine.colleague.ColleagueViewModel
import com.lm.sgb.ui.main.mine.integral.MyIntegralActivity
import com.lm.sgb.widget.dialog.TTSHDialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class DailyAttenActivity : BaseJavaActivity<ColleagueViewModel, ColleagueRepository>() {
    /**
     * Year and month of the month currently shown; changeDate moves them and getdata reads them.
     */
    private var years = 0
    private var month = 0
    private var date = 0
    private var calendaradapter: CalendarAdapter? = null
    /**
     * Today's year and month, set once in initJetView; unlike years and month, navigation never
     * changes them.
     */
    private var fixedyears = 0
    private var fixedMonth = 0
    private var ttshDialog: TTSHDialog? = null
    /**
     * Cumulative sign-in count from the last successful fetch; ShowSignpopup adds one to it.
     */
    private var totalSignCount = 0
    private var mDataList: List<SignListData.SignListBean>? = null
    /**
     * Running index into the points-rule list while getListdata walks forward from today.
     */
    private var getListdataDays = 0

    @SuppressLint("SetTextI18n", "NewApi")
    fun getListdata(continuityDays: Int, signstorerulelist: List<SignListData.SignstoreruleListBean>?): List<SignListEntity> {
        getListdataDays = continuityDays
        val list: MutableList<SignListEntity> = java.util.ArrayList<SignListEntity>()

        var dateString: String //年月日

        // 今天的日期
        val dateString2: String = if (date < 10) {
            "0$date"
        } else {
            date.toString() + ""
        }
        val dateString1: String = if (fixedMonth < 10) {
            "0$fixedMonth"
        } else {
            fixedMonth.toString() + ""
        }
        dateString = fixedyears.toString() + "-" + dateString1 + "-" + dateString2
        KLog.e("----年月日=$dateString")

        val maxDate = CommonTool.getFormatTime(dateString)

        // Days in the shown month, for example 29 for February 2024.
        var length: Int = GetDaysCount(years, month)
        KLog.e("----length=$length")
        var i = 0
        while (i < length) {
            val entity = SignListEntity()

            var j: String = (i + 1).toString()

            if (i + 1 < 10) {
                j = "0$j"
            }
            var days: String = if (month < 10) {
                "0$month"
            } else {
                month.toString() + ""
            }
            dateString = years.toString() + "-" + days + "-" + j
            val targetDate = CommonTool.getFormatTime(dateString)
            // getFormatTime values are compared, so a later day in a later shown month falls here
            // too. The month check splits it from the current month's remaining days.
            if (targetDate > maxDate) {
                if (years == fixedyears && month == fixedMonth) {
                    entity.isSelected = 3
                    if (signstorerulelist != null) {
                        KLog.e("---getListdataDays=$getListdataDays")
                        if (getListdataDays < signstorerulelist.size) {
                            entity.integral = "+" + signstorerulelist.get(getListdataDays).getStore
                        } else {
                            entity.integral = "+" + signstorerulelist.get(signstorerulelist.size - 1).getStore
                        }
                        getListdataDays++
                    }
                } else {
                    entity.isSelected = 4
                }
            } else if (targetDate == maxDate) {
                entity.isSelected = 3
                if (signstorerulelist != null) {
                    if (getListdataDays < signstorerulelist.size) {
                        entity.integral = "+" + signstorerulelist.get(getListdataDays).getStore
                    } else {
                        entity.integral = "+" + signstorerulelist.get(signstorerulelist.size - 1).getStore
                    }
                    // On today the index only moves when it is 0. Example: with continuityDays 2,
                    // today and tomorrow both use rule 2, and the day after uses rule 3, or the
                    // last rule if there is none.
                    if (getListdataDays == 0) {
                        getListdataDays++
                    }

                }
            } else {
                entity.isSelected = 1
            }
            entity.createTime = dateString
            list.add(entity)
            i++
        }
        return list
    }

    override fun initJetView() {
        ImmersionBar.with(this)
                .titleBar(findViewById<View>(R.id.toolbar))
                .init()
        val tvTitle: TextView = findViewById(R.id.baseTitle)
        // The title text means "Sign in".
        tvTitle.setText("签到")
        // 日历表显示
        mDataList = ArrayList()
        var instance = Calendar.getInstance()
        var simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy")
        fixedyears = simpleDateFormat.format(Date()).toInt()
        years = simpleDateFormat.format(Date()).toInt()
        month = instance[Calendar.MONTH] + 1
        fixedMonth = instance[Calendar.MONTH] + 1
        date = instance[Calendar.DATE]
        val tvCalendarShow2: TextView = findViewById(R.id.tv_calendar_show2)
        // Header reads year 年 month 月, for example 2024年3月.
        tvCalendarShow2.setText(years.toString() + "年" + month + "月")

        setRv()
    }

    private fun setRv() {
        val calendarDays: RecyclerView = findViewById(R.id.calendar_rv)
        // Six columns per row, so a 31-day month takes six rows.
        calendarDays.layoutManager = GridLayoutManager(this, 6)
        calendaradapter = CalendarAdapter(R.layout.item_calendar)
        val calendarRv: RecyclerView = findViewById(R.id.calendar_rv)
        calendarRv.adapter = calendaradapter
        /*打开列表项加载动画*/
        calendaradapter!!.openLoadAnimation(CALENDAR_DELTA)
    }

    /**
     * getdata's callbacks dereference calendaradapter, so setRv in initJetView has to have run
     * before these responses arrive.
     */
    override fun initJetData() {
        findSignInStore()
        getdata(years, month)
    }

    private fun getdata(year: Int, month: Int) {
        val map: HashMap<String, String> = HashMap()
        map["year"] = year.toString()
        map["month"] = month.toString()
        // The request body carries year and month as unpadded strings, for example "3" for March.
        RetrofitClient.getInstance().post(Config.SignPageFind, map, object : StringBodyObserver(this) {

            override fun onSuccess(baseEntity: BaseEntity<*>) {
                val dataStr = baseEntity.data as String
                val signListData = GsonTool.getObjectByJson(dataStr, SignListData::class.java) as com.lm.sgb.app.entity.SignListData
                val totalPoints: TextView = findViewById(R.id.total_points)
                totalPoints.setText("" + signListData.store)
                mDataList = signListData.signList
                totalSignCount = signListData.totalSignCount //已累计签到
                val mDateSet = HashSet<String>()
                for (j in mDataList!!.indices) {
                    // Only the first ten characters of createTime, the yyyy-MM-dd part, are used.
                    // A shorter string throws StringIndexOutOfBoundsException.
                    val substring: String = mDataList!![j].createTime!!.substring(0, 10)
                    mDateSet.add(substring)
                }
                // The text means "Signed in today, come back tomorrow".
                if (signListData.isTodaySign == 1) {
                    val tvSignState: TextView = findViewById(R.id.bottom)
                    tvSignState.setText("今日已签到，明日再来")
                }
                val llSign: LinearLayout = findViewById(R.id.ll_sign)
                // The sign area stays clickable only while isTodaySign is 0.
                llSign.setEnabled(signListData.isTodaySign == 0)
                val tvSignDay: TextView = findViewById(R.id.tv_sign_day)
                // Shows how many sign-in records the server returned for the requested month.
                tvSignDay.setText(signListData.signList!!.size.toString() + "")

                val entitys: List<SignListEntity> = getListdata(signListData.continuityDays, signListData.signstoreruleList)
                // Each server record overrides the matching day cell with state 2 and the points
                // actually earned. The inner loop stops at the first cell with the same date.
                for (j in mDataList!!.indices) {
                    for (l in entitys.indices) {
                        if (entitys.get(l).createTime == mDataList!!.get(j).createTime!!.substring(0, 10)) {
                            entitys.get(l).isSelected = 2

                            entitys.get(l).integral = "+" + mDataList!![j].integral
                            break
                        }
                    }
                }
                calendaradapter!!.setNewData(entitys)
            }

            override fun onFail(e: Throwable) {
                KLog.e("-----获取签到记录异常")
                // On a failed fetch the grid is emptied rather than left showing the previous
                // month.
                calendaradapter!!.setNewData(ArrayList<SignListEntity>())
            }
        })
    }

    override fun initJetListener() {
        val llBack: LinearLayout = findViewById(R.id.ll_back)
        llBack.setOnClickListener { finish() }
        val bottom: TextView = findViewById(R.id.bottom)
        // Signs in only when the adapter holds a state-3 cell dated today, so the button does
        // nothing while a past or future month is shown. Each match starts the loading dialog that
        // signIn's callbacks stop.
        bottom.setOnClickListener(View.OnClickListener {
            @SuppressLint("SimpleDateFormat") val format: String = SimpleDateFormat("yyyy-MM-dd").format(Date())
            for (i in 0 until calendaradapter!!.getData().size) {
                val item: SignListEntity? = calendaradapter!!.getItem(i)
                if (item!!.isSelected == 3) {
                    if (item!!.createTime == format) {
                        DialogHelper.startLoadingDialog()
                        signIn()
                    }
                }
            }
        })
        val llSign: LinearLayout = findViewById(R.id.top)
        llSign.setOnClickListener(View.OnClickListener {

            // Passes the currently displayed points text to MyIntegralActivity under the key
            // "store".
            startActivity(Intent(this, MyIntegralActivity::class.java).putExtra("store", findViewById<TextView>(R.id.total_points).text.toString()))
        })
        // 日历表点击事件
        val calendarPrevious2 = findViewById<ImageView>(R.id.calendar_previous2)
        calendarPrevious2.setOnClickListener(View.OnClickListener { changeDate(false) })
        val calendarNext2: ImageView = findViewById(R.id.calendar_next2)
        calendarNext2.setOnClickListener(View.OnClickListener { changeDate(true) })
        calendaradapter!!.setOnItemChildClickListener { adapter, view, position ->
            val signListBean: SignListEntity?
            @SuppressLint("SimpleDateFormat") val format: String = SimpleDateFormat("yyyy-MM-dd").format(Date())
            signListBean = adapter.getItem(position) as SignListEntity?
            if (view.id == R.id.asdnajsfnj) {
                if (signListBean!!.isSelected == 3) {
                    if (signListBean.createTime == format) {
                        signIn()
                    }
                }
            }
        }
    }

    /**
     * True moves forward one month, false moves back. Example: 2024-12 forward becomes 2025-1, and
     * 2024-1 back becomes 2023-12. The header is then updated and the new month fetched.
     */
    private fun changeDate(condition: Boolean) {
        if (condition) {
            month += 1
            if (month > 12) {
                month = 1
                years += 1
            }
        } else {
            month -= 1
            if (month == 0) {
                month = 12
                years -= 1
            }
        }
        val tvCalendarShow2: TextView = findViewById(R.id.tv_calendar_show2)
        tvCalendarShow2.setText(years.toString() + "年" + month + "月")
        getdata(years, month)
    }


    /**
     * 签到弹框
     */
    private fun ShowSignpopup(integral: String) {
        ttshDialog = TTSHDialog.Builder(this)
                .widthDimenRes(560).heightDimenRes(ViewGroup.LayoutParams.WRAP_CONTENT)
                .view(R.layout.dialog_checkin)
                .touchCancelable(false)
                .anim(R.style.TransparentDialog)
                .dialogStyle(R.style.NormalDialog)
                .gravity(Gravity.CENTER)
                .setText(R.id.integral, "+$integral" + "积分")
                .setText(R.id.totalsigncount, "已累计签到" + (totalSignCount + 1) + "天")
                .addViewOnclick(R.id.ok, View.OnClickListener {
                    if (ttshDialog!!.isShowing()) {
                        ttshDialog!!.dismiss()
                    }
                }).builder()
        ttshDialog!!.show()
    }

    /**
     * On resultCode 1, the returned data string is taken as the points earned and shown in the
     * dialog. The state label is set, the stored flag updated, and the shown month re-fetched so
     * today turns to state 2. An EVENT_UPDATE_INFO event is then posted.
     */
    private fun signIn() {
        NetPublicTool.signIn(object : StringBodyObserver(this) {

            override fun onSuccess(baseEntity: BaseEntity<*>) {
                if (baseEntity.resultCode == 1) {
                    DialogHelper.stopLoadingDialog()
                    ShowSignpopup(baseEntity.data as String)
                    val tvSignState: TextView = findViewById(R.id.tv_sign_state)
                    tvSignState.setText("已签到")
                    prefsHelper.IS_TODAY_SIGN = "1"
                    getdata(years, month)
                    EventBusTool.post(EventMessage(EventCode.EVENT_UPDATE_INFO, true))
                }
            }

            override fun onFail(e: Throwable) {
                DialogHelper.stopLoadingDialog()
                KLog.e("-----签到异常")
            }
        })
    }

    /**
     * 得到指定月的天数
     */
    private fun GetDaysCount(year: Int, month: Int): Int {
        // The table holds day counts as chars, and .code turns each back into its Int. month must
        // be 1 to 12, or the index is out of bounds.
        var DaysCount = 0
        val DaysOfMonth = charArrayOf(31.toChar(), 28.toChar(), 31.toChar(), 30.toChar(), 31.toChar(), 30.toChar(),
                31.toChar(), 31.toChar(), 30.toChar(), 31.toChar(), 30.toChar(), 31.toChar())
        DaysCount = DaysOfMonth[month - 1].code
        // Gregorian leap rule: 2024 and 2000 give 29 days, while 1900 and 2023 give 28.
        if (month == 2 && (year % 4 == 0 && year % 100 != 0 || year % 400 == 0)) DaysCount++
        return DaysCount
    }

    /**
     * Puts the server's points-rule text into points_rule_te when resultCode is 1 and data is
     * non-null. Otherwise that view is left unchanged.
     */
    fun findSignInStore() {
        NetPublicTool.findSignInStore(object : StringBodyObserver(this) {
            override fun onSuccess(baseEntity: BaseEntity<*>) {
                if (baseEntity.resultCode == 1 && baseEntity.data != null) {
                    val textView: TextView = findViewById(R.id.points_rule_te)
                    textView.setText("" + baseEntity.data.toString())
                }
            }

            override fun onFail(e: Throwable) {
                KLog.e("-----获取积分规则异常")
            }
        })
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_daily_atten
    }

    companion object {
        private const val CALENDAR_DELTA = 2
    }
}
