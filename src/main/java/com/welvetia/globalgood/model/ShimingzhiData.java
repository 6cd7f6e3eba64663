/*
 * Reply holder whose returnData.data bundles a list of project names, worker card and presence
 * counts, a week-based card record and a list of professions with head counts. Each section is its
 * own nested bean reached through data's getters, and every getter returns its field as received,
 * null or 0 when the key was missing. Most counts are strings; only sum, max and the values in all
 * are numbers.
 */
package com.welvetia.globalgood.model;

import java.util.List;

public class ShimingzhiData {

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

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            /**
             * The field names already start with get, so each getter doubles it: getProjectList is
             * read through getGetProjectList.
             */
            private List<GetProjectListBean> getProjectList;
            private GetNowCardWorkersBean getNowCardWorkers;
            private GetNowInWorkersBean getNowInWorkers;
            private GetTswkCardRecordBean getTswkCardRecord;
            private GetProfessionListBean getProfessionList;

            public List<GetProjectListBean> getGetProjectList() {
                return getProjectList;
            }

            public GetNowCardWorkersBean getGetNowCardWorkers() {
                return getNowCardWorkers;
            }

            public GetNowInWorkersBean getGetNowInWorkers() {
                return getNowInWorkers;
            }

            public GetTswkCardRecordBean getGetTswkCardRecord() {
                return getTswkCardRecord;
            }

            public GetProfessionListBean getGetProfessionList() {
                return getProfessionList;
            }

            public static class GetProjectListBean {

                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class GetNowCardWorkersBean {

                /**
                 * cardWorkers and yesterdayCard are strings while sum is an int, so combining them
                 * in arithmetic needs parsing first.
                 */
                private String cardWorkers;
                private String yesterdayCard;
                private int sum;

                public String getCardWorkers() {
                    return cardWorkers;
                }

                public String getYesterdayCard() {
                    return yesterdayCard;
                }

                public int getSum() {
                    return sum;
                }
            }

            public static class GetNowInWorkersBean {

                private String nowInWorkers;
                private String notINWorkers;

                public String getNowInWorkers() {
                    return nowInWorkers;
                }

                public String getNotINWorkers() {
                    return notINWorkers;
                }
            }

            public static class GetTswkCardRecordBean {

                /**
                 * max is sent with the record, not computed here from all.
                 */
                private int max;
                private List<String> weeks;
                /**
                 * Boxed Integers: an element can be null, and unboxing a null one throws.
                 */
                private List<Integer> all;

                public int getMax() {
                    return max;
                }

                public List<String> getWeeks() {
                    return weeks;
                }

                public List<Integer> getAll() {
                    return all;
                }
            }

            public static class GetProfessionListBean {

                /**
                 * Wraps its list in one more object, so the list is read as
                 * getGetProfessionList().getProfessionList().
                 */
                private List<ProfessionListBean> professionList;

                public List<ProfessionListBean> getProfessionList() {
                    return professionList;
                }

                public static class ProfessionListBean {

                    private String name;
                    /**
                     * peopleNum is a string, shown as sent and parsed before any sum.
                     */
                    private String peopleNum;

                    public String getName() {
                        return name;
                    }

                    public String getPeopleNum() {
                        return peopleNum;
                    }
                }
            }
        }
    }
}
