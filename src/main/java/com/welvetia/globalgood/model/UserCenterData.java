package com.welvetia.globalgood.model;

import java.util.List;

/**
 * Reply holder for the user center page: returnData carries the user's profile, four item lists
 * and two action entries. The four list sections each wrap a list of the one ItemBean type, so an
 * entry is read alike whatever section it came from; set_action and supplier_action share
 * ActionBean. Getters hand back the raw fields, null for missing objects and strings and 0 for
 * missing ints.
 */
public class UserCenterData {

    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        private UserInfoBean user_info;
        private MallOrderBean mall_order;
        private MallInfoBean mall_info;
        private MiddleAdBean middle_ad;
        private MallOperateBean mall_operate;
        private ActionBean set_action;
        private ActionBean supplier_action;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public MallOrderBean getMall_order() {
            return mall_order;
        }

        public MallInfoBean getMall_info() {
            return mall_info;
        }

        public MiddleAdBean getMiddle_ad() {
            return middle_ad;
        }

        public MallOperateBean getMall_operate() {
            return mall_operate;
        }

        public ActionBean getSet_action() {
            return set_action;
        }

        public ActionBean getSupplier_action() {
            return supplier_action;
        }

        public static class UserInfoBean {

            private String avatar;
            private String rank_center_bg;
            private String user_rank;
            /**
             * rank_color is a string as received; turning it into a color is left to the caller.
             */
            private String rank_color;
            private String rank_desc_link;
            private String username;
            private String pay_points;

            public String getAvatar() {
                return avatar;
            }

            public String getRank_center_bg() {
                return rank_center_bg;
            }

            public String getUser_rank() {
                return user_rank;
            }

            public String getRank_color() {
                return rank_color;
            }

            public String getRank_desc_link() {
                return rank_desc_link;
            }

            public String getUsername() {
                return username;
            }

            public String getPay_points() {
                return pay_points;
            }
        }

        /**
         * MallOrderBean, MallInfoBean, MiddleAdBean and MallOperateBean have the same single
         * field, so each section is reached by two calls, for example getMall_order().getList().
         */
        public static class MallOrderBean {

            private List<ItemBean> list;

            public List<ItemBean> getList() {
                return list;
            }
        }

        public static class MallInfoBean {

            private List<ItemBean> list;

            public List<ItemBean> getList() {
                return list;
            }
        }

        public static class MiddleAdBean {

            private List<ItemBean> list;

            public List<ItemBean> getList() {
                return list;
            }
        }

        public static class MallOperateBean {

            private List<ItemBean> list;

            public List<ItemBean> getList() {
                return list;
            }
        }

        /**
         * One entry type for all four sections. type, is_show and is_open are ints left at 0 when
         * never set, while value, like the other strings, can be null; IconItemData, by contrast,
         * turns a null value into "".
         */
        public static class ItemBean {

            private int type;
            private int is_show;
            private int is_open;
            private String name;
            private String ico;
            private String value;
            private String url;
            private String pic;

            public int getType() {
                return type;
            }

            public int getIs_show() {
                return is_show;
            }

            public int getIs_open() {
                return is_open;
            }

            public String getName() {
                return name;
            }

            public String getIco() {
                return ico;
            }

            public String getValue() {
                return value;
            }

            public String getUrl() {
                return url;
            }

            public String getPic() {
                return pic;
            }
        }

        /**
         * Holds only two int flags and a tips string, with no url, so an action entry carries no
         * link of its own.
         */
        public static class ActionBean {

            private int is_open;
            private int is_show;
            private String tips;

            public int getIs_open() {
                return is_open;
            }

            public int getIs_show() {
                return is_show;
            }

            public String getTips() {
                return tips;
            }
        }
    }
}
