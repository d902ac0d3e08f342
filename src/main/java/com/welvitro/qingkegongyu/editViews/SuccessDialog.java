/*
 * A success dialog with one button. The message and button text come from the constructor (the
 * message can also come from setMessageText before the dialog is first shown) and are copied into
 * the layout once in onCreate. The button calls the ConfirmListener if one is set and does not
 * dismiss the dialog itself. Touches outside the dialog do not close it.
 */
package com.welvitro.qingkegongyu.editViews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welvitro.qingkegongyu.R;

/**
 * 自定义的成功提示对话框
 */
public class SuccessDialog extends Dialog {

    private TextView messageView;
    private Button okButton;
    private String message;
    private String buttonText;
    /**
     * Called by the button's click handler; when null, taps are ignored.
     */
    private ConfirmListener confirmListener;

    public interface ConfirmListener {
        void onConfirm();
    }


    public interface CancelListener {
        void onCancel();
    }

    public void setYesOnclickListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * A null message or button text leaves the layout's own text in place.
     */
    public SuccessDialog(Context context, String message, String buttonText) {
        super(context, R.style.MyDialog);
        this.message = message;
        this.buttonText = buttonText;
    }

    /**
     * setContentView must come first because findViews looks up btn_ok and tv_msg in the inflated
     * layout, and fillViews and bindListeners then use those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.success_dialog);
        setCanceledOnTouchOutside(false);
        findViews();
        fillViews();
        bindListeners();
    }

    private void bindListeners() {
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
    }

    private void fillViews() {
        if (message != null) {
            messageView.setText(message);
        }
        if (buttonText != null) {
            okButton.setText(buttonText);
        }
    }

    private void findViews() {
        okButton = (Button) findViewById(R.id.btn_ok);
        messageView = (TextView) findViewById(R.id.tv_msg);
    }

    /**
     * Overrides the constructor's message only if called before onCreate, since fillViews reads
     * the field once.
     */
    public void setMessageText(String message) {
        this.message = message;
    }
}
