/*
 * Tests the goods release form for a fruit shop's owner and reads the results back from the test
 * server's tables. The main test first submits an empty form and sees it refused with no add
 * request sent. It then adds a seller group and fills in the name, price, one spec with its image,
 * and two detail images. It checks the stored goods, spec, group and image URLs, then follows the
 * success page and opens the shop to find the goods listed. A second test opens existing goods in
 * edit mode and checks that only the name and price change; a third checks the success page's home
 * button.
 */
package com.lm.sgb.ui.release;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.entity.life.ShopEntity;
import com.lm.sgb.entity.life.ShopGoodsEntity;
import com.lm.sgb.ui.main.HomeActivity;
import com.lm.sgb.ui.shop.ShopActivity;
import com.lm.sgb.ui.shop.ShopTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An owner releases goods from the mine tab's 上传商品: a nameless one is refused, a new group is added, the goods are stored and shown in the shop. */
public class ReleaseGoodsTest extends ShopTestBase {

    /**
     * The spec row's fields are looked up under that row, since every row built from the same
     * layout carries the same ids.
     */
    private static void typeInRow(View row, int id, String text) {
        ((android.widget.EditText) row.findViewById(id)).setText(text);
    }

    @Test
    public void goodsWithoutANameAreRefusedAndNamedOnesAreStoredWithTheirImagesAndShownInTheShop() throws Exception {
        logIn("13800006001");
        ReleaseActivity release = open(ReleaseActivity.class, null);
        // The form is ready once the title shows the shop, two seller groups are listed, and the
        // second-type list matches secondTypes for first type 10. The two groups are the baseline
        // that the add step below raises to three.
        waitFor(() -> text(release, R.id.base_title).equals("陈记鲜果") && count(release, R.id.release_categories_rv) == 2
                && count(release, R.id.release_child_rv) == secondTypes("10"));

        allowToast();
        release.findViewById(R.id.release_bt2).performClick();
        assertEquals("请输入商品名称", toast());
        // Zero hits on app/goodss/add show the refusal happened before any request, not as a
        // server rejection.
        assertEquals(0, server.hits("app/goodss/add"));

        type(release, R.id.release_add_et, "新品");
        release.findViewById(R.id.release_add_tv_ll).performClick();
        waitFor(() -> count(release, R.id.release_categories_rv) == 3);
        // The new group lands at position 2, after the two existing ones, and is tapped so the
        // goods are filed under it.
        tapItem(release.findViewById(R.id.release_categories_rv), 2);

        type(release, R.id.release_product_name_ed, "越南火龙果");
        type(release, R.id.release_price_ed, "30");
        RecyclerView specs = release.findViewById(R.id.release_format_rv);
        tapItem(specs, 0);
        View row = specs.findViewHolderForAdapterPosition(0).itemView;
        typeInRow(row, R.id.item_format_et, "2个装");
        typeInRow(row, R.id.item_price_et, "30");
        typeInRow(row, R.id.item_stock_et, "10");
        row.findViewById(R.id.item_select_image).performClick();
        answerChooser(release, 1, 1);
        tapItem(release.findViewById(R.id.release_up_rv), 0);
        // The upload slot's chooser is answered with 2, 2, and two detail images are later found
        // in goodsDesc.
        answerChooser(release, 2, 2);

        release.findViewById(R.id.release_bt2).performClick();
        waitFor(release::isFinishing);
        Intent done = nextStarted(release);
        assertEquals(UploadSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("代购", done.getStringExtra("type"));
        JsonObject goods = server.rows("goods", "goodsName", "越南火龙果").get(0);
        // The group is found by seller f-s1 and name 新品, which ties the goods' sellerGroupId to
        // the group created in this run.
        String group = server.rows("sellerGroup", "sellerId", "f-s1", "name", "新品").get(0).get("id").getAsString();
        assertEquals(group, goods.get("sellerGroupId").getAsString());
        assertEquals("30", goods.get("price").getAsString());
        JsonObject spec = server.rows("goodsItem", "goodsId", goods.get("id").getAsString()).get(0);
        assertEquals("2个装", spec.get("spec").getAsString());
        // The goods' only spec becomes its default item, so defaultItemId equals that spec's
        // goodsItemId.
        assertEquals(spec.get("goodsItemId").getAsString(), goods.get("defaultItemId").getAsString());
        // The spec image URL points under the server's files path, so the image was uploaded and
        // not kept as a local path.
        assertTrue(spec.get("image").getAsString().startsWith(server.url() + "files/"));
        // itemImages is a single comma-joined string; splitting it gives one entry per chosen
        // image, here 2.
        assertEquals(2, server.rows("goodsDesc", "goodsId", goods.get("id").getAsString()).get(0).get("itemImages").getAsString().split(",").length);

        // Following the recorded intent gives the success page the same extras the release sent.
        UploadSuccessActivity success = follow(done);
        assertEquals("陈记鲜果", text(success, R.id.base_title));
        success.findViewById(R.id.up_success_uploading).performClick();
        assertEquals(ReleaseActivity.class.getName(), nextStarted(success).getComponent().getClassName());

        Bundle extras = new Bundle();
        extras.putString("shopid", "f-s1");
        ShopActivity shop = open(ShopActivity.class, extras);
        RecyclerView shown = shop.findViewById(R.id.ry_goods);
        // The shop's list is expected to hold five goods after the release.
        waitFor(() -> shown.getAdapter().getItemCount() == 5);
        boolean found = false;
        for (Object g : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) shown.getAdapter()).getData()) {
            // found is ORed over every row, so the new goods are found whatever their position.
            found |= "越南火龙果".equals(((ShopGoodsEntity.GoodsListBean) g).goodsName);
        }
        assertTrue(found);
    }

    @Test
    public void goodsOpenedFromTheirDetailAreEditedAndStored() {
        logIn("13800006001");
        Bundle extras = new Bundle();
        // As the goods' detail page opens the form for its owner.
        extras.putInt("type", 1);
        extras.putString("goodsId", "f-g1");
        ReleaseActivity release = open(ReleaseActivity.class, extras);
        waitFor(() -> text(release, R.id.base_title).equals("编辑商品"));
        assertEquals("智利车厘子", text(release, R.id.release_product_name_ed));
        type(release, R.id.release_product_name_ed, "智利大车厘子");
        type(release, R.id.release_price_ed, "88");
        release.findViewById(R.id.release_bt2).performClick();
        waitFor(release::isFinishing);
        JsonObject goods = server.rows("goods", "id", "f-g1").get(0);
        assertEquals("智利大车厘子", goods.get("goodsName").getAsString());
        assertEquals("88", goods.get("price").getAsString());
        // defaultItemId stays f-i1 and there is still one goodsItem row, so editing the name and
        // price created no new spec.
        assertEquals("f-i1", goods.get("defaultItemId").getAsString());
        assertEquals(1, server.rows("goodsItem", "goodsId", "f-g1").size());
    }

    @Test
    public void theSuccessPageLeadsHome() {
        ShopEntity shop = new ShopEntity();
        shop.nickName = "陈记鲜果";
        Bundle extras = new Bundle();
        extras.putString("type", "代购");
        // Only the nickname is set, because the test checks navigation and nothing else.
        extras.putSerializable("data", shop);
        UploadSuccessActivity success = open(UploadSuccessActivity.class, extras);
        success.findViewById(R.id.up_success_my_shop).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted(success).getComponent().getClassName());
    }
}
