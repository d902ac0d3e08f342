/*
 * Presents a full-width popup with a six-digit password field that is driven by an on-screen grid
 * keypad instead of the system keyboard. setupViews, run from the constructor, builds the twelve
 * key labels, inflates the layout, hides the soft keyboard and handles key taps. Each tap edits
 * enteredDigits, rewrites the field text from that list and restores the cursor. The submit button
 * becomes clickable and highlighted only when six digits are entered. Submit and forgot-password
 * clicks go to the listener, which can read the digits through getPassword, and dismissing the
 * popup clears the input.
 */
package com.welvitro.qingkegongyu.editViews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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
import android.widget.TextView;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.adapters.RepaymentCodeAdapter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PasswordPopupWindow extends PopupWindow implements View.OnClickListener {
    public boolean enabled = true;
    private EditText passwordInput;
    private Button submitButton;
    private TextView forgetPasswordView;

    private PasswordListener listener;
    private Button cancelButton;

    /**
     * Holds the typed digits; the EditText is rewritten from this list after every key tap, so the
     * two must change together.
     */
    private List<String> enteredDigits;

    private Context context;

    public interface PasswordListener {
        void onSubmit();

        void onForgetPassword();
    }

    public void setListener(PasswordListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on every dismiss. It makes submit unclickable but leaves the button's background and
     * text color as they were, unlike resetState.
     */
    public void clearInput() {
        enteredDigits.clear();

        submitButton.setClickable(false);
        passwordInput.setText("");
        enabled = false;
    }

    private int countdownSeconds = 60;
    private boolean pending;

    private void setupViews() {
        // Labels in grid order: positions 0 to 8 hold 1 to 9, position 9 is blank, position 10 is
        // 0 and position 11 is blank. The click handler gives positions 9 and 11 their roles.
        final List<String> keys = new ArrayList<>();
        enteredDigits = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            if (i == 10) {
                keys.add("");
                continue;
            }
            if (i == 11) {
                keys.add("0");
                continue;
            }
            if (i == 12) {
                keys.add("");
                continue;
            }
            keys.add(i + "");
        }

        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_elec_pay, null);
        passwordInput = (EditText) contentView.findViewById(R.id.et_psw);
        // Done at setup, so focusing the field does not bring up the system keyboard.
        hideSoftKeyboard(passwordInput);
        // Caps the field at six characters, matching the six-digit limit on enteredDigits.
        passwordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        ImageView closeButton = (ImageView) contentView.findViewById(R.id.iv_code_close);
        forgetPasswordView = (TextView) contentView.findViewById(R.id.tv_fgt_psw);
        submitButton = (Button) contentView.findViewById(R.id.btn_pop_submit);
        GridView keyboardGrid = (GridView) contentView.findViewById(R.id.gv_keybord);
        submitButton.setOnClickListener(this);
        forgetPasswordView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        keyboardGrid.setAdapter(new RepaymentCodeAdapter(keys, context));
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true); //帮助点击回退按钮和点击外部，关闭外部窗口
        setBackgroundDrawable(new ColorDrawable(Color.rgb(255, 255, 255))); //背景修饰


        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = contentView.getTop();
                // y is relative to the content view. The popup dismisses when a touch is released
                // with y less than the view's top offset.
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                return false;
            }
        });

        keyboardGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 9 is the blank key and does nothing.
                if (position != 9) {
                    // The cursor is the edit point: when it equals the digit count a tap appends,
                    // otherwise it inserts or deletes in the middle.
                    int index = passwordInput.getSelectionStart();
                    boolean cursorAtEnd = index == enteredDigits.size();
                    String key = keys.get(position);
                    // Position 11 deletes the digit just before the cursor. Example: with 1,2,3
                    // and the cursor at 2, the 2 is removed, leaving 1,3 with the cursor at 1.
                    if (position == 11) {
                        // Nothing to delete when the cursor is at the start or the list is empty.
                        if (index == 0 | enteredDigits.size() == 0) {
                            return;
                        }
                        enteredDigits.remove(--index);
                    } else {
                        // A seventh digit is ignored, so the list never holds more than six.
                        if (enteredDigits.size() < 6) {
                            if (cursorAtEnd) {
                                enteredDigits.add(key);
                            } else {
                                // Mid-text insert: with 1,3 and the cursor at 1, tapping 2 gives
                                // 1,2,3 and moves the cursor to 2.
                                enteredDigits.add(index, key);
                                index++;
                            }
                        }
                    }

                    if (enteredDigits.size() == 6) {
                        submitButton.setClickable(true);
                        submitButton.setBackgroundResource(R.drawable.repayment_bt_background);
                        submitButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                    } else {
                        // Restyles only when leaving the clickable state, so the gray look is
                        // applied once rather than on every tap.
                        if (submitButton.isClickable()) {
                            submitButton.setClickable(false);
                            submitButton.setBackgroundResource(R.drawable.gray_button_drawable);
                            submitButton.setTextColor(ContextCompat.getColor(context, R.color.repayment_code_text_color));
                        }
                    }
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < enteredDigits.size(); i++) {
                        sb.append(enteredDigits.get(i));
                    }
                    // Replacing the text loses the cursor position, so the selection is set again
                    // below from the saved cursorAtEnd and index.
                    passwordInput.setText(sb);
                    Editable etable = passwordInput.getText();
                    if (cursorAtEnd) {
                        Selection.setSelection(etable, etable.length());
                    } else {
                        Selection.setSelection(etable, index);
                    }
                }

            }
        });
    }

    public PasswordPopupWindow(Context context) {
        super(context);
        this.context = context;
        setupViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pop_submit:
                if (listener != null) {
                    listener.onSubmit();
                }
                break;
            case R.id.iv_code_close:
                dismiss();
                break;
            case R.id.tv_fgt_psw:
                if (listener != null) {
                    listener.onForgetPassword();
                }
                break;
        }
    }

    /**
     * Reads the field rather than enteredDigits; the two match after every key tap.
     */
    public String getPassword() {
        return passwordInput.getText().toString().trim();
    }

    /**
     * Picks the EditText method name by API level and calls it by reflection with false, so focus
     * does not show the keyboard. Below API 14 no name applies; in that case, or when the method
     * is missing, the input type is set to none instead, which also keeps the keyboard away.
     */
    public void hideSoftKeyboard(EditText editText) {
        String methodName = null;
        int currentVersion = Build.VERSION.SDK_INT;
        if (currentVersion >= 16) {
            methodName = "setShowSoftInputOnFocus";
        } else if (currentVersion >= 14) {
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
                // Other reflection failures are only logged, and the keyboard behavior stays
                // unchanged.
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
     * Changes only clickability, not the button's colors.
     */
    public void setSubmitEnabled(boolean enabled) {
        submitButton.setClickable(enabled);
    }

    @Override
    public void dismiss() {
        // Clearing after closing means a reopened popup starts with an empty field.
        super.dismiss();
        clearInput();
    }

    /**
     * Unlike clearInput, this also restores the gray button style and leaves the enabled flag
     * untouched.
     */
    public void resetState() {
        passwordInput.setText("");
        submitButton.setClickable(false);
        enteredDigits.clear();
        submitButton.setBackgroundResource(R.drawable.gray_button_drawable);
        submitButton.setTextColor(ContextCompat.getColor(context,R.color.repayment_code_text_color));
    }
}
