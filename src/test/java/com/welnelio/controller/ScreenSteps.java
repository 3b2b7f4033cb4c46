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
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.activity.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Steps shared by FactoryJobsTest and DialogJobsTest. */
abstract class ScreenSteps extends AppTest {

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

    /** The view bound to a position of a list, laid out (and scrolled to) as the screen would show it. */
    static View rowAt(RecyclerView list, int i) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        if (h == null || h.itemView.getParent() == null) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 30000);
            h = list.findViewHolderForAdapterPosition(i);
        }
        return h == null ? null : h.itemView;
    }

    /** The texts of the list's data rows (not the footer). */
    static List<String> shownRows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            if (row != null && !shown(row).contains("加载")) {
                out.add(shown(row));
            }
        }
        return out;
    }

    /** Waits until no row of the list shows the text. */
    static void waitGone(Activity a, int listId, String text) {
        RecyclerView list = a.findViewById(listId);
        waitFor("no row with " + text, () -> !String.join("#", shownRows(list)).contains(text));
    }

    /** Waits until the list's rows show all the given texts. */
    static void rowsShowing(Activity a, int listId, String... texts) {
        RecyclerView list = a.findViewById(listId);
        waitFor("rows with " + String.join(",", texts), () ->
                java.util.Arrays.stream(texts).allMatch(String.join("#", shownRows(list))::contains));
    }

    /** Waits for the row that shows all the texts, and gives it. */
    static View rowWith(Activity a, int listId, String... texts) {
        RecyclerView list = a.findViewById(listId);
        int[] at = {-1};
        waitFor("a row with " + String.join(",", texts), () -> {
            List<String> rows = shownRows(list);
            for (int i = 0; i < rows.size(); i++) {
                if (java.util.Arrays.stream(texts).allMatch(rows.get(i)::contains)) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        return rowAt(list, at[0]);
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

    /** Hands an activity the result a device (camera, picker, scanner) gives to its request. */
    static void deviceReturns(Activity a, Intent request, Intent data) {
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
