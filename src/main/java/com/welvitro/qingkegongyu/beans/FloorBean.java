package com.welvitro.qingkegongyu.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A floor with the rooms that can be reserved on it; RoomBean is an inner class (callers write floor.new RoomBean(..)).
 */
public class FloorBean implements Serializable {

    private String floorId;
    /**
     * Never null and starts empty. getRoomBeanList returns this live list, so callers' changes
     * show here.
     */
    private List<RoomBean> roomBeanList = new ArrayList<>();

    public FloorBean(String floorId) {
        this.floorId = floorId;
    }

    /**
     * No duplicate check. Adding the same room twice lists it twice.
     */
    public void addRoomBean(RoomBean roomBean) {
        roomBeanList.add(roomBean);
    }

    public String getFloorId() {
        return floorId;
    }

    public List<RoomBean> getRoomBeanList() {
        return roomBeanList;
    }

    /**
     * One room of the floor.
     */
    public class RoomBean implements Serializable {

        private String id;
        private String RNo;

        public RoomBean(String id, String RNo) {
            this.id = id;
            this.RNo = RNo;
        }

        public String getId() {
            return id;
        }

        public String getRNo() {
            return RNo;
        }
    }
}
