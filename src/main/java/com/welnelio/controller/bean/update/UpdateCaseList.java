/*
 * Carries a single boolean flag, set at construction and changeable later; there is no no-argument
 * constructor.
 */
package com.welnelio.controller.bean.update;

public class UpdateCaseList {

    public boolean isNeedUpdate() {
        return isNeedUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        isNeedUpdate = needUpdate;
    }

    private boolean isNeedUpdate;

    public UpdateCaseList(boolean isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }
}
