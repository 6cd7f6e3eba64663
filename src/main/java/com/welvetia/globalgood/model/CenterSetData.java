/*
 * Reply holder for the settings page: returnData bundles the user's profile, two link entries,
 * feedback data and a task section. There is no status field at the top, only returnData, and
 * every getter returns its field as received, null or 0 when the key was missing.
 */
package com.welvetia.globalgood.model;

import java.util.List;

public class CenterSetData {

    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        private UserInfoBean user_info;
        /**
         * month_bill and about share LinkBean, so both are read from the same two values, is_open
         * and url.
         */
        private LinkBean month_bill;
        private LinkBean about;
        /**
         * The phone sits two levels down, read as getFeedback().getData().getPhone(); either level
         * is null if the reply lacks it.
         */
        private FeedbackBean feedback;
        private TaskBean task;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public LinkBean getMonth_bill() {
            return month_bill;
        }

        public LinkBean getAbout() {
            return about;
        }

        public FeedbackBean getFeedback() {
            return feedback;
        }

        public TaskBean getTask() {
            return task;
        }

        public static class UserInfoBean {

            private String avatar;
            private String rank_set_bg;
            private String username;
            /**
             * Points, level, day and count values arrive as strings and are shown as sent; parse
             * them before comparing or adding.
             */
            private String pay_points;
            private String level;
            private String enter_day;
            private String order_count;
            private String consume_count;
            private String economy_count;

            public String getAvatar() {
                return avatar;
            }

            public String getRank_set_bg() {
                return rank_set_bg;
            }

            public String getUsername() {
                return username;
            }

            public String getPay_points() {
                return pay_points;
            }

            public String getLevel() {
                return level;
            }

            public String getEnter_day() {
                return enter_day;
            }

            public String getOrder_count() {
                return order_count;
            }

            public String getConsume_count() {
                return consume_count;
            }

            public String getEconomy_count() {
                return economy_count;
            }
        }

        public static class LinkBean {

            private int is_open;
            private String url;

            public int getIs_open() {
                return is_open;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class FeedbackBean {

            private DataBean data;

            public DataBean getData() {
                return data;
            }

            public static class DataBean {

                private String phone;

                public String getPhone() {
                    return phone;
                }
            }
        }

        public static class TaskBean {

            /**
             * is_show is an int, 0 when never set; list holds the rows TaskAdapter binds.
             */
            private int is_show;
            private List<ListBean> list;

            public int getIs_show() {
                return is_show;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * TaskAdapter uses name as the row title and desc as the line below it.
             */
            public static class ListBean {

                private String name;
                private String desc;

                public String getName() {
                    return name;
                }

                public String getDesc() {
                    return desc;
                }
            }
        }
    }
}
