package com.lm.sgb.ui.life.deatil.type;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Money input: digits with at most two decimals and no superfluous leading zero, so "12.5",
 * "0.05" and "100" can be typed but "012", "1.234" or "1.2.3" cannot. An edit that would give
 * another text is refused and the field keeps its text.
 */
public class CashierInputFilter implements InputFilter {
    private static final Pattern MONEY = Pattern.compile("^(0|[1-9]\\d*)?(\\.\\d{0,2})?$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (MONEY.matcher(result).matches()) {
            return null;
        }
        return dest.subSequence(dstart, dend);
    }
}
