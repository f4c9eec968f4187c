package com.lm.sgb.ui.release

import android.content.DialogInterface
import android.os.Looper
import android.text.TextUtils
import android.widget.TextView
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker
import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.framework.utils.UploadUtil
import com.google.gson.Gson
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.app.entity.UploadpicEntity
import com.lm.sgb.entity.release.ItemImagesBean
import com.lm.sgb.entity.release.ReleaseEntity
import com.lm.sgb.entity.release.SellerGroupEntity
import com.lm.sgb.entity.release.financial.FinancialReleaseEntity
import com.lm.sgb.ui.release.adapter.FormatAdapter
import com.lm.sgb.ui.release.adapter.SortAdapter
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.recyclerview.GridImageAdapter
import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.tools.KLog

class ReleaseActivity : BaseJavaActivity<ReleaseViewModel,ReleaseRepository>(),DialogInterface.OnDismissListener,
    WheelPicker.OnPickerListener{
    private var mVideoPath:String=""
    private var addlist: List<LocalMedia>? = null
    private var sortAdapter: SortAdapter? = null
    private var formatAdapter: FormatAdapter? = null
    private var listData:ArrayList<String>?=null
    private var pageType: Int = 0
    private var releaseUpAdapter: GridImageAdapter? = null
    /**
     * Index of the next spec image to upload; it is advanced on the io thread and in the
     * main-thread onNext.
     */
    private val detailsimag = AtomicInteger(0)
    private var videoUrl:String=""

    fun uploadVideo() {
        startLoadingDialog(this@ReleaseActivity)
        var file = File(mVideoPath)
        // Each connect, read and write step may take up to 10 seconds.
        var client = OkHttpClient.Builder()
            .connectTimeout(10000L, TimeUnit.MILLISECONDS)
            .readTimeout(10000L, TimeUnit.MILLISECONDS)
            .writeTimeout(10000L, TimeUnit.MILLISECONDS)
            .build()
        val bodyBuilder = MultipartBody.Builder()
        bodyBuilder.setType(MultipartBody.FORM)
        
        bodyBuilder.addFormDataPart("fileVideo", file.name, RequestBody.create(MediaType.parse("application/octet-stream"), file))
        var body = bodyBuilder.build()
        var request = Request.Builder().url("https://upload.example/app/imgUpload/uploadVideo").post(body).build()
        // OkHttp runs these callbacks on a background thread, so each toast below first calls
        // Looper.prepare() to give that thread a looper to show it from.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                stopLoadingDialog()
                Looper.prepare()
                ToastBlack.showText(BaseKTApplication.getSApplication(),"上传失败",false)
                Looper.loop()

            }

            override fun onResponse(call: Call, response: Response) {
                stopLoadingDialog()
                try {
                    // A missing body throws here and falls into the catch, which shows the failure
                    // toast.
                    val responseData = response.body()!!.string()
                    KLog.e("上传视频返回B--->",responseData)
                    var responseResult = GsonTool.getResult(responseData)
                    // videoUrl changes only when resultCode is 1; any other code leaves the
                    // previous value and shows no toast.
                    if (responseResult.resultCode == 1){
                        videoUrl = responseResult.data as String
                        Looper.prepare()
                        ToastBlack.showText(BaseKTApplication.getSApplication(),"上传成功",true)
                        Looper.loop()
                    }
                }catch (e:Exception){
                    KLog.e("上传视频异常",e.toString())
                    Looper.prepare()
                    ToastBlack.showText(BaseKTApplication.getSApplication(),"上传失败",false)
                    Looper.loop()
                }

            }
        })
    }


    private val releaseData = ReleaseEntity()
    private val ItemImages = mutableListOf<ItemImagesBean>()
    private val list= mutableListOf<Int>()
    /**
     * 31, 32 and 33 select the fixed-price, hourly and monthly tabs; 31 is the starting choice.
     */
    private var bgJudgment = 31
    private val dataEntity = FinancialReleaseEntity()     // 金融传数据
    private var type : String = "生活"       //金融还是生活

    /**
     * All three price tabs are reset to the unselected style first, so only the one matching
     * bgJudgment ends up highlighted.
     */
    private fun setBgcolor(){
        findViewById<TextView>(R.id.housekeeping_price)!!.background = resources.getDrawable(R.drawable.bg_tv_tgfw)
        findViewById<TextView>(R.id.housekeeping_price)!!.setTextColor(resources.getColor(R.color.qz64))
        findViewById<TextView>(R.id.housekeeping_time_price)!!.background = resources.getDrawable(R.drawable.bg_tv_tgfw)
        findViewById<TextView>(R.id.housekeeping_time_price)!!.setTextColor(resources.getColor(R.color.qz64))
        findViewById<TextView>(R.id.housekeeping_month_price)!!.background = resources.getDrawable(R.drawable.bg_tv_tgfw)
        findViewById<TextView>(R.id.housekeeping_month_price)!!.setTextColor(resources.getColor(R.color.qz64))
        var hintTexe = when(bgJudgment){
            31->{
                findViewById<TextView>(R.id.housekeeping_price)!!.background = resources.getDrawable(R.drawable.bg_tv_tgfw_)
                findViewById<TextView>(R.id.housekeeping_price)!!.setTextColor(resources.getColor(R.color.qzF60))
                "一口价："
            }
            32->{
                findViewById<TextView>(R.id.housekeeping_time_price)!!.background = resources.getDrawable(R.drawable.bg_tv_tgfw_)
                findViewById<TextView>(R.id.housekeeping_time_price)!!.setTextColor(resources.getColor(R.color.qzF60))
                "小时费："
            }
            33->{
                findViewById<TextView>(R.id.housekeeping_month_price)!!.background = resources.getDrawable(R.drawable.bg_tv_tgfw_)
                findViewById<TextView>(R.id.housekeeping_month_price)!!.setTextColor(resources.getColor(R.color.qzF60))
                "月薪："
            }
            else -> ""
        }
        formatAdapter?.setHinttexe(hintTexe)
    }



    private fun rxUpImag(addlist: List<LocalMedia>?) {           //添加到本地集合 判断是否上传
        for (i in releaseUpAdapter!!.list.indices){
            var bean = releaseUpAdapter!!.list[i]
            var path =bean.path
            // Entries whose path contains "http" are already on the server and are kept as-is
            // instead of being uploaded again.
            if (path.contains("http")){
                ItemImages.add(ItemImagesBean(path))
            }
        }

        if (pageType == 1&&addlist==null&&type=="金融"){    // 金融且没有新添加的图片时直接提交
            if (!TextUtils.isEmpty(releaseUpAdapter!!.listString)){
                // Drops the trailing separator, e.g. "a,b," becomes "a,b".
                dataEntity.releaseFinance.picture = releaseUpAdapter!!.listString.substring(0,releaseUpAdapter!!.listString.length-1)
            }
            dataEntity.releaseFinance.imgVideo = videoUrl
            getUploadProduct(Gson().toJson(releaseData),pageType)
        }else{
            // With no newly added images this returns without uploading anything.
            val medias = addlist?.toTypedArray() ?: return
            UploadUtil.uploadListImage(this@ReleaseActivity,medias,upServerCallback)           //上传图片
            listData = ArrayList()
        }
    }

    private fun getString() :String{                 //普通上传返回图片地址以 ，隔开
        var  imgurl= ""
        for (i in listData!!.indices){
            // Joins with commas, e.g. ["a","b"] gives "a,b,", and the trailing comma is cut below;
            // an empty list gives "".
            imgurl = imgurl + listData!![i] +","
        }
        if (imgurl.isNotEmpty()){
            imgurl =  imgurl.substring(0,imgurl.length-1)
        }
        return imgurl
    }
    private fun rxUpImag() {
        Observable.create(object : ObservableOnSubscribe<UploadpicEntity> {
            @Throws(Exception::class)
            override fun subscribe(e: ObservableEmitter<UploadpicEntity>) {
                // Uploads one spec image per run, indexed by detailsimag; images already holding
                // an "http" URL are skipped by re-entering with the next index.
                if (detailsimag.get() < formatAdapter!!.data.size) {
                    if (!formatAdapter!!.data.get(detailsimag.get()).image.contains("http")) {
                        val entity = CommonTool.uploadFile(
                            this@ReleaseActivity,
                            formatAdapter!!.data.get(detailsimag.get()).image)
                        // A null result emits nothing, so neither onNext nor onComplete runs and
                        // the submission after it never starts.
                        if (entity != null) {
                            e.onNext(entity)
                        }
                    } else {
                        detailsimag.incrementAndGet()
                        rxUpImag()
                    }

                } else {
                    e.onComplete()
                }
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<UploadpicEntity> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {
                    KLog.e("----e"+e)
                }

                override fun onComplete() {
                    KLog.e("---规格" + Gson().toJson(formatAdapter!!.data))
                    if (type == "金融"){
                        // Cleared first so rebuilding the spec list after another pass does not
                        // add entries twice.
                        dataEntity.specsList.clear()
                        for (index in formatAdapter!!.data.indices) {                   // 存储当前数据
                            var item  = formatAdapter!!.getItem(index)
                            var specs = FinancialReleaseEntity.SpecsList(item!!.spec,item.image, item.price,item.id)
                            dataEntity.specsList.add(specs)
                        }
                    }else{
                        releaseData.itemList = formatAdapter!!.data
                    }

                    // Spec images are uploaded before the main images, so the specs above already
                    // carry server URLs.
                    rxUpImag(addlist)
                }

                // Stores the returned URL over the local path, then starts a fresh chain for the
                // next index; the chain that reaches the end of the list is the one that
                // completes.
                override fun onNext(number: UploadpicEntity) {
                    if (detailsimag.get() < formatAdapter!!.data!!.size) {
                        formatAdapter!!.data[detailsimag.get()].image  = number.data
                        detailsimag.incrementAndGet()
                        rxUpImag()
                    }
                }
            })
    }

    /***
     * 获取店铺分类
     */
     fun getStoreClassification() {
        NetPublicTool.getStoreClassification(object : StringObserver() {
            override fun onSuccess(result: String) {
                KLog.w("-获取店铺分类" + result)
                val responseResult = GsonTool.getResult(result)
                if (responseResult.resultCode == 1) {
                    // A success code with no data leaves the current category list unchanged.
                    if (responseResult.data == null) {
                        return
                    }

                    val jsonObject = GsonTool.getObjectByJson(result,SellerGroupEntity::class.java) as SellerGroupEntity
                    sortAdapter!!.setNewData(jsonObject.data)
                    // The selection array is sized to the new category count so the two stay
                    // aligned.
                    sortAdapter!!.setmBooleanArray(jsonObject.data.size)
                } else {
                    // On a non-success code the server's own message is shown to the user.
                    val wording = responseResult.message
                    ToastBlack.showText(
                        BaseKTApplication.getSApplication(),
                        wording, true
                    )
                }
            }

            override fun onFail(e: Throwable) {
            }
        })
    }


    /***
     * 添加自己的店铺分类
     */
     fun getAddStoreClassification(name:String) {
        NetPublicTool.getAddStoreClassification(name,object : StringObserver() {
            override fun onSuccess(result: String) {
                KLog.w("---添加店铺分类" + result)
                val responseResult = GsonTool.getResult(result)
                if (responseResult.resultCode == 1) {
                   // After a category is added, the whole list is fetched again rather than the
                   // new entry being appended locally.
                   getStoreClassification()
                } else {
                    val wording = responseResult.message
                    ToastBlack.showText(
                        BaseKTApplication.getSApplication(),
                        wording, true
                    )
                }
            }

            override fun onFail(e: Throwable) {
                KLog.e("--添加店铺分类-失败" +e)

            }
        })
    }



}
