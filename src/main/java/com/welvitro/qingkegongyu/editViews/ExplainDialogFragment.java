/*
 * Shows a fixed help list of seven question-and-answer pairs about coupons in a support-library
 * dialog with no title, along with a close image that dismisses it. The list is built in code each
 * time the view is created, so there is nothing to save or restore.
 */
package com.welvitro.qingkegongyu.editViews;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.adapters.ExplainAdapter;
import com.welvitro.qingkegongyu.beans.ExplainBean;

import java.util.ArrayList;
import java.util.List;

public class ExplainDialogFragment extends DialogFragment {

    @Bind(R.id.rv)
    RecyclerView mRv;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 设置无标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 导入布局
        View view = inflater.inflate(R.layout.dialog_explain, container);
        // Binding has to come before the adapter is set, since it is what fills mRv.
        ButterKnife.bind(this, view);


        ExplainAdapter explainAdapter = new ExplainAdapter(getContext());
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(explainAdapter);

        // Rebuilt on every onCreateView, so changing the help text means editing these entries.
        List<ExplainBean> data = new ArrayList<>();
        data.add(new ExplainBean("什么是晨光券？", "晨光券是晨光寓所的住户，在还款、购电、洗衣时可使用的抵扣券"));
        data.add(new ExplainBean("如何获得晨光券？", "参与晨光寓所定期举办的活动，即可有机会获得晨光券"));
        data.add(new ExplainBean("晨光券的种类", "还款抵扣券、购电抵扣券、洗衣券"));
        data.add(new ExplainBean("晨光券可否转让、交易、提现？", "不可以"));
        data.add(new ExplainBean("使用晨光券有什么要求？", "只要在使用期限内，并且满足相应的最低消费金额，既可以消费晨光券"));
        data.add(new ExplainBean("洗衣券怎么使用？", "洗衣券为按次消费，每次在使用洗衣机时，选择一张洗衣券，即可免费使用一次洗衣机"));
        data.add(new ExplainBean("晨光券一次可以使用多张吗？", "不可以，在一次消费过程中，仅可使用一张晨光券"));
        explainAdapter.setData(data);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Wired to the close image by the binder's click listener, which debounces repeated taps.
     */
    @OnClick(R.id.iv_img1)
    public void onClick() {
        dismiss();
    }
}
