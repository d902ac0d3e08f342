/*
 * Declares a progress interface with a typed load, a content view with a removal hook, and a
 * selection hook built on the Model marker.
 */
package com.welvitro.qingkegongyu.contracts;

public class RoomContract {
    public interface Presenter extends BaseContract.LoadingView{
        void onLoad(int type);
    }
    public interface RemoveView extends BaseContract.ContentView{
        void onRemove(int selected);
    }
    public interface SelectView extends BaseContract.Model{
        void onSelect(int ordersMarked);
    }
}
