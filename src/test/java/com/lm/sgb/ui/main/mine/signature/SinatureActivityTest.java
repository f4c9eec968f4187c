package com.lm.sgb.ui.main.mine.signature;

import android.content.Intent;

import com.lm.sgb.ui.main.mine.MineScreensTest;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** The signature page, which nothing starts: it opens on its empty layout. */
public class SinatureActivityTest extends MineScreensTest {

    @Test
    public void opens() {
        SinatureActivity page = open(SinatureActivity.class, new Intent());
        assertTrue(!page.isFinishing() && page.getWindow().getDecorView().isShown());
    }
}
