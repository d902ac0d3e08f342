/*
 * Shows a dialog that lists the given room names as radio buttons and reports the chosen room's
 * index to a listener when the confirm button is pressed. onCreate inflates the layout, builds one
 * radio button per room, applies the optional texts, and then wires the confirm click. The radio
 * group's check listener and the confirm handler share selectedIndex. Pressing confirm with
 * nothing checked shows a toast instead of calling the listener. The confirm handler never
 * dismisses the dialog itself, and touches outside it do not close it.
 */
package com.welvitro.qingkegongyu.editViews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.tools.ToastUtils;

public class ChooseRoomDialog extends Dialog {
    private static final String TAG = "ChooseOrderRoomsDialog";
    private RadioGroup roomGroup;
    private Button confirmButton;
    private TextView messageView;
    private final Context context;
    private final String[] rooms;

    private String confirmText;
    private String message;

    /**
     * Index into rooms of the checked button, or -1 until the user checks one; it is recovered
     * from the button id.
     */
    private int selectedIndex = -1;

    private OnRoomSelectedListener listener;

    public ChooseRoomDialog(Context context, String[] rooms) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.rooms = rooms;
    }

    /**
     * With a null listener, confirm does nothing once a room is chosen.
     */
    public void setYesOnclickListener(OnRoomSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: applyTexts and bindConfirmClick use the views that initViews looks up, so
        // they must run after it.
        setContentView(R.layout.choose_order_room_dialog);
        setCanceledOnTouchOutside(false);
        initViews();
        applyTexts();
        bindConfirmClick();
    }

    private void bindConfirmClick() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex == -1) {
                    ToastUtils.showToast(context, "请选择一项");
                } else {
                    if (listener != null) {
                        listener.onRoomSelected(selectedIndex);
                    }
                }
            }
        });
    }

    private void applyTexts() {
        if (message != null) {
            messageView.setText(message);
        }
        if (confirmText != null) {
            confirmButton.setText(confirmText);
        }
    }

    private void initViews() {
        roomGroup = (RadioGroup) findViewById(R.id.rg_rooms);
        for (int i = 0; i < rooms.length; i++) {
            // Ids are i * 100000, so room 0 gets id 0 and room 2 gets 200000; dividing the checked
            // id by 100000 in the check listener gives the index back.
            RadioButton roomButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.room_radio_button, null);
            // the room index is encoded in the button id
            roomButton.setId(i * 100000);
            roomButton.setText(rooms[i]);
            roomGroup.addView(roomButton);
        }
        confirmButton = (Button) findViewById(R.id.btn_ok);
        messageView = (TextView) findViewById(R.id.tv_msg);

        roomGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                selectedIndex = checkedId / 100000;
            }
        });
    }

    /**
     * Must be called before the dialog is first shown, because applyTexts reads message only once,
     * in onCreate.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public interface OnCallback {
        void onCallback();
    }

    public interface OnRoomSelectedListener {
        void onRoomSelected(int index);
    }
}
