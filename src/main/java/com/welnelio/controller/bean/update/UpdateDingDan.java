/*
 * Carries a single boolean flag, set at construction and changeable later; there is no no-argument
 * constructor.
 */
package com.welnelio.controller.bean.update;

public class UpdateDingDan {
    public boolean isNeedUpdate() {
        return isNeedUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        isNeedUpdate = needUpdate;
    }

    private boolean isNeedUpdate;

    public UpdateDingDan(boolean isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }
}
