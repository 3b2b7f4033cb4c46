package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.activity.MainActivity;


import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Helpers: home tiles and menu, list rows as the user sees them. */
abstract class CaseSteps extends AppTest {

    /** Taps the home tile or menu item whose label is this text, scrolled into view. */
    static void tapHome(MainActivity main, int listId, String label) {
        RecyclerView list = main.findViewById(listId);
        View[] item = new View[1];
        waitFor("home item " + label, () -> list.isShown() && (item[0] = itemWith(list, label)) != null);
        click(item[0]);
    }

    /** The row showing label, or null while the list has no adapter yet, lacks that row or changes meanwhile. */
    private static View itemWith(RecyclerView list, String label) {
        try {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                if (visibleTexts(row(list, i)).contains(label)) {
                    return row(list, i);
                }
            }
        } catch (IllegalStateException changedMeanwhile) {
            return null;
        }
        return null;
    }

    /** The shown row of a list view at this position. */
    static View entry(ListView list, int position) {
        waitFor("entry " + position, () -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    /** A row of a list, scrolled into view; IllegalStateException when the list has changed meanwhile. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        for (int i = 0; i < 40 && list.findViewHolderForAdapterPosition(position) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new IllegalStateException("no row " + position);
        }
        return holder.itemView;
    }

    /** The texts of every row of a list, each row's joined. */
    static List<String> rowTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(String.join(" ", visibleTexts(row(list, i))));
        }
        return out;
    }

    /** The case numbers shown in the rows of a case list (its last row is the paging footer). */
    static List<String> caseIds(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            out.add(text(row(list, i), R.id.tv_num));
        }
        return out;
    }

    /** Waits until the case list shows exactly these cases (in any order). */
    static void waitForCases(RecyclerView list, String... ids) {
        List<String> want = new ArrayList<>(Arrays.asList(ids));
        want.sort(null);
        waitFor("cases " + want, () -> {
            try {
                List<String> have = caseIds(list);
                have.sort(null);
                return have.equals(want);
            } catch (RuntimeException changedMeanwhile) {
                return false;
            }
        });
    }

    /** The row showing this case. */
    static View caseRow(RecyclerView list, String caseId) {
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            View row = row(list, i);
            if (caseId.equals(text(row, R.id.tv_num))) {
                return row;
            }
        }
        throw new AssertionError("no row of case " + caseId);
    }

    /** Lets the user's drag reach the end of a list, as a fling does. */
    static void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        for (int i = 0; i < 100 && list.getScrollState() != RecyclerView.SCROLL_STATE_IDLE || i == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** These views of a row are hidden. */
    static void assertGone(View row, int... ids) {
        for (int id : ids) {
            assertEquals(row.getResources().getResourceEntryName(id), View.GONE, row.findViewById(id).getVisibility());
        }
    }

    /** Waits for the next activity of this type and checks its case extra. */
    static Intent startedFor(Class<? extends Activity> type, String caseId) {
        Intent intent = startedIntent(type);
        assertEquals(caseId, intent.getStringExtra("caseId"));
        return intent;
    }
}
