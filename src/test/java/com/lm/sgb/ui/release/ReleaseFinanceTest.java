/*
 * Exercises the release form of a finance shop against the test server's tables, in three
 * independent tests. The first logs in as a shop owner, fills and submits an insurance product,
 * and checks the stored row and the success intent. It then reopens that row in edit mode by its
 * id and finance code and takes it off sale. The second adds a temporary second type to the
 * server, picks a charge name from the range list, and checks that a cleared charge price blocks
 * the release; the finally block removes that type again. The third drives the spec picker dialog
 * on its own and records what its callback reports.
 */
package com.lm.sgb.ui.release;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.entity.houses.FinancialInfoEntity;
import com.lm.sgb.ui.shop.ShopTestBase;
import com.lm.sgb.widget.dialog.SelectFinancialDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/** A finance shop's owner releases an insurance product, then takes it off sale; and the product's spec picker. */
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a common phone, where the sheets and menus are checked to show
public class ReleaseFinanceTest extends ShopTestBase {

    @Test
    public void anInsuranceProductIsReleasedThenTakenOffSale() throws Exception {
        logInWithShop("13800007002");
        ReleaseActivity release = open(ReleaseActivity.class, null);
        RecyclerView types = release.findViewById(R.id.release_child_rv);
        // The form counts as ready only when the title shows the shop's name and the second-type
        // list holds as many rows as secondTypes reports for first type "5".
        waitFor(() -> text(release, R.id.base_title).equals("安心保险") && types.getAdapter().getItemCount() == secondTypes("5"));
        tapSecondType(release, "保险服务");
        // Choosing the insurance service relabels the price field, which shows the form switched
        // to that type's layout.
        assertEquals("保险价格", text(release, R.id.release_product_price));

        type(release, R.id.release_product_name_ed, "一年意外险");
        type(release, R.id.release_price_ed, "100");
        type(release, R.id.release_service_details_ed, "保障一年");
        tapItem(release.findViewById(R.id.release_up_rv), 0);
        answerChooser(release, 2, 1);
        release.findViewById(R.id.release_bt2).performClick();
        waitFor(release::isFinishing);
        Intent done = nextStarted(release);
        assertEquals(UploadSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("金融", done.getStringExtra("type"));
        // The row is found by the title typed above. If nothing was stored, get(0) fails with an
        // index error rather than an assertion.
        JsonObject product = server.rows("finance", "title", "一年意外险").get(0);
        assertEquals("g-s2", product.get("sellerId").getAsString());
        assertEquals("g-st5a", product.get("secondTypeId").getAsString());
        assertEquals("100", product.get("price").getAsString());
        assertEquals("保障一年", product.get("details").getAsString());
        // "1" is the on-sale value, which the off-sale step below turns to "0".
        assertEquals("1", product.get("isMarketable").getAsString());

        // These extras mirror an edit launch: type 1 gives the 编辑商品 title. The goods id and
        // finance code come from the stored row, so the edit targets the product just released.
        Bundle extras = new Bundle();
        extras.putInt("type", 1);
        extras.putString("goodsId", product.get("id").getAsString());
        extras.putString("financeCode", product.get("financeCode").getAsString());
        extras.putString("sellerId", "g-s2");
        ReleaseActivity editing = open(ReleaseActivity.class, extras);
        waitFor(() -> text(editing, R.id.base_title).equals("编辑商品"));
        assertEquals("一年意外险", text(editing, R.id.release_product_name_ed));
        editing.findViewById(R.id.base_right_image_2).performClick();
        // The flag is read only after the edit screen finishes.
        waitFor(editing::isFinishing);
        assertEquals("0", product.get("isMarketable").getAsString());
    }

    @Test
    public void aFinancialAgentsChargeIsPickedFromTheRangeNames() throws Exception {
        // A temporary second type under first type 5 with sort 3, written in single-quoted JSON,
        // so that 财务代理 appears among the shop's types.
        JsonObject agent = row("{secondtypeinfoId:'g-st5c',firstTypeId:'5',title:'财务代理',sort:3}");
        server.table("secondtypeinfo").add(agent);
        // The try keeps the removal in finally running even when an assertion fails, so later
        // tests see the table without the added type.
        try {
            logInWithShop("13800007002");
            // The hit count taken before opening lets the wait below tell a new request for the
            // bill type names from earlier ones.
            int names = server.hits("app/tbBillType/findBillTypeList");
            ReleaseActivity release = open(ReleaseActivity.class, null);
            RecyclerView types = release.findViewById(R.id.release_child_rv);
            waitFor(() -> types.getAdapter().getItemCount() == secondTypes("5") && server.hits("app/tbBillType/findBillTypeList") > names);
            waitFor(() -> ReflectionHelpers.getField(release, "rangelist") != null); // the names' reply reaches the screen
            tapSecondType(release, "财务代理");
            RecyclerView charges = release.findViewById(R.id.ry_base);
            // Without a layout pass the list has no view holders, and
            // findViewHolderForAdapterPosition(0) would return null.
            layOut(charges);
            charges.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_charge_ll).performClick();
            // Idling the main looper lets the picker's fragment attach before it is looked up by
            // the tag 金融.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            textView(release.getSupportFragmentManager().findFragmentByTag("金融").getView(), "确定").performClick();
            // Confirming the picker without moving it writes 服务费 as the cost name of charge row 0.
            assertEquals("服务费", ((HousingInfoAdapter) charges.getAdapter()).getItem(0).costName);

            // A charge whose price is typed and then cleared stops the release.
            type(release, R.id.release_product_name_ed, "代理记账");
            type(release, R.id.release_price_ed, "100");
            type(release, R.id.release_service_details_ed, "每月记账");
            RecyclerView specs = release.findViewById(R.id.release_format_rv);
            tapItem(specs, 0);
            android.view.View spec = specs.findViewHolderForAdapterPosition(0).itemView;
            ((android.widget.EditText) spec.findViewById(R.id.item_format_et)).setText("月度");
            ((android.widget.EditText) spec.findViewById(R.id.item_price_et)).setText("300");
            spec.findViewById(R.id.item_select_image).performClick();
            answerChooser(release, 1, 1);
            layOut(charges);
            android.widget.EditText chargePrice = charges.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.financial_deposit_water_end);
            chargePrice.setText("300");
            chargePrice.setText("");
            // allowToast comes before the click so the toast raised by the refused release can be
            // read.
            allowToast();
            release.findViewById(R.id.release_bt2).performClick();
            // No wait is used, so the refusal is expected to come during the click itself.
            assertEquals("请填写收费标准", toast());
        } finally {
            server.table("secondtypeinfo").remove(agent);
        }
    }

    @Test
    public void theSpecPickerShowsTheChosenSpecAndReportsIt() {
        // Two specs are built: 一年期 at 100 and 三年期 at 260.
        List<FinancialInfoEntity.SpecsListBean> specs = new ArrayList<>();
        for (String[] s : Arrays.asList(new String[]{"一年期", "100"}, new String[]{"三年期", "260"})) {
            FinancialInfoEntity.SpecsListBean spec = new FinancialInfoEntity.SpecsListBean();
            spec.specsName = s[0];
            spec.specsPrice = s[1];
            specs.add(spec);
        }
        List<Object[]> reported = new ArrayList<>();
        SelectFinancialDialog dialog = new SelectFinancialDialog(RuntimeEnvironment.getApplication());
        dialog.setInfoEntity(specs);
        // The callback's text argument is ignored; only the confirmed flag and the spec object are
        // kept for the asserts.
        dialog.setFinishCallBack((confirmed, text, spec) -> reported.add(new Object[]{confirmed, spec}));
        dialog.show();
        // Before any tap the price shows 100, the first spec's price.
        assertEquals("100", ((android.widget.TextView) dialog.findViewById(R.id.tvPrice)).getText().toString());
        RecyclerView list = assertShown(dialog.findViewById(R.id.ry_select));
        assertShown(list.findViewHolderForAdapterPosition(1).itemView).performClick();
        // Clicking row 1 switches the shown price to 260, the second spec's price.
        assertEquals("260", ((android.widget.TextView) dialog.findViewById(R.id.tvPrice)).getText().toString());
        assertShown(dialog.findViewById(R.id.btnConfirm)).performClick();
        assertEquals(true, reported.get(0)[0]);
        // The reported spec must equal the same list element that was handed to setInfoEntity.
        assertEquals(specs.get(1), reported.get(0)[1]);
    }
}
