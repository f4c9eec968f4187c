package com.lm.sgb.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.ui.main.mine.MineScreensTest;
import com.lm.sgb.ui.main.mine.info.MyInfoActivity;
import com.lm.sgb.ui.order.pay.PayResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Certification as the profile's "upgrade to a company shop" row opens it: the form goes to review. */
public class AuthentificationTest extends MineScreensTest {

    @Test
    public void companyCertificationIsStoredForReviewWithItsLicence() throws Exception {
        logInOwnUser();
        MyInfoActivity info = open(MyInfoActivity.class, new Intent());
        info.findViewById(R.id.ll_my_Certification).performClick();
        Intent intent = nextStarted(info);
        // The certification row passes type 1; the recreate test below builds the same extra by
        // hand.
        assertEquals(1, intent.getIntExtra("type", -1));
        AuthentificationActivity auth = open(AuthentificationActivity.class, intent);
        ((EditText) auth.findViewById(R.id.et_name)).setText("天天科技有限公司");
        ((EditText) auth.findViewById(R.id.ed_gender)).setText("王五");
        ((EditText) auth.findViewById(R.id.et_ID)).setText("075500000000");

        // The address comes back from the location screen, the licence from the image chooser.
        auth.findViewById(R.id.ll_szdq).performClick();
        // The location picker is started for result with request code 2004, and its reply is
        // delivered with 2004 as the result code as well.
        ShadowActivity.IntentForResult where = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(2004, where.requestCode);
        // The extras carry a longitude-first coordinate pair and a street address, and that
        // address is expected word for word in companyAddress afterwards.
        shadowOf(auth).receiveResult(where.intent, 2004, new Intent()
                .putExtra("latitudelongitude", "116.4105,39.9142").putExtra("address", "北京市东城区王府井大街1号"));
        auth.findViewById(R.id.attest_business_license_imag).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(auth).getNextStartedActivityForResult();
        // pickedImage comes from the base class, and RESULT_OK makes the chooser's reply count as
        // the chosen licence image.
        shadowOf(auth).receiveResult(chooser.intent, Activity.RESULT_OK, pickedImage());

        auth.findViewById(R.id.bt_complete).performClick();
        // Submission includes an upload and a request, so the test goes on only after the screen
        // finishes.
        waitFor(auth::isFinishing);
        // The account row for the logged-in phone is read after submission. companyCerStatus "2"
        // is the status the form leaves. The licence must be a URL under the server's files path,
        // which shows the picked image was uploaded before the form was stored.
        JsonObject user = server.accounts.byPhone("13800010001");
        assertEquals("2", user.get("companyCerStatus").getAsString());
        assertEquals("天天科技有限公司", user.get("companyName").getAsString());
        assertEquals("北京市东城区王府井大街1号", user.get("companyAddress").getAsString());
        assertTrue(user.get("companyBusinessLicenseImg").getAsString().startsWith(server.url() + "files/"));
        // The confirmation is PayResultActivity started with type 9.
        Intent result = nextStarted(auth);
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(9, result.getIntExtra("type", 0));
    }

    @Test
    public void aRecreatedCertificationScreenKeepsTheCompanyForm() {
        logInOwnUser();
        // recreate() destroys and rebuilds the activity after setup, so the label check proves the
        // type-1 company layout is restored after recreation, not only on first creation.
        AuthentificationActivity auth = Robolectric.buildActivity(AuthentificationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AuthentificationActivity.class).putExtra("type", 1)).setup().recreate().get();
        assertEquals("公司名称", ((TextView) auth.findViewById(R.id.tv_name)).getText().toString());
    }
}
