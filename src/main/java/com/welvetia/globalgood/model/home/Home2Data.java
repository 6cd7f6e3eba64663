/*
 * Read-only model whose data holds a list of entries, each with name, ico, url and tips strings
 * and two int flags, is_show and is_open. No setters exist, so fields are filled by reflection or
 * stay null and 0.
 */
package com.welvetia.globalgood.model.home;

import java.util.List;

public class Home2Data {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stays null unless set by reflection, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int is_show;
            private String name;
            private String ico;
            private String url;
            private int is_open;
            private String tips;

            public int getIs_show() {
                return is_show;
            }

            public String getName() {
                return name;
            }

            public String getIco() {
                return ico;
            }

            public String getUrl() {
                return url;
            }

            public int getIs_open() {
                return is_open;
            }

            public String getTips() {
                return tips;
            }
        }
    }
}
