// Stand-in for com.github.mikephil.charting.components.ComponentBase (a chart library that no
// registry serves): a part of a chart that can be switched off (axis, legend, description).
package com.github.mikephil.charting.components;

public class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
