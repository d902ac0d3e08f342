/*
 * Shows a three-column grid of contract documents for one booking and opens the chosen one as a
 * web page. start passes the booking id as the "bookId" extra. onCreate binds the views and calls
 * close, which reads that id, sets up the grid and installs a click listener. The listener builds
 * the page address from the tapped position, the id and the stored token, then hands it to
 * ContractShowActivity.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.adapters.BaseRecyclerViewAdapter;
import com.welvitro.qingkegongyu.adapters.ContractDetailAdapter;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.tools.SpUtils;

public class ContractDetailActivity extends BaseActivity {
    @Bind(R.id.title)
    TitleLayout mTitle;
    @Bind(R.id.rv_contracts)
    RecyclerView mRvContracts;
    private ContractDetailAdapter adapter;
    private String agreementUrl = "https://wap.rental.example/Agreement/AgreementInfo.html";
    private String apartmentRuleUrl = "https://wap.rental.example/Agreement/ApartmentRule.html";
    private String paymentListUrl = "https://wap.rental.example/Agreement/PaymentList.html";
    private String rentInfoUrl = "https://wap.rental.example/Agreement/RentInfo.html";
    private String qualityReportUrl = "https://wap.rental.example/Agreement/QualityReport.html";
    /**
     * The grid position indexes this array, so the adapter's item order must match this order and
     * positions must stay below 5.
     */
    private String[] urls = new String[]{
            agreementUrl,
            apartmentRuleUrl,
            paymentListUrl,
            rentInfoUrl,
            qualityReportUrl
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_detail);
        ButterKnife.bind(this);
        // Sets up the title, grid and click handling, so it must follow ButterKnife.bind.
        close();
    }

    private void close() {
        Intent intent = getIntent();
        final String bookId = intent.getStringExtra("bookId");
        mTitle.setCenterContent("合同浏览");
        adapter = new ContractDetailAdapter();
        mRvContracts.setAdapter(adapter);
        mRvContracts.setLayoutManager(new GridLayoutManager(this, 3));
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(View view, int position) {
                String url = urls[position];
                // Token saved under "token", or an empty string when none is stored; in that case
                // the query carries an empty token value.
                String token = (String) SpUtils.get(ContractDetailActivity.this, "token", "");
                url = url + "?h=0&platform=c&bookId=" + bookId + "&token=" + token;
                ContractShowActivity.start(ContractDetailActivity.this, url);
            }
        });
    }

    public static void start(Context context, String bookId) {
        Intent intent = new Intent();
        intent.setClass(context, ContractDetailActivity.class);
        intent.putExtra("bookId", bookId);
        context.startActivity(intent);
    }
}
