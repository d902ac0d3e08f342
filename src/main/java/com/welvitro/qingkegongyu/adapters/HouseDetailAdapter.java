/*
 * Shows one rental house as a list. Position 0 is a header describing the house, and each later
 * position is one room of that house. The house is fixed at construction; rooms start empty and
 * are replaced through setData, which redraws every row, and room i sits at adapter position i +
 * 1. getItemViewType picks header or room by position, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it. Clicks in either holder go to the inherited
 * itemClickListener through onItemClick2: the header reports -1 and a room reports its room index.
 */
package com.welvitro.qingkegongyu.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.RentHousesBean;
import com.welvitro.qingkegongyu.beans.RentRoomBean;
import com.welvitro.qingkegongyu.editViews.ExpandableTextView;
import com.welvitro.qingkegongyu.tools.CommonTools;

import java.util.ArrayList;
import java.util.List;

public class HouseDetailAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {
	/**
	 * The view-type codes are 0 for the header and 1 for a room. Both switches below match on the
	 * literals 0 and 1, so these values must stay equal to those cases.
	 */
	final int viewTypeHeader;
	private final String servicePhone;
	final int viewTypeData;
	/**
	 * Backs positions 1 to n; setData replaces the whole list.
	 */
	private List<RentRoomBean.RentRoom> rooms;
	private Context context;
	private RentHousesBean.RentHouse house;

	public HouseDetailAdapter(Context context, RentHousesBean.RentHouse house) {
		viewTypeHeader = 0;
		viewTypeData = 1;
		servicePhone = "\u5168\u56fd: 400-555-0199 (08:00-20:00)";
		this.rooms = new ArrayList<>();
		this.context = context;
		this.house = house;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Stays null for any view type other than 0 or 1, but getItemViewType only produces those
		// two.
		RecyclerView.ViewHolder holder = null;
		switch (viewType) {
			case 0:
				View view = LayoutInflater.from(context).inflate(R.layout.item_detail_header, parent, false);
				holder = new HeaderHolder(view);
				break;
			case 1:
				View view2 = LayoutInflater.from(context).inflate(R.layout.item_room_rent, parent, false);
				holder = new DataHolder(view2);
				break;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		int viewType = getItemViewType(position);
		switch (viewType) {
			case 0:
				HeaderHolder headerHolder = (HeaderHolder) holder;
				String name = house.getName();
				// Longer names lose their first three characters, so a seven-character name keeps
				// its last four. The shortened name is used only as the prefix of the floor phone
				// line; the title below shows the full name.
				if (name.length() > 3) {
					name = name.substring(3, name.length());
				}

				// Passes the nationwide line and the number inside it to CommonTools.highlightText
				// with colour ff9a32, and shows the returned spanned text.
				SpannableStringBuilder tphone = CommonTools.highlightText(context, servicePhone, "400-555-0199", R.color.ff9a32);
				headerHolder.mAllPhone.setText(tphone);

				String floorPhone = house.getLinkphone();
				// A null or empty link phone hides the floor line instead of leaving an empty
				// label. For a name "ABCDEF" and phone "123", the line reads "DEF: 123
				// (9:30-18:30)".
				if (!TextUtils.isEmpty(floorPhone)) {
					headerHolder.mtvFloorPhone.setText(name + ": " + floorPhone + " (9:30-18:30)");
					headerHolder.mtvFloorPhone.setVisibility(View.VISIBLE);
				} else {
					headerHolder.mtvFloorPhone.setVisibility(View.GONE);
				}

				headerHolder.mTvHouseName.setText(house.getName());
				headerHolder.mTvHouseAddress.setText(house.getAddress());
				// Concatenating with an empty string hands setText a CharSequence. A numeric price
				// is therefore shown as text and not treated as a resource id.
				headerHolder.mTvHouseMoney.setText("" + house.getShowPrice());
				headerHolder.mExpandableText.setTextExpanded(house.getFloorDescription(), true);

				Glide.with(context).load(house.getPhontUrl()).placeholder(R.drawable.default_img).into(headerHolder.mIvRentHouse);
				break;
			case 1:
				// Resets the shared animation state in CommonTools, then animates this room row in
				// at its position. This happens on every bind of a room row.
				CommonTools.resetAnimationState();
				CommonTools.animateItemIn(holder.itemView, position, true);

				DataHolder dataHolder = (DataHolder) holder;
				// Hides the divider for the first room only. The VISIBLE branch is needed because
				// a holder recycled from position 1 would otherwise keep its divider hidden.
				if (position == 1) {
					dataHolder.mTvDiv.setVisibility(View.GONE);
				} else {
					dataHolder.mTvDiv.setVisibility(View.VISIBLE);
				}
				// Subtracts one for the header, so position 3 reads rooms.get(2).
				RentRoomBean.RentRoom rent = rooms.get(position - 1);
				dataHolder.setState(rent.getStateForWap());
				// When the room has a VR URL, it is stored as the tag on both clickable areas so
				// click handling can read it from the view.
				if (!TextUtils.isEmpty(rent.getVRUrl())) {
					dataHolder.mIvVr.setVisibility(View.VISIBLE);
					dataHolder.mIvVr.setTag(rent.getVRUrl());
					dataHolder.mRliv.setTag(rent.getVRUrl());

					dataHolder.mIvRoomVr.setVisibility(View.VISIBLE);
					dataHolder.mTvZheZhao.setVisibility(View.VISIBLE);
				} else {
					dataHolder.mIvVr.setVisibility(View.GONE);
					dataHolder.mIvRoomVr.setVisibility(View.GONE);
					dataHolder.mTvZheZhao.setVisibility(View.GONE);
				}
				Glide.with(context).load(rent.getPhotoUrl()).centerCrop().placeholder(R.drawable.default_img).crossFade().into(dataHolder.mIvRentRoom);
				dataHolder.mTvMoney.setText(rent.getRoomPriceString());
				dataHolder.mTvRoomName.setText(rent.getName());
				// State 0 gives the order button the zhuman background and hides mIvStat2. Any
				// other state uses yuding_bt and shows mIvStat2.
				if (rent.getStateForWap() == 0) {
					dataHolder.mTvRentOrder.setBackgroundResource(R.drawable.zhuman);
					dataHolder.mIvStat2.setVisibility(View.GONE);
				} else {
					dataHolder.mTvRentOrder.setBackgroundResource(R.drawable.yuding_bt);
					dataHolder.mIvStat2.setVisibility(View.VISIBLE);
				}
				break;
		}
	}

	@Override
	public int getItemCount() {
		// Adds one slot for the header, so an empty or null room list still shows the header.
		return rooms == null ? 1 : rooms.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? viewTypeHeader : viewTypeData;
	}

	@Override
	public void setData(Object data) {
		// The caller must pass a List of RentRoomBean.RentRoom. Because the cast is unchecked, a
		// list of another element type only throws a ClassCastException when a room is read in
		// onBindViewHolder.
		rooms = (List<RentRoomBean.RentRoom>) data;
		notifyDataSetChanged();
	}

	public class HeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		@Bind(R.id.iv_rent_house)
		ImageView mIvRentHouse;
		@Bind(R.id.tv_house_name)
		TextView mTvHouseName;
		@Bind(R.id.tv_house_address)
		TextView mTvHouseAddress;
		@Bind(R.id.tv_house_money)
		TextView mTvHouseMoney;
		@Bind(R.id.tv_source)
		TextView mTvSource;
		@Bind(R.id.rv_services_item)
		RecyclerView mRvServicesItem;
		@Bind(R.id.expandable_text)
		ExpandableTextView mExpandableText;
		@Bind(R.id.floor_phone)
		TextView mtvFloorPhone;
		@Bind(R.id.national_phone)
		TextView mAllPhone;
		@Bind(R.id.iv_bank)
		ImageView mBank;

		private HeaderHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// The services grid is filled once per header holder from the house given to the
			// constructor, not on each bind. It uses three columns, and its layout is frozen so
			// the inner list does not scroll or lay out on its own.
			String[] serviceTypes = house.getServiceType();
			mRvServicesItem.setLayoutManager(new GridLayoutManager(context, 3));
			mRvServicesItem.setAdapter(new ServicesAdapter(context, serviceTypes));
			mRvServicesItem.setLayoutFrozen(true);
			// The bank icon and the address share one handler that always reports -1. The
			// receiving listener tells the two apart by the clicked view.
			mBank.setOnClickListener(this);
			mTvHouseAddress.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (itemClickListener != null) {
				itemClickListener.onItemClick2(v, -1);
			}
		}
	}

	public class DataHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		@Bind(R.id.iv_rent_room)
		ImageView mIvRentRoom;
		@Bind(R.id.tv_room_name)
		TextView mTvRoomName;
		@Bind(R.id.iv_stat1)
		ImageView mIvStat1;
		@Bind(R.id.iv_stat2)
		TextView mIvStat2;
		@Bind(R.id.tv_money)
		TextView mTvMoney;
		@Bind(R.id.tv_rent_order)
		TextView mTvRentOrder;
		@Bind(R.id.iv_vr)
		RelativeLayout mIvVr;
		@Bind(R.id.rl_iv)
		RelativeLayout mRliv;
		@Bind(R.id.iv_rent_room_vr)
		ImageView mIvRoomVr;
		@Bind(R.id.rl_content)
		RelativeLayout mRlContent;
		@Bind(R.id.div_1)
		TextView mTvDiv;
		@Bind(R.id.tv_zhezhao)
		TextView mTvZheZhao;


		public DataHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			mIvVr.setOnClickListener(this);
			// mIvRoomVr's visibility is read right after inflation, before any bind changes it.
			// Whether mRliv gets this listener therefore depends on the layout's initial
			// visibility.
			mRliv.setOnClickListener(mIvRoomVr != null && mIvRoomVr.getVisibility() == View.VISIBLE ? this : null);
		}

		private void setState(int state) {
			switch (state) {
				case 0:
					break;
				default:
					break;
			}
		}

		@Override
		public void onClick(View v) {
			// getAdapterPosition counts the header, so subtracting one gives the room index:
			// adapter position 2 reports room 1. A holder no longer in the adapter gets
			// NO_POSITION (-1) and so reports -2.
			final int realPosition = getAdapterPosition();
			if (itemClickListener != null) {
				itemClickListener.onItemClick2(v, realPosition - 1);
			}
		}
	}
}
