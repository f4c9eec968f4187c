package com.lm.sgb.tim.utils;

import android.graphics.Bitmap;

import com.framework.base.BaseKTApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import sgb.lm.com.commonlib.tools.KLog;

/**
 * Files the app keeps in its cache folder, such as the invite poster "fenxiang.png" that the
 * share sends and the settings' cache clearing removes.
 */
public class FileUtil {

    /** The path of the named file in the app's cache folder (the file need not exist). */
    public static String getCacheFilePath(String fileName) {
        return new File(BaseKTApplication.getSApplication().getCacheDir(), fileName).getAbsolutePath();
    }

    public static boolean isCacheFileExist(String filePath) {
        return filePath != null && new File(filePath).isFile();
    }

    /** Writes the bitmap as a PNG into the cache folder under the name; the path, or null when it fails. */
    public static String createFile(Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(getCacheFilePath(fileName));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            KLog.INSTANCE.e("save " + fileName + " failed: " + e);
            return null;
        }
    }
}
