/*
 * Screen with two lists, a current list and a choose list, whose rows move between them with
 * animations. close creates the presenter and both adapters, calls the presenter's hideProgress,
 * and gives each adapter the list that onResult stored. onResult reads those lists from a map
 * under "current" and "choose". A tap on a row's remove view sends its tag map to the presenter.
 * animateSwitch animates a row leaving one list and entering the other, and showItem refreshes one
 * list.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.adapters.CustomAdapter;
import com.welvitro.qingkegongyu.callback.PlayerControl;
import com.welvitro.qingkegongyu.contracts.AnimationContract;
import com.welvitro.qingkegongyu.editViews.ListViewForScrollView;
import com.welvitro.qingkegongyu.presenter.FunctionListPresenterImpl;

import java.util.List;
import java.util.Map;

public class CustonizedActivity extends BaseActivity implements View.OnClickListener, AnimationContract.View2, PlayerControl {

    @Bind(R.id.custom_current)
    ListViewForScrollView mCustomCurrent;
    @Bind(R.id.custom_choose)
    ListViewForScrollView mCustomChoose;
    private AnimationContract.Presenter presenter12;
    private CustomAdapter currentAdapter;
    private CustomAdapter chooseAdapter;
    private List<String> currentList;
    private List<String> chooseList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custonized);
        ButterKnife.bind(this);
        close();
    }


    @Override
    public void close() {
        presenter12 = new FunctionListPresenterImpl(this);
        currentAdapter = new CustomAdapter(this, 0);
        chooseAdapter = new CustomAdapter(this, 1);
        mCustomCurrent.setAdapter(currentAdapter);
        mCustomChoose.setAdapter(chooseAdapter);
        presenter12.hideProgress();
        // Each adapter gets whatever list onResult has stored by this point; if onResult has not
        // run yet, both are still null.
        chooseAdapter.setData(chooseList);
        currentAdapter.setData(currentList);
    }

    @Override
    public void showError2() {

    }

    @Override
    public void onResult(Object result) {
        // result must be a Map; a missing key leaves the matching list null.
        Map<String, List<String>> data = (Map<String, List<String>>) result;
        currentList = data.get("current");
        chooseList = data.get("choose");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custom_item_remove:
                Object tag = v.getTag();
                if (tag != null || tag instanceof Map) {
                    Map<String, Integer> map = (Map<String, Integer>) tag;
                    // The view's tag is passed to the presenter as a Map of string to integer.
                    presenter12.showStatistics(map);
                }
                break;
            default:
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CustonizedActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both lists when the screen is destroyed.
        if (chooseList != null) {
            chooseList = null;
        }
        if (currentList != null) {
            currentList = null;
        }
    }

    /**
     * Direction 0 runs animation 0 on the current list with startListener and animation 1 on the
     * choose list with endListener. Direction 1 swaps the lists; any other value does nothing.
     */
    @Override
    public void animateSwitch(int direction, int position, Animation.AnimationListener startListener, Animation.AnimationListener endListener) {
        if (direction == 0) {
            mCustomCurrent.animateItem(0, position, startListener);
            mCustomChoose.animateItem(1, position, endListener);
        } else if (direction == 1) {
            mCustomChoose.animateItem(0, position, startListener);
            mCustomCurrent.animateItem(1, position, endListener);
        }
    }

    @Override
    public void showItem(int direction) {
        if (direction == 0) {
            currentAdapter.notifyDataSetChanged();
        } else if (direction == 1) {
            chooseAdapter.notifyDataSetChanged();
        }
    }
}
