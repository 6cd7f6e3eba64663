package com.welvetia.globalgood.model.home;

import java.util.List;

public class Home6Data {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                private String compose_name;
                private String username;
                private String add_time;
                private String num;

                public String getCompose_name() {
                    return compose_name;
                }

                public String getUsername() {
                    return username;
                }

                public String getAdd_time() {
                    return add_time;
                }

                public String getNum() {
                    return num;
                }
            }
        }
    }
}
