/*
 * Stand-in for AndroidAutoSize 1.1.x (me.jessyan.autosize), written for this app: the design width
 * (manifest meta-data design_width_in_dp), the system display values to restore, and the unit and
 * exclusion settings.
 */
package me.jessyan.autosize;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.external.ExternalAdaptManager;
import me.jessyan.autosize.unit.UnitsManager;
import me.jessyan.autosize.utils.LogUtils;

public final class AutoSizeConfig {
    private static final String KEY_DESIGN_WIDTH = "design_width_in_dp";
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager mUnitsManager = new UnitsManager();
    private final ExternalAdaptManager mExternalAdaptManager = new ExternalAdaptManager();
    private Application mApplication;
    private int mDesignWidthInDp = 360;
    private float mInitDensity, mInitScaledDensity, mInitXdpi;
    private int mInitDensityDpi;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public UnitsManager getUnitsManager() {
        return mUnitsManager;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return mExternalAdaptManager;
    }

    /** Once per Application: a process has one, a Robolectric run one a test. */
    synchronized boolean init(Application application) {
        if (mApplication == application) {
            return false;
        }
        mApplication = application;
        // The library also registers a callback that refreshes these saved values when the font
        // scale changes, while this stub saves them only once.
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        mInitDensity = metrics.density;
        mInitDensityDpi = metrics.densityDpi;
        mInitScaledDensity = metrics.scaledDensity;
        mInitXdpi = metrics.xdpi;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                // The library also reads design_height_in_dp, but this stub reads only the width.
                mDesignWidthInDp = meta.getInt(KEY_DESIGN_WIDTH, mDesignWidthInDp);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("no design size in the manifest: " + e.getMessage());
        }
        return true;
    }

    Application getApplication() {
        return mApplication;
    }

    int getDesignWidthInDp() {
        return mDesignWidthInDp;
    }

    float getInitDensity() {
        return mInitDensity;
    }

    int getInitDensityDpi() {
        return mInitDensityDpi;
    }

    float getInitScaledDensity() {
        return mInitScaledDensity;
    }

    float getInitXdpi() {
        return mInitXdpi;
    }
}
