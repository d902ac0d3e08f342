/*
 * Modal dialog that lists room names as radio buttons and reports the chosen index through
 * onYesOnclickListener. The constructor only stores the array; onCreate builds the buttons,
 * applies the optional message, then wires the ok button, so setMessage must be called before the
 * dialog is first shown. The chosen index lives in checkedPosition, which stays -1 until a button
 * is checked.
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
import com.welvitro.qingkegongyu.tools.Logs;
import com.welvitro.qingkegongyu.tools.ToastUtils;

public class ChooseOrderRoomsDialog extends Dialog {

    private static final String TAG = "ChooseOrderRoomsDialog";
    private final String[] mRooms;
    private onYesOnclickListener yesOnclickListener;

    private String messageStr;
    private String mBtn_text;
    private TextView messageTv;
    private Button ok;

    private RadioGroup mRoomGroup;

    private final Context mContext;
    /**
     * -1 means nothing picked, and the ok handler then shows a toast instead of calling the
     * listener.
     */
    private int checkedPosition=-1;

    public ChooseOrderRoomsDialog(Context context, String[] rooms) {
        super(context, R.style.MyDialog);
        mContext = context;
        mRooms = rooms;
    }
    public void setYesOnclickListener(onYesOnclickListener onYesOnclickListener) {
        this.yesOnclickListener = onYesOnclickListener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_order_room_dialog);
        setCanceledOnTouchOutside(false);
        // initView must run first because initData and initEvent use the ok button and message
        // view it looks up.
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ok never dismisses the dialog itself; the listener gets the position and decides
                // what happens next.
                if (checkedPosition==-1){
                    ToastUtils.showTextShortToast(mContext,"请选择一项");
                }else {
                    if (yesOnclickListener != null) {
                        yesOnclickListener.onYesClick(checkedPosition);
                    }
                }

            }
        });
    }

    private void initData() {
        if (messageStr != null) {
            messageTv.setText(messageStr);
        }
        if (mBtn_text != null) {
            ok.setText(mBtn_text);
        }
    }

    private void initView() {
        mRoomGroup = (RadioGroup) findViewById(R.id.rg_rooms);
        // Room i gets id i*100000, so three rooms get ids 0, 100000 and 200000; the product
        // exceeds int range once i reaches 21475.
        for (int i = 0; i < mRooms.length; i++) {
            RadioButton button = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.room_radio_button, null);
            // The room position is encoded in the button id
            button.setId(i*100000);
            button.setText(mRooms[i]);
            mRoomGroup.addView(button);
        }
        ok = (Button) findViewById(R.id.btn_ok);
        messageTv = (TextView) findViewById(R.id.tv_msg);
        mRoomGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                Logs.d(TAG, checkedId/100000+"");
                // Integer division recovers the index, so checking the third room gives
                // 200000/100000 = 2.
                checkedPosition = checkedId/100000;
            }
        });

    }


    public void setMessage(String message) {
        this.messageStr = message;
    }


    public interface onYesOnclickListener {
        void onYesClick(int position);
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
