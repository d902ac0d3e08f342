/*
 * Declares a View2 that shows one item by index and animates between two indexes with separate
 * listeners, a Presenter that receives counts keyed by name, and an empty Model marker.
 */
package com.welvitro.qingkegongyu.contracts;

import android.view.animation.Animation;

import java.util.Map;

public class AnimationContract {
    public interface View2 extends BaseContract.ContentView{
        void showItem(int item);
        void animateSwitch(int current,int target, Animation.AnimationListener inListener,Animation.AnimationListener outListener);
    }
    public interface Presenter extends BaseContract.LoadingView{
        void showStatistics(Map<String,Integer> statistics);
    }
    public interface FunctionListModel extends BaseContract.Model{

    }
}
