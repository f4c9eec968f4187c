package com.lm.sgb.ui.activity.login;

import android.app.Dialog;
import android.content.Intent;

import com.lm.sgb.R;
import com.lm.sgb.StandInTest;
import com.lm.sgb.ui.main.mine.info.password.EditInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** EncounterProblemsActivity (the login screen's "problems" link): its three ways out. */
public class EncounterProblemsTest extends StandInTest {

    @Test
    public void threeWaysOutOpenTheirScreens() {
        EncounterProblemsActivity screen = Robolectric.buildActivity(EncounterProblemsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EncounterProblemsActivity.class)).setup().get();

        screen.findViewById(R.id.problem_forget_password).performClick();
        Intent forget = nextStarted(screen);
        assertEquals(EditInfoActivity.class.getName(), forget.getComponent().getClassName());
        assertEquals(3, forget.getIntExtra("type", 0));

        screen.findViewById(R.id.problem_change_phone_number).performClick();
        assertEquals(ChangePhoneNumberActivity.class.getName(), nextStarted(screen).getComponent().getClassName());

        // The service number comes from getServiceInfo, so the test waits for that request before
        // tapping.
        waitFor(() -> server.hits("app/systemparam/getServiceInfo") > 0);
        Dialog[] call = new Dialog[1];
        // The tap is repeated inside the wait because the dialog may not show until the reply has
        // been applied.
        waitFor(() -> {
            screen.findViewById(R.id.contact_customer_service).performClick();
            call[0] = ShadowDialog.getLatestDialog();
            return call[0] != null && call[0].isShowing();
        });
        call[0].findViewById(R.id.btn_dialog_confirm).performClick();
        Intent dial = nextStarted(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI must carry the server's service number unchanged.
        assertEquals("tel:4008001234", dial.getData().toString());
    }
}
