/*
 * Connects AgentDetailActivity's annotated view fields to views under a root, and routes taps on
 * tv_zhensuo, tv_ck and layout_region to its onClick. Each lookup is required, so a missing id or
 * a view of the wrong type fails during construction. unbind reverses every step and may run once
 * only.
 */
package com.welnelio.controller.activity.sale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class AgentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks that the bindings were already cleared.
     */
    private AgentDetailActivity target;
    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View view7f090692;
    private View view7f0904af;
    private View view7f0902b2;

    public AgentDetailActivity_ViewBinding(AgentDetailActivity target) {
        // Searches the whole window, so the activity's content view must already be set, as
        // onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public AgentDetailActivity_ViewBinding(AgentDetailActivity target, View source) {
        this.target = target;
        target.tvZhensuoName = Utils.findRequiredViewAsType(source, R.id.tv_zhensuo_name, "field 'tvZhensuoName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvMima = Utils.findRequiredViewAsType(source, R.id.tv_mima, "field 'tvMima'", TextView.class);
        target.agentName = Utils.findRequiredViewAsType(source, R.id.agent_name, "field 'agentName'", TextView.class);
        target.agentAddress = Utils.findRequiredViewAsType(source, R.id.agent_address, "field 'agentAddress'", TextView.class);
        target.agentContent = Utils.findRequiredViewAsType(source, R.id.agent_content, "field 'agentContent'", TextView.class);
        target.sale = Utils.findRequiredViewAsType(source, R.id.sale, "field 'sale'", TextView.class);
        // The raw view is kept for the listener, and castView then checks it is a TextView before
        // assigning the field.
        view7f090692 = Utils.findRequiredView(source, R.id.tv_zhensuo, "field 'tvZhensuo' and method 'onClick'");
        target.tvZhensuo = Utils.castView(view7f090692, R.id.tv_zhensuo, "field 'tvZhensuo'", TextView.class);
        // The debouncing listener collapses rapid repeated taps into a single onClick call.
        view7f090692.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
        view7f0904af = Utils.findRequiredView(source, R.id.tv_ck, "field 'tvCk' and method 'onClick'");
        target.tvCk = Utils.castView(view7f0904af, R.id.tv_ck, "field 'tvCk'", TextView.class);
        view7f0904af.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCheckQuyu = Utils.findRequiredViewAsType(source, R.id.tv_check_quyu, "field 'tvCheckQuyu'", TextView.class);
        target.agent_createtime = Utils.findRequiredViewAsType(source, R.id.agent_createtime, "field 'agent_createtime'", TextView.class);
        target.tv_fpqy = Utils.findRequiredViewAsType(source, R.id.tv_fpqy, "field 'tv_fpqy'", TextView.class);
        view7f0902b2 = Utils.findRequiredView(source, R.id.layout_region, "field 'layout_region' and method 'onClick'");
        target.layout_region = Utils.castView(view7f0902b2, R.id.layout_region, "field 'layout_region'", ConstraintLayout.class);
        view7f0902b2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AgentDetailActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvZhensuoName = null;
        target.tvPhone = null;
        target.tvMima = null;
        target.agentName = null;
        target.agentAddress = null;
        target.agentContent = null;
        target.sale = null;
        target.tvZhensuo = null;
        target.ivTouxiang = null;
        target.tvCk = null;
        target.tvCheckQuyu = null;
        target.agent_createtime = null;
        target.tv_fpqy = null;
        target.layout_region = null;
        // Removing the listeners drops the views' references to target, whose onClick the
        // listeners call.
        view7f090692.setOnClickListener(null);
        view7f090692 = null;
        view7f0904af.setOnClickListener(null);
        view7f0904af = null;
        view7f0902b2.setOnClickListener(null);
        view7f0902b2 = null;
    }
}
