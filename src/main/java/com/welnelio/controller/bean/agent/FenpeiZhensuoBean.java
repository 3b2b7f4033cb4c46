/*
 * Groups clinic entries by city. The top level is a list of city objects, each with a city code, a
 * city name and a list of entries holding an agent id, a bind value, a clinic id and name, and a
 * user id. All values are read-only Strings except bind, whose setter lets a caller change it in
 * place.
 */
package com.welnelio.controller.bean.agent;

import java.util.List;

public class FenpeiZhensuoBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String city;
        private String cityName;
        private List<ListDTO> list;

        public String getCity() {
            return city;
        }

        public String getCityName() {
            return cityName;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private String agentId;
            private String bind;
            private String clinicId;
            private String clinicName;
            private String userId;

            public String getAgentId() {
                return agentId;
            }

            public String getBind() {
                return bind;
            }

            /**
             * Mutates the entry inside the shared list, so the change shows wherever that list is
             * referenced.
             */
            public void setBind(String bind) {
                this.bind = bind;
            }

            public String getClinicId() {
                return clinicId;
            }

            public String getClinicName() {
                return clinicName;
            }

            public String getUserId() {
                return userId;
            }
        }
    }
}
