package com.welvitro.qingkegongyu.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A floor of a room type's free rooms (Roombook/roombook.ashx GetRoomSForReserve), with its rooms.
 */
public class FloorBean implements Serializable {
    private String floorId;
    private List<RoomBean> roomBeanList = new ArrayList<>();

    public FloorBean(String floorId) {
        this.floorId = floorId;
    }

    public String getFloorId() {
        return floorId;
    }

    public List<RoomBean> getRoomBeanList() {
        return roomBeanList;
    }

    public void addRoomBean(RoomBean roomBean) {
        roomBeanList.add(roomBean);
    }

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
