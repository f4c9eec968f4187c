package com.lm.module_baidu_location;

import com.lm.sgb.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The location module's demo screen (nothing starts it): it opens on its layout. */
public class Module_Baidu_Location_MainActivityTest extends StandInTest {

    @Test
    public void opensOnItsLayout() {
        Module_Baidu_Location_MainActivity screen = Robolectric.buildActivity(Module_Baidu_Location_MainActivity.class).setup().get();
        assertEquals(android.widget.FrameLayout.class, ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).getClass());
    }
}
