/*
 * Binds an AddSaleActivity to its layout. The constructor looks up each required view by id, casts
 * it, stores it in the activity's fields and attaches debounced click listeners to four of them.
 * Those four clickable views are also kept in this object's own fields, so unbind can detach their
 * listeners after the activity's references are cleared. unbind may run once; a second call finds
 * target null and throws.
 */
package com.welnelio.controller.activity.agent;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class AddSaleActivity_ViewBinding implements Unbinder {
    private AddSaleActivity target;

    private View tvBirthView;
    private View tvChooseclinicView;
    private View btnBoyView;
    private View btnGirlView;

    public AddSaleActivity_ViewBinding(AddSaleActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's content hierarchy; a missing required view makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    public AddSaleActivity_ViewBinding(final AddSaleActivity target, View source) {
        this.target = target;

        target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
        target.tvMima = Utils.findRequiredViewAsType(source, R.id.tv_mima, "field 'tvMima'", EditText.class);
        View view;
        // Clickable views are fetched as a plain View first, so one reference can be cast into the
        // field, kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_birth, "field 'tvBirth' and method 'onClick'");
        target.tvBirth = Utils.castView(view, R.id.tv_birth, "field 'tvBirth'", TextView.class);
        tvBirthView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, then forwards the clicked view to
        // the activity's onClick(View).
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_chooseclinic, "field 'tvChooseclinic' and method 'onClick'");
        target.tvChooseclinic = Utils.castView(view, R.id.tv_chooseclinic, "field 'tvChooseclinic'", TextView.class);
        tvChooseclinicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This view calls the activity's no-argument onClick, not onClick(View) as the
                // other three clickable views do.
                target.onClick();
            }
        });
        target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", Button.class);
        view = Utils.findRequiredView(source, R.id.btn_boy, "field 'btn_boy' and method 'onClick'");
        target.btn_boy = Utils.castView(view, R.id.btn_boy, "field 'btn_boy'", TextView.class);
        btnBoyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_girl, "field 'btn_girl' and method 'onClick'");
        target.btn_girl = Utils.castView(view, R.id.btn_girl, "field 'btn_girl'", TextView.class);
        btnGirlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layout_8 = Utils.findRequiredViewAsType(source, R.id.layout_8, "field 'layout_8'", ConstraintLayout.class);
        target.layout_5 = Utils.findRequiredViewAsType(source, R.id.layout_5, "field 'layout_5'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        AddSaleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field resets means any later unbind call hits the null check
        // above and throws.
        this.target = null;

        target.tvSale = null;
        target.tvPhone = null;
        target.tvMima = null;
        target.tvBirth = null;
        target.tvMail = null;
        target.tvChooseclinic = null;
        target.btn_sure = null;
        target.btn_boy = null;
        target.btn_girl = null;
        target.layout_8 = null;
        target.layout_5 = null;

        // Removing the listeners matters because each anonymous listener captured target and would
        // otherwise keep the activity reachable through the retained views.
        tvBirthView.setOnClickListener(null);
        tvBirthView = null;
        tvChooseclinicView.setOnClickListener(null);
        tvChooseclinicView = null;
        btnBoyView.setOnClickListener(null);
        btnBoyView = null;
        btnGirlView.setOnClickListener(null);
        btnGirlView = null;
    }
}
