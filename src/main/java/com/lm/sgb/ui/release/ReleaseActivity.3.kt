package com.lm.sgb.ui.release

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.soldevio.recyclerwheelpicker.bean.Data
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker
import com.framework.utils.CommonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.houses.HouseEntity
import com.lm.sgb.entity.release.ReleaseEntity
import com.lm.sgb.entity.release.financial.FinancialReleaseEntity
import com.lm.sgb.entity.release.housing.HousingInfo
import com.lm.sgb.ui.life.deatil.type.CashierInputFilter
import com.lm.sgb.ui.release.housing.CategoriesAdapter
import com.lm.sgb.ui.release.housing.housinglocation.HousingLocationActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.xuexiang.xvideo.XVideo
import com.xuexiang.xvideo.model.MediaRecorderConfig
import com.xw.repo.XEditText
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

class ReleaseActivity : BaseJavaActivity<ReleaseViewModel, ReleaseRepository>(),DialogInterface.OnDismissListener, WheelPicker.OnPickerListener {
    private var categoriesAdapter: CategoriesAdapter? = null
    private var goods: HouseEntity?=null
    private var houses_configuration_adapter: CategoriesAdapter? = null
    private var latitudelongitude: String? = null
    private val releaseData = ReleaseEntity()
    private val list: MutableList<Int> = ArrayList()
    private val dataEntity = FinancialReleaseEntity()
    private var type = "生活"
    private var isMarketable = ""
    private val dataList = ArrayList<Data>()
    override fun initJetListener() {
        super.initJetListener()
        findViewById<ImageView>(R.id.base_right_image_2).setOnClickListener {
            if (type=="金融"){
                // Financial releases are taken offline by the releaseFinance id, all other types
                // by the goods id. type starts as "生活", so the goods branch runs until type is set
                // to "金融".
                viewModel!!.goodsOffline(dataEntity.releaseFinance.id,isMarketable)
            }else{
                viewModel!!.goodsOffline(releaseData.goods.id,isMarketable)
            }
        }
        findViewById<LinearLayout>(R.id.house_type_ll).setOnClickListener {
            // This activity is passed as the listener, so the picked value and the dismiss both
            // come back here.
            val dialog = CommonTool.getDialog("请选择户型",dataList,this)
            dialog!!.show(supportFragmentManager, "请选择户型")
        }
        findViewById<TextView>(R.id.housing_check_time).setOnClickListener(InitJetListener3(this))
        findViewById<LinearLayout>(R.id.housing_address).setOnClickListener {
            val bundle = Bundle()
            val tv:TextView = findViewById(R.id.housing_address_te)
            bundle.putString("left_text", tv.text.toString())
            // latLong is sent only when a location is already known, so the next screen never gets
            // a null or empty value.
            if (!TextUtils.isEmpty(latitudelongitude)) {
                bundle.putString("latLong", latitudelongitude)
            }
            // The chosen location comes back under request code 2004.
            toNextPageArgumentOnResult(this, HousingLocationActivity::class.java, bundle, 2004)
        }
        findViewById<TextView>(R.id.housing_signing_time_et).setOnClickListener(InitJetListener5(this))
        // A tap flips isClick on that item only, then the label text is rebuilt from every
        // selected item so it matches the whole list. This listener is attached only if
        // categoriesAdapter is already set when this method runs.
        categoriesAdapter?.setOnItemClickListener { _, _, position ->
            categoriesAdapter?.data?.get(position)?.isClick = !categoriesAdapter?.data?.get(position)?.isClick!!
            categoriesAdapter?.notifyItemChanged(position,categoriesAdapter?.data?.get(position))
            var labels = ""
            for (i in 0 until categoriesAdapter?.data!!.size){
                if (categoriesAdapter?.data?.get(i)?.isClick!!){
                    labels+= "${categoriesAdapter?.data?.get(i)?.houseTagName},"
                }
            }
            // Each selected tag name is added with a trailing comma, e.g. "A,B,", so the last
            // character is cut to show "A,B"; with nothing selected the text is cleared.
            if (!TextUtils.isEmpty(labels)){
                findViewById<TextView>(R.id.houses_mark_tv).text = labels.substring(0,labels.length-1)
            }else{
                findViewById<TextView>(R.id.houses_mark_tv).text = ""
            }
        }
        houses_configuration_adapter?.setOnItemClickListener { _, _, position ->
            houses_configuration_adapter?.data?.get(position)?.isClick = !houses_configuration_adapter?.data?.get(position)?.isClick!!
            houses_configuration_adapter?.notifyItemChanged(position,houses_configuration_adapter?.data?.get(position))
            var labels = ""
            for (i in 0 until houses_configuration_adapter?.data!!.size){
                if (houses_configuration_adapter?.data?.get(i)?.isClick!!){
                    labels+= "${houses_configuration_adapter?.data?.get(i)?.houseEquipName},"
                }
            }
        }
    }
    /**
     * Recording starts only from onGranted after asking for camera, storage and microphone; on
     * denial a toast asks for them and nothing is recorded.
     */
    fun requestPermission() {
        AndPermission.with(this)
            .runtime()
            .permission(
                Permission.Group.CAMERA,
                Permission.Group.STORAGE,
                Permission.Group.MICROPHONE
            )
            .onGranted(object : Action<List<String>> {
                override fun onAction(permissions: List<String>) {
                    startVideo()
                }
            })
            .onDenied(object : Action<List<String>> {
                override fun onAction(permissions: List<String>) {
                    ToastBlack.showText(
                        this@ReleaseActivity,
                        "请开启权限拍照,存储,录音权限", true
                    )
                }
            })
            .start()
    }
    /**
     * 开始视频录制
     */
    private fun startVideo() {
        // Records a 480x480 clip of 3 to 10 seconds at up to 60 fps, with the cover taken at
        // second 1.
        val config = MediaRecorderConfig.Builder()
            .fullScreen(false)                      //是否全屏录制
            .videoWidth(480)                        //视频宽高
            .videoHeight(480)
            .recordTimeMax(10 * 1000)               //视频录制时长，单位毫秒
            .recordTimeMin(3 * 1000)                //视频录制小于时长，单位毫秒
            .maxFrameRate(60)                       //视频最多帧率
            .videoBitrate(1000000)                //视频比特流
            .captureThumbnailsTime(1)               //视频封面获取时长（第几秒）
            .build()
        // The recording result comes back under request code 999.
        XVideo.startVideoRecorder(this, config, 999)
    }

    private fun newFinancialInfo(): MutableList<HousingInfo> {
        val infoList = mutableListOf<HousingInfo>()

        // The list starts with a single empty HousingInfo entry.
        infoList.add(HousingInfo())

        return infoList
    }
    private fun setfilter(){
        // One filter array is shared by every price field, so all of them take input through the
        // same CashierInputFilter instance.
        val filter: InputFilter = CashierInputFilter()
        val filters = arrayOf(filter)
        findViewById<XEditText>(R.id.houses_deposit).filters = filters
        //押金
        findViewById<XEditText>(R.id.houses_deposit).filters = filters
        //月租
        findViewById<XEditText>(R.id.houses_deposit_monthly_pay).filters = filters
        //服务费
        findViewById<XEditText>(R.id.houses_deposit_service).filters = filters
        //季租
        findViewById<XEditText>(R.id.houses_deposit_quarterly_pay).filters = filters
        //服务费
        findViewById<XEditText>(R.id.houses_deposit_quarterly_service).filters = filters
        //半年租
        findViewById<XEditText>(R.id.houses_deposit_half_pay).filters = filters
        //服务费
        findViewById<XEditText>(R.id.houses_deposit_half_service).filters = filters

        //年租
        findViewById<XEditText>(R.id.houses_deposit_year_pay).filters = filters
        //服务费
        findViewById<XEditText>(R.id.houses_deposit_year_service).filters = filters
        findViewById<EditText>(R.id.housekeeping_price_ed).filters = filters
        findViewById<EditText>(R.id.release_price_ed).filters = filters
    }
}
