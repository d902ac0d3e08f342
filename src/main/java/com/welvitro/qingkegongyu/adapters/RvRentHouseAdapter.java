/*
 * Feeds a list of rental houses to a RecyclerView with one banner header on top. Position 0 is the
 * header and every later position p shows houses.get(p - 1), so getItemCount, onBindViewHolder and
 * the row click handler all apply the same one-row offset. The header holder starts a banner with
 * a fixed set of three image addresses once, when it is created. Each data row shows a price,
 * name, address, a photo loaded with Glide and a status label styled by bindState. Row clicks go
 * to the item click listener with the index into the house list.
 */
package com.welvitro.qingkegongyu.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.RentHousesBean;
import com.welvitro.qingkegongyu.editViews.GlideImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class RvRentHouseAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    private List<RentHousesBean.RentHouse> houses;

    private List bannerImages;

    private Context context;


    public RvRentHouseAdapter(Context context, List<RentHousesBean.RentHouse> houses) {
        this.houses = new ArrayList<>();
        bannerImages = new ArrayList();

        // The list passed in replaces the empty one made above, so the adapter keeps the caller's
        // own list, which may be null.
        this.houses = houses;
        this.context = context;
        bannerImages.add("http://wap.apartments.example/img/LunBo/lunbo11@2x.png");
        bannerImages.add("http://wap.apartments.example/img/LunBo/lunbo22@2x.png");
        bannerImages.add("http://wap.apartments.example/img/LunBo/lunbo33@2x.png");
    }

    final int TYPE_HEADER = 0;

    final int TYPE_DATA = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two constants; getItemViewType produces only
        // those two.
        RecyclerView.ViewHolder holder = null;
        switch (viewType){
            case TYPE_HEADER:
                View header = LayoutInflater.from(context).inflate(R.layout.header_rent_house, parent, false);
                holder = new HeaderHolder(header); // 头布局
                break;
            case TYPE_DATA:
                View view = LayoutInflater.from(context).inflate(R.layout.item_house_rent, parent, false);
                holder = new DataHolder(view);
                break;
            default:
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)){
            case TYPE_HEADER:
                HeaderHolder headerHolder = (HeaderHolder) holder;
                break;

            case TYPE_DATA:
                DataHolder dataHolder = (DataHolder) holder;
                // Shifts by the header row, so position 3 shows houses.get(2).
                RentHousesBean.RentHouse rentHouse = houses.get(position - 1);
                int id = rentHouse.getId();
                // A house with id -1 is not bound, so its row keeps whatever a reused holder last
                // displayed.
                if(id != -1) {

                    // The price is cast to int before the yuan sign is prefixed, so any fractional
                    // part is dropped.
                    int showPrice = (int) rentHouse.getShowPrice();
                    dataHolder.mTvMoney.setText("￥" + showPrice);

                    String houseName = rentHouse.getName();
                    dataHolder.mTvHouseName.setText(houseName);

                    String address = rentHouse.getAddress();
                    dataHolder.mTvHouseAddress.setText(address);

                    String url = rentHouse.getPhontUrl();
                    Glide.with(context).load(url).placeholder(R.drawable.default_img).crossFade().into(dataHolder.mIvRentHouse);

                    int state = rentHouse.getStateForWap();
                    String time = rentHouse.getAvailableDateHead();

                    dataHolder.bindState(state, time);
                }
                break;

            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Adds one row for the header; with a null list nothing is shown, not even the header.
        return houses == null ? 0 : houses.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        switch (position){
            case 0:
                return TYPE_HEADER;

            default:
                return TYPE_DATA;
        }
    }

    @Override
    public void setData(Object data) {
        // Null or non-list data keeps the old list, but the view is refreshed anyway.
        if(data != null && data instanceof List){
            houses = (List<RentHousesBean.RentHouse>) data;
        }
        notifyDataSetChanged();
    }

    public class HeaderHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.banner)
        Banner mBanner;
        private HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The banner gets the fixed image list and starts as soon as the header holder is
            // built, not on bind.
            mBanner.setImageLoader(new GlideImageLoader()).setImages(bannerImages).start();
        }
    }

    public class DataHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @Bind(R.id.iv_rent_house)
        ImageView mIvRentHouse;
        @Bind(R.id.tv_house_name)
        TextView mTvHouseName;
        @Bind(R.id.tv_house_address)
        TextView mTvHouseAddress;
        @Bind(R.id.text_money)
        TextView mTvMoney;
        @Bind(R.id.text_line)
        TextView mTvLine;
        @Bind(R.id.time)
        TextView mTime;
        private DataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * States 0, 1 and 2 set the text and colors; any other state keeps the raw date text and
         * leaves the colors as they are.
         */
        private void bindState(int stateForWap, String availableDateHead) {

            String text = availableDateHead;
            // Zero marks that no state matched, so the color changes below are skipped.
            int background = 0;
            int color = 0;
            switch (stateForWap){
                case 0:
                    text = "已住满";
                    background = R.drawable.color_dc666;
                    color = R.color.c666;
                    break;

                case 1:
                    // Keeps the text before the first T and turns every hyphen into a slash for
                    // the label; a string without T is kept whole.
                    String[] split = availableDateHead.split("T");
                    String s  = split[0];
                    String s2 = s.replaceAll("-","/");
                    text = "火爆预定: " + s2 + "可入住";
                    background = R.drawable.color_dcff9a32;
                    color = R.color.ff9a32;
                    break;

                case 2:
                    text = "拎包入住";
                    background = R.drawable.color_369cfc;
                    color = R.color.c_3b9cfc;
                    break;
            }

            mTime.setText(text);
            // The label background, the line view's background and the price text color all change
            // together from one state color.
            if (background != 0) {
                mTime.setBackground(ContextCompat.getDrawable(context, background));
                int color1 = ContextCompat.getColor(context, color);
                mTvLine.setBackgroundColor(color1);
                mTvMoney.setTextColor(color1);
            }
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Subtracts the header row so the listener gets the index into the house list; adapter
            // position 1 becomes 0.
            itemClickListener.onItemClick2(v, position - 1);
        }
    }
}
