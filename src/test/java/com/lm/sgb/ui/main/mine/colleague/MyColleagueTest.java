/*
 * Opens the contacts screen for a logged-in user with Robolectric and checks it against the
 * server's colleague table. The first test lists the contacts, opens a contact's profile by click,
 * and deletes the contact by long press and confirm. The second test uses the add menu in the
 * title bar, whose popup is read by reflection, so both taps act on the same PopupWindow.
 */
package com.lm.sgb.ui.main.mine.colleague;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.sgb.R;
import com.lm.sgb.StandInTest;
import com.lm.sgb.im.contact.FriendProfileActivity;
import com.lm.sgb.ui.life.AddBuddyActivity;
import com.lm.sgb.ui.main.mine.colleague.newcolleague.NewColleagueActivity;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The mine tab's 联系人: the user's contacts from the server, a contact's profile, deleting one, the add menu. */
public class MyColleagueTest extends StandInTest {

    @Test
    public void listsTheContactsOpensAProfileAndDeletesAContact() {
        logIn("13800000001");
        MyColleagueActivity screen = open(MyColleagueActivity.class, null);
        View root = screen.getWindow().getDecorView();
        // The contacts arrive from the server after setup, so the test waits for a name before
        // reading the rows.
        waitFor(() -> textView(root, "孙七") != null);
        assertTrue(texts(root).contains("账号:13913000001"));

        View row = textView(root, "孙七");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Intent profile = nextStarted(screen);
        assertEquals(FriendProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent carries the contact as a ContactItemBean, whose id is the contact's
        // account number.
        assertEquals("13913000001", ((ContactItemBean) profile.getSerializableExtra("content")).getId());

        row.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(() -> textView(root, "孙七") == null);
        // Deleting removes both sides of the pair, the rows keyed by the user and by the contact.
        // No colleague rows remain for either id.
        assertTrue(server.rows("colleague", "userId", "1").isEmpty());
        assertTrue(server.rows("colleague", "userId", "m-u1").isEmpty());
    }

    /** The drop-down of the screen's add menu. */
    private static PopupWindow menu(MyColleagueActivity screen) throws ReflectiveOperationException {
        // The screen keeps its menu in the private mMenu field, and the Menu keeps its PopupWindow
        // in popup, so both fields are opened by reflection.
        java.lang.reflect.Field menu = MyColleagueActivity.class.getDeclaredField("mMenu");
        menu.setAccessible(true);
        java.lang.reflect.Field popup = com.lm.sgb.im.menu.Menu.class.getDeclaredField("popup");
        popup.setAccessible(true);
        return (PopupWindow) popup.get(menu.get(screen));
    }

    @Test
    public void theAddMenuLeadsToAddingAContactAndToTheNewRequests() throws Exception {
        logIn("13800000001");
        MyColleagueActivity screen = open(MyColleagueActivity.class, null);
        screen.findViewById(R.id.base_right_image).performClick();
        PopupWindow menu = menu(screen);
        assertTrue(menu.isShowing());
        textView(menu.getContentView(), "添加联系人").performClick();
        // Choosing an item closes the popup. The next screen is started only after the main looper
        // runs, which is why the test idles it before checking the intent.
        assertFalse(menu.isShowing());
        ShadowLooper.idleMainLooper();
        assertEquals(AddBuddyActivity.class.getName(), nextStarted(screen).getComponent().getClassName());

        screen.findViewById(R.id.base_right_image).performClick();
        textView(menu.getContentView(), "新的联系人").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(NewColleagueActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // Each menu choice started exactly one screen, so nothing is left after the two checks.
        assertNull(nextStarted(screen));
    }
}
