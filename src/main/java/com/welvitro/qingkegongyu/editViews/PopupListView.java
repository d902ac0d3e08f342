/*
 * Shows a list of repayment entries and, when a row is tapped, swaps the list for a detail panel.
 * A header built from the tapped entry slides from that row's height up to the top, then the
 * matching view from setItemViews fades in below it. Tapping the header after that runs the same
 * steps in reverse and brings the list back. Both animations are Runnables that repost themselves
 * on one Handler every 10 ms. They share the step counters, the header position and its background
 * alpha, so each one resumes from wherever the other stopped. A row position indexes both the data
 * list and the view list, so callers must supply them in the same order.
 */
package com.welvitro.qingkegongyu.editViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.adapters.PopupListAdapter;
import com.welvitro.qingkegongyu.beans.RepaymentBean;
import com.welvitro.qingkegongyu.tools.CommonTools;

import java.util.List;

public class PopupListView extends RelativeLayout implements OnClickListener {
	private ListView listView;
    private LinearLayout detailContainer;
    private List<View> itemViews;
    private List<RepaymentBean.DataBean> itemDatas;
    private PopupListAdapter adapter;
    /**
     * baseY is the tapped row's top inside this view, where the header starts and where it returns
     * to; currentY is the header's position while it slides.
     */
    private float baseY;
    private float currentY;
    /**
     * Holds the styled offset plus the system status bar height; it is subtracted from screen
     * coordinates to get positions inside this view.
     */
    private int statusBarOffset;
    /**
     * Header background alpha, from 0 up to 255. The two step counters below run from 0 to 10,
     * each step being a tenth of the list's or the panel's alpha.
     */
    private int backgroundAlpha;
    private View topView;
    private View bottomView;
    private int listAlphaStep;
    private int panelAlphaStep;
    private Handler handler = new Handler();
    /**
     * Becomes true only once the panel starts fading in; until then the header ignores taps.
     */
    boolean expanded = false;
    private ImageView icon;
    private TextView roomNameView;
    private TextView dateView;
    private PopupActionListener actionListener;
    private int selectedPosition;
    private TextView dayView;
    private Context context = getContext();
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int screenY = location[1];
            // The row's screen Y minus the offset gives its top in this view. For example, a row
            // at screen Y 400 with a 60 px offset starts the header at 340.
            baseY = screenY - statusBarOffset;
            currentY = baseY;
            showItem(position);
            // The listener is called with no null check, so setCurrentRoom must run before any row
            // is tapped.
            actionListener.onItemSelected(position);
        }
    };
    public interface PopupActionListener{
    	//点击展开房间
    	public void onItemSelected(int position);
    	//点击合上
    	public void onClose();
    }
    public PopupListView(Context context) {
        this(context, null);
    }

    public PopupListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopupListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PopupListView, defStyleAttr, 0);
        // Reads index 0 of the PopupListView styleable, defaulting to 0 dp; initViews then adds
        // the status bar height to it.
        statusBarOffset = ta.getDimensionPixelSize(0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
        ta.recycle();
        initViews();
    }

    private void initViews() {
        adjustForStatusBar();
        listView = new ListView(context);
        LayoutParams listLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        listView.setDivider(null);
        adapter = new PopupListAdapter(context);
        listView.setAdapter(adapter);
        listView.setSelector(R.color.transparent);
        listView.setOnItemClickListener(itemClickListener);
        listView.setLayoutParams(listLayout);

        detailContainer = new LinearLayout(context);
        LinearLayout.LayoutParams detailContainerLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        detailContainer.setOrientation(LinearLayout.VERTICAL);
        detailContainer.setLayoutParams(detailContainerLayout);
        detailContainer.setVisibility(GONE);
        
        addView(listView);
        addView(detailContainer);
        
        // The header is inflated from the row layout so it looks like a list row. Its background
        // starts fully transparent and gains alpha as the header rises.
        topView = LayoutInflater.from(context).inflate(R.layout.repayment_item, null);
        topView.setBackgroundResource(R.color.f2f2f2);
        topView.getBackground().setAlpha(0);
        icon = (ImageView)topView.findViewById(R.id.icon);
        roomNameView = (TextView) topView.findViewById(R.id.room_name);
        dateView = (TextView) topView.findViewById(R.id.date);
        dayView = (TextView) topView.findViewById(R.id.day);
        // Only the header gets a click listener; onClick acts only once expanded is set.
        topView.setOnClickListener(this);
    }
    /**
     * The header's date follows the selected entry when the new list still holds it.
     */
    public void setItemDatas(List<RepaymentBean.DataBean> list){
    	this.itemDatas = list;
        adapter.setDataList(itemDatas);
        if(dateView != null && selectedPosition < itemDatas.size()){
        	String dateText = itemDatas.get(selectedPosition).getRentTime();
        	dateView.setText(dateText + "期");
        }
    }
    /**
     * Stores the listener that both row taps and header taps report to.
     */
    public void setCurrentRoom(PopupActionListener ac){
    	this.actionListener = ac;
    }
    private void adjustForStatusBar() {
        // Looks up the platform's status_bar_height dimension; if the id is 0, the offset stays
        // unchanged.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
        statusBarOffset += statusBarHeight;
    }
    /**
     * True from the moment a row is shown until the hide animation's last tick hides the panel.
     */
    public boolean isShowing(){
    	return detailContainer.getVisibility() == View.VISIBLE;
    }
    /**
     * Indexed by the same positions as the data list; showItem places the view at the tapped
     * position under the header.
     */
    public void setItemViews(List<View> views) {
        this.itemViews = views;
    }

    private void showItem(int position) {
    	selectedPosition = position;
    	RepaymentBean.DataBean item = itemDatas.get(position);
    	String roomName = item.getRoomName();
    	roomNameView.setText(roomName);
    	String month = item.getRentTime();
    	dateView.setText(month + "期");
    	String photo = item.getPhoto();
    	Glide.with(context).load(photo).into(icon);
    	String ptime = item.getPtime();
    	String allText;
    	String text="";
    	// A ptime containing a minus sign counts days left; without one it counts days overdue.
    	// "-3" gives 剩余: 3天 and "5" gives 已逾期: 5天, with the day count highlighted in c_ff5353.
    	if(ptime.contains("-")){
    		//带负号：显示剩余天数
    		text = "距离本期还款剩余: ";
    		// Removes every minus sign, not only a leading one.
    		ptime = ptime.replace("-", "");
    		allText = text + ptime + "天";
    	}else{
    		//不带负号：显示逾期天数
    		text = "距离本期还款已逾期: ";
    		allText = text + ptime + "天";
    	}
    	dayView.setText(CommonTools.highlightText(context, allText, ptime + "天", R.color.c_ff5353));
    	
        listView.setVisibility(GONE);
        bottomView = itemViews.get(position);
        // The header starts exactly over the tapped row, and the panel stays hidden until the show
        // animation's last phase.
        topView.setY(baseY);
        bottomView.setVisibility(GONE);
        // A tap while the list fades back in ends that hide, which has not yet emptied the panel.
        handler.removeCallbacks(hideAnimation);
        // The header may still be attached from an earlier show, and a view can have only one
        // parent, so the container is emptied before views are re-added.
        detailContainer.removeAllViews();
        detailContainer.addView(topView);
        detailContainer.addView(bottomView);
        detailContainer.setVisibility(VISIBLE);
        //在一条指定时间后执行一个动画
        handler.postDelayed(showAnimation, 100);
    }

    public Runnable showAnimation = new Runnable() {
        @Override
        public void run() {

            try {
                // Phase one fades the list out a tenth per tick. The counter is 0 before the first
                // hide, so the first show skips straight to the slide.
                if (listAlphaStep > 0) {
                    //ListView的透明度递减, 直到为0
                    listView.setAlpha(listAlphaStep * 0.1f);
                    listAlphaStep--;
                    //10毫秒之后执行此任务
                    handler.postDelayed(showAnimation, 10);
                } else {
                    //隐藏ListView
                    if (listView.getVisibility() != GONE) {
                        listView.setVisibility(GONE);
                    }

                    // Phase two lifts the header by a tenth of baseY per tick and adds 25 to its
                    // background alpha. For baseY 500 the header passes 450, 400 and so on,
                    // reaching 0 after ten ticks with alpha 250; any overshoot is clamped to 0. If
                    // baseY is 0, this phase is skipped.
                    if (currentY > 0) {
                        currentY -= (baseY / 10);
                        backgroundAlpha += 25;
                        if (backgroundAlpha >= 255) {
                            backgroundAlpha = 255;
                        }
                        topView.getBackground().setAlpha(backgroundAlpha);
                        if (currentY < 0) {
                            currentY = 0;
                        }
                        topView.setY(currentY);
                        handler.postDelayed(showAnimation, 10);
                    } else {
                        topView.setY(0);
                        // Phase three fades the panel in over ten ticks and then stops reposting;
                        // expanded is set on the first of these ticks.
                        if (panelAlphaStep < 10) {
                            panelAlphaStep++;
                            bottomView.setAlpha(panelAlphaStep * 0.1f);
                            if (bottomView.getVisibility() != VISIBLE) {
                                bottomView.setVisibility(VISIBLE);
                            }
                            handler.postDelayed(showAnimation, 10);
                            expanded = true;
                        }
                    }
                }
            }catch (Exception p){}
        }
    };

    /**
     * Cancels any pending show tick so the two chains never run together, then starts hiding from
     * whatever step the show had reached.
     */
    public void dismiss() {
        handler.removeCallbacks(showAnimation);
        handler.postDelayed(hideAnimation, 1);
    }

    public Runnable hideAnimation = new Runnable() {
        @Override
        public void run() {
            try {
                // Reverses the show. The panel fades out, then the header slides down by baseY/10
                // per tick while losing 25 alpha, then the list fades back in over ten ticks.
                if (panelAlphaStep > 0) {
                    panelAlphaStep--;
                    bottomView.setAlpha(panelAlphaStep * 0.1f);
                    handler.postDelayed(hideAnimation, 10);
                } else {
                    if (bottomView.getVisibility() != GONE) {
                        bottomView.setVisibility(GONE);
                    }
                    if (currentY < baseY) {
                        currentY += (baseY / 10);
                        topView.setY(currentY);
                        backgroundAlpha -= 25;
                        if (backgroundAlpha <= 0) {
                            backgroundAlpha = 0;
                        }
                        topView.getBackground().setAlpha(backgroundAlpha);
                        handler.postDelayed(hideAnimation, 10);
                    } else {
                        if (listAlphaStep < 10) {
                            listAlphaStep++;
                            if (listView.getVisibility() == GONE) {
                                listView.setVisibility(VISIBLE);
                            }
                            listView.setAlpha(listAlphaStep * 0.1f);
                            handler.postDelayed(hideAnimation, 10);
                        } else if (topView != null) {
                            // Final tick: the header is parked at baseY, and the panel is hidden
                            // and emptied so a later show can reattach its views. Nothing is
                            // reposted.
                            topView.setY(baseY);
                            detailContainer.setVisibility(GONE);
                            detailContainer.removeAllViews();
                        }
                    }
                }
            }catch (Exception p){}
        }
    };

	@Override
	public void onClick(View v) {
		// Cleared before dismissing, so repeated taps during the hide start only one hide chain.
		if(expanded){
			expanded = false;
			actionListener.onClose();
			dismiss();
		}
	}
}
