/*
 * A bottom popup for entering a six-digit repayment code from a built-in number grid instead of
 * the soft keyboard. Each grid tap edits the codeDigits list at the EditText cursor, rebuilds the
 * field text from the list and restores the cursor. It also enables the pay button at exactly six
 * digits. A Handler drives a 60-second resend countdown on the obtain button that startCountdown
 * begins. The obtain and pay taps are forwarded to a PopupActionListener, and every dismiss calls
 * reset, which clears the digits and stops the countdown at its next tick.
 */
package com.welvitro.qingkegongyu.editViews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.adapters.RepaymentCodeAdapter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class RepaymentCodePopup extends PopupWindow implements View.OnClickListener {
    /**
     * The digits entered so far, one string per digit; the field's text is always rebuilt from
     * this list, never read back.
     */
    private List<String> codeDigits;
    private EditText codeInput;
    private Button payButton;
    private Button obtainButton;
    private Context context;
    /**
     * Checked on every tick; once false, the next tick resets the obtain button and stops
     * re-posting.
     */
    public boolean countingEnabled = true;
    /**
     * True while the obtain button has its active style, so the grey style is applied only on the
     * first tick after it was active.
     */
    private boolean canObtain;
    /**
     * Seconds still to show; the handler puts it back to 60 whenever the countdown ends or is
     * stopped.
     */
    private int countdown = 60;
    /**
     * Runs once per message. With counting on, each tick shows countdown, decrements it and
     * re-posts itself 1000 ms later. The label therefore reads 60 down to 1 over 60 seconds, and
     * at the tick where countdown is 0 the button becomes tappable again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countingEnabled) {
                if (obtainButton != null) {
                    // End of the countdown: restore the active style and allow another request.
                    if (countdown == 0) {
                        countdown = 60;
                        obtainButton.setText("重发验证码");
                        obtainButton.setClickable(true);
                        obtainButton.setBackgroundResource(R.drawable.repayment_bt_background);
                        obtainButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                        canObtain = true;
                    } else {
                        obtainButton.setText(countdown + "秒后重发");
                        if (obtainButton.isClickable()) {
                            obtainButton.setClickable(false);
                        }
                        if (canObtain) {
                            canObtain = false;
                            obtainButton.setBackgroundResource(R.drawable.repayment_code_button);
                            obtainButton.setTextColor(ContextCompat.getColor(context, R.color.c999));
                        }
                        countdown = countdown - 1;
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                }
            } else {
                // Stopped by reset: restore the button to its tappable state without posting
                // another tick, which ends the chain.
                countdown = 60;
                obtainButton.setText("重发验证码");
                obtainButton.setClickable(true);
                obtainButton.setBackgroundResource(R.drawable.repayment_bt_background);
                obtainButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                canObtain = true;
            }
        }

    };
    private PopupActionListener actionListener;

    public interface PopupActionListener {
        void obtainCode();

        void pay();
    }

    public void setActionListener(PopupActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Clears the entered code, disables and greys the pay button and greys the obtain button. The
     * countdown itself only stops at its next tick, when it sees countingEnabled is false.
     */
    public void reset() {
        codeDigits.clear();
        codeInput.setText("");
        payButton.setClickable(false);
        countingEnabled = false;
        obtainButton.setBackgroundResource(R.drawable.repayment_code_button);
        obtainButton.setTextColor(ContextCompat.getColor(context, R.color.c999));
        payButton.setBackgroundResource(R.drawable.gray_button_drawable);
        payButton.setTextColor(ContextCompat.getColor(context, R.color.repayment_code_text_color));
    }

    public void setHint(String text) {
        codeInput.setHint(text);
    }

    public RepaymentCodePopup(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Grid positions 0 to 8 hold 1 to 9, position 9 is blank, position 10 is 0 and position 11 is
     * blank. In the click handler, position 9 is ignored and position 11 acts as delete.
     */
    private void initViews() {
        final List<String> list = new ArrayList<>();
        codeDigits = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            if (i == 10) {
                list.add("");
            } else if (i == 11) {
                list.add("0");
            } else if (i == 12) {
                list.add("");
            } else {
                list.add(i + "");
            }
        }
        final View popupView = LayoutInflater.from(this.context).inflate(R.layout.repayment_code_popup, null);
        codeInput = (EditText) popupView.findViewById(R.id.et_code_code);
        // The soft keyboard is suppressed so that the grid is the only input, while the field
        // still carries the cursor position that grid taps use.
        disableSoftInput(codeInput);
        // Matches the six-digit cap the grid handler enforces on codeDigits.
        codeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        ImageView closeIcon = (ImageView) popupView.findViewById(R.id.iv_code_close);
        obtainButton = (Button) popupView.findViewById(R.id.bt_code_obtain);
        payButton = (Button) popupView.findViewById(R.id.bt_code_pay);
        final GridView gridView = (GridView) popupView.findViewById(R.id.gv_keybord);
        payButton.setOnClickListener(this);
        payButton.setClickable(false);
        obtainButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        RepaymentCodeAdapter adapter = new RepaymentCodeAdapter(list, this.context);
        gridView.setAdapter(adapter);
        setContentView(popupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Gives the popup an opaque white background drawable.
        ColorDrawable dw = new ColorDrawable(Color.rgb(0xFF, 0xFF, 0xFF));
        this.setBackgroundDrawable(dw);
        //点击弹框外部消失
        popupView.setOnTouchListener(new View.OnTouchListener() {
            // On ACTION_UP with a y coordinate above popupView's top, the popup is dismissed;
            // returning false lets the touch keep propagating.
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 点击外面的区域
                int height = popupView.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        /*截取弹框区域外的touch事件并dismiss*/
                        dismiss();
                    }
                }
                return false;// 不消费事件
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // atEnd is taken before editing so the cursor rule later knows whether to stay at
                // the end.
                if (position != 9) {
                    int offset = codeInput.getSelectionStart();
                    boolean atEnd = offset == codeDigits.size();
                    String value = list.get(position);
                    // Delete removes the digit just before the cursor. With "123" and the cursor
                    // at 3, index 2 is removed, leaving "12"; at offset 0 or with no digits
                    // nothing happens.
                    if (position == 11) {
                        if (offset == 0 | codeDigits.size() == 0) {
                            return;
                        }
                        codeDigits.remove(offset - 1);
                        offset--;
                    } else {
                        // A digit is appended or inserted at the cursor only while fewer than six
                        // are held. With "123", the cursor at 1 and a tap on 5, the result is
                        // "1523" and offset becomes 2, just after the 5.
                        if (codeDigits.size() < 6) {
                            if (atEnd) {
                                codeDigits.add(value);
                            } else {
                                codeDigits.add(offset, value);
                                offset++;
                            }
                        }
                    }
                    // Pay is enabled only at exactly six digits; below that it is greyed, but only
                    // if it is currently clickable, to avoid redundant resets.
                    if (codeDigits.size() == 6) {
                        payButton.setClickable(true);
                        payButton.setBackgroundResource(R.drawable.repayment_bt_background);
                        payButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                    } else {
                        if (payButton.isClickable()) {
                            payButton.setClickable(false);
                            payButton.setBackgroundResource(R.drawable.gray_button_drawable);
                            payButton.setTextColor(ContextCompat.getColor(context, R.color.repayment_code_text_color));
                        }
                    }
                    // setText replaces the field's content and resets its cursor, so the selection
                    // is set again just below.
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < codeDigits.size(); i++) {
                        builder.append(codeDigits.get(i));
                    }
                    codeInput.setText(builder);
                    Editable etext = codeInput.getText();
                    // An edit made at the end keeps the cursor at the end; otherwise the cursor
                    // goes to the adjusted offset.
                    if (atEnd) {
                        Selection.setSelection(etext, etext.length());
                    } else {
                        Selection.setSelection(etext, offset);
                    }
                }
            }
        });
    }


    /**
     * Changes only clickability; the button's colours are left as they were.
     */
    public void setPayEnabled(boolean enabled) {
        payButton.setClickable(enabled);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_code_obtain:
                if (actionListener != null) {
                    actionListener.obtainCode();
                }
                break;
            case R.id.bt_code_pay:
                if (actionListener != null) {
                    actionListener.pay();
                }
                break;
            case R.id.iv_code_close:
                dismiss();
                break;
        }

    }

    /**
     * The field holds only the concatenated digits, so this returns 0 to 6 digit characters.
     */
    public String getCode() {
        return codeInput.getText().toString().trim();
    }

    /**
     * On API 16 and above, setShowSoftInputOnFocus(false) is called by reflection; on API 14 and
     * 15, setSoftInputShownOnFocus(false) is used. Older versions fall back to TYPE_NULL input.
     */
    public void disableSoftInput(EditText editText) {
        String methodName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            methodName = "setSoftInputShownOnFocus";
        }

        if (methodName == null) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (NoSuchMethodException e) {
                editText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the first tick immediately, so the button shows 60 at once; the handler re-posts every
     * later tick.
     */
    public void startCountdown() {
        if (handler != null) {
            countingEnabled = true;
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        reset();
    }
}
