/*
 * Holds a single data object with clinic name, doctor name and wearingDays; wearingDays is a
 * String, so any numeric use needs parsing and a null check.
 */
package com.welnelio.controller.bean;

public class ExchangeInfoAll {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String clinicName;
        private String doctorName;
        private String wearingDays;

        public String getClinicName() {
            return clinicName;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getWearingDays() {
            return wearingDays;
        }
    }
}
