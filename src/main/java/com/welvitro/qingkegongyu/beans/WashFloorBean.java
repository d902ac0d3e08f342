/*
 * Holds a response listing records that each have an id, a name, a map point string and two int
 * counters. Every level is Serializable, including the concrete ArrayList that holds the records,
 * so a filled envelope can pass through default Java serialization as a whole.
 */
package com.welvitro.qingkegongyu.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class WashFloorBean implements Serializable {

    private int Code;
    private String Message;
    /**
     * Declared as ArrayList rather than List, so setData accepts only an ArrayList, and getData
     * returns the stored one, not a copy.
     */
    private ArrayList<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public ArrayList<DataBean> getData() {
        return Data;
    }

    public void setData(ArrayList<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private String Name;
        /**
         * Kept as a single string; nothing here splits or parses it into parts.
         */
        private String MapPoint;
        /**
         * lacount and ismoren are plain ints with no range check, and read 0 until set.
         */
        private int lacount;
        private int ismoren;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getMapPoint() {
            return MapPoint;
        }

        public void setMapPoint(String MapPoint) {
            this.MapPoint = MapPoint;
        }

        public int getLacount() {
            return lacount;
        }

        public void setLacount(int lacount) {
            this.lacount = lacount;
        }

        public int getIsmoren() {
            return ismoren;
        }

        public void setIsmoren(int ismoren) {
            this.ismoren = ismoren;
        }
    }
}
