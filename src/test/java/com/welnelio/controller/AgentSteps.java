package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.activity.CaseListActivity;
import com.welnelio.controller.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Helpers of the agent job tests: menus, list rows and texts on screen. */
abstract class AgentSteps extends AppTest {

    static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The first shown view under root whose text is exactly this, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The first view of a type under root, or null. */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T t = first(((ViewGroup) root).getChildAt(i), type);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** In the year-month picker shown last, turns the wheels to this year (and month) and confirms. */
    static void pickMonth(int year, int... month) {
        ViewGroup wheels = (ViewGroup) first(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                android.widget.NumberPicker.class).getParent();
        ((android.widget.NumberPicker) wheels.getChildAt(0)).setValue(year);
        if (month.length > 0) {
            ((android.widget.NumberPicker) wheels.getChildAt(1)).setValue(month[0]);
        }
        click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    /** Waits until the activity shows this text and gives its view. */
    static TextView shown(Activity a, String text) {
        TextView[] t = new TextView[1];
        waitFor("text " + text, () -> (t[0] = text(a.getWindow().getDecorView(), text)) != null);
        return t[0];
    }

    /** Taps the entry of the home's work menu with this title and opens the screen it starts. */
    static <T extends Activity> T menu(MainActivity main, String title, Class<T> type) {
        return Robolectric.buildActivity(type, startedIntentOfMenu(main, title, type)).setup().get();
    }

    static Intent startedIntentOfMenu(MainActivity main, String title, Class<? extends Activity> type) {
        click(rowWith(main.findViewById(R.id.mywork_listview), title));
        return startedIntent(type);
    }

    /** The list row a view sits in. */
    static View itemOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the home's task tile with this label and opens the case list it starts. */
    static CaseListActivity tile(MainActivity main, String label) {
        View tiles = main.findViewById(R.id.handle_listview);
        TextView[] t = new TextView[1];
        waitFor("tile " + label, () -> (t[0] = text(tiles, label)) != null);
        click(itemOf(t[0]));
        return opened(CaseListActivity.class);
    }

    /** Taps a view of the dialog shown last. */
    static void inDialog(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Taps the positive button of the confirm dialog shown last (CommonCustomDialog). */
    static void confirm() {
        inDialog(R.id.ui_custom_positive);
    }

    /** The user comes back to a screen from the one it started. */
    static void back(ActivityController<?> c) {
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands a screen the result another screen set when it finished, as the system does. */
    static void result(Activity to, Activity from) {
        assertTrue("finished", from.isFinishing());
        ShadowActivity.IntentForResult asked;
        do {
            asked = shadowOf(to).getNextStartedActivityForResult();
        } while (asked.intent.getComponent() == null
                || !asked.intent.getComponent().getClassName().equals(from.getClass().getName()));
        shadowOf(to).receiveResult(asked.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the nearest view that takes taps, at or above the view showing this text. */
    static void tap(View root, String text) {
        View v = text(root, text);
        assertNotNull(text, v);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Opens a choice list (AccountSelectDialog) until it offers this item, picks it and confirms. */
    static void choose(View opener, String item) {
        waitFor("the choice " + item, () -> {
            click(opener);
            Dialog d = ShadowDialog.getLatestDialog();
            if (text(d.getWindow().getDecorView(), item) == null) {
                d.dismiss();
                return false;
            }
            tap(d.getWindow().getDecorView(), item);
            click(d.findViewById(R.id.ensureTV));
            return true;
        });
    }

    /** The phone has a gallery app and the user allowed storage; photos then come from it. */
    static void galleryInstalled() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "gallery";
        info.activityInfo.name = "Gallery";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_PICK).setType("image/*"), info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** The gallery the app opened hands back a picture (a file made here) as the user picks it. */
    static void galleryGives(Activity a, String name) {
        Intent[] asked = new Intent[1];
        waitFor("the gallery to open", () -> (asked[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_PICK, asked[0].getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(("picture " + name).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(a).receiveResult(asked[0], Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills a photo slot from the gallery and waits for its upload. */
    static void photo(Activity a, View slot, String name) {
        int before = ShadowToast.shownToastCount();
        click(slot);
        inDialog(R.id.ui_bottom_top2);
        galleryGives(a, name);
        waitFor("upload of " + name, () -> ShadowToast.shownToastCount() > before
                && "图片上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Picks province, city and district in the region picker (JDCityPicker) shown last. */
    static void region(String... names) {
        Dialog d = ShadowDialog.getLatestDialog();
        int[] lists = {R.id.ui_city_province_list, R.id.ui_city_city_list, R.id.ui_city_district_list};
        for (int k = 0; k < 3; k++) {
            ListView lv = d.findViewById(lists[k]);
            for (int i = 0; ; i++) {
                if (names[k].equals(lv.getAdapter().getItem(i).toString())) {
                    lv.performItemClick(null, i, i);
                    break;
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a list out tall enough for all its rows and gives row i. */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i, h);
        return h.itemView;
    }

    /** Waits until some row of the list shows this text, and gives that row. */
    static View rowWith(RecyclerView list, String text) {
        View[] found = new View[1];
        waitFor("a row with " + text, () -> {
            for (int i = 0; list.isShown() && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                if (texts(found[0] = row(list, i)).contains(text)) {
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** A finger down and up on a view (for views that act on touch rather than click). */
    static void touch(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the first n rows of a list, laid out. */
    static String rows(RecyclerView list, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(texts(row(list, i))).append('\n');
        }
        return sb.toString();
    }
}
