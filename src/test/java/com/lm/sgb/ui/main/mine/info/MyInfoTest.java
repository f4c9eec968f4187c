/*
 * Exercises the profile screen for the logged-in user whose server account has the phone
 * 13800010001. Nickname and email go through the edit helper: it clicks a row, opens the editor
 * from the Intent started for a result, types, saves, and hands the editor's result back with
 * receiveResult. The test then waits for the account field on the server to change. Sex is set
 * through onPickResult, and the avatar by returning pickedImage to the GET_CONTENT chooser. Other
 * tests check the password and phone rows and a refused company upgrade.
 */
package com.lm.sgb.ui.main.mine.info;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lm.sgb.R;
import com.lm.sgb.ui.main.mine.MineScreensTest;
import com.lm.sgb.ui.main.mine.info.nickname.EditNickNameActivity;
import com.lm.sgb.ui.main.mine.info.password.EditInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile opened from the mine tab's header: each change is stored on the server and shown. */
public class MyInfoTest extends MineScreensTest {

    /**
     * Reads the nickname as the profile currently shows it.
     */
    private static String nick(MyInfoActivity info) {
        return ((TextView) info.findViewById(R.id.tv_user_nick)).getText().toString();
    }

    /** Opens the nickname/email editor from the row, types the text and hands its result back. */
    private static void edit(MyInfoActivity info, int row, String text) {
        info.findViewById(row).performClick();
        // The editor is started for a result, so its Intent is taken from that record; the same
        // Intent object is needed again below for receiveResult.
        ShadowActivity.IntentForResult asked = shadowOf(info).getNextStartedActivityForResult();
        EditNickNameActivity editor = open(EditNickNameActivity.class, asked.intent);
        ((EditText) editor.findViewById(R.id.et_nick_name)).setText(text);
        try {
            Thread.sleep(510); // the save button takes one click in 500 ms (of the wall clock)
        } catch (InterruptedException e) {
            // An interrupted sleep becomes a test failure rather than a save attempted too early.
            throw new AssertionError(e);
        }
        editor.findViewById(R.id.btn_save).performClick();
        // 101 is the result code the editor must set, and the same code is handed to the profile
        // together with the editor's result Intent.
        assertEquals(101, shadowOf(editor).getResultCode());
        shadowOf(info).receiveResult(asked.intent, 101, shadowOf(editor).getResultIntent());
    }

    @Test
    public void nicknameEmailSexAndAvatarAreStoredOnTheServer() throws Exception {
        logInOwnUser();
        MyInfoActivity info = open(MyInfoActivity.class, new Intent());
        assertEquals("王五", nick(info));
        assertEquals("男", ((TextView) info.findViewById(R.id.tv_sex)).getText().toString());

        info.findViewById(R.id.ll_nickname).performClick();
        EditNickNameActivity editor = open(EditNickNameActivity.class, shadowOf(info).getNextStartedActivityForResult().intent);
        assertEquals("王五", ((EditText) editor.findViewById(R.id.et_nick_name)).getText().toString());
        ((EditText) editor.findViewById(R.id.et_nick_name)).setText(" ");
        // A single space counts as no nickname: the save shows the prompt and the editor stays
        // open.
        allowToast();
        editor.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入昵称", toast());
        assertTrue(!editor.isFinishing());

        edit(info, R.id.ll_nickname, "王小五");
        // Both the stored account and the shown nickname must change before the test goes on.
        waitFor(() -> "王小五".equals(server.accounts.byPhone("13800010001").get("nickname").getAsString()) && "王小五".equals(nick(info)));
        edit(info, R.id.ll_email, "wang@example.com");
        waitFor(() -> "wang@example.com".equals(server.accounts.byPhone("13800010001").get("email").getAsString()));
        // Calls the profile's pick callback directly with the key "sex" and the value, without
        // going through a picker view.
        info.onPickResult("sex", "女");
        waitFor(() -> "女".equals(server.accounts.byPhone("13800010001").get("sex").getAsString()));

        info.findViewById(R.id.ll_avatar).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(info).getNextStartedActivityForResult();
        // The avatar row starts a GET_CONTENT chooser for a result, and the picked image is
        // returned to it with RESULT_OK.
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        shadowOf(info).receiveResult(chooser.intent, Activity.RESULT_OK, pickedImage());
        // The stored logoImg must point under this server's files/ path, which means the image was
        // uploaded there.
        waitFor(() -> server.accounts.byPhone("13800010001").get("logoImg").getAsString().startsWith(server.url() + "files/"));
        // The avatar shown is the one the server stored.
        String stored = server.accounts.byPhone("13800010001").get("logoImg").getAsString().substring(server.url().length());
        // stored holds the path relative to the server url. A hit on that path, together with a
        // BitmapDrawable in the avatar view, shows that the image was loaded from the server and
        // displayed.
        ImageView avatar = info.findViewById(R.id.iv_user_avatar);
        await(() -> server.hits(stored) > 0 && avatar.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void thePasswordAndPhoneRowsOpenTheirForms() {
        logInOwnUser();
        MyInfoActivity info = open(MyInfoActivity.class, new Intent());
        info.findViewById(R.id.ll_update_password).performClick();
        EditInfoActivity password = open(EditInfoActivity.class, shadowOf(info).getNextStartedActivityForResult().intent);
        // Both rows open EditInfoActivity; only the title string resource tells the password form
        // from the phone form.
        assertEquals(info.getString(R.string.page_update_password), ((TextView) password.findViewById(R.id.base_title)).getText().toString());
        info.findViewById(R.id.ll_bind_phone).performClick();
        EditInfoActivity phone = open(EditInfoActivity.class, shadowOf(info).getNextStartedActivityForResult().intent);
        assertEquals(info.getString(R.string.page_update_mobile), ((TextView) phone.findViewById(R.id.base_title)).getText().toString());
    }

    @Test
    public void upgradeToACompanyShopWithoutTheCompanyNameSaysSo() {
        logInOwnUser();
        UpgradeCompanyStoreActivity upgrade = open(UpgradeCompanyStoreActivity.class, new Intent());
        ((EditText) upgrade.findViewById(R.id.company_name)).setText("王五");
        ((EditText) upgrade.findViewById(R.id.company_phone)).setText("13800010001");
        allowToast();
        upgrade.findViewById(R.id.getStore_bt_submit).performClick();
        // The name and phone are filled but the company name is left blank. Submitting shows the
        // prompt, and the title shows the screen was not left.
        assertEquals("请输入公司名称", toast());
        assertEquals("升级为公司店铺", ((TextView) upgrade.findViewById(R.id.base_title)).getText().toString());
    }
}
