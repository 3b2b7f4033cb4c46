/*
 * Binds the four view fields of InstrumentStyleActivity by resource ID and clears them again on
 * unbind.
 */
package com.welnelio.controller.activity.center;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnelio.controller.R;
import com.welnelio.controller.ui.MyListView;

public class InstrumentStyleActivity_ViewBinding implements Unbinder {
    private InstrumentStyleActivity target;

    public InstrumentStyleActivity_ViewBinding(InstrumentStyleActivity target) {
        // With no explicit root, views are searched under the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public InstrumentStyleActivity_ViewBinding(InstrumentStyleActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view has another type, and names the
        // field in the message.
        target.oneListView = Utils.findRequiredViewAsType(source, R.id.oneList, "field 'oneListView'", MyListView.class);
        target.twoListView = Utils.findRequiredViewAsType(source, R.id.twoList, "field 'twoListView'", MyListView.class);
        target.threeListView = Utils.findRequiredViewAsType(source, R.id.threeList, "field 'threeListView'", MyListView.class);
        target.btn_choose = Utils.findRequiredViewAsType(source, R.id.btn_choose, "field 'btn_choose'", TextView.class);
    }

    @Override
    public void unbind() {
        InstrumentStyleActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oneListView = null;
        target.twoListView = null;
        target.threeListView = null;
        target.btn_choose = null;
    }
}
