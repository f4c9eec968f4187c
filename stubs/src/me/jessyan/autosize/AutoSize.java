/*
 * Stand-in for AndroidAutoSize 1.1.x (me.jessyan.autosize), written for this app: scales the
 * display metrics of each activity so that the design size fills the screen. dp and sp scale
 * through density and scaledDensity, pt through xdpi (1pt = xdpi / 72 px).
 */
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSize {
    private AutoSize() {
    }

    /** Sets up the adaptation and applies it to every activity as it is created and started. */
    public static void initCompatMultiProcess(Context context) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (!config.init((Application) context.getApplicationContext())) {
            return;
        }
        config.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                adapt(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** Applies the global design width to the activity, for example after a rotation. */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.getApplication() != null) {
            // This always scales against the width, while the library uses the design height when
            // its config is not base-on-width.
            autoConvertDensity(activity, config.getDesignWidthInDp(), true);
        }
    }

    private static void adapt(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        // Unlike the library, the external manager here can only cancel adaptation; it cannot give
        // an activity its own design size.
        if (activity instanceof CancelAdapt || config.getExternalAdaptManager().isCancelAdapt(activity.getClass())) {
            cancelAdapt(activity);
        } else if (activity instanceof CustomAdapt) {
            CustomAdapt custom = (CustomAdapt) activity;
            autoConvertDensity(activity, custom.getSizeInDp(), custom.isBaseOnWidth());
        } else {
            autoConvertDensity(activity, config.getDesignWidthInDp(), true);
        }
    }

    private static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        UnitsManager units = config.getUnitsManager();
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        int screenSize = isBaseOnWidth ? screen.widthPixels : screen.heightPixels;
        if (sizeInDp <= 0 || screenSize <= 0) {
            return;
        }
        float scale = screenSize / sizeInDp;
        float density = units.isSupportDP() ? scale : config.getInitDensity();
        int densityDpi = units.isSupportDP() ? (int) (scale * DisplayMetrics.DENSITY_DEFAULT) : config.getInitDensityDpi();
        float scaledDensity = units.isSupportSP()
                ? scale * (config.getInitScaledDensity() / config.getInitDensity()) : config.getInitScaledDensity();
        float xdpi = units.getSupportSubunits() == Subunits.PT ? scale * 72f : config.getInitXdpi();
        apply(activity, density, densityDpi, scaledDensity, xdpi);
    }

    private static void cancelAdapt(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        apply(activity, config.getInitDensity(), config.getInitDensityDpi(), config.getInitScaledDensity(),
                config.getInitXdpi());
    }

    private static void apply(Activity activity, float density, int densityDpi, float scaledDensity, float xdpi) {
        DisplayMetrics[] targets = {activity.getResources().getDisplayMetrics(),
                AutoSizeConfig.getInstance().getApplication().getResources().getDisplayMetrics()};
        for (DisplayMetrics metrics : targets) {
            metrics.density = density;
            metrics.densityDpi = densityDpi;
            metrics.scaledDensity = scaledDensity;
            metrics.xdpi = xdpi;
        }
    }
}
