/*
 * Keeps two string lists for a customizing screen, current and choose, and moves items between
 * them when the view reports a tap. The constructor casts the context to the view and calls
 * init(), which fills each list with five placeholder entries. getData() hands both lists to the
 * view in a map keyed current and choose, and the map holds these same list objects rather than
 * new ones.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.view.animation.Animation;

import com.welvitro.qingkegongyu.contract.CustonnizedContract;
import com.welvitro.qingkegongyu.model.CustonnizedModelImpl;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustonnizedPresenterImpl implements CustonnizedContract.Presenter {
    private Context mContext;
    private CustonnizedContract.View mView;
    private CustonnizedContract.Model mModel;
    private List<String> mCurrentDatas;
    private List<String> mChooseDatas;

    public CustonnizedPresenterImpl(Context context) {
        mContext=context;
        // The context must implement the view contract, or this cast throws.
        mView=(CustonnizedContract.View)context;
        mModel=new CustonnizedModelImpl(mContext);
        init();

    }
    @Override
    public void init() {
        mCurrentDatas=new ArrayList<>();
        mChooseDatas=new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            mCurrentDatas.add("close");
            mChooseDatas.add("add");
        }
    }
    @Override
    public void getData() {
        Map<String,List<String>> map=new ArrayMap<>();
        map.put("current",mCurrentDatas);
        map.put("choose",mChooseDatas);
        mView.updata(map);
    }

    @Override
    public void itemOnClick(Map<String, Integer> map) {
        // Both keys must be present, because unboxing a missing position or type into changeData's
        // int parameters throws NullPointerException.
        Integer type = map.get("type");
        Integer position = map.get("position");
        changeData(position,type);
    }

    /**
     * Moves an item between the lists: type 0 from current to choose, type 1 the other way.
     */
    private void changeData(final int position, final int type) {
        ToastUtils.showTextLongToast(mContext,position+"     "+type);
        // Only the first listener acts: when its animation ends, the view refreshes the list
        // selected by type.
        mView.setAddAnimation(type,position,new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mView.notifyList(type);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        },new Animation.AnimationListener() {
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
        // The list change runs right away, before the animation ends; for example, type 0 at
        // position 2 removes the third current item, appends it to choose and refreshes list 1.
        // Any other type value leaves both lists unchanged.
        if (type==0){
            String s = mCurrentDatas.get(position);
            mCurrentDatas.remove(position);
            mChooseDatas.add(s);
            mView.notifyList(1);
        }else if(type==1){
            String s = mChooseDatas.get(position);
            mChooseDatas.remove(position);
            mCurrentDatas.add(s);
            mView.notifyList(0);
        }

    }
}
