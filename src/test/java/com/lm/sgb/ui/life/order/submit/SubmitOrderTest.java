/*
 * Drives SubmitOrderActivity and SelectCouponListActivity against the test server and checks what
 * each screen shows and what rows and calls reach the server. Each test opens checkout with the
 * extras one entry point passes, then waits until the receiver name from the server's address
 * appears, because the address arrives asynchronously. Payment tests record the hit count of
 * app/pay/wxPayOrAliPayOrder before clicking confirm and wait for exactly one more hit. The coupon
 * screen and checkout are linked through result code 2866: the list sets it and checkout reads the
 * chosen coupon from that result.
 */
package com.lm.sgb.ui.life.order.submit;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.entity.life.GoodsEntity;
import com.lm.sgb.entity.pay.SelectCouponEntiyt;
import com.lm.sgb.ui.main.mine.info.SelectAddressActivity;
import com.lm.sgb.ui.order.ShopTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Checkout as the goods detail (buy now), the cart (settle) and the order list (pay an unpaid order) open it:
 * totals and address from the server, coupon and address choice, the order created unpaid, payment unpaid.
 */
public class SubmitOrderTest extends ShopTest {

    @Before
    public void buyerWithPaymentApps() {
        // The phone number picks a seeded account on the server, so later order rows carry that
        // account's userId "1".
        signedIn("13800000001");
        // Registers an installed package and a resolver for the alipays scheme with the shadow
        // package manager, so the app's checks find the payment apps present.
        ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        pm.installPackage(weChat);
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
    }

    /** The extras the goods detail passes for "buy now". */
    private static SubmitOrderActivity buyNow(String itemId, double price, int num, String type) {
        // Only the item id and unit price are set; the rest of the item is left empty.
        GoodsEntity.ItemListBean item = new GoodsEntity.ItemListBean();
        item.goodsItemId = itemId;
        item.price = price;
        Bundle extras = new Bundle();
        extras.putSerializable("itemList", item);
        // Type 1 is the extra this helper sends for the buy-now path; the other tests open
        // checkout with types 2 and 3.
        extras.putInt("type", 1);
        extras.putInt("num", num);
        extras.putString("select_title", type);
        // A zero postage keeps the total equal to price times quantity, for example 22 × 2 = 44.
        extras.putString("postFee", "0.0");
        SubmitOrderActivity checkout = open(SubmitOrderActivity.class, extras);
        // The receiver name is filled only after the address reply, so returning here guarantees
        // the totals and address have been drawn.
        waitFor(() -> "张三".contentEquals(((TextView) checkout.findViewById(R.id.te_name)).getText()));
        return checkout;
    }

    @Test
    public void buyNowShowsTheTotalAndAddressAndLeavesTheAlipayOrderUnpaid() {
        SubmitOrderActivity checkout = buyNow("i1", 22, 2, "8");
        assertEquals("共2件,合计：", text(checkout, R.id.quantity_description));
        // Checked with startsWith because the formatting after 44 may carry decimals.
        assertTrue(text(checkout, R.id.itemPrice).startsWith("44"));
        assertEquals("王府井大街8号楼2单元", text(checkout, R.id.te_address));

        checkout.findViewById(R.id.rlAddress).performClick();
        Intent pick = nextStarted(checkout);
        assertEquals(SelectAddressActivity.class.getName(), pick.getComponent().getClassName());
        // The address picker receives the seller id that the server holds for item i1.
        assertEquals("s1", pick.getStringExtra("sellerId"));

        checkout.findViewById(R.id.ll_alipay).performClick();
        // Read before the click so the wait below counts exactly the one payment request this
        // click causes.
        int paid = server.hits("app/pay/wxPayOrAliPayOrder");
        checkout.findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> server.hits("app/pay/wxPayOrAliPayOrder") == paid + 1);
        // Filters on viceStatus "15" and payment "44.0"; the match on item id and receiver then
        // picks out this test's order among other rows.
        List<JsonObject> orders = server.rows("goodsOrder", "userId", "1", "viceStatus", "15", "payment", "44.0");
        assertTrue(orders.stream().anyMatch(o -> o.getAsJsonArray("goodsOrderItemList").get(0).getAsJsonObject().get("itemId").getAsString().equals("i1")
                && o.get("receiver").getAsString().equals("张三")));
        // After pending main-thread work runs, the confirm button is enabled again rather than
        // left disabled by the click.
        settle();
        assertTrue(checkout.findViewById(R.id.btnConfirm).isEnabled());
    }

    @Test
    public void aServiceNeedsItsTimeWhichTheDateWheelGives() throws Exception {
        // With select_title "9" checkout demands a service time, which the "8" tests never set and
        // still confirm.
        SubmitOrderActivity checkout = buyNow("i7", 120, 1, "9");
        int orders = server.table("goodsOrder").size();
        allowToast();
        checkout.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请选择服务时间", toast());
        // The blocked confirm adds no order row, so the table size is unchanged.
        assertEquals(orders, server.table("goodsOrder").size());

        checkout.findViewById(R.id.rlServiceTime).performClick();
        settle();
        // The date wheel is a DialogFragment found by its tag "day"; settle() above lets it
        // attach.
        androidx.fragment.app.DialogFragment wheel = (androidx.fragment.app.DialogFragment) checkout.getSupportFragmentManager().findFragmentByTag("day");
        wheel.getView().findViewById(R.id.tv_ok).performClick();
        // Confirming the wheel fills the time as a range joined by 至.
        assertTrue(text(checkout, R.id.tvServiceTime).contains("至"));
        checkout.findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> server.table("goodsOrder").size() == orders + 1);
        // The new order is appended, so its index equals the row count read before confirming.
        JsonObject order = server.table("goodsOrder").get(orders).getAsJsonObject();
        // The seller id comes from the server's data for item i7, not from the extras.
        assertEquals("s3", order.get("sellerId").getAsString());
        assertTrue(order.get("serviceStartTime").getAsString().length() > 0);
    }

    @Test
    public void aCouponChosenLowersTheTotalShown() {
        SubmitOrderActivity checkout = buyNow("i1", 22, 5, "8");
        checkout.findViewById(R.id.coupon_ll).performClick();
        Intent choose = nextStarted(checkout);
        assertEquals(SelectCouponListActivity.class.getName(), choose.getComponent().getClassName());
        // The coupon list is asked for with type 2 and the item id passed as orderId, and the
        // quantity travels as the string "5".
        assertEquals(2, choose.getIntExtra("type", 0));
        assertEquals("i1", choose.getStringExtra("orderId"));
        assertEquals("5", choose.getStringExtra("num"));

        SelectCouponEntiyt coupon = new SelectCouponEntiyt();
        coupon.couponreceiveId = "4001";
        coupon.couponDiscountType = 1;
        coupon.couponReduceMoney = 10;
        Intent result = new Intent().putExtra("SelectCouponEntiyt", coupon);
        // Delivers the coupon as if SelectCouponListActivity had returned it with result code
        // 2866.
        Shadows.shadowOf(checkout).receiveResult(choose, 2866, result);
        // 22 × 5 = 110, less the coupon's reduction of 10, gives a total starting with 100.
        assertTrue(text(checkout, R.id.itemPrice).startsWith("100"));
    }

    @Test
    public void settlingCartItemsOrdersThemAndEmptiesThemFromTheCart() {
        Bundle extras = new Bundle();
        // Cart path: type 3 with the chosen item ids joined by commas and a precomputed total.
        extras.putInt("type", 3);
        extras.putString("fromorderdata", "i2,i3");
        extras.putString("total", "50.0");
        SubmitOrderActivity checkout = open(SubmitOrderActivity.class, extras);
        waitFor(() -> "张三".contentEquals(((TextView) checkout.findViewById(R.id.te_name)).getText()));
        // The count 3 comes from the cart quantities on the server, not from the two ids passed.
        assertEquals("共3件,合计：", text(checkout, R.id.quantity_description));
        int paid = server.hits("app/pay/wxPayOrAliPayOrder");
        checkout.findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> server.hits("app/pay/wxPayOrAliPayOrder") == paid + 1);
        // After payment the settled item no longer appears in the user's cart rows.
        assertTrue(server.rows("shCarts", "userId", "1", "goodsItemId", "i2").isEmpty());
        assertEquals(1, server.rows("goodsOrder", "userId", "1", "viceStatus", "15", "payment", "50.0").size());
    }

    @Test
    public void payingAnUnpaidOrderAgainGivesItANewTradeNumber() {
        Bundle extras = new Bundle();
        // Unpaid-order path: type 2 with the existing order id as fromorderdata.
        extras.putInt("type", 2);
        extras.putString("fromorderdata", "5001");
        extras.putString("total", "44.00");
        SubmitOrderActivity checkout = open(SubmitOrderActivity.class, extras);
        waitFor(() -> "张三".contentEquals(((TextView) checkout.findViewById(R.id.te_name)).getText()));
        int paid = server.hits("app/pay/wxPayOrAliPayOrder");
        checkout.findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> server.hits("app/pay/wxPayOrAliPayOrder") == paid + 1);
        // The seeded order's trade number T5001 is replaced when payment is requested again.
        assertTrue(!server.rows("goodsOrder", "orderId", "5001", "viceStatus", "15").get(0).get("outTradeNo").getAsString().equals("T5001"));
    }

    @Test
    public void theCouponListSplitsTheUsersCouponsByFitAndReturnsTheOneChosen() {
        // Adds received coupons with ids 401, 403 and 4012 ("40" + coupon id) for the signed-in
        // user.
        for (String coupon : new String[]{"1", "3", "12"}) {
            server.table("couponreceive").add(com.google.gson.JsonParser.parseString(
                    "{couponreceiveId:'40" + coupon + "',couponId:'" + coupon + "',userId:'1',status:1}"));
        }
        Bundle extras = new Bundle();
        extras.putInt("type", 2);
        extras.putString("orderId", "i1");
        extras.putString("num", "5");
        extras.putString("firstTypeId", "8");
        SelectCouponListActivity coupons = open(SelectCouponListActivity.class, extras);
        androidx.recyclerview.widget.RecyclerView list = coupons.findViewById(R.id.recyclerView);
        // Five rows: a header and two usable coupons, then a header and one unusable coupon (1 + 2
        // + 1 + 1).
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("可使用优惠券(2)", texts(row(list, 0)).get(0));
        assertEquals("不可使用优惠券(1)", texts(row(list, 3)).get(0));
        shows(row(list, 4), "维修立减券");
        // Row 1 is the first usable coupon, just below the usable header.
        row(list, 1).findViewById(R.id.item_ll).performClick();
        coupons.findViewById(R.id.determine).performClick();
        assertEquals(2866, Shadows.shadowOf(coupons).getResultCode());
        SelectCouponEntiyt chosen = (SelectCouponEntiyt) Shadows.shadowOf(coupons).getResultIntent().getSerializableExtra("SelectCouponEntiyt");
        assertEquals("全场通用券", chosen.couponTitle);
    }
}
