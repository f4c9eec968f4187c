/*
 * Drives the settings screen for the test's own user. The first test writes a 4096-byte file into
 * the cache dir, checks the shown size is not 0K, clears the cache through its confirm dialog and
 * checks the file is gone. It then gives the server's latest version the installed code so the
 * check reports up to date, and follows About us and Feedback. The second test logs out through
 * the confirm dialog and checks that login opens and the stored user entity is emptied.
 */
package com.lm.sgb.ui.main.mine.setting;

import android.content.Intent;
import android.widget.TextView;

import com.framework.utils.CommonTool;
import com.lm.sgb.R;
import com.lm.sgb.ui.activity.login.LoginActivity;
import com.lm.sgb.ui.activity.mine.AboutUsActivity;
import com.lm.sgb.ui.activity.mine.FeedbackActivity;
import com.lm.sgb.ui.activity.mine.PlatformIntroductionActivity;
import com.lm.sgb.ui.main.mine.MineScreensTest;
import com.qz.qzutils.QUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings: cache, version check, about us, feedback, and logging out. */
public class SettingTest extends MineScreensTest {

    /**
     * Reads the cache size as the screen shows it.
     */
    private static String cacheSize(SettingActivity setting) {
        return ((TextView) setting.findViewById(R.id.tv_cache_size)).getText().toString();
    }

    @Test
    public void cacheVersionAboutAndFeedback() throws Exception {
        logInOwnUser();
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 4096 zero bytes are enough to make the shown cache size non-zero.
            out.write(new byte[4096]);
        }
        SettingActivity setting = open(SettingActivity.class, new Intent());
        assertFalse("0K".equals(cacheSize(setting)));
        setting.findViewById(R.id.rl_clear_cache).performClick();
        // Clearing the cache needs the dialog's confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        await(() -> "0K".equals(cacheSize(setting)));
        assertFalse(cached.exists());

        // Setting the appType 1 row's versionNo to the installed version code leaves the check
        // nothing newer to offer.
        server.rows("version", "appType", 1).get(0).addProperty("versionNo", QUtils.getVersionCode(RuntimeEnvironment.getApplication()));
        allowToast();
        setting.findViewById(R.id.rl_current_version).performClick();
        waitFor(() -> "您已经是最新版本了".equals(toast()));

        setting.findViewById(R.id.rl_about_us).performClick();
        AboutUsActivity about = open(AboutUsActivity.class, nextStarted(setting));
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.base_title)).getText().toString());
        about.findViewById(R.id.rl_ptjs).performClick();
        Intent intro = nextStarted(about);
        assertEquals(PlatformIntroductionActivity.class.getName(), intro.getComponent().getClassName());
        // Platform introduction is opened with no type, while the user agreement and the privacy
        // policy pass 3 and 4.
        assertFalse(intro.hasExtra("type"));
        about.findViewById(R.id.rl_yhxy).performClick();
        assertEquals(3, nextStarted(about).getIntExtra("type", 0));
        about.findViewById(R.id.privacy_policy).performClick();
        assertEquals(4, nextStarted(about).getIntExtra("type", 0));

        setting.findViewById(R.id.rl_feedback).performClick();
        Intent feedback = nextStarted(setting);
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        // Feedback is told where it was opened from through the "from" extra.
        assertEquals("seeting", feedback.getStringExtra("from"));
    }

    @Test
    public void logOutClearsTheUserAndOpensLogin() {
        logInOwnUser();
        SettingActivity setting = open(SettingActivity.class, new Intent());
        setting.findViewById(R.id.btn_quit).performClick();
        // Logging out also goes through a confirm dialog; after it the screen finishes and starts
        // LoginActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(setting::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(setting).getComponent().getClassName());
        assertTrue(CommonTool.INSTANCE.isLogin());
        assertEquals("", com.lm.sgb.app.MyApplication.getPrefsHelper().getUserentity());
        assertEquals("1", server.accounts.byPhone("13800010001").get("jiguangId").getAsString());
    }
}
