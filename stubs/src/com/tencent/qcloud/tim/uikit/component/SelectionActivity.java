// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Picks one entry of a list ("title", "list", "default_select_item_index" in the bundle) and hands
 * its index to the listener given at the start.
 */
public class SelectionActivity extends Activity {
    private static OnResultReturnListener sListener;

    public interface OnResultReturnListener {
        void onReturn(Object res);
    }

    public static void startListSelection(Context context, Bundle bundle, OnResultReturnListener listener) {
        sListener = listener;
        Intent intent = new Intent(context, SelectionActivity.class).putExtra("content", bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("content");
        ArrayList<String> list = bundle.getStringArrayList("list");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(bundle.getString("title"));
        ListView listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, list));
        listView.setItemChecked(bundle.getInt("default_select_item_index", -1), true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (sListener != null) sListener.onReturn(position);
            finish();
        });
        root.addView(title);
        root.addView(listView);
        setContentView(root);
    }
}
