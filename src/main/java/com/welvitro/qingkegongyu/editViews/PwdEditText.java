/*
 * Collects a fixed-length numeric password through an EditText that fills the view but draws no
 * text or cursor. A row of six boxes over it shows one typed character each. Every text change is
 * copied into the boxes, and once the text reaches six characters the listener receives it. A
 * length filter stops input beyond six. Focus and a delayed soft keyboard request are set up as
 * soon as the view is built.
 */
package com.welvitro.qingkegongyu.editViews;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvitro.qingkegongyu.R;

import java.util.Timer;
import java.util.TimerTask;

public class PwdEditText extends RelativeLayout {
	private Context context;
    private EditText editText;
    private TextView[] boxes;
    private LinearLayout boxContainer;
    /**
     * Sets the number of boxes, the length filter cap and the completion check alike.
     */
    private int passwordLength = 6;
    private OnTextFinishListener onTextFinishListener;
    public interface OnTextFinishListener{
        public void onTextFinish(String password);
    }
    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * 初始化操作
     */
    public void init(){
        // Order matters: the box row is added after the EditText, so it is drawn above it while
        // the EditText underneath keeps focus and input.
        initEditText();
        initBoxes();
    }

    /**
     * 清空输入框内容
     */
    public void clear(){
        // Emptying the text runs afterTextChanged, which blanks every box; the listener is not
        // called because the length is 0.
        editText.setText("");
    }

    /**
     * 添加输入框输入完成监听事件
     */
    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    /**
     * 初始化TextView框，用来显示输入的数字
     */
    private void initBoxes() {
        //包含TextView的线性布局
        boxContainer = new LinearLayout(context);
        boxContainer.setBackgroundResource(R.drawable.pwd_background);
        LayoutParams containerLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        boxContainer.setLayoutParams(containerLayout);
        boxContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(boxContainer);
        //每位密码对应一个TextView
        boxes = new TextView[passwordLength];
        // Width 0 with weight 1 gives each box an equal share of the row, while the separators
        // keep a fixed thin width.
        LinearLayout.LayoutParams boxLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        boxLayoutParams.weight = 1;
        boxLayoutParams.gravity = Gravity.CENTER;
        // dpToPx turns 0.33 dp into 1 px at densities 2 and 3, since both 0.66+0.5 and 0.99+0.5
        // truncate to 1.
        LinearLayout.LayoutParams lineLayoutparams = new LinearLayout.LayoutParams(dpToPx(context, 0.33f), LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0;i < passwordLength;i++){
            //创建每个输入框，框之间加分隔线
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(16);
            // A number-password input type on a TextView makes it mask the digit it shows.
            textView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            boxes[i] = textView;
            boxContainer.addView(boxes[i], boxLayoutParams);
            // Separators go only between boxes, so six boxes get five lines.
            if (i < passwordLength - 1) {
                View line = new View(context);
                line.setBackgroundResource(R.color.pwdLine);
                boxContainer.addView(line, lineLayoutparams);
            }
        }
    }

    /**
     * 初始化输入框
     */
    private void initEditText() {
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setCursorVisible(false);
        // Text size 0 and a hidden cursor keep the real field from drawing; the boxes show its
        // content instead.
        editText.setTextSize(0);
        //设置输入框可输入最大长度
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(passwordLength)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Editable text = editText.getText();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            //变动后获取数据(afterTextChanged)
            @Override
            public void afterTextChanged(Editable s) {
                // Boxes are refreshed before the length check, so the sixth box already shows its
                // digit when the listener fires.
                updateBoxes(s);
                if (s.length() == passwordLength){
                    if (onTextFinishListener!=null){
                        onTextFinishListener.onTextFinish(s.toString().trim());
                    }
                }
            }
        });
        LayoutParams editLparams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(editText, editLparams);
        getFocus();
    }

    /**
     * 获取焦点
     */
    private void getFocus(){
    	//将控件置为可以被选中
        editText.setFocusable(true);
        //触摸模式下也可获得焦点
        editText.setFocusableInTouchMode(true);
        //获得焦点
        editText.requestFocus();
        // The keyboard is requested 300 ms after requestFocus, from a Timer thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() { 
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 300); 
    }
    /**
     * Public version of getFocus with a 100 ms delay, so callers can bring the keyboard back
     * later.
     */
    public void getEtFocus(){
    	//将控件置为可以被选中
        editText.setFocusable(true);
        //触摸模式下也可获得焦点
        editText.setFocusableInTouchMode(true);
        //获得焦点
        editText.requestFocus();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() { 
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 100); 
    }

    /**
     * 将每个输入框中的内容显示出来
     */
    private void updateBoxes(Editable s) {
        // Box i shows character i while i is below the length, and is emptied otherwise. For
        // "123", boxes 0 to 2 show 1, 2 and 3, and boxes 3 to 5 are blank.
        int editSize = s.length();
        if (editSize > 0){
            for (int i = 0;i < passwordLength;i++){
                if (i < editSize){
                    char text = s.charAt(i);
                    boxes[i].setText(String.valueOf(text));
                }else {
                    boxes[i].setText("");
                }
            }
        }else {
            for (int i = 0;i < passwordLength;i++){
                boxes[i].setText("");
            }
        }
    }

    /**
     * dp转px
     */
    public static int dpToPx(Context context, float dpVal) {
        // Adding 0.5 before the int cast rounds to the nearest pixel; density 2.75 with 10 dp
        // gives 27.5+0.5, which is 28.
        return (int) (context.getResources().getDisplayMetrics().density * dpVal + 0.5f);
    }
}
