// Stand-in for CheckVersionLib v2 (AllenVersionChecker), written for this app: starts download-only
// missions and cancels the downloads they queued.
package com.allenliu.versionchecklib.v2;

import android.app.DownloadManager;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

import java.util.ArrayList;
import java.util.List;

public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private final List<Long> downloadIds = new ArrayList<>();
    private Context appContext;

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public DownloadBuilder downloadOnly(UIData uiData) {
        return new DownloadBuilder(uiData);
    }

    /** Called by DownloadBuilder for each download it hands to the system DownloadManager. */
    public synchronized void addMission(Context context, long downloadId) {
        appContext = context.getApplicationContext();
        downloadIds.add(downloadId);
    }

    /** Removes every download queued so far, finished or not, with its partial file. */
    public synchronized void cancelAllMission() {
        if (appContext == null || downloadIds.isEmpty()) {
            return;
        }
        DownloadManager manager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        long[] ids = new long[downloadIds.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = downloadIds.get(i);
        }
        manager.remove(ids);
        downloadIds.clear();
    }
}
