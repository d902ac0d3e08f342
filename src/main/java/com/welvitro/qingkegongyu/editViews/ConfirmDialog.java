/*
 * A confirmation dialog. Its title and message are stored by setters and copied into the layout
 * only once, in onCreate. There the layout is set, its views are found, then filled, then wired.
 * Text set after the dialog is first created does not reach the screen. Only the yes view gets a
 * click handler, and that handler calls the registered YesListener if there is one.
 */
package com.welvitro.qingkegongyu.editViews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welvitro.qingkegongyu.R;

/**
 * 自定义的提示对话框
 */
public class ConfirmDialog extends Dialog {

    private TextView yesView, noView, titleView, messageView;
    private String title;
    private String message;
    private String yesText, noText;
    private YesListener yesListener;
    private View divider;
    private boolean centered;

    public interface YesListener {
        void onYes();
    }


    /**
     * Replaces any earlier listener; passing null makes the yes view do nothing when tapped.
     */
    public void setYesOnclickListener(YesListener yesListener) {
        this.yesListener = yesListener;
    }

    public ConfirmDialog(Context context) {
        super(context, R.style.MyDialog);

    }

    /**
     * When centered is true, findViews centres the message text inside its view; the one-argument
     * constructor leaves it false.
     */
    public ConfirmDialog(Context context, boolean centered) {
        super(context, R.style.MyDialog);
        this.centered = centered;

    }

    /**
     * The order is required: findViewById finds nothing until setContentView has inflated the
     * layout, and fillViews and bindListeners both use the views that findViews stores. Touches
     * outside the dialog do not close it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailog_style);
        setCanceledOnTouchOutside(false);
        findViews();
        fillViews();
        bindListeners();
    }

    private void bindListeners() {
        yesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is ignored, and the dialog is not dismissed here
                // either way.
                if (yesListener != null) {
                    yesListener.onYes();
                }
            }
        });

    }

    /**
     * Each null field leaves the text already defined in the layout in place.
     */
    private void fillViews() {
        if (title != null) {
            titleView.setText(title);
        }
        if (message != null) {
            messageView.setText(message);
        }
        if (yesText != null) {
            yesView.setText(yesText);
        }
        if (noText != null) {
            noView.setText(noText);
        }
    }

    private void findViews() {
        yesView = (TextView) findViewById(R.id.yes);
        noView = (TextView) findViewById(R.id.no);
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.message);
        if (centered) {
            messageView.setGravity(Gravity.CENTER);
        }
        divider = (View) findViewById(R.id.id_div);
    }

    /**
     * Stored only; it shows if set before the dialog is first created, because fillViews reads it
     * in onCreate.
     */
    public void setTitleText(String title) {
        this.title = title;
    }

    public void setMessageText(String message) {
        this.message = message;
    }

}
