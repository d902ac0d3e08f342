/*
 * Declares an action hook, an empty Model and a View2 that takes a raw, untyped List.
 */
package com.welvitro.qingkegongyu.contracts;

import java.util.List;

public class SelectContract {
    public interface Presenter{
        void onAction();
    }
    public interface Model{

    }
    public interface View2{
        void showList(List list);
    }
}
