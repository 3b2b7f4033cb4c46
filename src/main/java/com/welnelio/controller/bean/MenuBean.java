/*
 * Holds a list of menu entries, each with a name, a config String and a count String; count is
 * text, so numeric use needs parsing and a null check.
 */
package com.welnelio.controller.bean;

import java.util.List;

public class MenuBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String count;
        private String menuConfig;
        private String menuName;

        public String getCount() {
            return count;
        }

        public String getMenuConfig() {
            return menuConfig;
        }

        public String getMenuName() {
            return menuName;
        }
    }
}
