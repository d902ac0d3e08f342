/*
 * Holds a parsed activity list: a status code and, for each activity, its name, a small picture
 * URL and the page URL it links to. There are no setters, so only the field-filling parser sets
 * these values.
 */
package com.welvitro.qingkegongyu.beans;

import java.util.List;

/**
 * Activity list (GetActivityList).
 */
public class ActivityFramgentBean {

    private int Code;
    private List<DataListBean> DataList;

    public int getCode() {
        return Code;
    }

    public List<DataListBean> getDataList() {
        return DataList;
    }

    /**
     * One activity with its H5 page.
     */
    public static class DataListBean {

        private String Url;
        private String ActivityName;
        private String SmallPicUrl;

        public String getUrl() {
            return Url;
        }

        public String getActivityName() {
            return ActivityName;
        }

        public String getSmallPicUrl() {
            return SmallPicUrl;
        }
    }
}
