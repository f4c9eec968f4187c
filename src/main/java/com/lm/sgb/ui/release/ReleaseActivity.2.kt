package com.lm.sgb.ui.release

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldevio.recyclerwheelpicker.bean.Data
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker
import com.framework.utils.CommonTool
import com.framework.utils.imag.SelectImage
import com.library.flowlayout.FlowLayoutManager
import com.library.flowlayout.SpaceItemDecoration
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.entity.life.ShopEntity
import com.lm.sgb.entity.nearby.SecondaryNearbyEntity
import com.lm.sgb.entity.release.ReleaseEntity
import com.lm.sgb.entity.release.financial.FinancialReleaseEntity
import com.lm.sgb.entity.release.housing.HouseLabelEntity
import com.lm.sgb.entity.release.housing.HousingInfo
import com.lm.sgb.ui.release.adapter.ChildAdapter
import com.lm.sgb.ui.release.adapter.FormatAdapter
import com.lm.sgb.ui.release.adapter.SortAdapter
import com.lm.sgb.ui.release.housing.CategoriesAdapter
import com.lm.sgb.widget.recyclerview.GridImageAdapter
import com.lm.sgb.widget.recyclerview.WrapContentLinearLayoutManager
import com.luck.picture.lib.entity.LocalMedia

import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils

class ReleaseActivity : BaseJavaActivity<ReleaseViewModel, ReleaseRepository>(), DialogInterface.OnDismissListener, WheelPicker.OnPickerListener {

    private var pageType: Int = 0
    private var goodsId: String = ""
    private var sellerId: String? = null
    private var type: String = "生活"
    private var financeCode: String = ""
    private var oldposition: Int = 0
    private var mAdapter: ChildAdapter? = null
    private var formatAdapter: FormatAdapter? = null
    private var sortAdapter: SortAdapter? = null
    private var categoriesAdapter: CategoriesAdapter? = null
    private var financialAdapter: BaseQuickAdapter<HousingInfo, BaseViewHolder>? = null
    private var houses_configuration_adapter: CategoriesAdapter? = null
    private var shopEntity: ShopEntity? = null

    private val releaseData: ReleaseEntity = ReleaseEntity()

    private var selectList: MutableList<LocalMedia> = ArrayList()
    private var releaseUpAdapter: GridImageAdapter? = null
    private var formatPosition: Int = 0
    private val list: List<Int> = ArrayList()

    private val dataEntity: FinancialReleaseEntity = FinancialReleaseEntity()
    private var rangelist: List<Data>? = null

    override fun initJetView() {
        super.initJetView()
        setStatusBarColor(findViewById<Toolbar>(R.id.tool_bar), true, true)
        findViewById<TextView>(R.id.te_upload_image)?.setBackgroundColor(resources.getColor(R.color.qzf3))
        findViewById<View>(R.id.release_up_image_ll)?.setBackgroundColor(resources.getColor(R.color.white))

        // A stored first type id of "0" keeps the default type "生活".
        if (MyApplication.getPrefsHelper().firstTypeId != "0") {
            type = CommonTool.titleChangetype(MyApplication.getPrefsHelper().firstTypeId)
        }
        // Without extras, pageType stays 0 and goodsId and financeCode stay empty.
        intent.extras?.let {
            pageType = it.getInt("type", 0)
            sellerId = it.getString("sellerId", "")
            goodsId = it.getString("goodsId", "")
            financeCode = it.getString("financeCode", "")
        }

        findViewById<LinearLayout>(R.id.ll_video)!!.visibility = View.VISIBLE

        // Builds the form with no category title; a finance category click rebuilds it with the
        // chosen title.
        ConvertUI("")

        setfilter()

        findViewById<RecyclerView>(R.id.release_child_rv)!!.layoutManager = FlowLayoutManager()
        findViewById<RecyclerView>(R.id.release_child_rv)!!.addItemDecoration(SpaceItemDecoration(DensityUtils.pt2px(this, 5f)))
        mAdapter = ChildAdapter(R.layout.item_nearby_view, ArrayList())
        findViewById<RecyclerView>(R.id.release_child_rv)!!.adapter = mAdapter

        // Category clicks are ignored only when editing an existing entry (pageType not 0) in the
        // finance type; otherwise the tapped chip is checked and the keyboard hidden.
        mAdapter!!.setOnItemClickListener { adapter, view, i ->
            if (pageType == 0 || type != "金融") {
                // In the finance type, picking a category rebuilds the form for that category's
                // title.
                if (type == "金融") {
                    val title = (mAdapter!!.getItem(i) as SecondaryNearbyEntity).title
                    ConvertUI(title)
                }

                mAdapter!!.setItemChecked(i)
                hideSoftInput()
            }

        }

        findViewById<RecyclerView>(R.id.release_categories_rv)!!.layoutManager = FlowLayoutManager()
        findViewById<RecyclerView>(R.id.release_categories_rv)!!.addItemDecoration(SpaceItemDecoration(DensityUtils.pt2px(this, 5f)))
        sortAdapter = SortAdapter(R.layout.item_nearby_view)
        findViewById<RecyclerView>(R.id.release_categories_rv)!!.adapter = sortAdapter

        sortAdapter!!.setOnItemClickListener { adapter, view, i ->
            sortAdapter!!.setItemChecked(i)
        }

        findViewById<RecyclerView>(R.id.release_format_rv)!!.layoutManager = LinearLayoutManager(this)
        formatAdapter = FormatAdapter(R.layout.release_format_rv_item)
        findViewById<RecyclerView>(R.id.release_format_rv)!!.adapter = formatAdapter
        formatAdapter!!.setNewData(getItemDatas())
        formatAdapter!!.setItemUi(type)

        formatAdapter!!.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.item_select_image -> {//选择图片
                    // Single-image pick for one format row, with no preselected media.
                    SelectImage.getSelectImage().UpImag(1, this@ReleaseActivity, null)
                    // Records which format row asked for the image.
                    formatPosition = i

                }
                R.id.release_add_rl -> {//新增商品信息
                    // Row 0's button always appends a blank row and every other row's button
                    // removes itself, so the first row is never removed here.
                    if (i == 0) {
                        formatAdapter!!.addData(ReleaseEntity.ItemListBean())
                    } else {
                        formatAdapter!!.remove(i)
                    }
                }
            }
        }


        findViewById<RecyclerView>(R.id.release_up_rv)!!.layoutManager = WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        releaseUpAdapter = GridImageAdapter(this, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                // Passes the current selection so the picker can show earlier picks, up to 6 in
                // total.
                SelectImage.getSelectImage().UpImag(6, this@ReleaseActivity, selectList)
            }
        })
        releaseUpAdapter!!.setList(selectList)
        // Matches the limit of 6 passed to the picker.
        releaseUpAdapter!!.setSelectMax(6)
        findViewById<RecyclerView>(R.id.release_up_rv)!!.adapter = releaseUpAdapter
        findViewById<RecyclerView>(R.id.ry_base)!!.layoutManager = LinearLayoutManager(this)
        financialAdapter = FinancialInfoAdapter(this, R.layout.item_financial, newFinancialInfo())
        findViewById<RecyclerView>(R.id.ry_base)?.adapter = financialAdapter
        financialAdapter?.setOnItemChildClickListener { adapter, view, i ->

            when (view.id) {
                R.id.item_housing_ll -> {
                    // Same rule as the format list: row 0 adds a blank HousingInfo and any other
                    // row deletes itself.
                    if (i == 0) {
                        financialAdapter?.addData(HousingInfo())
                    } else {
                        financialAdapter!!.remove(i)
                    }
                    financialAdapter!!.notifyDataSetChanged()
                }

                R.id.item_charge_ll -> {
                    // Remembers the tapped row so onSelected writes the picked label into that
                    // row.
                    oldposition = i
                    // rangelist must already be loaded; the !! throws while it is still null.
                    val dialog = CommonTool.getDialog("委托方业务范围", rangelist!!, this@ReleaseActivity)
                    dialog?.show(supportFragmentManager, type)
                }


            }
        }

        findViewById<RecyclerView>(R.id.houses_Configuration_rv)!!.layoutManager = GridLayoutManager(this, 4)
        houses_configuration_adapter = CategoriesAdapter(R.layout.release_rv_item, ArrayList<HouseLabelEntity.DataBean>(), 1)
        // Must be called before the adapter is attached: RecyclerView rejects a stable-id change
        // once the adapter has observers.
        houses_configuration_adapter?.setHasStableIds(true)
        findViewById<RecyclerView>(R.id.houses_Configuration_rv)!!.adapter = houses_configuration_adapter
        findViewById<RecyclerView>(R.id.houses_mark_rv)!!.layoutManager = GridLayoutManager(this, 4)
        categoriesAdapter = CategoriesAdapter(R.layout.release_rv_item, ArrayList<HouseLabelEntity.DataBean>(), 0)
        // Same ordering rule as above: stable ids are set before the adapter is attached.
        categoriesAdapter?.setHasStableIds(true)
        findViewById<RecyclerView>(R.id.houses_mark_rv)!!.adapter = categoriesAdapter
        // type is already resolved from prefs above, so configuration labels load only for the
        // housing type.
        if (type == "房屋") {
            getHouseConfiguration()
        }
    }

    override fun initJetData() {
        super.initJetData()
        // Shop info and store categories are fetched only for a logged-in user with a non-empty
        // token.
        if (!TextUtils.isEmpty(BaseApp.token)) {
            getUserShopInfo()
            getStoreClassification()
        }
        dataEntity.releaseFinance = FinancialReleaseEntity.releaseFinance()
        // Coordinates stay null when no location is known.
        dataEntity.releaseFinance.longitude = BaseApp.locationInfo?.longitude
        dataEntity.releaseFinance.latitude = BaseApp.locationInfo?.latitude
        releaseData.goods = ReleaseEntity.GoodsBean()
        releaseData.goodsDesc = ReleaseEntity.GoodsDescBean()
        releaseData.itemList = ArrayList()
        // Runs only if shopEntity is already set when this method runs.
        shopEntity?.let {
            findViewById<TextView>(R.id.base_title)!!.text = it.nickName
            getSecondaryListData(it.firstType)
        }
    }

    override fun onSelected(label: String?, data: MutableList<Data>) {
        // Only the label is stored; the selected data list is not used.
        financialAdapter!!.getItem(oldposition)!!.feeName = label
        financialAdapter?.notifyDataSetChanged()
    }

    /**
     * Dismissal needs no handling.
     */
    override fun onDismiss(dialog: DialogInterface) {}

}
