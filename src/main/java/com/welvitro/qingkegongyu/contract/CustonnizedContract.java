/*
 * Declares the custom-list roles: the view shows a map of named string lists, itemOnClick receives
 * a map of integer values, and the view animates an item by type and position.
 */
package com.welvitro.qingkegongyu.contract;

import android.view.animation.Animation;

import java.util.List;
import java.util.Map;

/**
 * Custom list: items move between the current and the choose list.
 */
public class CustonnizedContract {
    public interface View extends BaseContract.View {
        void updata(Map<String, List<String>> map);

        void notifyList(int type);

        /**
         * Takes separate listeners for the out and the in animation.
         */
        void setAddAnimation(int type, int position, Animation.AnimationListener outListener, Animation.AnimationListener inListener);
    }

    public interface Presenter extends BaseContract.Presenter {
        void init();

        void getData();

        void itemOnClick(Map<String, Integer> map);
    }

    public interface Model extends BaseContract.Model {

    }
}
