package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welnelio.controller.activity.CaseListActivity;
import com.welnelio.controller.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Steps the plan-centre tests share: home tiles, list rows, dialogs and the file picker. */
abstract class CenterSteps extends AppTest {

    /** Logs in as the plan centre and waits for its home tiles. */
    static MainActivity centre() {
        MainActivity main = loginAs("500000");
        waitFor("the centre's tiles", () -> row(main.findViewById(R.id.handle_listview), "售后审核") != null);
        return main;
    }

    /** Taps a home tile of the plan centre and opens the case list it starts. */
    static CaseListActivity tile(MainActivity main, String label) {
        tapVisible(waitRow(main.findViewById(R.id.handle_listview), label));
        return opened(CaseListActivity.class);
    }

    /** Taps a tab of the case list (or any TabLayout with that id) by its label. */
    static void tab(Activity activity, String label) {
        TabLayout tabs = activity.findViewById(R.id.layout_tab);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (label.contentEquals(tabs.getTabAt(i).getText())) {
                click(tabs.getTabAt(i).view);
                return;
            }
        }
        throw new AssertionError("no tab " + label);
    }

    /** The case ids the case list shows, top to bottom. */
    static List<String> caseIds(Activity list) {
        return column(list.findViewById(R.id.data_list), R.id.tv_num);
    }

    /** Waits until the case list shows exactly these case ids. */
    static void waitForCases(Activity list, String ids) {
        String[] seen = new String[1];
        try {
            waitFor("cases " + ids, () -> (seen[0] = String.join(" ", caseIds(list))).equals(ids));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", shown: " + seen[0]);
        }
    }

    /** The text of one view in every row of a list, top to bottom (footer rows have none). */
    static List<String> column(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(rv); i++) {
            TextView t = at(rv, i).findViewById(id);
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /** The row of a list that shows this text, scrolled into view, or null. */
    static View row(RecyclerView rv, String text) {
        for (int i = 0; i < count(rv); i++) {
            if (visibleTexts(at(rv, i)).contains(text)) {
                return at(rv, i);
            }
        }
        return null;
    }

    private static int count(RecyclerView rv) {
        idle();
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Row i of a list, scrolled to and laid out as the next frame would (views are reused: read it at once). */
    private static View at(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        return h == null ? new View(rv.getContext()) : h.itemView;
    }

    /** Waits for the row showing this text. */
    static View waitRow(RecyclerView rv, String text) {
        View[] found = new View[1];
        waitFor("a row with " + text, () -> (found[0] = row(rv, text)) != null);
        return found[0];
    }

    /** The confirm dialog shown last: checks its title and taps its positive button. */
    static void confirm(String title) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) d.findViewById(R.id.ui_custom_title)).getText().toString());
        click(d.findViewById(R.id.ui_custom_positive));
    }

    /** The remark sheet shown last (BeiZhuDialog): its prefilled text, then types one and taps 确定. */
    static String remark(String typed) {
        Dialog d = ShadowDialog.getLatestDialog();
        EditText input = d.findViewById(R.id.inputET);
        String before = input.getText().toString();
        input.setText(typed);
        click(d.findViewById(R.id.ensureBtn));
        return before;
    }

    /** A file of the app's own, as a file picker would hand it over. */
    static Uri file(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(("content of " + name).getBytes(StandardCharsets.UTF_8));
        }
        return Uri.fromFile(f);
    }

    /** Takes the picker the screen just started and hands back the chosen file, as the picker would. */
    static void pick(Activity activity, Uri uri) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    static void returnResult(Activity from, Activity to, Intent asked) {
        shadowOf(to).receiveResult(asked, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /** Opens the screen the app started for a result; asked[0] gets the intent it was started with. */
    static <T extends Activity> T openedFor(Class<T> type, Intent[] asked) {
        asked[0] = startedIntent(type);
        return Robolectric.buildActivity(type, asked[0]).setup().get();
    }

    /** Taps the row of a plain list (ListView) that shows this text. */
    static void tapItem(ListView list, String text) {
        waitFor("an item " + text, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + list.getMeasuredHeight());
            for (int i = 0; i < list.getChildCount(); i++) {
                if (visibleTexts(list.getChildAt(i)).contains(text)) {
                    click(list.getChildAt(i).findViewById(R.id.selectLayout));
                    return true;
                }
            }
            return false;
        });
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
