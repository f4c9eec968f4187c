/*
 * Shows the details of one card transaction passed in the launching intent. initJetView reads the
 * serialized CardRecordEntity stored under "data" and an optional "type". initJetData then maps
 * the record's codes to labels. Type 1 shows money and the payment method. Any other type shows
 * points, with the payment label fixed to points. The view fields are assigned by
 * CardExpensesActivity$$ViewInjector.inject.
 */
package com.lm.sgb.ui.main.mine.card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lm.sgb.BaseJavaActivity;
import com.lm.sgb.R;
import com.lm.sgb.entity.card.CardRecordEntity;
import com.lm.sgb.ui.main.mine.wallet.payment.PaymentDetailLocalDataSource;
import com.lm.sgb.ui.main.mine.wallet.payment.PaymentDetailRemoteDataSource;
import com.lm.sgb.ui.main.mine.wallet.payment.PaymentDetailRepository;
import com.lm.sgb.ui.main.mine.wallet.payment.PaymentDetailViewModel;

public class CardExpensesActivity extends BaseJavaActivity<PaymentDetailViewModel, PaymentDetailRepository> {


    LinearLayout llBack;
    TextView baseTitle;
    Toolbar toolBar;
    TextView tvNum;
    TextView tvType;
    TextView tvPay;
    TextView tvPayType;
    TextView tvDate;
    private CardRecordEntity paymentEntity;
    /**
     * A value of 1 means a money record, and any other value means a points record. It defaults to
     * 1 when the intent has no "type".
     */
    private int mType = 1;

    @Override
    public PaymentDetailViewModel initViewModel() {
        return new PaymentDetailViewModel(repository);
    }

    @Override
    public PaymentDetailRepository initRepository() {
        return new PaymentDetailRepository(
                new PaymentDetailRemoteDataSource(serviceManager),
                new PaymentDetailLocalDataSource(prefsHelper)
        );
    }

    @Override
    public void initJetView() {
        setStatusBarColor(toolBar,true);
        // The code calls getExtras() without a null check, so a launch with no extras throws
        // NullPointerException.
        paymentEntity = (CardRecordEntity) getIntent().getExtras().getSerializable("data");
        // The field is overwritten only when the type differs from 1. Since the default is also 1,
        // the result matches a plain read: type 2 gives mType 2, and a missing type leaves 1.
        if(getIntent().getExtras().getInt("type",1)!=1) {
            mType = getIntent().getExtras().getInt("type",1);
        }
    }

    @Override
    public void setTitleData() {
        baseTitle.setText("消费详情");
    }

    @Override
    public void initJetData() {

    tvDate.setText(paymentEntity.createTime);
        String payType = "";
        if(mType == 1){
        // "1" maps to Alipay and "2" to WeChat. Any other string maps to balance, and a null
        // paymentMethod throws NullPointerException in the switch.
        switch (paymentEntity.paymentMethod) {
            case "1":
                payType = "支付宝";
                break;
            case "2":
                payType = "微信";
                break;
            default:
                payType = "余额";
                break;
        }
    }else{
        payType = "积分";
    }
        tvPayType.setText(payType);

    // Money is shown for mType 1 and points otherwise. For example, a points record with points 50
    // shows "50".
    tvPay.setText(String.valueOf(mType == 1 ? paymentEntity.money : paymentEntity.points));
    tvNum.setText(paymentEntity.flowNo);
    // This order-income label remains for any reason code other than "1" to "3". In points mode,
    // codes "2" and "3" both give the exchange-to-balance label.
    String cause = "订单收入";
    switch (paymentEntity.reason) {
        case "1":
            cause = mType == 1 ? "充值" : "积分累计";
            break;
        case "2":
            cause = mType == 1 ? "线上支付" : "积分兑换成余额";
            break;
        case "3":
            cause = mType == 1 ? "余额支付" : "积分兑换成余额";
            break;
    }
    tvType.setText(cause);
}

    /**
     * Only the ll_back view closes the screen. Clicks from any other id are ignored.
     */
    public void viewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }




    @Override
    public int setLayoutId() {
        return R.layout.activity_expenses;
    }

}
