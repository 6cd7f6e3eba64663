/*
 * Reply holder for an account list: a status Code, a returnMsg and returnData, whose userList
 * entries each carry only an account string. There are no setters; every getter returns the raw
 * field, null when it was never set.
 */
package com.welvetia.globalgood.model;

import java.util.List;

public class AccountListData {

    private int Code;
    private String returnMsg;
    private ReturnDataBean returnData;

    public int getCode() {
        return Code;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        private List<UserListBean> userList;

        public List<UserListBean> getUserList() {
            return userList;
        }

        public static class UserListBean {

            private String account;

            public String getAccount() {
                return account;
            }
        }
    }
}
