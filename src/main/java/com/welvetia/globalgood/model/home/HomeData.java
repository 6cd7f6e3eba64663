/*
 * Read-only model of a returnData list whose entries each carry two ints, type and is_show, left
 * at 0 unless set by reflection.
 */
package com.welvetia.globalgood.model.home;

import java.util.List;

public class HomeData {

    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        private int type;
        private int is_show;

        public int getType() {
            return type;
        }

        public int getIs_show() {
            return is_show;
        }
    }
}
