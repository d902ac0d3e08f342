/*
 * A dialog that lets the user pick a floor and then one of its rooms from two four-column grids,
 * and reports the chosen indices. onCreate binds the views, fills the floor grid with the whole
 * list and the room grid with the first floor's rooms, then wires the click listeners. Tapping a
 * floor swaps the room adapter's data and resets the room index. The submit button hands both
 * indices to the registered listener.
 */
package com.welvitro.qingkegongyu.editViews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.adapters.BaseRecyclerViewAdapter;
import com.welvitro.qingkegongyu.adapters.FloorAdapter;
import com.welvitro.qingkegongyu.adapters.RoomAdapter;
import com.welvitro.qingkegongyu.beans.FloorBean;

import java.util.List;

/**
 * 功    能：设置户型弹框
 *
 */

public class FloorDailog extends Dialog {

    /**
     * Both indices start at 0, so submitting without any tap reports the first floor and its first
     * room.
     */
    private int selectedFloorIndex;
    private int selectedRoomIndex;

    @Bind(R.id.rv_floors)
    GridRecyclerView mRvFloors;
    @Bind(R.id.rv_rooms)
    GridRecyclerView mRvRooms;
    @Bind(R.id.ib_submit)
    ImageButton mIbSubmit;

    private FloorAdapter floorAdapter;
    private RoomAdapter roomAdapter;

    private List<FloorBean> floors;
    private FloorBean selectedFloor;
    private FloorBean.RoomBean selectedRoom;

    private OnFloorSelectListener listener;

    /**
     * The list is stored here and first used in onCreate, where it must hold at least one floor
     * since floors.get(0) is read without a check.
     */
    public FloorDailog(@NonNull Context context,List<FloorBean> floors) {
        super(context, R.style.MyDialog);
        this.floors=floors;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_floors);
        // Binding must follow setContentView, because the views are looked up in the dialog's
        // inflated content.
        ButterKnife.bind(this);

        floorAdapter = new FloorAdapter(getContext(), floors);
        mRvFloors.setAdapter(floorAdapter);
        mRvFloors.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRvFloors.scheduleLayoutAnimation();

        selectedFloor = floors.get(0);
        roomAdapter = new RoomAdapter(getContext(), selectedFloor.getRoomBeanList());
        mRvRooms.setAdapter(roomAdapter);
        mRvRooms.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRvFloors.scheduleLayoutAnimation();

        setupListeners();
    }

    /**
     * Must be called before submit is tapped, because the click handler calls the listener without
     * a null check.
     */
    public void setOnSubmitListener(OnFloorSelectListener listener) {
        this.listener = listener;
    }

    private void setupListeners() {
        floorAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(View v, int position) {
                selectedFloorIndex = position;
                // The room choice restarts at 0 whenever the floor changes, since the old room
                // position may not exist on the new floor.
                selectedRoomIndex = 0;
                selectedFloor = floors.get(position);
                roomAdapter.setData(selectedFloor.getRoomBeanList());
            }
        });

        roomAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(View v, int position) {
                selectedRoomIndex = position;
            }
        });

        mIbSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after submit; dismissing it is left to the listener.
                listener.onSubmit(selectedFloorIndex, selectedRoomIndex);
            }

        });
    }

    public interface OnFloorSelectListener{
        /**
         * position receives the floor index and row receives the room index.
         */
        void onSubmit(int position, int row);
    }

}
