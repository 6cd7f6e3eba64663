/*
 * Holds a login response: a result, Code and returnMsg envelope around a payload of tokens, URLs
 * and identifiers. The outer getters return fields unchanged, so getReturnData can be null. The
 * nested bean's getters turn null into an empty string, so callers never get null from them. Its
 * toString renders the payload as JSON through Gson.
 */
package com.welvetia.globalgood.model;

import com.google.gson.Gson;

public class LoginData {

    private String result;
    private int Code;
    private String returnMsg;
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

        private String token;
        private String matchToken;
        private String matchUrl;
        private String mallUrl;
        private String mallMobileHash;
        private String mallAppid;

        /**
         * Each getter in this bean maps null to "", so an empty result can mean an absent value or
         * an empty one. Setters store null as given.
         */
        public String getToken() {
            return token == null ? "" : token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getMatchToken() {
            return matchToken == null ? "" : matchToken;
        }

        public void setMatchToken(String matchToken) {
            this.matchToken = matchToken;
        }

        public String getMatchUrl() {
            return matchUrl == null ? "" : matchUrl;
        }

        public void setMatchUrl(String matchUrl) {
            this.matchUrl = matchUrl;
        }

        public String getMallUrl() {
            return mallUrl == null ? "" : mallUrl;
        }

        public void setMallUrl(String mallUrl) {
            this.mallUrl = mallUrl;
        }

        public String getMallMobileHash() {
            return mallMobileHash == null ? "" : mallMobileHash;
        }

        public void setMallMobileHash(String mallMobileHash) {
            this.mallMobileHash = mallMobileHash;
        }

        public String getMallAppid() {
            return mallAppid == null ? "" : mallAppid;
        }

        public void setMallAppid(String mallAppid) {
            this.mallAppid = mallAppid;
        }

        /**
         * Builds a new Gson on each call. Gson writes field values, not getter results, and by
         * default leaves out null fields, so an unset token is missing from the JSON even though
         * getToken returns "".
         */
        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }
}
