package com.welnelio.controller;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Issue 16: steps shared by FactoryJobsTest and DialogJobsTest. */
abstract class Issue16Steps extends AppTest {

    /** Every text of the visible views under a view, joined with "|". */
    static String shown(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    static String shown(Dialog dialog) {
        return shown(dialog.getWindow().getDecorView());
    }

    /** The latest dialog, which must be showing. */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog shows", d);
        assertTrue("the dialog shows", d.isShowing());
        return d;
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Lays a list out tall enough for its rows and gives the views of its data rows (not the footer). */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
        List<View> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && !shown(h.itemView).contains("加载")) {
                out.add(h.itemView);
            }
        }
        return out;
    }

    /** Waits until the list's rows show all the given texts, and gives the rows. */
    static List<View> rowsShowing(Activity a, int listId, String... texts) {
        RecyclerView list = a.findViewById(listId);
        waitFor("rows with " + String.join(",", texts), () -> {
            String all = String.join("#", shownRows(list));
            for (String t : texts) {
                if (!all.contains(t)) {
                    return false;
                }
            }
            return true;
        });
        return rows(list);
    }

    static List<String> shownRows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            out.add(shown(row));
        }
        return out;
    }

    /** Waits until no row of the list shows the text. */
    static void waitGone(Activity a, int listId, String text) {
        RecyclerView list = a.findViewById(listId);
        waitFor("no row with " + text, () -> !String.join("#", shownRows(list)).contains(text));
    }

    /** The row that shows all the texts. */
    static View rowWith(Activity a, int listId, String... texts) {
        for (View row : rowsShowing(a, listId, texts)) {
            if (java.util.Arrays.stream(texts).allMatch(shown(row)::contains)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + String.join(",", texts));
    }

    /** Taps the home's "我的工作" item with this title. */
    static void openMenu(MainActivity main, String title) {
        click(rowWith(main, R.id.mywork_listview, title));
    }

    /** Taps the home tile with this title. */
    static void openTile(MainActivity main, String title) {
        click(rowWith(main, R.id.handle_listview, title));
    }

    /** Taps the row of a ListView (its row view's selectLayout, as the app's list adapters wire it). */
    static void pick(ListView list, int position) {
        click(list.getAdapter().getView(position, null, list).findViewById(R.id.selectLayout));
    }

    /** Hands the result an app activity finished with back to the activity that started it. */
    static void returnResult(Activity from, Activity to, Intent request) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next intent the app starts, whatever it aims at. */
    static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor("an activity to start", () ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Hands an activity the result a device (camera, picker, scanner) gives to its request. */
    static void deviceReturns(Activity a, Intent request, Intent data) {
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
