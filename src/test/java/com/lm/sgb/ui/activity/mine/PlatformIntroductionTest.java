/*
 * Opens PlatformIntroductionActivity for each type from 1 to 6 and checks its title and that the
 * HTML loaded into its WebView carries an h3 heading of that title. The second test taps the two
 * links of the dialog AuthorityDialingActivity shows and checks the HTML of each page they open.
 */
package com.lm.sgb.ui.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lm.sgb.R;
import com.lm.sgb.StandInTest;
import com.lm.sgb.ui.activity.login.AuthorityDialingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** PlatformIntroductionActivity: each type shows its title and its text from the server. */
public class PlatformIntroductionTest extends StandInTest {

    /** The HTML the screen loads, once the server's reply has arrived. */
    private static String shown(PlatformIntroductionActivity screen) {
        // The WebView is the container's first child, so it is looked up by position, not by id.
        WebView web = (WebView) ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(0);
        ShadowWebView shadow = Shadows.shadowOf(web);
        // The HTML is loaded only after the server reply, so the shadow's last loadDataWithBaseURL
        // is polled until set.
        waitFor(() -> shadow.getLastLoadDataWithBaseURL() != null);
        return shadow.getLastLoadDataWithBaseURL().data;
    }

    private static PlatformIntroductionActivity open(Intent intent) {
        return Robolectric.buildActivity(PlatformIntroductionActivity.class, intent).setup().get();
    }

    @Test
    public void eachTypeShowsItsText() {
        String[] titles = {"平台介绍", "帮助中心", "用户协议", "隐私政策", "分销规则", "活动声明"};
        for (int type = 1; type <= 6; type++) {
            PlatformIntroductionActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), PlatformIntroductionActivity.class).putExtra("type", type));
            // titles is indexed from 0 while types start at 1.
            assertEquals(titles[type - 1], ((TextView) screen.findViewById(R.id.base_title)).getText().toString());
            assertTrue(shown(screen).contains("<h3>" + titles[type - 1] + "</h3>"));
        }
    }

    @Test
    public void firstRunNoticeLinksOpenAgreementAndPrivacy() {
        AuthorityDialingActivity notice = Robolectric.buildActivity(AuthorityDialingActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The description view's id lives in the login module's R class, not the app's.
        dialog.findViewById(com.lm.module_login.R.id.te_description).performClick();
        // Each link starts the screen with its own intent; building the screen from that intent
        // shows which page the link asked for.
        assertTrue(shown(open(nextStarted(notice))).contains("用户协议"));
        dialog.findViewById(R.id.privacy_policy_te).performClick();
        assertTrue(shown(open(nextStarted(notice))).contains("隐私政策"));
    }
}
