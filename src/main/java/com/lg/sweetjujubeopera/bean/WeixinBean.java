/*
 * Holds the backend's answer to a WeChat pay order: a success flag and one result whose fields are
 * the values a WeChat pay request needs. Each value stays as text exactly as parsed, timestamp
 * included, so it can be passed on unchanged.
 */
package com.lg.sweetjujubeopera.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay order (goPay).
 */
public class WeixinBean {

    private boolean success;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * The key in the data is "package", which is a Java keyword, so the field is named
         * packageX and the annotation maps that key onto it.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Kept as a string rather than a number, so the digits are handed on exactly as they
         * arrive.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
