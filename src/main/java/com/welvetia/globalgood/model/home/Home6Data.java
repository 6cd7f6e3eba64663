/*
 * Holder classes nested three deep: Home6Data, DataBeanX and ListBean have no fields, and only the
 * innermost DataBean carries data. That data is compose_name, username, add_time and num, all
 * strings filled by reflection or left null.
 */
package com.welvetia.globalgood.model.home;

public class Home6Data {

    public static class DataBeanX {

        public static class ListBean {

            public static class DataBean {

                private String compose_name;
                private String username;
                private String add_time;
                /**
                 * num is text, so parse it before doing arithmetic on it.
                 */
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
