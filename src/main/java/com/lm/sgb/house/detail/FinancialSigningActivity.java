/*
 * Collects a signer's personal and company details for a financial product, uploads three picked
 * images and then submits a contract request. initJetView reads the product and chosen specsId
 * from the launching Intent, and initJetData fills the header from them. onViewClicked drives
 * submission: it validates the form, builds a request map, shows a loading dialog and uploads
 * selectList through UploadUtil. The upload callback swaps local image paths for the reported
 * ones, then hands the map to ReservationViewModel, whose success LiveData either opens a result
 * screen and closes this page or just stops the dialog.
 */
package com.lm.sgb.house.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.soldevio.recyclerwheelpicker.HouseDateWheelPicker;
import com.framework.utils.CommonTool;
import com.framework.utils.DialogHelper;
import com.framework.utils.GsonTool;
import com.framework.utils.ToastUtilsKt;
import com.framework.utils.UploadUtil;
import com.framework.utils.imag.SelectImage;
import com.lm.sgb.BaseJavaActivity;
import com.lm.sgb.R;
import com.lm.sgb.RoundImageView;
import com.lm.sgb.entity.houses.FinancialInfoEntity;
import com.lm.sgb.entity.houses.UpImageInfo;
import com.lm.sgb.ui.main.fragment.home.House.ContractActivity;
import com.lm.sgb.ui.order.pay.PayResultActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xw.repo.XEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sgb.lm.com.commonlib.manager.EventCode;
import sgb.lm.com.commonlib.tools.KLog;
import sgb.lm.com.commonlib.tools.eventbus.EventMessage;

public class FinancialSigningActivity extends BaseJavaActivity<ReservationViewModel, ReservationRepository>
        implements HouseDateWheelPicker.OnPickerListener {

    /**
     * Product passed in by the launcher; its specsList, title and price fill the header, and its
     * financeCode and sellerId go into the request.
     */
    private FinancialInfoEntity financialentity;
    private String specsId;
    /**
     * Set only by onPickResult; the picker text keeps its 年 and 月 markers here until submit turns
     * them into dashes.
     */
    private String signingStartTime;
    private String signingEndTime;
    /**
     * POSITIVE, NEGATIVE and TRADE start null, take the compressed local path of each picked
     * image, and are overwritten by the upload callback with the path it reports.
     */
    private String POSITIVE;
    private String NEGATIVE;
    /**
     * Request built at submit; allSuccess later adds idPicture and businessLicense to it before
     * sending.
     */
    private HashMap objectByJson;
    private String TRADE;
    /**
     * Every accepted image pick appends an entry here, and the whole list is what rxUpDetailsImag
     * uploads, each entry tagged with its request code.
     */
    private List<UpImageInfo> selectList = new ArrayList<>();

    /**
     * Request codes shared by image selection, onActivityResult and the upload callback to tell
     * the three images apart.
     */
    private static final int POSITIVE_ID_IMAG = 0x1111;
    private static final int NEGATIVE_ID_IMAG = 0x1222;
    private static final int TRADE_ID_IMAG = 0x1333;

    TextView twoContractTe;

    TextView baseTitle;
    Toolbar toolBar;
    RoundImageView reservationImage;
    TextView reservationTitle;
    TextView spen;
    TextView itemPrice;
    XEditText reservationName;
    XEditText Signing_phone;
    XEditText Signing_ID;
    XEditText Signing_company_name;
    XEditText Signing_company_address;
    RadioButton rb_man;
    TextView reservationTimeTe;
    LinearLayout reservationTime;
    CheckBox twoContractCheckbox;
    ImageView signinorderoneIdCardPositive;
    ImageView signinorderoneIdCardNegative;
    ImageView up_business_license_imag;

    @Override
    public ReservationViewModel initViewModel() {
        return new ReservationViewModel(repository);
    }

    @Override
    public ReservationRepository initRepository() {
        return new ReservationRepository(
                new ReservationRemoteDataSource(serviceManager),
                new ReservationLocalDataSource(prefsHelper)
        );
    }

    @Override
    public void initJetView() {
        // The launching Intent must carry extras holding financialEntity and specsId, since both
        // are read here without a check.
        setStatusBarColor(toolBar, true, true);
        financialentity = (FinancialInfoEntity) getIntent().getExtras().get("financialEntity");
        specsId = (String) getIntent().getExtras().get("specsId");

        // The user cannot tick the box; receiveEvent checks it when the contract-confirmation
        // event arrives.
        twoContractCheckbox.setClickable(false);
    }

    @Override
    public void initJetData() {

        baseTitle.setText("签约下单");

        twoContractTe.setText(Html.fromHtml("请仔细阅读并确认租赁合同事项哦~" +
                "<font color=\"#FF6600\">点击查看合同</font>"
        ));

        // Finds the spec whose specsId matches the one passed in; if several match, the last one's
        // image and name remain, and if none match, both keep what the layout shows.
        for (FinancialInfoEntity.SpecsListBean spece : financialentity.specsList) {

            if (spece.specsId.equals(specsId)) {
                CommonTool.INSTANCE.loadImage(this, spece.specsPicture, reservationImage);
                spen.setText(spece.specsName);
            }
        }
        reservationTitle.setText(financialentity.title);
        // Concatenating with an empty string turns price into its text form, whatever its type.
        itemPrice.setText(financialentity.price+"");

    }

    @Override
    public void initJetListener() {

    }

    @Override
    public void observableViewModel() {
        super.observableViewModel();

        // Any posted result stops the loading dialog started at submit; only "1", the resultCode
        // text of a reply, opens PayResultActivity and closes this page, while "异常" or another
        // code leaves the form open.
        viewModel.success.observe(this, result -> {
            DialogHelper.stopLoadingDialog();

            if (result.equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 13);
                toNextPageArgument(this, PayResultActivity.class, bundle);
                finish();

            }
        });

    }

    /**
     * Dispatches clicks by view id for the back arrow, the submit button, the signing-period row
     * and the contract text.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.reservation_submit:

                String reservationNameq = reservationName.getText().toString().trim();
                // Gender is "1" when rb_man is checked, otherwise "0".
                String sex = rb_man.isChecked() == true ? "1" : "0";
                String Signingphone = Signing_phone.getText().toString().trim();

                // Spaces are removed after trim, so a number typed in spaced groups is sent as one
                // unbroken run.
                Signingphone = CommonTool.INSTANCE.removeSpaces(Signingphone);

                String signingID = Signing_ID.getText().toString().trim();

                String companyName = Signing_company_name.getText().toString().trim();

                String companyAddress = Signing_company_address.getText().toString().trim();
                String contractTime = reservationTimeTe.getText().toString().trim();
                // The checks below return unless the box is checked, so this value is always "1"
                // by the time it goes into the map.
                String contractTime2 = twoContractCheckbox.isChecked() == true ? "1" : "2";

                // The checks run in order and stop at the first failure with a toast, so the user
                // is told of one missing item at a time.
                if (reservationNameq.isEmpty()) {
                    ToastUtilsKt.toastBlack("请填写您的名字", false);
                    return;
                }
                if (Signingphone.isEmpty()) {
                    ToastUtilsKt.toastBlack("请填写您的手机号码", false);
                    return;
                }
                if (signingID.isEmpty()) {
                    ToastUtilsKt.toastBlack("请填写您的身份证", false);
                    return;
                }
                if (companyName.isEmpty()) {
                    ToastUtilsKt.toastBlack("请填写公司名称", false);
                    return;
                }
                if (companyAddress.isEmpty()) {
                    ToastUtilsKt.toastBlack("请填写公司地址", false);
                    return;
                }
                if (POSITIVE == null || NEGATIVE == null) {
                    ToastUtilsKt.toastBlack("请选择身份证图片", false);
                    return;
                }
                if (TRADE == null) {
                    ToastUtilsKt.toastBlack("请选择营业执照", false);
                    return;
                }
                // The period is tested through its label text, which onPickResult writes together
                // with signingStartTime and signingEndTime.
                if (contractTime.isEmpty()) {
                    ToastUtilsKt.toastBlack("请选择签约时长", false);
                    return;
                }
                if (!twoContractCheckbox.isChecked()) {
                    ToastUtilsKt.toastBlack("请查看合同后进行提交", false);
                    return;
                }

                HashMap<String, String> map = new HashMap<>();
                map.put("financeCode", financialentity.financeCode);  //财务编码
                map.put("orderType", "1");  //订单类型
                // An empty specsId leaves the key out and only shows a toast; the submission still
                // goes on.
                if (!specsId.isEmpty()) {
                    map.put("specsId", specsId);  //规格id
                } else {
                    ToastUtilsKt.toastBlack("规格id 为空", false);
                }
                map.put("sellerId", financialentity.sellerId);  //卖家id
                map.put("name", reservationNameq);  // 用户姓名
                map.put("gender", sex);  //姓别
                map.put("telephone", Signingphone); // 电话
                map.put("identityCard", signingID); //身份证
                map.put("companyName", companyName); //公司名称
                map.put("companyAddress", companyAddress);  //公司地址
                map.put("confirmContract", contractTime2); //确认合同

                // Only the 年 and 月 markers become dashes; the rest of the picker text passes
                // through unchanged.
                String SigningStartTime = signingStartTime.replace("年", "-").replace("月", "-");
                String SigningEndTime = signingEndTime.replace("年", "-").replace("月", "-");

                map.put("signingStartTime", SigningStartTime);
                map.put("signingEndTime", SigningEndTime);

                // The map goes to JSON and back into a raw HashMap kept in a field, so the upload
                // callback, which runs later, can add the image keys to it.
                objectByJson = GsonTool.getObjectByJson(GsonTool.toJsonStr(map), HashMap.class);

                // The dialog stays up through the upload and the request; the success observer
                // closes it.
                DialogHelper.startLoadingDialog(this);
                rxUpDetailsImag();

                break;
            case R.id.reservation_time:
                // Opens a bottom picker spanning 365 days; it reports back to onPickResult under
                // the tag "time", the tag that method checks for.
                HouseDateWheelPicker.instance()
                        .showAllItem(true)
                        .setGravity(Gravity.BOTTOM)
                        .setDayCount(365)
                        .setPickerListener(this)
                        .setTitle("请选择签约时长")
                        .build()
                        .show(getSupportFragmentManager(), "time");
                break;
            case R.id.two_contractTe:
                // The contract screen receives the condition text and this product's financeCode.
                Intent signingintent = new Intent(FinancialSigningActivity.this, ContractActivity.class);
                signingintent.putExtra("condition", "金融");
                signingintent.putExtra("financeCode", financialentity.financeCode);
                startActivity(signingintent);

                break;
        }
    }

    /**
     * Each image view starts a single-image pick, and its request code decides which field and
     * preview onActivityResult fills.
     */
    public void onViewClickeds(View view) {

        switch (view.getId()) {
            case R.id.signinorder_oneID_card_positive:
                SelectImage.getSelectImage().UpImag(this, 1, POSITIVE_ID_IMAG, null);
                break;

            case R.id.signinorder_oneID_card_negative:
                SelectImage.getSelectImage().UpImag(this, 1, NEGATIVE_ID_IMAG, null);

                break;
            case R.id.up_business_license_imag:
                SelectImage.getSelectImage().UpImag(this, 1, TRADE_ID_IMAG, null);

                break;


        }
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(EventMessage event) {
        super.receiveEvent(event);
        // The contract event is how the box the user cannot tap becomes checked; the
        // successful-signing event closes this page.
        switch (event.getCode()) {  //根据Type处理事件
            case EventCode.EVENT_CONFIRMATION_CONTRACT:
                //提示 为已阅读合同
                twoContractCheckbox.setChecked(true);
                break;
            case EventCode.FINANCIAL_SUCCESSFUL_SIGNING:
                finish();
                break;

        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_financialsigning;
    }

    @Override
    public void onPickResult(String tag, String... result) {
        // The picker returns four parts: result[0] and result[1] join into the start, result[2]
        // and result[3] into the end; the label swaps 年 and 月 for dashes, while the stored fields
        // keep them until submit.
        if (tag.equals("time")) {
            signingStartTime = result[0] + result[1];
            signingEndTime = result[2] + result[3];
            String time = signingStartTime + "至" + signingEndTime;
            time = time.replace("年", "-");
            time = time.replace("月", "-");
            reservationTimeTe.setText(time);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the current image, preview and selectList
        // unchanged.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case POSITIVE_ID_IMAG:
                // Only the first selected item is used, since the pick asked for one image; its
                // compressed path fills the preview and is queued for upload.
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                POSITIVE = localMedia.get(0).getCompressPath();
                CommonTool.INSTANCE.loadImage(this, POSITIVE, signinorderoneIdCardPositive);
                selectList.add(new UpImageInfo(POSITIVE_ID_IMAG, POSITIVE));
                break;

            case NEGATIVE_ID_IMAG:
                List<LocalMedia> localMedi = PictureSelector.obtainMultipleResult(data);
                NEGATIVE = localMedi.get(0).getCompressPath();
                CommonTool.INSTANCE.loadImage(this, NEGATIVE, signinorderoneIdCardNegative);
                selectList.add(new UpImageInfo(NEGATIVE_ID_IMAG, NEGATIVE));
                break;

            case TRADE_ID_IMAG:
                //营业执照
                List<LocalMedia> local = PictureSelector.obtainMultipleResult(data);
                TRADE = local.get(0).getCompressPath();
                CommonTool.INSTANCE.loadImage(this, TRADE, up_business_license_imag);
                selectList.add(new UpImageInfo(TRADE_ID_IMAG, TRADE));

                break;


        }

    }

    /**
     * success runs once per uploaded image and uses the UpImageInfo's Id to pick which path field
     * to replace; allSuccess then completes the request map and sends it.
     */
    private UploadUtil.UpServerCallback upServerCallback = new UploadUtil.UpServerCallback() {
        @Override
        public void allSuccess() {
            // The two ID images go as one comma-joined value, front side first.
            String up_imag_url = POSITIVE + "," + NEGATIVE;
            objectByJson.put("idPicture", up_imag_url);
            objectByJson.put("businessLicense", TRADE);
            KLog.INSTANCE.e("---完成-" + objectByJson);
            // The reply comes back through viewModel.success, which observableViewModel watches.
            viewModel.addFinancialContracts(objectByJson);

        }

        @Override
        public void success(Object object, int position) {
            UpImageInfo upImageInfo = (UpImageInfo) object;
            switch (upImageInfo.Id) {
                case POSITIVE_ID_IMAG:
                    POSITIVE = upImageInfo.ImagPath;


                    break;
                case NEGATIVE_ID_IMAG:
                    NEGATIVE = upImageInfo.ImagPath;

                    break;
                case TRADE_ID_IMAG:
                    TRADE = upImageInfo.ImagPath;

                    break;
            }
        }

    };


    /**
     * Copies selectList into an array and uploads it with the screen's scope provider, reporting
     * to upServerCallback.
     */
    private void rxUpDetailsImag() {
        UploadUtil.uploadListImage(this, selectList.toArray(new UpImageInfo[selectList.size()]),
                getScopeProvider(), upServerCallback
        );

    }
}
