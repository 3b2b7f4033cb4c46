/*
 * Models a three-level name tree: each DataBean has a name and a list of ListBean, each ListBean a
 * name and a list of List2Bean, and each List2Bean only a name.
 */
package com.welnelio.controller.bean.center;

import java.util.List;

public class ApplianceResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private String name;

        public List<ListBean> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public static class ListBean {
            private List<List2Bean> list;
            private String name;

            public List<List2Bean> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            /**
             * The leaf level has no further list, so a walk over the tree stops here.
             */
            public static class List2Bean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
