/*
 * Version check reply: status and message at the top, and the release details three levels down,
 * read as getData().getList().getInfo().
 */
package com.welvetia.globalgood.model;

public class VersionData {

    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Despite its name, list holds a single ListBean object, not a collection.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            private InfoBean info;

            public InfoBean getInfo() {
                return info;
            }

            public static class InfoBean {

                /**
                 * versioncode is a string, so comparing versions means parsing it first; a text
                 * comparison would rank "10" below "9".
                 */
                private String versioncode;
                private String apkurl;
                private String content;

                public String getVersioncode() {
                    return versioncode;
                }

                public String getApkurl() {
                    return apkurl;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
