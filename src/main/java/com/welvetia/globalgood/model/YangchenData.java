/*
 * Holds a response envelope of result, Code and returnMsg around a payload that carries a session
 * id, an is_temp flag and nested groups of pm25, pm10 and tsp values. Nothing here computes or
 * validates anything. Each level is a static nested class with plain getters and setters. Numeric
 * fields are primitives and default to 0 when never set, so a missing value cannot be told apart
 * from a real zero. Object and list fields stay null when unset, and their getters return them
 * unchanged, unlike the string getters in LoginData.
 */
package com.welvetia.globalgood.model;

import java.util.List;

public class YangchenData {

    private String result;
    private int Code;
    private String returnMsg;
    /**
     * Null until set; callers must check it before reaching session_id or data, because
     * getReturnData returns the field as is.
     */
    private ReturnDataBean returnData;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        private String session_id;
        /**
         * Held as an int rather than a boolean, and 0 when never set. No constant here gives
         * meaning to any other value.
         */
        private int is_temp;
        /**
         * Null until set; it groups lastData, todayData, yesterdayData, maxData and the week and
         * weekData lists. Any of these can be null on its own.
         */
        private DataBean data;

        public String getSession_id() {
            return session_id;
        }

        public void setSession_id(String session_id) {
            this.session_id = session_id;
        }

        public int getIs_temp() {
            return is_temp;
        }

        public void setIs_temp(int is_temp) {
            this.is_temp = is_temp;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            private LastDataBean lastData;
            private TodayDataBean todayData;
            private YesterdayDataBean yesterdayData;
            private MaxDataBean maxData;
            /**
             * week and weekData are separate lists and nothing here ties their sizes together.
             * Code that pairs them by index must check both lengths itself.
             */
            private List<String> week;
            private List<WeekDataBean> weekData;

            public LastDataBean getLastData() {
                return lastData;
            }

            public void setLastData(LastDataBean lastData) {
                this.lastData = lastData;
            }

            public TodayDataBean getTodayData() {
                return todayData;
            }

            public void setTodayData(TodayDataBean todayData) {
                this.todayData = todayData;
            }

            public YesterdayDataBean getYesterdayData() {
                return yesterdayData;
            }

            public void setYesterdayData(YesterdayDataBean yesterdayData) {
                this.yesterdayData = yesterdayData;
            }

            public MaxDataBean getMaxData() {
                return maxData;
            }

            public void setMaxData(MaxDataBean maxData) {
                this.maxData = maxData;
            }

            public List<String> getWeek() {
                return week;
            }

            public void setWeek(List<String> week) {
                this.week = week;
            }

            public List<WeekDataBean> getWeekData() {
                return weekData;
            }

            public void setWeekData(List<WeekDataBean> weekData) {
                this.weekData = weekData;
            }

            /**
             * pm25 and pm10 are ints, while tsp and the three percent fields are doubles, so a
             * fractional pm25 or pm10 cannot be held in this class.
             */
            public static class LastDataBean {

                private int pm25;
                private int pm10;
                private double tsp;
                private double pm25_percent;
                private double pm10_percent;
                private double tsp_percent;

                public int getPm25() {
                    return pm25;
                }

                public void setPm25(int pm25) {
                    this.pm25 = pm25;
                }

                public int getPm10() {
                    return pm10;
                }

                public void setPm10(int pm10) {
                    this.pm10 = pm10;
                }

                public double getTsp() {
                    return tsp;
                }

                /**
                 * Takes an int, which Java widens into the double field, so 42 is stored as 42.0.
                 * getTsp returns that double.
                 */
                public void setTsp(int tsp) {
                    this.tsp = tsp;
                }

                public double getPm25_percent() {
                    return pm25_percent;
                }

                public void setPm25_percent(double pm25_percent) {
                    this.pm25_percent = pm25_percent;
                }

                public double getPm10_percent() {
                    return pm10_percent;
                }

                public void setPm10_percent(double pm10_percent) {
                    this.pm10_percent = pm10_percent;
                }

                public double getTsp_percent() {
                    return tsp_percent;
                }

                public void setTsp_percent(double tsp_percent) {
                    this.tsp_percent = tsp_percent;
                }
            }

            /**
             * Has the same six double fields as YesterdayDataBean but is a separate type, so an
             * instance of one cannot be assigned to the other. A change to either field list must
             * be repeated in the other if the two are to stay alike.
             */
            public static class TodayDataBean {

                private double avg_pm25;
                private double avg_pm10;
                private double avg_tsp;
                private double avg_pm25_percent;
                private double avg_pm10_percent;
                private double avg_tsp_percent;

                public double getAvg_pm25() {
                    return avg_pm25;
                }

                public void setAvg_pm25(double avg_pm25) {
                    this.avg_pm25 = avg_pm25;
                }

                public double getAvg_pm10() {
                    return avg_pm10;
                }

                public void setAvg_pm10(double avg_pm10) {
                    this.avg_pm10 = avg_pm10;
                }

                public double getAvg_tsp() {
                    return avg_tsp;
                }

                public void setAvg_tsp(double avg_tsp) {
                    this.avg_tsp = avg_tsp;
                }

                public double getAvg_pm25_percent() {
                    return avg_pm25_percent;
                }

                public void setAvg_pm25_percent(double avg_pm25_percent) {
                    this.avg_pm25_percent = avg_pm25_percent;
                }

                public double getAvg_pm10_percent() {
                    return avg_pm10_percent;
                }

                public void setAvg_pm10_percent(double avg_pm10_percent) {
                    this.avg_pm10_percent = avg_pm10_percent;
                }

                public double getAvg_tsp_percent() {
                    return avg_tsp_percent;
                }

                public void setAvg_tsp_percent(double avg_tsp_percent) {
                    this.avg_tsp_percent = avg_tsp_percent;
                }
            }

            /**
             * Mirrors TodayDataBean field for field. Each average and percent defaults to 0.0 when
             * not set.
             */
            public static class YesterdayDataBean {

                private double avg_pm25;
                private double avg_pm10;
                private double avg_tsp;
                private double avg_pm25_percent;
                private double avg_pm10_percent;
                private double avg_tsp_percent;

                public double getAvg_pm25() {
                    return avg_pm25;
                }

                public void setAvg_pm25(double avg_pm25) {
                    this.avg_pm25 = avg_pm25;
                }

                public double getAvg_pm10() {
                    return avg_pm10;
                }

                public void setAvg_pm10(double avg_pm10) {
                    this.avg_pm10 = avg_pm10;
                }

                public double getAvg_tsp() {
                    return avg_tsp;
                }

                public void setAvg_tsp(double avg_tsp) {
                    this.avg_tsp = avg_tsp;
                }

                public double getAvg_pm25_percent() {
                    return avg_pm25_percent;
                }

                public void setAvg_pm25_percent(double avg_pm25_percent) {
                    this.avg_pm25_percent = avg_pm25_percent;
                }

                public double getAvg_pm10_percent() {
                    return avg_pm10_percent;
                }

                public void setAvg_pm10_percent(double avg_pm10_percent) {
                    this.avg_pm10_percent = avg_pm10_percent;
                }

                public double getAvg_tsp_percent() {
                    return avg_tsp_percent;
                }

                public void setAvg_tsp_percent(double avg_tsp_percent) {
                    this.avg_tsp_percent = avg_tsp_percent;
                }
            }

            /**
             * Holds only ints, including tsp_max, whereas LastDataBean keeps tsp as a double.
             */
            public static class MaxDataBean {

                private int pm25_max;
                private int pm10_max;
                private int tsp_max;

                public int getPm25_max() {
                    return pm25_max;
                }

                public void setPm25_max(int pm25_max) {
                    this.pm25_max = pm25_max;
                }

                public int getPm10_max() {
                    return pm10_max;
                }

                public void setPm10_max(int pm10_max) {
                    this.pm10_max = pm10_max;
                }

                public int getTsp_max() {
                    return tsp_max;
                }

                public void setTsp_max(int tsp_max) {
                    this.tsp_max = tsp_max;
                }
            }

            /**
             * Uses float, which keeps about seven significant decimal digits. A value such as
             * 35.123456789 narrowed into these fields is rounded, and reading it back yields the
             * float's widened value, not the original.
             */
            public static class WeekDataBean {

                private float avg_pm25;
                private float avg_pm10;
                private float avg_tsp;

                public float getAvg_pm25() {
                    return avg_pm25;
                }

                public void setAvg_pm25(float avg_pm25) {
                    this.avg_pm25 = avg_pm25;
                }

                public float getAvg_pm10() {
                    return avg_pm10;
                }

                public void setAvg_pm10(float avg_pm10) {
                    this.avg_pm10 = avg_pm10;
                }

                public float getAvg_tsp() {
                    return avg_tsp;
                }

                public void setAvg_tsp(float avg_tsp) {
                    this.avg_tsp = avg_tsp;
                }
            }
        }
    }
}
