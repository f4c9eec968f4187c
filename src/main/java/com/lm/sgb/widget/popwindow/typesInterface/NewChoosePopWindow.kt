/*
 * Shows a full-width drop-down filter panel with three tabs (location, unit type, rent) whose
 * options come from a NewHouseScreening passed to setListdata, plus a region list parsed in the
 * background from a raw resource. The constructor inflates the layout, wires views, adapters and
 * click handlers in that order, then starts the parse. Tapping a tab header calls setImagTihi to
 * show one of three panels. Tapping an option marks it alone as selected, stores its value in the
 * shared fields distance, houseType, rentStart or rentEnd, closes the window and reports all four
 * with isnearby through PortItemLocation.
 */
package com.lm.sgb.widget.popwindow.typesInterface

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldevio.recyclerwheelpicker.bean.Data
import com.soldevio.recyclerwheelpicker.parser.DataParser
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.entity.home.FilterEntity
import com.lm.sgb.entity.nearby.NewHouseScreening

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils

/**
 * Option taps are reported only after a PortItemLocation is registered with setportItemLocation.
 * setListdata fills the nearby, unit and rent lists, and showPopView opens the window under an
 * anchor view.
 */
class NewChoosePopWindow constructor(private var context: Context) : PopupWindow(context) {
    private lateinit var view: View
    private var showAnimation: Animation? = null
    private var hideAnimation: Animation? = null
    private var nearbyAdapter: NearbyAdapter? = null
    private var portItemLocation: PortItemLocation? = null
    private var newhousescreening: NewHouseScreening? = null
    private var Comprehensive_ll: LinearLayout? = null
    private var pop_region: TextView? = null
    private var pop_nearby: TextView? = null
    /**
     * True while the location panel shows the nearby-distance list and false while it shows the
     * region list. It is copied into nearbyAdapter and passed to every PortItemLocation callback.
     */
    var isnearby = true
    private var Unit_type_RecyclerView: RecyclerView? = null
    private var rent_RecyclerView: RecyclerView? = null
    private var rentpoptypeadapter: RentPopTypeAdapter? = null
    private var typeAdapter: PopTypeAdapter? = null
    private var new_chooseRecyclerview: RecyclerView? = null
    /**
     * Region options for the location panel. setListdata inserts the screening entry at index 0
     * and initdata appends parsed entries, so that entry stays first whichever runs first.
     */
    var listBean: MutableList<NewHouseScreening.TbHouseDistanceSelectListBean> = ArrayList()
    /**
     * The four selection fields start empty and keep their last value across taps. Each callback
     * therefore reports the latest pick from every tab, not only from the tab just tapped.
     */
    private var distance = ""
    private var houseType = ""
    private var rentStart = ""
    private var rentEnd = ""


  private var  inc_new_group_comprehensive: TextView? = null

    private var inc_new_group_Sales: TextView? = null

    private var  inc_new_group_price: TextView? = null


    private var inc_new_group_comprehensive_imag: ImageView? = null

    private var  inc_new_group_Sales_imag: ImageView? = null

    private var  inc_new_group_price_imag: ImageView? = null

    init {
        this.setWidth(DensityUtils.getScreenWidth(context))
        this.isFocusable = true
        this.isTouchable = true
        this.isOutsideTouchable = true
        // ColorDrawable(0) is a fully transparent background. PopupWindow relies on having a
        // background for outside taps to dismiss it.
        this.setBackgroundDrawable(ColorDrawable(0))
        view = LayoutInflater.from(context).inflate(R.layout.view_new_choose_pop, null)
        // initView must run before initListener because the adapters it creates receive the click
        // listeners. While those adapters are still null, the ?. calls would skip registration
        // without any error.
        initView()
        initListener()
        this.contentView = view
        // The background region parse starts last, after nearbyAdapter exists, so its result can
        // notify the adapter.
        initdata()
    }

    fun setportItemLocation(portItemLocation: PortItemLocation) {
        this.portItemLocation = portItemLocation
    }

    fun initView() {
        inc_new_group_comprehensive_imag = view.findViewById(R.id.inc_new_group_comprehensive_imag)
        inc_new_group_Sales_imag = view.findViewById(R.id.inc_new_group_Sales_imag)
        inc_new_group_price_imag = view.findViewById(R.id.inc_new_group_price_imag)
        inc_new_group_comprehensive_imag?.visibility = View.VISIBLE
        inc_new_group_Sales_imag?.visibility = View.VISIBLE
        inc_new_group_price_imag?.visibility = View.VISIBLE
        inc_new_group_comprehensive = view.findViewById(R.id.inc_new_group_comprehensive)
        inc_new_group_Sales = view.findViewById(R.id.inc_new_group_Sales)
        inc_new_group_price = view.findViewById(R.id.inc_new_group_price)
        inc_new_group_comprehensive?.text="位置"
        inc_new_group_Sales?.text="户型"
        inc_new_group_price?.text="租金"
        pop_nearby = view.findViewById(R.id.pop_nearby)
        pop_region = view.findViewById(R.id.pop_region)
        // With -1 no panel branch matches, so this call only refreshes the header labels and icons
        // through CommonTool.setImagTihi from the still-empty selections. Comprehensive_ll is
        // looked up only after this call.
        setImagTihi(-1)
        Comprehensive_ll = view.findViewById(R.id.Comprehensive_ll)
        val layoutmanager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        new_chooseRecyclerview = view.findViewById(R.id.new_choose_recyclerview)
        new_chooseRecyclerview?.layoutManager = layoutmanager
        nearbyAdapter = NearbyAdapter(ArrayList())
        new_chooseRecyclerview?.adapter = nearbyAdapter
        // Four columns match PopTypeAdapter, which sizes each cell to a quarter of the usable
        // width.
        val layoutmanager2: RecyclerView.LayoutManager = GridLayoutManager(context, 4)
        Unit_type_RecyclerView = view.findViewById(R.id.Unit_type_RecyclerView)
        Unit_type_RecyclerView?.layoutManager = layoutmanager2
        typeAdapter = PopTypeAdapter(ArrayList())
        Unit_type_RecyclerView?.adapter = typeAdapter
        // Three columns match RentPopTypeAdapter, which sizes each cell to a third of the usable
        // width.
        val layoutmanager3: RecyclerView.LayoutManager = GridLayoutManager(context, 3)
        rent_RecyclerView = view.findViewById(R.id.rent_RecyclerView)
        rent_RecyclerView?.layoutManager = layoutmanager3
        rentpoptypeadapter = RentPopTypeAdapter(ArrayList())
        rent_RecyclerView?.adapter = rentpoptypeadapter
    }

    fun initListener() ///点击位置
    {
        view.findViewById<View>(R.id.inc_new_group_comprehensive_ll).setOnClickListener { setImagTihi(0) }

        ///点击户型
        view.findViewById<View>(R.id.inc_new_group_Sales_ll).setOnClickListener { setImagTihi(1) }

        //点击租金
        view.findViewById<View>(R.id.inc_new_group_price_ll).setOnClickListener { setImagTihi(2) }
        // sadasd closes the window. The empty listener on asnjacnjksa makes that view clickable,
        // so it consumes its own taps and does nothing with them.
        view.findViewById<View>(R.id.sadasd).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.asnjacnjksa).setOnClickListener { }
        // Acts only when the region list is showing; tapping the active tab does nothing. It swaps
        // the highlight colours, flips isnearby, switches the adapter to distance formatting and
        // reloads the list held from the last setListdata call.
        pop_nearby?.setOnClickListener(View.OnClickListener {
            if (!isnearby) {
                pop_nearby?.setTextColor(context.resources.getColor(R.color.qzfdb))
                pop_region?.setTextColor(context.resources.getColor(R.color.qz1E))
                isnearby = !isnearby
                nearbyAdapter?.isnearby = isnearby
                nearbyAdapter?.setNewData(newhousescreening?.tbHouseDistanceSelectList)
            }
        })

        // Mirror of the nearby handler: it shows listBean and turns off distance formatting in the
        // adapter.
        pop_region?.setOnClickListener(View.OnClickListener {
            if (isnearby) {
                pop_nearby?.setTextColor(context.resources.getColor(R.color.qz1E))
                pop_region?.setTextColor(context.resources.getColor(R.color.qzfdb))
                isnearby = !isnearby
                nearbyAdapter?.isnearby = isnearby
                nearbyAdapter?.setNewData(listBean)
            }
        })


        // Clears every item, then toggles the tapped one, so the tapped item always ends up
        // selected and at most one item is marked. The list redraws even without a listener, but
        // distance is stored and reported only when portItemLocation is set. The window is
        // dismissed before the callback runs.
        nearbyAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            //将数据全部设置不是选中状态
            for (i in 0 until nearbyAdapter!!.data.size) {
                nearbyAdapter!!.data[i].isSelect = false
            }
            val listBean = adapter.getItem(position) as NewHouseScreening.TbHouseDistanceSelectListBean
            listBean.isSelect = !listBean.isSelect
            nearbyAdapter?.notifyDataSetChanged()
            if (portItemLocation != null) {
                dismiss()
                // This one field holds either a nearby distance or a region name; the isnearby
                // value passed next tells the listener which.
                distance = CommonTool.stringEmpty(listBean.distance)
                portItemLocation?.onSelectItemLocation(isnearby, distance, rentStart, rentEnd, houseType)
            }
        }


        // Follows the same single-selection rule as the location list. The chosen apartment name
        // replaces houseType while the other three fields keep their earlier values.
        typeAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            //将数据全部设置不是选中状态
            for (i in 0 until typeAdapter!!.data.size) {
                typeAdapter!!.data[i].isSelect = false
            }
            val listBean = adapter.getItem(position) as NewHouseScreening.TbHouseApartmentListBean
            listBean.isSelect = !listBean.isSelect
            typeAdapter?.notifyDataSetChanged()
            if (portItemLocation != null) {
                dismiss()
                houseType = CommonTool.stringEmpty(listBean.houseApartmentName)
                portItemLocation?.onSelectItemLocation(isnearby, distance, rentStart, rentEnd, houseType)
            }
        }



        // Follows the same single-selection rule, but one option sets both rent bounds together.
        rentpoptypeadapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            //将数据全部设置不是选中状态
            for (i in 0 until rentpoptypeadapter!!.data.size) {
                rentpoptypeadapter!!.data[i].isSelect = false
            }
            val listBean = adapter.getItem(position) as NewHouseScreening. TbHouseRentSelectListBean
            listBean.isSelect = !listBean.isSelect
            rentpoptypeadapter?.notifyDataSetChanged()
            if (portItemLocation != null) {
                dismiss()
                rentStart = CommonTool.stringEmpty(listBean.rentStart)
                rentEnd = CommonTool.stringEmpty(listBean.rentEnd)
                portItemLocation?.onSelectItemLocation(isnearby, distance, rentStart, rentEnd, houseType)
            }
        }
    }



     /**
      * Mutates the given object by inserting an unselected screening entry at index 0 of its
      * distance, apartment and rent lists, and of listBean. Each list then goes to its adapter.
      * Each further call inserts another such entry. The object is kept so the nearby tab can
      * reload its list later.
      */
     fun setListdata(newhousescreening:NewHouseScreening)
     {
         KLog.e("=======newhousescreening="+ GsonTool.toJsonStr(newhousescreening))
         listBean.add(0, NewHouseScreening.TbHouseDistanceSelectListBean(newhousescreening.screening,false))
         newhousescreening.tbHouseDistanceSelectList.add(0, NewHouseScreening.TbHouseDistanceSelectListBean(newhousescreening.screening,false))
         nearbyAdapter?.setNewData(newhousescreening.tbHouseDistanceSelectList)

         newhousescreening.tbHouseApartmentList.add(0,  NewHouseScreening.TbHouseApartmentListBean(newhousescreening.screening,false))
         typeAdapter?.setNewData(newhousescreening.tbHouseApartmentList)

         newhousescreening.tbHouseRentSelectList.add(0, NewHouseScreening.TbHouseRentSelectListBean(newhousescreening.screening,false))
         rentpoptypeadapter?.setNewData(newhousescreening.tbHouseRentSelectList)
         this.newhousescreening = newhousescreening
     }


    /**
     * Each call first refreshes the header state from the current selections through FilterEntity.
     * Then 0, 1 or 2 shows exactly one of the location, unit and rent panels and hides the other
     * two; any other value leaves visibility alone.
     */
    fun setImagTihi(selectedlocation: Int) {
        CommonTool.setImagTihi(context, FilterEntity(distance, houseType, rentStart, rentEnd,inc_new_group_comprehensive,inc_new_group_Sales,inc_new_group_price,inc_new_group_comprehensive_imag,inc_new_group_Sales_imag,inc_new_group_price_imag))
        when (selectedlocation) {
            0 -> {
                Comprehensive_ll?.visibility = View.VISIBLE
                Unit_type_RecyclerView?.visibility = View.GONE
                rent_RecyclerView?.visibility = View.GONE
            }
            1 -> {
                Comprehensive_ll?.visibility = View.GONE
                Unit_type_RecyclerView?.visibility = View.VISIBLE
                rent_RecyclerView?.visibility = View.GONE
            }
            2 -> {
                Comprehensive_ll?.visibility = View.GONE
                Unit_type_RecyclerView?.visibility = View.GONE
                rent_RecyclerView?.visibility = View.VISIBLE
            }
            else -> {
            }
        }

    }

    fun initdata() {

        // The parse runs on the io scheduler and delivers its result on the main thread, where
        // listBean and the adapter are touched. Province and city come from BaseApp.locationInfo
        // and may be null. A null result emits nothing and the stream never completes.
        Observable.create(ObservableOnSubscribe<List<Data>> { emitter ->
            val parserSpecificData = DataParser.parserSpecificData(context, R.raw.picker_location_3, BaseApp.locationInfo?.province,BaseApp.locationInfo?.city)
            if (parserSpecificData != null) {
                emitter.onNext(parserSpecificData)
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<Data>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(listData: List<Data>) {
                        // Each parsed entry becomes an unselected option whose distance field
                        // holds the entry's data text.
                        for (data in listData) {
                            // This appends to listBean in place. An adapter already showing
                            // listBean is notified after the loop.
                            listBean.add(NewHouseScreening.TbHouseDistanceSelectListBean(data.data,false))
                        }
                        // In nearby mode the adapter shows the other list, so no redraw is needed.
                        // The region tab picks up the longer list when the switch to the region
                        // list calls setNewData(listBean).
                        if (!isnearby) {
                            nearbyAdapter?.notifyDataSetChanged()
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Parse errors are only logged, and listBean keeps whatever setListdata
                        // inserted.
                        KLog.e("---异常")
                    }

                    override fun onComplete() {

                    }
                })

    }

    /**
     * Receives every committed choice with all five values at once. Any value that was never
     * chosen is still an empty string.
     */
    interface PortItemLocation {
        fun onSelectItemLocation(
                isnearby: Boolean,
                distance: String,
                rentStart: String,
                rentEnd: String,
                houseType: String
        )
    }


    /**
     * Refreshes the header, selects the panel and makes ll_out visible again. It then shows the
     * window directly under v and slides the content down into place. Each call builds new
     * animation objects.
     */
    fun showPopView(v: View, selectedlocation: Int) {
        setImagTihi(selectedlocation)
        val ll_out = view.findViewById<LinearLayout>(R.id.ll_out)
        ll_out.visibility = View.VISIBLE
        showAnimation = createVerticalAnimation(-1f, 0f)
        hideAnimation = createVerticalAnimation(0f, -1f)
        // When this hide animation runs, ll_out disappears as it starts and the window is
        // dismissed when it ends.
        hideAnimation?.setAnimationListener(object : AnimListener() {
            override fun onAnimationStart(animation: Animation) {
                val ll_out = view.findViewById<LinearLayout>(R.id.ll_out)
                ll_out.visibility = View.GONE
            }

            override fun onAnimationEnd(animation: Animation) {
                dismiss()
            }
        })
        showAsDropDown(v, 0, 0)
        view.startAnimation(showAnimation)
    }

    /**
     * Offsets are fractions of the view's own height, and X stays 0. fromY -1 to toY 0 starts one
     * full height above and slides down; 0 to -1 slides up out. The decelerating interpolator
     * slows the 200 ms motion toward its end.
     */
    private fun createVerticalAnimation(fromY: Float, toY: Float): Animation {
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY)
        animation.duration = 200
        animation.interpolator = DecelerateInterpolator()
        return animation
    }

    /**
     * Provides empty callbacks so the hide listener above overrides only the ones it needs.
     */
    open inner class AnimListener : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {}
    }


    /**
     * Renders distance options. The tab handlers set isnearby before calling setNewData, so the
     * rows redraw in the matching format.
     */
    class NearbyAdapter(dataList: List<NewHouseScreening. TbHouseDistanceSelectListBean>)
        : BaseQuickAdapter<NewHouseScreening. TbHouseDistanceSelectListBean, BaseViewHolder>(R.layout.new_view_pop_item, dataList) {

        var isnearby = true
        override fun convert(helper: BaseViewHolder, item: NewHouseScreening. TbHouseDistanceSelectListBean) {

            var str = ""
            // In nearby mode, any value other than 不限 is passed through CommonTool.Adjustment and
            // followed by 内. 不限 and every region name are shown unchanged.
            if (isnearby) {
                if (item.distance != "不限") {
                    str = "" + CommonTool.Adjustment(item.distance) + "内"
                } else {
                    str = item.distance
                }
            } else
            {
                str = item.distance
            }
            // Each bind forces the background to white. The selected row gets the qzfdb colour and
            // the others qz1E, the same colours the tab handlers use.
            helper.setText(R.id.tvTypeName,str ).setBackgroundColor(R.id.tvTypeName, mContext.resources.getColor(R.color.white))
            val tv = helper.getView<TextView>(R.id.tvTypeName)
            tv.setSelected(item.isSelect)
            if (item.isSelect) {
                tv.setTextColor(mContext.resources.getColor(R.color.qzfdb))
            } else {
                tv.setTextColor(mContext.resources.getColor(R.color.qz1E))
            }
        }
    }

    /**
     * Cell text is the apartment name, and selection shows only through the view's selected state.
     */
    class PopTypeAdapter(dataList: List<NewHouseScreening. TbHouseApartmentListBean>)
        : BaseQuickAdapter<NewHouseScreening. TbHouseApartmentListBean, BaseViewHolder>(R.layout.new_view_pop_item, dataList) {
        override fun convert(helper: BaseViewHolder, item: NewHouseScreening. TbHouseApartmentListBean) {
            helper.setText(R.id.tvTypeName, item.houseApartmentName)
            val tv = helper.getView<TextView>(R.id.tvTypeName)
            tv.setSelected(item.isSelect)
            val params = tv.layoutParams
            // Four cells share the screen width minus 60dp. On a 1080px screen at density 3, 60dp
            // is 180px, so each cell is (1080 - 180) / 4 = 225px.
            params.width = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 60f)) / 4
            tv.layoutParams = params
        }
    }

    class RentPopTypeAdapter(dataList: List<NewHouseScreening. TbHouseRentSelectListBean>)
        : BaseQuickAdapter<NewHouseScreening. TbHouseRentSelectListBean, BaseViewHolder>(R.layout.new_view_pop_item, dataList) {
        /**
         * A rentStart of 不限 is shown as it is. If CommonTool.isLatLong accepts both bounds, a
         * start of 1000 and an end of 2000 give 1000-2000元. If it rejects the start, the end is
         * shown with 元以下; if it accepts the start but rejects the end, the start is shown with
         * 元以上. These branches cover every case, so str is always set.
         */
        override fun convert(helper: BaseViewHolder, item: NewHouseScreening. TbHouseRentSelectListBean) {
            var str = ""
            if (item.rentStart != "不限") {
                if (CommonTool.isLatLong(item.rentEnd) && CommonTool.isLatLong(item.rentStart)) {
                    str = item.rentStart + "-" + item.rentEnd + "元"
                } else if (!CommonTool.isLatLong(item.rentStart)) {
                    str = item.rentEnd + "元以下"
                } else if (!CommonTool.isLatLong(item.rentEnd)) {
                    str = item.rentStart + "元以上"
                }
            } else {
                str = item.rentStart
            }
            helper.setText(R.id.tvTypeName, str)
            val tv = helper.getView<TextView>(R.id.tvTypeName)
            tv.setSelected(item.isSelect)
            val params = tv.layoutParams
            // Three cells share the screen width minus 40dp. At 1080px and density 3 that is (1080
            // - 120) / 3 = 320px.
            params.width = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 40f)) / 3
            tv.layoutParams = params
        }
    }
}
