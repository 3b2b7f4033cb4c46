/*
 * Wraps an int code and a list of entries, each pairing a photo URL String with a treatment status
 * String; the list stays null when never filled, so callers check it before iterating.
 */
package com.welnelio.controller.bean;

import java.util.List;

public class CaseCompareBean {
    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String photoUrl;
        private String treatmentStatus;

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getTreatmentStatus() {
            return treatmentStatus;
        }
    }
}
