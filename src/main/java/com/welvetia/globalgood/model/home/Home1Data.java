/*
 * Read-only model: data holds a list of entries, each with a picture, a link and an is_open int.
 * With no setters or constructor, fields are set only by reflection, for example by a JSON mapper,
 * or stay null and 0.
 */
package com.welvetia.globalgood.model.home;

import java.util.List;

public class Home1Data {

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
            private String url;
            private int is_open;

            public String getPic() {
                return pic;
            }

            public String getUrl() {
                return url;
            }

            public int getIs_open() {
                return is_open;
            }
        }
    }
}
