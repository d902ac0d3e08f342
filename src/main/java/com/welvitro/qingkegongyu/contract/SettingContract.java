package com.welvitro.qingkegongyu.contract;

/**
 * Settings: log out and the tenant's rooms.
 */
public class SettingContract {
    public interface Presenter extends BaseContract.Presenter {
        void quit();

        void getRooms();
    }

    /**
     * An empty model: Settings adds no model methods.
     */
    public interface Model extends BaseContract.Model {

    }
}
