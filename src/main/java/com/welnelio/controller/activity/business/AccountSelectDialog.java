/*
 * A selection dialog that slides up from the bottom of the screen, lists strings and reports the
 * confirmed one to a single registered listener. onCreate inflates the layout, builds the adapter
 * over stringList, wires the cancel and confirm buttons and sizes the window. Call setdata and
 * setTitle only after onCreate has run (the first show()), because accountSelectAdapter and
 * titleTV are null until then.
 */
package com.welnelio.controller.activity.business;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.welnelio.controller.R;
import com.welnelio.controller.adapter.center.AccountSelectAdapter;
import com.yabei.bottomnavigation.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AccountSelectDialog extends Dialog {

    /**
     * The adapter is handed this list instance, and both setdata overloads refill it in place
     * instead of reassigning the field.
     */
    private List<String> stringList = new ArrayList<>();
    private List<String> stringNameList = new ArrayList<>();

    private TextView titleTV;
    private ListView listView;
    private AccountSelectAdapter accountSelectAdapter;
    private ClickListener clickListener;
    private Context context;

    public AccountSelectDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    public AccountSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected AccountSelectDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Replaces the list contents, then notifies the adapter; a null accountSelectAdapter means
     * onCreate has not run yet.
     */
    public void setdata(List<String> data) {
        this.stringList.clear();
        this.stringList.addAll(data);
        accountSelectAdapter.notifyDataSetChanged();
    }

    /**
     * Same as the single-list overload, and also replaces stringNameList.
     */
    public void setdata(List<String> data, List<String> stringNameList) {
        this.stringList.clear();
        this.stringList.addAll(data);
        this.stringNameList.clear();
        this.stringNameList.addAll(stringNameList);
        accountSelectAdapter.notifyDataSetChanged();
    }

    /**
     * Overrides Dialog.setTitle to write into the layout's own title view, so it needs titleTV
     * from onCreate.
     */
    public void setTitle(String title) {
        titleTV.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the size comes from the window attributes set below rather than
        // from the layout's root params.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_account_select, null);
        TextView cancelTV = view.findViewById(R.id.cancelTV);
        TextView ensureTV = view.findViewById(R.id.ensureTV);
        titleTV = view.findViewById(R.id.titleTV);
        listView = view.findViewById(R.id.accountSelectLV);
        accountSelectAdapter = new AccountSelectAdapter(getContext(), stringList);
        listView.setAdapter(accountSelectAdapter);

        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ensureTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the adapter's selection index against the current list. For example, with
                // three items and a selection of 5 (or -1), the listener is skipped, but the
                // dialog still closes.
                int position = accountSelectAdapter.getSelectPosition();
                if (clickListener != null && position >= 0 && position < stringList.size()) {
                    clickListener.ensure(stringList.get(position), position);
                }
                dismiss();
            }
        });

        // Anchors the window to the bottom, removes the decor padding and sets the size: full
        // width and 275dp converted to pixels for the current density.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度
        int height = Utils.dp2px(context, 275);
        wl.height = height; // 设置高度
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM); // 设置显示在底部
        window.setWindowAnimations(R.style.dialogWindowAnim); // 添加动画
        // Sets the content last, after the window attributes and the animation style are in place.
        setContentView(view);
    }

    /**
     * Receives the confirmed string and its index in the list.
     */
    public interface ClickListener {
        void ensure(String phone, int position);
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one.
     */
    public void addClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
