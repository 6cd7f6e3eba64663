/*
 * Reply holder for the management center page: a message plus returnData with the user's profile
 * and four item blocks. Each block is a list of BlockBean, so action, order, operate and goods
 * entries all share one shape of name, value, open flag and url. Getters return the raw fields, so
 * any key the reply lacks reads as null for objects and strings and as 0 for is_open.
 */
package com.welvetia.globalgood.model;

import java.util.List;

public class CenterManageData {

    private String returnMsg;
    private ReturnDataBean returnData;

    public String getReturnMsg() {
        return returnMsg;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        /**
         * Profile fields are all strings, card_no and create_time included, so they are shown as
         * sent and need parsing before any arithmetic or date handling.
         */
        private UserInfoBean user_info;
        private List<BlockBean> action_block;
        private List<BlockBean> order_block;
        private List<BlockBean> operate_block;
        private List<BlockBean> goods_block;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public List<BlockBean> getAction_block() {
            return action_block;
        }

        public List<BlockBean> getOrder_block() {
            return order_block;
        }

        public List<BlockBean> getOperate_block() {
            return operate_block;
        }

        public List<BlockBean> getGoods_block() {
            return goods_block;
        }

        public static class UserInfoBean {

            private String avatar;
            private String rank_sup_bg;
            private String sup_badge;
            private String username;
            private String user_rank;
            private String rank_desc_text;
            private String card_no;
            private String create_time;
            private String rank_desc_link;

            public String getAvatar() {
                return avatar;
            }

            public String getRank_sup_bg() {
                return rank_sup_bg;
            }

            public String getSup_badge() {
                return sup_badge;
            }

            public String getUsername() {
                return username;
            }

            public String getUser_rank() {
                return user_rank;
            }

            public String getRank_desc_text() {
                return rank_desc_text;
            }

            public String getCard_no() {
                return card_no;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getRank_desc_link() {
                return rank_desc_link;
            }
        }

        /**
         * Shared by all four block lists; which block a BlockBean belongs to is known only from
         * the getter that returned its list.
         */
        public static class BlockBean {

            private String name;
            private String value;
            /**
             * Kept as an int beside url, in the same shape as the open flag and url that
             * IconItemData hands to ApiAction.intoWeb.
             */
            private int is_open;
            private String url;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public int getIs_open() {
                return is_open;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
