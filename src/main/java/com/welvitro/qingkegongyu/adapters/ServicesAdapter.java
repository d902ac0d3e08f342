/*
 * Lists service names with icons, taken from an array of numeric type codes given to the
 * constructor. Each row parses its code and maps known codes to a label and a drawable, which is
 * placed to the left of the text. setData ignores its argument, so the rows are fixed once the
 * adapter is built.
 */
package com.welvitro.qingkegongyu.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class ServicesAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    private Context context;
    private String[] serviceTypes;

    public ServicesAdapter(Context context, String[] serviceTypes) {
        this.context = context;
        this.serviceTypes = serviceTypes;
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service,parent,false);
        return new ServicesHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServicesHolder h = (ServicesHolder) holder;
        String name = "";

        int drawableId=0;//设置图标
        // Each entry must be a decimal integer string, or parseInt throws NumberFormatException;
        // for example, "58" yields 代收快递 with the kuaidi icon.
        switch(Integer.parseInt(serviceTypes[position])){
            case 57:
                name = "AMT机";
                drawableId=R.drawable.money;
                break;
            case 58:
                name = "代收快递";
                drawableId=R.drawable.kuaidi;
                break;
            case 59:
                name = "专属服务";
                drawableId=R.drawable.fuwu;
                break;
            case 60:
                name = "保洁服务";
                drawableId=R.drawable.baojie;
                break;
            case 61:
                name = "维修服务";
                drawableId=R.drawable.xiufu;
                break;
            case 24:
                name = "智能门锁";
                drawableId=R.drawable.mensuo;
                break;
            case 25:
                name = "公寓超市";
                drawableId=R.drawable.shopping;
                break;
            case 26:
                name = "健身房";
                drawableId=R.drawable.jianshenfang;
                break;
        }
        // Codes outside the eight handled ones leave name empty, so the row returns before setting
        // any text or icon. This also keeps getDrawable from being called with id 0.
        if (TextUtils.isEmpty(name)) return;
        h.mTvServices.setText(name);

        Drawable drawable= ContextCompat.getDrawable(context,drawableId);
        // 必须设置图片大小，否则不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables uses the bounds set just above, and only the left position gets an
        // icon.
        h.mTvServices.setCompoundDrawables(drawable,null,null,null);

    }

    @Override
    public int getItemCount() {
        // One row for each array entry, including entries whose code is not handled.
        return serviceTypes == null ? 0 : serviceTypes.length;
    }

    static class ServicesHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_services)
        TextView mTvServices;
        /**
         * Binding in the constructor makes mTvServices ready before any onBindViewHolder call.
         */
        private ServicesHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
