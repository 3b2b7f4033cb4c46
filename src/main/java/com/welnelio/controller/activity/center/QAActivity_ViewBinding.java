/*
 * Assigns the six @BindView fields of a QAActivity by looking each id up under a root view and
 * casting it to the field's type, and clears them again in unbind. No listeners are installed, so
 * unbinding only nulls the fields.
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

public class QAActivity_ViewBinding implements Unbinder {
  private QAActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public QAActivity_ViewBinding(QAActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QAActivity_ViewBinding(QAActivity target, View source) {
    this.target = target;

    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", ConstraintLayout.class);
    target.searchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'searchName'", EditText.class);
    target.clinicListview = Utils.findRequiredViewAsType(source, R.id.clinic_listview, "field 'clinicListview'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    QAActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields read null.
    target.layoutBack = null;
    target.searchName = null;
    target.clinicListview = null;
    target.loading = null;
    target.tvNodata = null;
    target.layoutLoading = null;
  }
}
