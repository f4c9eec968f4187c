// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.component;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Lets the user pick one entry of a list. The bundle holds "title", "list" (strings) and
 * "default_select_item_index"; the picked index is returned as an Integer. Shown here as a
 * single-choice dialog, so the context must be an Activity.
 */
public class SelectionActivity {

    public interface OnResultReturnListener {
        void onReturn(Object res);
    }

    public static void startListSelection(Context context, Bundle bundle, final OnResultReturnListener listener) {
        ArrayList<String> list = bundle.getStringArrayList("list");
        String[] items = list == null ? new String[0] : list.toArray(new String[0]);
        new AlertDialog.Builder(context)
                .setTitle(bundle.getString("title"))
                .setSingleChoiceItems(items, bundle.getInt("default_select_item_index", -1),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                listener.onReturn(which);
                            }
                        })
                .show();
    }
}
