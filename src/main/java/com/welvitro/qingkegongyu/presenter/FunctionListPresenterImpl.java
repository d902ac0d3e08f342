/*
 * Keeps two lists of function entries, the current ones and the ones available to add, and moves
 * an entry between them when the user taps. The constructor casts the context to the view, so it
 * must be an activity that implements AnimationContract.View2, and then fills both lists.
 * hideProgress sends both lists to the view in a map under the keys "current" and "choose".
 * showStatistics reads the tap's type and position, and moveItem runs the switch animation and
 * updates the lists.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.view.animation.Animation;

import com.welvitro.qingkegongyu.api.LeaseInfoModelImpl;
import com.welvitro.qingkegongyu.contracts.AnimationContract;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能列表条目的选择与切换
 */
public class FunctionListPresenterImpl implements AnimationContract.Presenter {
    private Context context;
    private AnimationContract.View2 view;
    private AnimationContract.FunctionListModel model;

    private List<String> currentItems; // 条目的内容
    private List<String> chosenItems;

    public FunctionListPresenterImpl(Context context) {
        this.context = context;
        view = (AnimationContract.View2) this.context;
        model = new LeaseInfoModelImpl(this.context);
        showProgress();
    }

    /**
     * 加载数据
     */
    @Override
    public void showProgress() {
        // Both lists start with five placeholder entries each: "close" in current and "add" in
        // chosen.
        currentItems = new ArrayList<>();
        chosenItems = new ArrayList<>();
        for (int index = 0; index < 5; index++) {
            currentItems.add("close");
            chosenItems.add("add");
        }
    }

    @Override
    public void hideProgress() {
        Map mapData = new ArrayMap<>();
        mapData.put("current", currentItems);
        mapData.put("choose", chosenItems);
        view.onResult(mapData);
    }

    /**
     * 点击之后进行处理：逻辑
     */
    @Override
    public void showStatistics(Map<String, Integer> map) {
        // Unboxing throws NullPointerException if either key is missing from the map.
        int type = map.get("type");
        int position = map.get("position");
        moveItem(position, type);
    }

    private void moveItem(final int position, final int type) {
        // Shows the raw position and type as a toast.
        ToastUtils.show(context, position + "     " + type);
        view.animateSwitch(type, position, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the first animation ends, the list for the tapped type is redrawn.
                view.showItem(type);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Type 0 moves the entry at position from current to the end of chosen and redraws list 1;
        // type 1 does the reverse. E.g. type 0 at position 2 takes the third current entry and
        // appends it to chosen. Any other type changes nothing.
        if (type == 0) {
            String temp = currentItems.get(position);
            currentItems.remove(position);
            chosenItems.add(temp);
            view.showItem(1);
        } else if (type == 1) {
            String temp = chosenItems.get(position);
            chosenItems.remove(position);
            currentItems.add(temp);
            view.showItem(0);
        }
    }

}
