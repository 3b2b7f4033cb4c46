/*
 * Models an address-list reply with an int code, a message and a data object holding a list of
 * address records. Each record carries both the codes (province, city, area) and their display
 * names, alongside contact, label and default-status text. Fields are read-only here: no
 * constructor or setter assigns them, so they are filled reflectively or stay at their defaults.
 */
package com.welnelio.controller.bean.agent;

import java.util.List;

public class AddressListBean {
    /**
     * Defaults to 0 when never assigned, so this getter alone cannot tell a zero code from a
     * missing one.
     */
    private int code;
    private DataDTO data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDTO {
        private List<RecordsDTO> records;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public static class RecordsDTO {
            private String addressId;
            private String addressInfo;
            private String area;
            private String areaName;
            private String city;
            private String cityName;
            /**
             * Kept as raw text and not parsed to a boolean here, so callers compare the String
             * themselves.
             */
            private String defaultStatus;
            private String label;
            private String name;
            private String phone;
            private String province;
            private String provinceName;

            public String getAddressId() {
                return addressId;
            }

            public String getAddressInfo() {
                return addressInfo;
            }

            public String getArea() {
                return area;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getCity() {
                return city;
            }

            public String getCityName() {
                return cityName;
            }

            public String getDefaultStatus() {
                return defaultStatus;
            }

            public String getLabel() {
                return label;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince() {
                return province;
            }

            public String getProvinceName() {
                return provinceName;
            }
        }
    }
}
