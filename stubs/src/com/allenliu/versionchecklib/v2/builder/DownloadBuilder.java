// Stand-in for CheckVersionLib v2 (DownloadBuilder), written for this app: shows the app's custom
// update dialog and downloads the APK through the system DownloadManager, whose notification opens
// the finished file. A silent download asks with the dialog once the APK is there, and installs it.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

import java.io.File;

public class DownloadBuilder {

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private final UIData uiData;
    private int newestVersionCode;
    private String downloadAPKPath;
    private String apkName = "update";
    private boolean silentDownload;
    private boolean directDownload;
    private boolean forceRedownload;
    private CustomVersionDialogListener customVersionDialogListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    /** An APK already in the download folder with at least this version code is not fetched again. */
    public void setNewestVersionCode(int newestVersionCode) {
        this.newestVersionCode = newestVersionCode;
    }

    public void setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
    }

    /** Progress shows in the system download notification; this stand-in has no progress dialog. */
    public void setShowDownloadingDialog(boolean showDownloadingDialog) {
    }

    public boolean isSilentDownload() {
        return silentDownload;
    }

    /** Silent: no dialog, and the notification appears only once the download is done. */
    public void setSilentDownload(boolean silentDownload) {
        this.silentDownload = silentDownload;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
    }

    public boolean isDirectDownload() {
        return directDownload;
    }

    /** Direct: the download starts without asking first. */
    public void setDirectDownload(boolean directDownload) {
        this.directDownload = directDownload;
    }

    public void setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
    }

    public void executeMission(final Context context) {
        if (silentDownload && customVersionDialogListener != null) {
            download(context, true);
            return;
        }
        if (directDownload || customVersionDialogListener == null) {
            download(context, false);
            return;
        }
        showDialog(context, null);
    }

    /** The custom dialog; its commit button installs the given APK, or downloads it when there is none yet. */
    private void showDialog(final Context context, final Uri apk) {
        final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
        View commit = findByName(dialog, context, "versionchecklib_version_dialog_commit");
        if (commit != null) {
            commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (apk != null) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(apk, APK_TYPE)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
                    } else {
                        download(context, false);
                    }
                }
            });
        }
        dialog.show();
    }

    private static View findByName(Dialog dialog, Context context, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    /** Queues the APK's download; thenAsk: once it is there, the dialog offers to install it. */
    private void download(final Context context, boolean thenAsk) {
        File folder = downloadAPKPath != null ? new File(downloadAPKPath) : context.getExternalFilesDir(null);
        File apk = new File(folder, apkName + ".apk");
        if (apk.exists()) {
            if (!forceRedownload && isCurrent(context, apk)) {
                if (thenAsk) {
                    showDialog(context, Uri.fromFile(apk));
                }
                return;
            }
            apk.delete();
        }
        folder.mkdirs();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(uiData.getDownloadUrl()))
                .setTitle(apkName)
                .setMimeType(APK_TYPE)
                .setDestinationUri(Uri.fromFile(apk))
                .setNotificationVisibility(silentDownload
                        ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION
                        : DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        final long id = manager.enqueue(request);
        AllenVersionChecker.getInstance().addMission(context, id);
        if (thenAsk) {
            context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                        return;
                    }
                    c.unregisterReceiver(this);
                    if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                        showDialog(context, manager.getUriForDownloadedFile(id));
                    }
                }
            }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    private boolean isCurrent(Context context, File apk) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0);
        return info != null && info.versionCode >= newestVersionCode;
    }
}
