/*
 * Binds AgentDistrictActivity's listview field to the RecyclerView under a root, failing at
 * construction if the id is missing or not a RecyclerView. No click listeners are set, so unbind
 * only clears the field and may run once.
 */
package com.welnelio.controller.activity.sale;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class AgentDistrictActivity_ViewBinding implements Unbinder {
    private AgentDistrictActivity target;

    public AgentDistrictActivity_ViewBinding(AgentDistrictActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AgentDistrictActivity_ViewBinding(AgentDistrictActivity target, View source) {
        this.target = target;
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AgentDistrictActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call throw.
        this.target = null;

        target.listview = null;
    }
}
