/*
 * Shows standalone dialogs and a popup over a fresh FragmentActivity and drives them as a user
 * would. The item picker reports index and value and then closes; the input dialog prices the
 * typed amount by its unit price; the tip dialogs report which button was tapped; the types popup
 * reports the pick and closes; and the speak dialog becomes the latest dialog with its prompt.
 */
package com.lm.sgb.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lm.sgb.R;
import com.lm.sgb.SpeakDialog;
import com.lm.sgb.StandInTest;
import com.lm.sgb.widget.popwindow.TypesPopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The generic dialogs and the list popup nothing opens, shown over an activity. */
public class LegacyDialogsTest extends StandInTest {

    /**
     * Collects what the pickers report, as position:value or item:type; JUnit makes a new instance
     * per test, so it starts empty each time.
     */
    private final List<String> picked = new ArrayList<>();
    private FragmentActivity activity;

    /**
     * A new activity per test, so each dialog has a live window to attach to.
     */
    @Before
    public void openActivity() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void actionSheetReportsThePickedItemOrIsCancelled() {
        SelectItemDialog dialog = new SelectItemDialog(activity, (value, position) -> picked.add(position + ":" + value));
        dialog.setListItem(List.of("拍照", "从相册选择"));
        dialog.setTitle("选择图片");
        dialog.show();
        ListView list = dialog.findViewById(R.id.lv_dialog);
        assertEquals("从相册选择", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_value)).getText().toString());
        // Passes the row view, position 1 and id 1, as a real tap on the second item would; the
        // listener reports position, then value.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals(List.of("1:从相册选择"), picked);
        assertFalse(dialog.isShowing());

        dialog.show();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancelling closes the dialog without reporting, so picked still holds one entry.
        assertEquals(1, picked.size());
    }

    @Test
    public void inputDialogPricesTheAmountAndAnEmptyInputIsZero() {
        List<Integer> clicked = new ArrayList<>();
        // 1.5 is the unit price: typing 2 shows ¥3.0 (2 × 1.5), and an empty input shows ¥0.00
        // instead of failing to parse.
        TipDialog_InPut dialog = new TipDialog_InPut(1.5, activity, v -> clicked.add(v.getId()));
        dialog.show();
        EditText input = dialog.findViewById(R.id.tv_message);
        TextView price = dialog.findViewById(R.id.tv_jdhcye);
        input.setText("2");
        assertEquals("¥3.0", price.getText().toString());
        input.setText("");
        assertEquals("¥0.00", price.getText().toString());
        input.setText("4");
        dialog.findViewById(R.id.dialog_btn_sure_).performClick();
        assertEquals(List.of(R.id.dialog_btn_sure_), clicked);
        // getMessage returns the typed amount as text.
        assertEquals("4", dialog.getMessage());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tipDialogsShowTheirTextAndReportTheButton() {
        List<Integer> clicked = new ArrayList<>();
        TipDialog_ChouJiang lottery = new TipDialog_ChouJiang(activity, v -> clicked.add(v.getId()));
        lottery.setTitle("抽奖");
        lottery.setMessage("恭喜获得优惠券");
        // Showing only the sure button hides the cancel row.
        lottery.setBtnOnlySure(View.VISIBLE);
        lottery.show();
        assertEquals(View.GONE, lottery.findViewById(R.id.llt_cancel).getVisibility());
        assertTrue(texts(lottery.getWindow().getDecorView()).containsAll(List.of("抽奖", "恭喜获得优惠券")));
        lottery.findViewById(R.id.dialog_btn_sure_).performClick();

        TipDialog_baojia quote = new TipDialog_baojia(activity, v -> clicked.add(v.getId()));
        quote.setBtnCancel("不报价");
        quote.show();
        quote.findViewById(R.id.dialog_btn_cancel).performClick();
        // The listener receives the tapped view, so both dialogs report their button ids in tap
        // order.
        assertEquals(List.of(R.id.dialog_btn_sure_, R.id.dialog_btn_cancel), clicked);
        assertFalse(quote.isShowing());
    }

    @Test
    public void listPopupReportsThePickAndCloses() {
        TypesPopupWindow popup = new TypesPopupWindow(activity);
        popup.setAdadata(new ArrayList<>(List.of("家政", "维修")));
        popup.setItemclicklistener((adapter, view, position, type) -> picked.add(adapter.getItem(position) + ":" + type));
        View anchor = activity.findViewById(android.R.id.content);
        popup.Show(anchor);
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.recycle);
        // Measured and laid out by hand, so the rows exist as views before textView searches them.
        list.measure(0, 0);
        list.layout(0, 0, 480, 400);
        assertNotNull(textView(list, "维修"));
        textView(list, "维修").performClick();
        // The listener gets the adapter, view, position and type; this pick reports type 0.
        assertEquals(List.of("维修:0"), picked);
        assertFalse(popup.isShowing());
    }

    @Test
    public void speakDialogFillsTheScreen() {
        SpeakDialog dialog = new SpeakDialog(activity);
        dialog.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        // The dialog on screen is this very instance.
        assertTrue(shown == dialog && dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("请说话"));
    }
}
