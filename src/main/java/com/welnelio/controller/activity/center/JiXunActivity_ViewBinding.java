/*
 * Binds JiXunActivity's six view fields to views found by ID under a given root, and clears them
 * on unbind so the activity no longer holds those views.
 */
package com.welnelio.controller.activity.center;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnelio.controller.R;
import com.wang.avi.AVLoadingIndicatorView;

public class JiXunActivity_ViewBinding implements Unbinder {
    private JiXunActivity target;

    public JiXunActivity_ViewBinding(JiXunActivity target) {
        // Uses the window's decor view as root, so setContentView must have run first;
        // JiXunActivity binds right after setting its content view.
        this(target, target.getWindow().getDecorView());
    }

    public JiXunActivity_ViewBinding(JiXunActivity target, View source) {
        this.target = target;

        // A missing ID or a view of another type throws at bind time with the field name in the
        // message, instead of leaving the field null.
        target.layoutBack =
      Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", ConstraintLayout.class);
        target.searchName =
      Utils.findRequiredViewAsType(source, R.id.search_name, "field 'searchName'", EditText.class);
        target.clinicListview =
            Utils.findRequiredViewAsType(source, R.id.clinic_listview, "field 'clinicListview'", RecyclerView.class);
        target.loading =
            Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
        target.tvNodata =
      Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.layoutLoading =
      Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        JiXunActivity target = this.target;
        // Guards against unbinding twice, since the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layoutBack = null;
        target.searchName = null;
        target.clinicListview = null;
        target.loading = null;
        target.tvNodata = null;
        target.layoutLoading = null;
    }
}
