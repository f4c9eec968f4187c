// Stand-in for CheckVersionLib v2 (CustomVersionDialogListener), written for this app: supplies the
// dialog that asks the user to download the new version.
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomVersionDialogListener {
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
