/*
 * Read-only model whose data holds a list of entries carrying only a picture string; with no
 * setters, fields are set by reflection or stay null.
 */
package com.welvetia.globalgood.model.home;

import java.util.List;

public class Home3Data {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String pic;

            public String getPic() {
                return pic;
            }
        }
    }
}
