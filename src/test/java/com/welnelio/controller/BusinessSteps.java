package com.welnelio.controller;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.activity.MainActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Helpers: the business role's menu, list rows, texts and dialogs. */
abstract class BusinessSteps extends AppTest {

    /** Logs in as the business role (600000) and taps a "我的工作" menu item by its title. */
    static MainActivity openMenu(String title) {
        MainActivity main = loginAs("600000");
        click(row(main.findViewById(R.id.mywork_listview), title));
        return main;
    }

    /** Logs in as the business role (600000) and taps a home tile by its label. */
    static MainActivity openTile(String label) {
        MainActivity main = loginAs("600000");
        click(row(main.findViewById(R.id.handle_listview), label));
        return main;
    }

    /** Opens the screen the app starts next over a list, which goes to the background meanwhile. */
    static <T extends Activity> T over(ActivityController<?> below, Class<T> type) {
        T top = opened(type);
        below.pause().stop();
        return top;
    }

    /** Comes back to a screen once the one over it closed. */
    static void back(ActivityController<?> below) {
        below.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of a list's rows, one string per row (scrolling the list through them). */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int at = 0; list.getAdapter() != null && at < list.getAdapter().getItemCount(); at++) {
            list.scrollToPosition(at);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(at);
            out.add(h == null ? "" : String.join("|", texts(h.itemView)));
        }
        return out;
    }

    /** The row of a list that shows this text, once it shows (scrolling the list to it). */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitFor("a row with " + text, () -> {
            for (int at = 0; list.getAdapter() != null && at < list.getAdapter().getItemCount(); at++) {
                list.scrollToPosition(at);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(at);
                if (h != null && texts(h.itemView).contains(text)) {
                    found[0] = h.itemView;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits until some row of the list shows (or, with shown false, no row shows) the text. */
    static void waitRows(RecyclerView list, String text, boolean shown) {
        waitFor((shown ? "" : "no ") + "row with " + text, () -> rows(list).stream()
                .anyMatch(r -> ("|" + r + "|").contains("|" + text + "|")) == shown);
    }

    /** A view under a root that shows exactly this text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static void type(View edit, String text) {
        ((EditText) edit).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog shown last, once it is showing. */
    static Dialog dialog() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Types a text into the remark dialog (BeiZhuDialog) and presses its confirm button. */
    static void remark(String text) {
        Dialog d = dialog();
        type(d.findViewById(R.id.inputET), text);
        click(d.findViewById(R.id.ensureBtn));
    }

    /** Presses the confirm button of the confirm dialog (CommonCustomDialog). */
    static void confirm() {
        Dialog d = dialog();
        assertNotNull(d.findViewById(R.id.ui_custom_positive));
        click(d.findViewById(R.id.ui_custom_positive));
    }
}
