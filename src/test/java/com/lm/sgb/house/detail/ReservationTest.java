/*
 * Drives the loan reservation screen through three tests, each opened on the finance row with id
 * 8202 as a FinancialInfoEntity. One submits an empty form and compares the count of
 * addFinancialContracts requests before and after, so a rejected form must send none. One blanks
 * the picture and checks that the title still renders. One fills in the form, picks a time and
 * submits, then reads the stored reservation row back and checks its user and date against what
 * the screen showed.
 */
package com.lm.sgb.house.detail;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.entity.houses.FinancialInfoEntity;
import com.lm.sgb.ui.main.HomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Booking a loan: the form's checks, then the booking stored on the server and home opened. */
public class ReservationTest extends HouseBase {

    /**
     * The "type" extra carries the entity's own secondTypeId, so the screen gets a type that
     * belongs to the product it shows.
     */
    private static ReservationActivity openLoan() {
        FinancialInfoEntity loan = entity(row("finance", "id", "8202"), FinancialInfoEntity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("financialEntity", loan);
        extras.putString("type", loan.secondTypeId);
        return open(ReservationActivity.class, extras);
    }

    @Test
    public void anEmptyNameIsAskedForAndNothingIsSent() throws Exception {
        logIn("13800000001");
        ReservationActivity screen = openLoan();
        assertEquals("小额贷款-个体经营周转贷", ((TextView) screen.findViewById(R.id.reservation_title)).getText().toString());
        // Counting before the click makes the check relative, so requests from opening the screen
        // or from earlier tests do not count against it.
        int before = sent("app/FinancialContracts/addFinancialContracts");
        // Called before the click so that the toast the click raises can be read by toasted
        // afterwards.
        allowToast();
        screen.findViewById(R.id.reservation_submit).performClick();
        assertTrue(toasted("请填写您的姓名"));
        assertEquals(before, sent("app/FinancialContracts/addFinancialContracts"));
    }

    @Test
    public void aProductWithNoPictureOpens() {
        logIn("13800000001");
        FinancialInfoEntity loan = entity(row("finance", "id", "8202"), FinancialInfoEntity.class);
        // Only the picture is blanked on the entity passed in; the title check shows that the
        // screen still builds without one.
        loan.picture = "";
        Bundle extras = new Bundle();
        extras.putSerializable("financialEntity", loan);
        extras.putString("type", loan.secondTypeId);
        ReservationActivity screen = open(ReservationActivity.class, extras);
        assertEquals("小额贷款-个体经营周转贷", ((TextView) screen.findViewById(R.id.reservation_title)).getText().toString());
    }

    @Test
    public void aBookingIsStoredForTheProductAndHomeOpens() {
        logIn("13800000001");
        ReservationActivity screen = openLoan();
        type(screen.getWindow().getDecorView(), R.id.reservation_name, "张三");
        type(screen.getWindow().getDecorView(), R.id.signinorderone_phone, "13800000001");
        type(screen.getWindow().getDecorView(), R.id.reservation_message, "想了解额度");
        screen.findViewById(R.id.reservation_time).performClick();
        pickFirst(screen, "service");
        // The chosen time is read back from the screen, so appointmentDate can be compared with
        // exactly what was shown, whatever the picker's first entry is.
        String time = ((TextView) screen.findViewById(R.id.reservation_time_te)).getText().toString();
        assertTrue(time.length() > 0);
        screen.findViewById(R.id.reservation_submit).performClick();
        // The row appears only once the submit's request has been handled, so the test waits for
        // it and then fetches it again for the field checks.
        waitFor(() -> row("reservation", "financeCode", "HF8202") != null);
        JsonObject booking = row("reservation", "financeCode", "HF8202");
        assertEquals("1", booking.get("userId").getAsString());
        assertEquals(time, booking.get("appointmentDate").getAsString());
        assertEquals(HomeActivity.class.getName(), started(screen).getComponent().getClassName());
    }
}
