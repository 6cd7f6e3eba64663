/*
 * Reply holder for the camera list VedioAdapter shows: status Code, returnMsg and returnData whose
 * list has one ListBean per camera.
 */
package com.welvetia.globalgood.model;

import java.util.List;

public class VedioData {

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

            private String name;
            /**
             * Two address strings named for the RTMP and RTSP protocols; VedioAdapter displays
             * only name, so neither is read there.
             */
            private String rtmp;
            private String rtsp;

            public String getName() {
                return name;
            }

            public String getRtmp() {
                return rtmp;
            }

            public String getRtsp() {
                return rtsp;
            }
        }
    }
}
