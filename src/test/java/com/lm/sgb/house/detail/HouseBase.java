package com.lm.sgb.house.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lm.sgb.StandInTest;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Helpers of the house, contract, bill and wallet tests: screens opened with their callers' extras, toasts, rows. */
public abstract class HouseBase extends StandInTest {

    /** The screens a test opened: each wait lays them out, as the screen's frames would. */
    private static final List<Activity> screens = new java.util.ArrayList<>();

    @org.junit.Before
    public void noScreensYet() {
        screens.clear();
    }

    /** Opens a screen as its caller does: an intent with these extras. */
    protected static <A extends Activity> A open(Class<A> screen, Bundle extras) {
        A activity = StandInTest.open(screen, extras);
        screens.add(activity);
        return activity;
    }

    /** Opens the screen an intent that the app started names. */
    protected static <A extends Activity> A follow(Intent intent) throws ClassNotFoundException {
        A activity = StandInTest.follow(intent);
        screens.add(activity);
        return activity;
    }

    private static void layOut() {
        for (Activity a : screens) {
            if (a.isFinishing()) continue;
            View decor = a.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
        }
    }

    /** Runs the main looper, its clock moving so that lists are laid out, until the condition holds. */
    protected static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 40000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                StringBuilder shown = new StringBuilder("timed out; toasts:");
                for (Toast t : org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                    if (t.getView() != null) shown.append(' ').append(texts(t.getView()));
                }
                throw new AssertionError(shown.toString());
            }
            org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            layOut();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the screen to start the next one; its intent. */
    protected static Intent started(Activity screen) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(screen)) != null);
        return next[0];
    }

    /** The view of a pager screen's page (its fragments are made as the pager lays out). */
    protected static View page(androidx.fragment.app.FragmentActivity screen, int index) {
        List<androidx.fragment.app.Fragment> pages = new java.util.ArrayList<>();
        waitFor(() -> {
            pages.clear();
            for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f.getClass().getName().startsWith("com.lm.sgb.")) pages.add(f);
            }
            return pages.size() > index && pages.get(index).getView() != null;
        });
        return pages.get(index).getView();
    }

    /** Requests that reached these endpoints so far. */
    protected static int sent(String... paths) {
        int n = 0;
        for (String path : paths) n += server.hits(path);
        return n;
    }

    /** Whether a toast showing the text was shown. */
    protected static boolean toasted(String text) {
        for (Toast toast : org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && textView(toast.getView(), text) != null) return true;
        }
        return false;
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Waits for a list to hold n rows. */
    protected static void waitCount(View root, int recyclerId, int n) {
        try {
            waitFor(() -> count(root, recyclerId) == n);
        } catch (AssertionError e) {
            throw new AssertionError("rows: " + count(root, recyclerId) + " not " + n + "; " + e.getMessage());
        }
    }

    /** The rows of a list; an empty view shown before the data arrives is no row. */
    protected static int count(View root, int recyclerId) {
        RecyclerView list = root.findViewById(recyclerId);
        if (list.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter) {
            return list.getAdapter().getItemCount() - ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getEmptyViewCount();
        }
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The laid-out row view at the position of a list. */
    protected static View item(View root, int recyclerId, int position) {
        RecyclerView list = root.findViewById(recyclerId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) throw new AssertionError("no row " + position + " of " + count(root, recyclerId) + " (" + list.getChildCount() + " shown)");
        return row.itemView;
    }

    /** The laid-out row of a list that shows the text. */
    protected static View rowWith(View root, int recyclerId, String text) {
        for (int i = 0; i < count(root, recyclerId); i++) {
            View row = item(root, recyclerId, i);
            if (textView(row, text) != null) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    protected static JsonObject row(String table, Object... fieldValuePairs) {
        List<JsonObject> rows = server.rows(table, fieldValuePairs);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A seeded row as the entity its screen's caller hands on (server file addresses filled in). */
    protected static <T> T entity(JsonObject row, Class<T> type) {
        return new Gson().fromJson(new Gson().toJson(row).replace("{server}/", server.url()), type);
    }

    /** Shows a picker dialog fragment's first rows and presses its OK. */
    protected static void pickFirst(androidx.fragment.app.FragmentActivity screen, String tag) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        androidx.fragment.app.Fragment picker = screen.getSupportFragmentManager().findFragmentByTag(tag);
        View ok = picker.getView().findViewById(com.lm.sgb.R.id.tv_ok);
        (ok != null ? ok : textView(picker.getView(), "确定")).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** An image file of the given bytes, as a picked image's path. */
    protected static String file(String name, byte[] bytes) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f.getAbsolutePath();
    }

    /** Taps the view that opens the image chooser and answers it with a new image file. */
    protected static void pickImage(Activity screen, int viewId, String name) throws Exception {
        screen.findViewById(viewId).performClick();
        Intent chooser = nextStarted(screen);
        org.robolectric.Shadows.shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, picked(file(name, new byte[]{1, 2, 3})));
    }

    /** A contract read to its end, as the signing screens require before they are confirmed. */
    protected static void readToEnd(Activity contract) {
        contract.findViewById(com.lm.sgb.R.id.contract_webview).scrollTo(0, 10);
    }

    /** The picker's reply with one image path, as the image chooser returns it. */
    protected static Intent picked(String path) {
        return new Intent().setData(android.net.Uri.parse(path));
    }
}
