/*
 * Opens the house and finance detail screen with the extras its caller passes, and checks what the
 * server's product shows and where its button leads: the rent form for a house, a booking screen
 * for one loan, and, after a spec dialog, a signing screen for an agency. It also checks that
 * collecting toggles a row in the server's collectGoods table and that a removed house shows its
 * notice.
 */
package com.lm.sgb.house.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lm.sgb.R;
import com.lm.sgb.entity.houses.FinancialInfoEntity;
import com.lm.sgb.entity.houses.HouseEntity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The house and finance detail: the server's product, then the screen its button leads to for each kind. */
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a common phone, where the sheets and menus are checked to show
public class DetailHousesTest extends HouseBase {

    /**
     * Builds the three extras the detail screen is opened with; houses pass a null financeCode.
     */
    private static Bundle detail(String id, String category, String financeCode) {
        Bundle b = new Bundle();
        b.putString("Id", id);
        b.putString("category", category);
        b.putString("financeCode", financeCode);
        return b;
    }

    @Test
    public void aHouseIsShownAndSigningOpensTheRentFormWithIt() {
        logIn("13800000001");
        DetailHousesActivity screen = open(DetailHousesActivity.class, detail("8101", "房屋", null));
        View root = screen.getWindow().getDecorView();
        // Waits for the title, since the product arrives from the server after the screen opens;
        // HouseBase's waitFor fails after 40 seconds, listing the toasts shown.
        waitFor(() -> textView(root, "中关村南区两室一厅") != null);
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("¥3000", "两室一厅 | 80㎡ | 5", "配套设施：空调、热水器")));
        screen.findViewById(R.id.btn_order).performClick();
        Intent next = nextStarted(screen);
        assertEquals("com.lm.sgb.ui.main.fragment.home.House.SigninOrderOneActivity", next.getComponent().getClassName());
        // The house is handed on as a serializable HouseListBean whose id matches the one opened.
        assertEquals("8101", ((HouseEntity.HouseListBean) next.getSerializableExtra("houseEntity")).id);
    }

    @Test
    public void aLoanIsBookedAndAnAgencyIsSignedForTheChosenSpec() {
        logIn("13800000001");
        DetailHousesActivity loan = open(DetailHousesActivity.class, detail("8202", "金融", "HF8202"));
        waitFor(() -> textView(loan.getWindow().getDecorView(), "立即预约") != null);
        loan.findViewById(R.id.btn_order).performClick();
        Intent booking = nextStarted(loan);
        assertEquals(ReservationActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("HF8202", ((FinancialInfoEntity) booking.getSerializableExtra("financialEntity")).financeCode);

        DetailHousesActivity agency = open(DetailHousesActivity.class, detail("8201", "金融", "HF8201"));
        waitFor(() -> textView(agency.getWindow().getDecorView(), "立即签约") != null);
        agency.findViewById(R.id.btn_order).performClick();
        // Product 8201 first shows a dialog whose confirm leads on; the spec id 8211 then reaches
        // the signing screen.
        assertShown(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm)).performClick();
        Intent signing = nextStarted(agency);
        assertEquals(FinancialSigningActivity.class.getName(), signing.getComponent().getClassName());
        assertEquals("8211", signing.getStringExtra("specsId"));
    }

    @Test
    public void aCollectedHouseOpensCollectedAndIsUncollected() {
        // The logged-in user's id is kept to look up that user's collect rows.
        String user = logIn("13800000001").appuserId;
        DetailHousesActivity screen = open(DetailHousesActivity.class, detail("8101", "房屋", null));
        waitFor(() -> textView(screen.getWindow().getDecorView(), "中关村南区两室一厅") != null);
        screen.findViewById(R.id.base_right_image).performClick();
        waitFor(() -> server.rows("collectGoods", "userId", user, "goodsId", "8101").size() == 1);
        // A second open starts from the stored collect row, so the same tap now removes it.
        DetailHousesActivity again = open(DetailHousesActivity.class, detail("8101", "房屋", null));
        waitFor(() -> textView(again.getWindow().getDecorView(), "中关村南区两室一厅") != null);
        again.findViewById(R.id.base_right_image).performClick();
        waitFor(() -> server.rows("collectGoods", "userId", user, "goodsId", "8101").isEmpty());
    }

    @Test
    public void aHouseTakenOffTheMarketSaysSo() {
        // No login is needed to see the notice for product 8199.
        DetailHousesActivity screen = open(DetailHousesActivity.class, detail("8199", "房屋", null));
        waitFor(() -> textView(screen.getWindow().getDecorView(), "该房屋已被下架或删除") != null);
    }
}
