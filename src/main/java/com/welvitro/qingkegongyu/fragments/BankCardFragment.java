/*
 * Offers a list of banks to pick from when the card type passed in matches the current tab;
 * otherwise it shows a notice naming the card type in use. A match creates the adapter and the
 * presenter. The presenter is asked to load at once and hands the list back through showBanks. A
 * tap then reports the chosen bank to the hosting BankChooseActivity.
 */
package com.welvitro.qingkegongyu.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.BaseFragment;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.activities.Card.BankChooseActivity;
import com.welvitro.qingkegongyu.adapters.BankChoosesAdapter;
import com.welvitro.qingkegongyu.adapters.BaseRecyclerViewAdapter;
import com.welvitro.qingkegongyu.contracts.BanksContract;
import com.welvitro.qingkegongyu.beans.BanksBean;
import com.welvitro.qingkegongyu.presenter.BanksPresenterImpl;

import java.util.List;

/**
 * 选择银行卡的 fragment
 */
public class BankCardFragment extends BaseFragment implements BanksContract.View2 {

    @Bind(R.id.bank_item)
    RecyclerView mBankItem;
    @Bind(R.id.text)
    TextView mTextView;

    private BanksContract.Presenter presenter;
    private BankChoosesAdapter adapter;
    private Context context;
    private List<BanksBean> banks;
    private int type;
    /**
     * Both values come from the arguments as DataType and type. Without arguments both stay 0,
     * which counts as a match and builds the list.
     */
    private int dataType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bank_card, container, false);

        Bundle arguments = getArguments();
        if (arguments != null) {
            dataType = arguments.getInt("DataType");
            type = arguments.getInt("type");
        }

        ButterKnife.bind(this,view);

        // If dataType differs from type and is neither 1 nor 2, the text keeps whatever the layout
        // set, and no list or presenter is created.
        if (dataType != type) {
            if (dataType == 1) {
                mTextView.setText("当前为信用卡选择");
            }
            if (dataType == 2) {
                mTextView.setText("当前为储蓄卡选择");
            }
        } else {
            initRecycler();
        }
        return view;
    }

    private void initRecycler() {
        context = getActivity();
        mBankItem.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BankChoosesAdapter(context);
        mBankItem.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(View view, int position) {
                // banks is the list last given to showBanks, so positions line up with the
                // adapter. The host activity must be a BankChooseActivity, or the cast fails.
                BanksBean banksBean = banks.get(position);
                ((BankChooseActivity) getActivity()).onBankSelected(banksBean);
            }
        });
        presenter = new BanksPresenterImpl(this,getActivity(),dataType);
        presenter.onRetry();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void showBanks(List<BanksBean> beanList) {
        adapter.setData(beanList);
        banks = beanList;
        if (beanList != null && beanList.size() > 0) {

        }
    }

}
