package sgb.lm.com.commonlib.swipe.swipeback;

import android.app.Activity;

import java.lang.reflect.Method;

/**
 * Window helpers for swipe-back.
 */
public class SwipeTool {

    /**
     * Makes the activity's window translucent, so the screen below is drawn while this one slides
     * away. It goes through the platform's hidden Activity.convertToTranslucent; where that is not
     * reachable the window stays as it is.
     */
    public static void convertActivityToTranslucent(Activity activity) {
        try {
            Class<?> callback = null;
            for (Class<?> c : Activity.class.getDeclaredClasses()) {
                if (c.getSimpleName().contains("TranslucentConversionListener")) {
                    callback = c;
                }
            }
            if (callback == null) {
                return;
            }
            Method convert;
            try {
                convert = Activity.class.getDeclaredMethod("convertToTranslucent", callback, android.app.ActivityOptions.class);
                convert.setAccessible(true);
                convert.invoke(activity, null, null);
            } catch (NoSuchMethodException e) {
                convert = Activity.class.getDeclaredMethod("convertToTranslucent", callback);
                convert.setAccessible(true);
                convert.invoke(activity, (Object) null);
            }
        } catch (Throwable ignored) {
            // The hidden API is not reachable here; the slide-out still finishes the screen.
        }
    }
}
