/*
 * Read-only model of a response with its own name and url, whose data splits into two sections.
 * The supplier section is a named list of goods, each with a link, thumbnail, name and price. The
 * task section is a named list of tasks, each with a link, title, content, two time strings and a
 * phone number. Only reflection sets the private fields, so any of them, the lists included, can
 * be null.
 */
package com.welvetia.globalgood.model.home;

import java.util.List;

public class Home5Data {

    private String name;
    private String url;
    private DataBean data;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private SupplierBean supplier;
        private TaskBean task;

        public SupplierBean getSupplier() {
            return supplier;
        }

        public TaskBean getTask() {
            return task;
        }

        public static class SupplierBean {

            private String name;
            private List<ListBean> list;

            public String getName() {
                return name;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private String url;
                private String goods_thumb;
                private String goods_name;
                private String shop_price;

                public String getUrl() {
                    return url;
                }

                public String getGoods_thumb() {
                    return goods_thumb;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                /**
                 * Kept as text; parse it before comparing or adding prices.
                 */
                public String getShop_price() {
                    return shop_price;
                }
            }
        }

        public static class TaskBean {

            private String name;
            private List<ListBeanX> list;

            public String getName() {
                return name;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public static class ListBeanX {

                private String url;
                private String task_title;
                private String task_content;
                /**
                 * add_time and end_time are raw strings in whatever format the response sends, so
                 * parse them before comparing.
                 */
                private String add_time;
                private String end_time;
                private String mobile_phone;

                public String getUrl() {
                    return url;
                }

                public String getTask_title() {
                    return task_title;
                }

                public String getTask_content() {
                    return task_content;
                }

                public String getAdd_time() {
                    return add_time;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public String getMobile_phone() {
                    return mobile_phone;
                }
            }
        }
    }
}
