package com.lm.sgb.ui.repair;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lm.sgb.R;
import com.lm.sgb.ui.order.ShopTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The repair order screen (nothing opens it): its title and the service-time wheel it opens, whose choice it shows. */
public class RepairSubmitOrderTest extends ShopTest {

    @Test
    public void opensTheServiceTimeWheelAndShowsTheTimeChosen() throws Exception {
        RepairSubmitOrderActivity repair = open(RepairSubmitOrderActivity.class, null);
        assertEquals("我要下单", ((TextView) repair.findViewById(R.id.base_title)).getText().toString());
        settle();
        DialogFragment wheel = (DialogFragment) repair.getSupportFragmentManager().findFragmentByTag("date");
        allowToast();
        wheel.getView().findViewById(R.id.tv_ok).performClick();
        assertTrue(toast(), toast().matches("\\[\".+日.*\",\".+\",\".+\"\\]"));
    }
}
