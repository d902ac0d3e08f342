/*
 * Shows a list of equipment strings in a dialog with no title, made of a RecyclerView and a close
 * image. The array comes from setEquips before the dialog is shown, or from the saved instance
 * state after the fragment is recreated. onSaveInstanceState writes it under the same "equips" key
 * that onCreateView reads.
 */
package com.welvitro.qingkegongyu.editViews;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.adapters.EquipsAdapter;

public class EquipDialogFragment extends DialogFragment {
    @Bind(R.id.rv_equips)
    RecyclerView mRvEquips;
    private String[] equips;
    @Bind(R.id.iv_img1)
    ImageView mIvImg1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 设置无标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View inflate = inflater.inflate(R.layout.pow_equips, container);
        ButterKnife.bind(this, inflate);
        // Restores only while the field is still null, so an array set through setEquips after
        // recreation takes priority over the saved one.
        if (equips == null && savedInstanceState != null) {
            equips = savedInstanceState.getStringArray("equips");
        }
        mRvEquips.setAdapter(new EquipsAdapter(equips, getActivity()));
        mRvEquips.setLayoutManager(new LinearLayoutManager(getActivity()));
        mIvImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return inflate;
    }

    public void setEquips(String[] equips) {
        this.equips = equips;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArray("equips", equips);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment does not keep views from a destroyed
        // layout.
        ButterKnife.unbind(this);
    }
}
