/*
 * Reply holder for a project list: status Code, returnMsg and returnData whose list holds one
 * ListBean per project. Every value, ids included, is a string returned as received, or null when
 * the reply lacked it.
 */
package com.welvetia.globalgood.model;

import java.util.List;

public class ProjectListData {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String project_id;
            private String project_name;
            private String app_id;
            /**
             * Each project carries its own app_id and token next to its id and name, so they are
             * read per entry, not once per reply.
             */
            private String token;

            public String getProject_id() {
                return project_id;
            }

            public String getProject_name() {
                return project_name;
            }

            public String getApp_id() {
                return app_id;
            }

            public String getToken() {
                return token;
            }
        }
    }
}
