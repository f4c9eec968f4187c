package sgb.lm.com.commonlib.widget.jptabbar;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Unit conversions against the context's display metrics. pt values follow the screen adaptation
 * set up in BaseApp (AutoSize adapts the pt unit), so pt2px gives design-relative sizes.
 */
public class DensityUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dp2px(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)) + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int pt2px(Context context, float pt) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, pt, metrics(context)) + 0.5f);
    }

    public static int pt2px(Context context, int pt) {
        return pt2px(context, (float) pt);
    }

    public static float px2sp(Context context, float px) {
        return px / metrics(context).scaledDensity;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }
}
