/*
 * Shows a member QR code page. The card number comes from the intent extras, the avatar from the
 * stored user info, and the QR image URL from CardViewModel, which is asked using "userCardId".
 * Each URL emitted by qrCodeUrl is drawn with rounded corners. The header shows a text "close" in
 * place of the back image. finish plays a closing animation.
 */
package com.lm.sgb.ui.main.mine.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.utils.CommonTool;
import com.lm.sgb.BaseJavaActivity;
import com.lm.sgb.R;
import com.lm.sgb.luckpan.utils.GlideUtil;
import com.lm.sgb.ui.card.CardLocalDataSource;
import com.lm.sgb.ui.card.CardRemoteDataSource;
import com.lm.sgb.ui.card.CardRepository;
import com.lm.sgb.ui.card.CardViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyQrCodeActivity extends BaseJavaActivity<CardViewModel, CardRepository> {
    ImageView baseLeftImgage;
    TextView baseLeftText;
    TextView baseTitle;
    RoundedImageView ivCardAvatar;
    ImageView ivQrCode;
    TextView tvCardNumber;
    private String cardNumber;

    @Override
    public void initJetView() {
        setStatusBarColor(findViewById(R.id.tool_bar),true);
        // The card number is kept here until observableViewModel writes it to tvCardNumber.
        cardNumber =  getIntent().getExtras().getString("cardNumber");
    }

    @Override
    public void initJetData() {
        // The avatar is skipped when there is no stored user info. getUeseInfo is called once for
        // the check and again for the image.
        if(prefsHelper.getUeseInfo() != null)
        CommonTool.INSTANCE.loadImage(this, prefsHelper.getUeseInfo().logoImg, ivCardAvatar);
        // A missing "userCardId" becomes an empty string, and the request is still sent.
        viewModel.getCardQRCode(getIntent().getExtras().getString("userCardId",""));
    }

    @Override
    public CardViewModel initViewModel() {
        return new CardViewModel(
                new CardRepository(
                        new CardRemoteDataSource(serviceManager),
                        new CardLocalDataSource(prefsHelper)
                )
        );
    }

    @Override
    public void observableViewModel() {
        // The observer is tied to this activity's lifecycle. Each emitted URL reloads the QR
        // image.
        viewModel.qrCodeUrl.observe(this, url -> {
            GlideUtil.Fillet(this, url, ivQrCode);
        });
        // The card number is written once here, outside the observer, so it does not wait for the
        // QR request.
        tvCardNumber.setText(cardNumber);
    }

    public void onViewClicked(View view) {
        if(view.getId() == R.id.ll_back)
        finish();
    }

    @Override
    public void finish() {
        // The transition is overridden right after super.finish, so it applies to this closing.
        super.finish();
        overridePendingTransition(R.anim.dialog_scale_in,R.anim.slide_down_out);
    }

    @Override
    public void setTitleData() {
        baseTitle.setText("会员码");
        baseLeftImgage.setVisibility(View.GONE);
        baseLeftText.setVisibility(View.VISIBLE);
        baseLeftText.setText("关闭");
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_qrcode;
    }
}
