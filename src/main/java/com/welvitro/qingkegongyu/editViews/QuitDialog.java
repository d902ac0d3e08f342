/*
 * A two-button dialog. The text and listener for each button are stored by setters and applied to
 * the layout once in onCreate, where the views are found, filled and wired in that order. Each
 * button forwards its tap to its own listener if one is set and does not dismiss the dialog
 * itself. hideNoButton and hideYesButton change the visibility of the found views, so they only
 * take effect once onCreate has run.
 */
package com.welvitro.qingkegongyu.editViews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welvitro.qingkegongyu.R;

public class QuitDialog extends Dialog {
    private TextView yesView, noView, titleView, messageView;
    private String title;
    private String message;
    private String yesText, noText;
    private YesListener yesListener;
    private NoListener noListener;
    private View divider;
    private boolean centered;

    public interface YesListener {
        void onYes();
    }

    public interface NoListener {
        void onNo();
    }

    /**
     * A null text keeps any earlier text (or the layout's own), but the listener is always
     * replaced, so a null listener removes the previous one.
     */
    public void setNoButton(String noText, NoListener noListener) {
        if (noText != null) {
            this.noText = noText;
        }
        this.noListener = noListener;
    }

    /**
     * Same rules as setNoButton: null text is ignored, and the listener is replaced
     * unconditionally.
     */
    public void setYesButton(String yesText, YesListener yesListener) {
        if (yesText != null) {
            this.yesText = yesText;
        }
        this.yesListener = yesListener;
    }

    public QuitDialog(Context context) {
        super(context, R.style.MyDialog);

    }

    /**
     * With centered true, findViews sets the message view's gravity to centre.
     */
    public QuitDialog(Context context, boolean centered) {
        super(context, R.style.MyDialog);
        this.centered = centered;

    }

    /**
     * Views must be found after setContentView and before fillViews and bindListeners read them;
     * outside touches cannot cancel the dialog.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_quit);
        setCanceledOnTouchOutside(false);
        findViews();
        fillViews();
        bindListeners();
    }

    private void bindListeners() {
        yesView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (yesListener != null) {
                    yesListener.onYes();
                }
            }
        });
        // The no view calls its own listener; with none set, the tap is ignored.
        noView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (noListener != null) {
                    noListener.onNo();
                }
            }
        });

    }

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

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setMessageText(String message) {
        this.message = message;
    }

    /**
     * Before onCreate both views are still null, so the checks make this a no-op then. Afterwards
     * it hides the divider together with the no view.
     */
    public void hideNoButton() {
        if (noView != null) {
            noView.setVisibility(View.GONE);
        }
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike hideNoButton there are no null checks, so this needs onCreate to have found the views
     * first.
     */
    public void hideYesButton() {
        yesView.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
    }
}
