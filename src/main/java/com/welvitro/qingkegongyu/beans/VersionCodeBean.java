/*
 * Carries the version-check reply that the checkVersion callbacks of MainContract,
 * RentHouseContract and SplashContract receive: Code, Message and a DataBean with the file path.
 */
package com.welvitro.qingkegongyu.beans;

/**
 * Version/UserVersion.ashx GetVersionPath and GetVersionPatch: the file to download, if any.
 */
public class VersionCodeBean {
    private int Code;
    private String Message;
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String UrlPath;
        /**
         * An int rather than a boolean; this class does not say which values mean forced.
         */
        private int IsForcedUpdate;

        public String getUrlPath() {
            return UrlPath;
        }

        public int getIsForcedUpdate() {
            return IsForcedUpdate;
        }
    }
}
