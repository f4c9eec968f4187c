/*
 * Gathers static helpers and app-wide state: a name-to-Handler map through which views such as
 * OderLifeDetailsView post QConstant codes, screen and area data, and network flags. Image loads
 * go through Glide after a lifecycle check. The update check parses server JSON, compares its
 * versionNo with the installed versionCode from getVersionCode, and hands the result to a
 * VersionBack only when isWifi holds. The rest are reflection-based field copying, an unchecked
 * cast and dp/px conversion. Every field is static and unsynchronised, and all but isConnect start
 * at their default null, zero or false.
 */
package com.qz.qzutils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.bumptech.glide.Glide;
import com.framework.utils.GsonTool;
import com.framework.utils.ToastUtilsKt;
import com.lm.sgb.entity.AppUpgradeEntity;
import com.qz.qzentity.MyAddress;
import com.qz.qzentity.StoreInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import sgb.lm.com.commonlib.tools.KLog;

public class QUtils {

    /**
     * Starts null, and OderLifeDetailsView calls map_handler.get on it directly, so the map must
     * be assigned before any order row is clicked or edited.
     */
    public static Map<String, Handler> map_handler;
    public static double dm_width;
    public static double dm_height;
    public static List<String> list_areaFirst;
    public static List<List<String>> list_areaSecond;
    public static List<List<List<String>>> list_areaThird;
    public static List<MyAddress> list_address;
    public static List<StoreInfo> list_storeInfo;

    /**
     * 是否是第一次启动软件
     */
    public static boolean isFirst = false;

    /**
     * True only for the empty string: null returns false, and so does a string of spaces.
     */
    public static boolean isNull(String value) {
        return value != null && value.equals("");
    }

    public static int currentPage;
    public static int netState;
    /**
     * Starts true, so isConnectAndToast passes until something sets it false.
     */
    public static boolean isConnect = true;

    /**
     * Shows the offline toast only when isConnect is false, and returns the flag either way.
     */
    public static boolean isConnectAndToast(Context context) {
        if (!isConnect) {
            Toast.makeText(context, "当前没有网络，请检查", Toast.LENGTH_SHORT).show();
        }
        return isConnect;
    }

    public static boolean isListNull(List<? extends Object> list) {
        return list == null || list.size() <= 0;
    }

    /**
     * Skips the load when the activity is null or destroyed, so Glide never starts a request bound
     * to a finished activity.
     */
    public static void loadImage(Activity activity, String url, ImageView imageView) {
        if (activity == null || activity.isDestroyed()) return;
        Glide.with(activity)
                .load(url)
                .into(imageView);
    }

    /**
     * Same guard; model is passed to Glide unchanged, so any type Glide's load accepts works here.
     */
    public static void loadImage(Activity activity, Object model, ImageView imageView) {
        if (activity == null || activity.isDestroyed()) return;
        Glide.with(activity)
                .load(model)
                .into(imageView);
    }

    /**
     * Checks only for null; with a plain Context no destroyed state is tested.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        if (context == null) return;
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * Minute precision on a 24-hour clock with no seconds, in the device's default time zone.
     */
    public static String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    /**
     * Receives the Message built by compareVersionToUpdate: what holds the server versionNo and
     * obj the parsed AppUpgradeEntity.
     */
    public interface VersionBack {
        void onBackResult(Message message);
    }

    /**
     * @param jsonStr 携带的内容
     * @param context
     * @param back    是否隐式更新  最终是否弹窗由back=null 来决定
     */
    public static void compareVersionToUpdate(String jsonStr, Context context, VersionBack back, boolean show) {
        AppUpgradeEntity upgradeEntity = GsonTool.getObjectByJson(jsonStr, AppUpgradeEntity.class);
        Message message = new Message();
        // Only appType 1 is handled; any other value ends the method with no toast and no
        // callback.
        if (upgradeEntity.appType == 1) {
            KLog.INSTANCE.e("----网络版本号=" + (upgradeEntity.versionNo));
            KLog.INSTANCE.e("----本地版本号=" + getVersionCode(context));
            //正常升级流程，有新版，弹窗提示
            if (upgradeEntity.versionNo <= getVersionCode(context)) {
                if (show)
                    ToastUtilsKt.toastBlack("您已经是最新版本了");
                KLog.INSTANCE.e("----不需要更新-版本相同");
            } else {
                message.obj = upgradeEntity;
                message.what = upgradeEntity.versionNo;
                // The callback runs only with a non-null back on Wi-Fi; otherwise show decides
                // whether the user sees the Wi-Fi toast, just as it gates the up-to-date toast
                // above.
                if (back != null && isWifi(context)) {
                    KLog.INSTANCE.e("---wifi状态");
                    back.onBackResult(message);
                } else {
                    KLog.INSTANCE.e("---不在wifi状态");
                    if (show)
                        ToastUtilsKt.toastBlack("wifi状态下才可更新", false);
                }
            }
        }
    }

    /**
     * Splits both dotted version names and walks the first three parts, returning true at the
     * first part where the server number is larger; for example "2.1.0" against "2.0.9" returns
     * true at the second part. Both strings need at least three numeric parts, or indexing or
     * parsing throws, and only a missing package is caught here.
     */
    private static boolean isNeedUpdate(String serverVersion, Context context) {
        try {
            String[] versionArr = serverVersion.split("\\.");
            String[] runVsersionArr = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName.split("\\.");
            for (int i = 0; i < 3; i++) {
                if (compareVersion(Integer.valueOf(versionArr[i]), Integer.valueOf(runVsersionArr[i]))) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /*
     * 给出两个数字,比较前者是否比后者大,是则返回true,否则返回false
     * */
    private static boolean compareVersion(int serverPart, int runingPart) {
        return runingPart < serverPart;
    }

    //dp 和 px 的相互转换
    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: at density
        // 1.5, 5 dp gives 7.5 + 0.5 = 8.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        // Same rounding in reverse: 100 px at density 3.0 gives 33.33 + 0.5, truncated to 33.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 获取当前app版本
     *
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        // Stays 0 when the package lookup fails, so compareVersionToUpdate then treats any server
        // versionNo above 0 as newer.
        int versionCode = 0;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Copies every non-final field declared on c and its superclasses, static ones included, from
     * dest into orig. References are assigned, not cloned. Returns orig, or null when either
     * argument is null, dest is not a c or a field cannot be copied. With isNull true, null values in dest are skipped, so
     * orig keeps its own.
     */
    public static <T> T copyProperties(T dest, T orig, Class<?> c, boolean isNull) {
        if (dest != null && orig != null) {
            if (!c.isAssignableFrom(dest.getClass())) {
                return null;
            }
        } else {
            return null;
        }

        // getDeclaredFields covers only c's own fields; the recursive call below moves up to each
        // superclass in turn.
        Field[] fields = c.getDeclaredFields();
        for (Field field : fields) {
            try {
                // Opens private fields for reading and writing; the finally block turns access off
                // again even when a copy fails.
                field.setAccessible(true);
                Object value = field.get(dest);
                // Final fields are read but never written; with isNull false, a null in dest
                // overwrites orig's value.
                if (!Modifier.isFinal(field.getModifiers()) && (!isNull || value != null))
                    field.set(orig, value);
            } catch (Exception e) {
                KLog.INSTANCE.e("copyProperties failed: " + e);
                // Returns at the first failing field, so fields already copied, including those of
                // subclasses walked earlier, stay changed in orig.
                return null;
            } finally {
                field.setAccessible(false);
            }
        }

        // Recursion stops once the next class up is Object, whose fields are never copied.
        if (c.getSuperclass() != Object.class) {
            return copyProperties(dest, orig, c.getSuperclass(), isNull);
        } else {
            return orig;
        }
    }

    /**
     * Copies src's values into tar using src's runtime class; if tar lacks one of those fields,
     * set fails and the result is null.
     */
    public static <T> T copyProperties(T src, T tar, boolean isNull) {
        if (src != null && tar != null)
            return copyProperties(src, tar, src.getClass(), isNull);
        return null;
    }

    /**
     * The unchecked cast lets o be used as a collection of adapters, which is copied into a new
     * list; a non-collection fails here with ClassCastException and null fails inside addAll.
     */
    public static List<DelegateAdapter.Adapter> copyProperties(Object o) {
        List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
        adapterList.addAll(cast(o));
        return adapterList;
    }

    public static boolean isWifi(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, which counts as not Wi-Fi.
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object o) {
        // No check happens here; a wrong type shows up as ClassCastException where the caller uses
        // the result.
        return (T) o;
    }

}
