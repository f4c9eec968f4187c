/*
 * Drives the shop-opening screens in order. Each test logs in, then either starts at the kind
 * picker or opens the details screen directly with the extras its caller would pass. Every step's
 * outgoing intent is captured with nextStarted and handed to follow, so data moves from screen to
 * screen only through intent extras. Results are checked in the server's tables and hit counts.
 * The last test empties the first-type table and puts its rows back in a finally block, so later
 * lookups still find them.
 */
package com.lm.sgb.ui.shop;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.framework.utils.CommonTool;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.app.MyApplication;
import com.lm.sgb.ui.release.housing.housinglocation.HousingLocationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening a shop: its kind, type and details, the owner's and the shop's images, then the verification fee. */
public class OpenShopTest extends ShopTestBase {

    @Test
    public void aPersonalShopIsAppliedForWithItsImagesAndItsFeeStaysUnpaid() throws Exception {
        // The account id is kept because the seller row this flow creates is looked up by userId,
        // not by phone.
        String user = logIn("13800006002").appuserId;
        OpenShopActivity kind = open(OpenShopActivity.class, null);
        // allowToast comes before the click so that toast() can read the message back; with no
        // kind chosen, confirming must show it and start no screen.
        allowToast();
        kind.findViewById(R.id.determine).performClick();
        assertEquals("请选择开店的类型", toast());
        assertNull(nextStarted(kind));
        // Choosing the personal image before confirming makes the details screen receive type 2,
        // which it titles as a personal shop.
        kind.findViewById(R.id.personal_shop_imag).performClick();
        kind.findViewById(R.id.determine).performClick();
        Intent toDetails = nextStarted(kind);
        assertEquals(2, toDetails.getIntExtra("type", 0));

        OpenShopActivity_two details = follow(toDetails);
        assertEquals("个人开店", text(details, R.id.base_title));
        RecyclerView tags = details.findViewById(R.id.new_child_RecyclerView);
        // The tag list is filled from the server asynchronously, so the form is typed into only
        // once the list holds its two entries.
        waitFor(() -> tags.getAdapter().getItemCount() == 2);
        type(details, R.id.personal_name, "王小二");
        type(details, R.id.personal_ID, "120101199211200011");
        type(details, R.id.personal_phone, "13800006002");
        type(details, R.id.personal_shop_name, "小二租房");
        details.findViewById(R.id.personal_shop_address).performClick();
        // The address field opens the location picker for a result; replying with code 2004 and
        // these extras gives the form a picked place with its province, city and area.
        ShadowActivity.IntentForResult location = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(HousingLocationActivity.class.getName(), location.intent.getComponent().getClassName());
        shadowOf(details).receiveResult(location.intent, 2004, new Intent().putExtra("latitudelongitude", "39.1000,117.2100")
                .putExtra("address", "天津市河西区友谊路30号").putExtra("province", "天津市").putExtra("userCity", "天津市").putExtra("userArea", "河西区"));
        // Submitting passes the collected fields on, and the next screen's title extra carries the
        // same personal-shop label.
        details.findViewById(R.id.getStore_bt_submit).performClick();
        Intent toImages = nextStarted(details);
        assertEquals("个人开店", toImages.getStringExtra("title"));

        OpenShopActivity_three images = follow(toImages);
        allowToast();
        // Submitting with no image yet is refused at the first slot, the ID card front.
        images.findViewById(R.id.getStore_bt_submit).performClick();
        assertEquals("请选择身份证正面", toast());
        // Each slot is tapped in turn and its chooser answered with one new image; the expected
        // request code is derived from the slot's view id by CommonTool.CropString, so a slot that
        // asks with another code fails here.
        int[] slots = {R.id.ID_card_front, R.id.ID_card_reverse, R.id.hand_held_id_card, R.id.Shop_avatar, R.id.Store_Picture_1, R.id.Store_Picture_2};
        for (int slot : slots) {
            images.findViewById(slot).performClick();
            answerChooser(images, CommonTool.INSTANCE.CropString(slot), 1);
        }
        images.findViewById(R.id.getStore_bt_submit).performClick();
        // The images screen finishes only after its requests return, so the server rows are read
        // after waitFor sees it finishing.
        waitFor(images::isFinishing);
        Intent toFee = nextStarted(images);
        assertEquals(OpenShopActivity_four.class.getName(), toFee.getComponent().getClassName());
        JsonObject owner = server.accounts.byPhone("13800006002");
        JsonObject shop = server.rows("seller", "userId", user).get(0);
        // The owner's certification status becomes 5, and the owner's storeId points at the new
        // seller row.
        assertEquals("5", owner.get("personalCerStatus").getAsString());
        assertEquals(shop.get("sellerId").getAsString(), owner.get("storeId").getAsString());
        assertEquals("小二租房", shop.get("nickName").getAsString());
        assertEquals("1", shop.get("firstTypeId").getAsString());
        // The picked point 39.1000,117.2100 is stored as 117.2100,39.1000, so the two parts are
        // swapped on the way to the server.
        assertEquals("117.2100,39.1000", shop.get("latitudeLongitude").getAsString());
        // Images are stored as server URLs under files/, and the six slots cost exactly six upload
        // calls.
        assertTrue(owner.get("personalHandCardImg").getAsString().startsWith(server.url() + "files/"));
        assertEquals(6, server.hits("app/imgUpload/upload"));

        // The fee screen learns which shop to charge through the shopid extra.
        assertEquals(shop.get("sellerId").getAsString(), toFee.getStringExtra("shopid"));
        OpenShopActivity_four fee = follow(toFee);
        assertEquals("13800006002", text(fee, R.id.phone_te));
        // With Alipay chosen, the order is created with paymentType 1 and payStatus 0; no payment
        // completes, so the screen stays open and the owner's status stays 5.
        fee.findViewById(R.id.ll_alipay).performClick();
        fee.findViewById(R.id.getStore_bt_submit).performClick();
        // Waiting on the hit count of the order-payment call, rather than on the table, holds the
        // checks until that single request is done.
        waitFor(() -> server.hits("app/tbCertifiedPayment/sellerAuthenticationOrderPayment") == 1);
        JsonArray orders = server.table("tbCertifiedPayment");
        assertEquals(1, orders.size());
        assertEquals("0", orders.get(0).getAsJsonObject().get("payStatus").getAsString());
        assertEquals("1", orders.get(0).getAsJsonObject().get("paymentType").getAsString());
        assertFalse(fee.isFinishing());
        assertEquals("5", owner.get("personalCerStatus").getAsString());
    }

    @Test
    public void theShopLabelIsTheTagCheckedUnderTheTypeChosen() throws Exception {
        logIn("13800006002");
        // The details screen is opened directly with type 2, as the kind picker passes it, which
        // skips the first screen.
        android.os.Bundle personal = new android.os.Bundle();
        personal.putInt("type", 2);
        OpenShopActivity_two details = open(OpenShopActivity_two.class, personal);
        RecyclerView types = details.findViewById(R.id.release_host_rv);
        // Position 1 of the shop-type list is tapped once the server has filled in more than one
        // entry.
        waitFor(() -> types.getAdapter().getItemCount() > 1);
        tapItem(types, 1);
        type(details, R.id.personal_name, "王小二");
        type(details, R.id.personal_ID, "120101199211200011");
        type(details, R.id.personal_phone, "13800006002");
        type(details, R.id.personal_shop_name, "小二保洁");
        ((android.widget.TextView) details.findViewById(R.id.personal_shop_address)).setText("天津市河西区友谊路30号");
        details.findViewById(R.id.getStore_bt_submit).performClick();
        // The map extra is a JSON string; its title must be the title of the tag checked under the
        // chosen type.
        assertEquals("日常保洁", row(nextStarted(details).getStringExtra("map")).get("title").getAsString());
    }

    @Test
    public void aTagUncheckedWhenDetailsAreSentAgainIsDropped() throws Exception {
        logIn("13800006002");
        // Authentication state 5, together with a map of earlier details, sets up the case where
        // details are sent again.
        MyApplication.getPrefsHelper().setAuthenticationState("5");
        android.os.Bundle back = new android.os.Bundle();
        back.putInt("type", 2);
        // The map is written in Gson's lenient form, with unquoted keys and single-quoted strings,
        // and carries two second-type ids, c-t31 and c-t32.
        back.putString("map", "{firstTypeId:'3',secondTypeId:'c-t31',secondTypeIdTwo:'c-t32',personalTrueName:'王小二',"
                + "personalCardNo:'120101199211200011',linkmanMobile:'13800006002',nickName:'小二保洁',address:'天津市河西区友谊路30号'}");
        OpenShopActivity_two details = open(OpenShopActivity_two.class, back);
        RecyclerView tags = details.findViewById(R.id.new_child_RecyclerView);
        waitFor(() -> tags.getAdapter().getItemCount() == 2);
        // Tapping the second tag clears it, so the resent map keeps only c-t31 and drops the
        // secondTypeIdTwo key instead of sending it empty.
        tapItem(tags, 1);
        details.findViewById(R.id.getStore_bt_submit).performClick();
        JsonObject sent = row(nextStarted(details).getStringExtra("map"));
        assertEquals("c-t31", sent.get("secondTypeId").getAsString());
        assertFalse(sent.has("secondTypeIdTwo"));
    }

    @Test
    public void aCompanyShopsContactMobileIsTheShopPhone() throws Exception {
        logIn("13800006002");
        android.os.Bundle company = new android.os.Bundle();
        // Type 1 shows the company form, whose field ids differ from those of the personal form.
        company.putInt("type", 1);
        OpenShopActivity_two details = open(OpenShopActivity_two.class, company);
        RecyclerView tags = details.findViewById(R.id.new_child_RecyclerView);
        waitFor(() -> tags.getAdapter().getItemCount() == 2);
        type(details, R.id.company_name, "王小二");
        type(details, R.id.company_phone, "13800006002");
        type(details, R.id.company_reputation, "小二物业有限公司");
        type(details, R.id.company_address, "天津市河西区友谊路30号");
        // The shop's contact is a different person and number from the company's own.
        type(details, R.id.company_shop_name, "李四");
        type(details, R.id.company_shop_phone, "13900001111");
        type(details, R.id.company_shop_reputation, "小二租房");
        ((android.widget.TextView) details.findViewById(R.id.company_shop_address)).setText("天津市河西区友谊路30号");
        details.findViewById(R.id.getStore_bt_submit).performClick();
        assertEquals(OpenShopActivity_three.class.getName(), nextStarted(details).getComponent().getClassName());
        // After submitting, the stored linkman mobile is the shop phone 13900001111, not the
        // company phone typed above.
        assertEquals("13900001111", MyApplication.getPrefsHelper().getLinkmanMobile());
    }

    @Test
    public void detailsWithNoShopTypeChosenGoNoFurther() throws Exception {
        logIn("13800006002");
        // Emptying the live first-type table makes the type list load empty; the deep copy lets
        // the finally block restore the rows even if an assertion fails.
        JsonArray types = server.table("firsttypeinfo");
        JsonArray saved = types.deepCopy();
        while (types.size() > 0) types.remove(0);
        try {
            // The hit count is read before opening so that waitFor can tell when the screen's own
            // request has completed.
            int asked = server.hits("app/secondtypeinfo/getFirstTypeSecondTypeList");
            OpenShopActivity_two details = open(OpenShopActivity_two.class, null);
            waitFor(() -> server.hits("app/secondtypeinfo/getFirstTypeSecondTypeList") > asked);
            allowToast();
            details.findViewById(R.id.getStore_bt_submit).performClick();
            // With no type to choose, submitting shows the choose-a-type toast and starts no
            // screen.
            assertEquals("请选择您需要开通的店铺类型", toast());
            assertNull(nextStarted(details));
        } finally {
            types.addAll(saved);
        }
    }
}
