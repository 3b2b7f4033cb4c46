/*
 * Holds a user profile inside data: role, department, contact and image Strings plus a list of
 * clinics, each an id and a name, all read through getters only.
 */
package com.welnelio.controller.bean;

import java.util.List;

public class UserInfo {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * May be null or hold several entries; code picking a clinic must handle the null, empty
         * and many-entry cases rather than assume exactly one.
         */
        private List<ClinicListDTO> clinicList;
        private String departmentName;
        private String headImg;
        /**
         * roleId and roleName are independent Strings; nothing here ties one to the other.
         */
        private String roleId;
        private String roleName;
        private String userGender;
        private String userName;
        private String userPhone;

        public List<ClinicListDTO> getClinicList() {
            return clinicList;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getUserGender() {
            return userGender;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public static class ClinicListDTO {
            private String clinicId;
            private String clinicName;

            public String getClinicId() {
                return clinicId;
            }

            public String getClinicName() {
                return clinicName;
            }
        }
    }
}
