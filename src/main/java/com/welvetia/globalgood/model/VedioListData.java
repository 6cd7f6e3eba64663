/*
 * Reply holder with no status wrapper: a company_name and a data list whose entries each hold a
 * title, a final_id, a url and a jpg string, all returned as received and null when missing.
 */
package com.welvetia.globalgood.model;

import java.util.List;

public class VedioListData {

    private String company_name;
    private List<DataBean> data;

    public String getCompany_name() {
        return company_name;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String final_id;
        private String url;
        private String jpg;

        public String getTitle() {
            return title;
        }

        public String getFinal_id() {
            return final_id;
        }

        public String getUrl() {
            return url;
        }

        public String getJpg() {
            return jpg;
        }
    }
}
