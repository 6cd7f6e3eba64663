/*
 * Read-only model with a name and data holding a list of entries, each a title and a time string;
 * fields are set only by reflection or stay null.
 */
package com.welvetia.globalgood.model.home;

import java.util.List;

public class Home7Data {

    private String name;
    private DataBean data;

    public String getName() {
        return name;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String title;
            private String time;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
