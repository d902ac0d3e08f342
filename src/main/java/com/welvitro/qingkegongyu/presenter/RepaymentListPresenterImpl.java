/*
 * Loads a list of repayment groups, tracks which rows of one group the user has picked, and sends
 * that pick to RepaymentPayActivity. The constructor calls showProgress, which creates the
 * RepaymentModelImpl that hideProgress then uses to send the list request. listCallback parses the
 * reply into dataBeans. setProgress reads dataBeans, so it needs a loaded list; it fills
 * selectedRepayments, selectedDataBean and totalAmount, and goToPay reads all three. So the calls
 * must come in this order: load, select, pay.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvitro.qingkegongyu.activities.RepaymentPayActivity;
import com.welvitro.qingkegongyu.beans.RepaymentBean;
import com.welvitro.qingkegongyu.contracts.RepaymentContracts;
import com.welvitro.qingkegongyu.api.RepaymentModelImpl;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepaymentListPresenterImpl implements RepaymentContracts.RepaymentView {

    private Context context;
    private RepaymentContracts.RepaymentPresenter listModel;
    /**
     * Gets the loading state, the paid flag, the loaded list and the summed amount; goToPay also
     * reads its minimum, period, id and months values.
     */
    private RepaymentContracts.RepaymentModel view;
    /**
     * Stays null until the list reply arrives with code 1; setProgress and clearSelection index it
     * by groupPosition.
     */
    private List<RepaymentBean.DataBean> dataBeans;
    /**
     * Created as an ArrayList on every setProgress call, which lets goToPay cast it for
     * putParcelableArrayListExtra.
     */
    private List<RepaymentBean.DataBean.RepaymentDataBean> selectedRepayments;
    private RepaymentBean.DataBean selectedDataBean;
    /**
     * Sum of amount, FuWuFei, ZuJinLIXi and YuQiJinE over the rows in selectedRepayments; it is
     * reset only when the tapped row has state 0.
     */
    private double totalAmount;
    private int pageIndex = 1;


    /**
     * showProgress must run here, because hideProgress calls listModel, which showProgress
     * creates.
     */
    public RepaymentListPresenterImpl(Context context, RepaymentContracts.RepaymentModel view) {
        this.context = context;
        this.view = view;
        showProgress();
    }

    @Override
    public void showProgress() {
        listModel = new RepaymentModelImpl(context);
    }

    @Override
    public void hideProgress() {
        view.onNoMoreData();
        // The result comes back later on listCallback; until then dataBeans keeps its previous
        // value.
        listModel.submitRepayment(listCallback);
    }

    @Override
    public void setProgress(int position, int groupPosition) {
        // The list is replaced before the state check. So tapping a row whose state is not 0
        // leaves selectedRepayments empty, while totalAmount keeps its old value.
        selectedRepayments = new ArrayList<>();
        selectedDataBean = dataBeans.get(groupPosition);
        List<RepaymentBean.DataBean.RepaymentDataBean> repaymentData = selectedDataBean.getRepaymentData();
        RepaymentBean.DataBean.RepaymentDataBean dataBean = repaymentData.get(position);
        if (dataBean.getState() == 0) {
            totalAmount = 0.0;
            // After the tapped row is toggled, every row before it is forced chosen and every row
            // after it unchosen, so the pick is always a prefix. Example with rows 0 to 3, all
            // state 0: tapping row 2 selects rows 0, 1 and 2; tapping row 2 again leaves rows 0
            // and 1.
            dataBean.setChoose(!dataBean.isChoose());
            for (int i = 0; i < repaymentData.size(); i++) {
                RepaymentBean.DataBean.RepaymentDataBean repaymentDataBean = repaymentData.get(i);
                if(i<position) {
                    repaymentDataBean.setChoose(true);
                } else if(i>position){
                    repaymentDataBean.setChoose(false);
                }
                // Rows in the prefix whose state is not 0 are marked chosen but are neither summed
                // nor sent to the pay screen.
                if (repaymentDataBean.isChoose() && repaymentDataBean.getState() == 0) {
                    double amount = repaymentDataBean.getAmount();
                    double fuwuFei = repaymentDataBean.getFuWuFei();
                    double zuJinLIXi = repaymentDataBean.getZuJinLIXi();
                    double yuQiJinE = repaymentDataBean.getYuQiJinE();
                    totalAmount = amount + fuwuFei + zuJinLIXi + yuQiJinE+ totalAmount;
                    selectedRepayments.add(repaymentDataBean);
                }
            }
            // Locale.US gives a dot separator, so Double.valueOf can parse the text. The added
            // 0.005 makes the two-decimal format round up; for example, 12.341 becomes 12.346,
            // which formats as "12.35".
            String format = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(totalAmount+0.005);
            view.showAmount(Double.valueOf(format));
            view.showLoading();
        }
    }

    @Override
    public boolean isAgreed() {
        // Returns true only when a non-empty token is stored.
        String token = CommonTools.getToken(context);
        return !TextUtils.isEmpty(token);
    }

    private void setLoading(boolean loading) {
        if (view != null) {
            view.setPaid(loading);
        }
    }

    /**
     * Clears the open and choose flags of every row in the group; totalAmount and
     * selectedRepayments are left unchanged.
     */
    public void clearSelection(int groupPosition) {
        List<RepaymentBean.DataBean.RepaymentDataBean> repaymentData = dataBeans.get(groupPosition).getRepaymentData();
        for (int i = 0; i < repaymentData.size(); i++) {
            RepaymentBean.DataBean.RepaymentDataBean repaymentDataBean = repaymentData.get(i);
            repaymentDataBean.setOpen(false);
            repaymentDataBean.setChoose(false);
        }
    }

    /**
     * Every reply first hides loading and sets paid to true; only a code-1 reply stores the list
     * and sets it back to false. A null body, an unreadable body or bad JSON changes nothing else.
     */
    private Callback<ResponseBody> listCallback = new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            view.hideLoading();
            setLoading(true);
            ResponseBody body = response.body();
            if (body != null) {
                try {
                    String data = body.string();
                    Gson gson = new Gson();
                    RepaymentBean repaymentBean = gson.fromJson(data, RepaymentBean.class);
                    int code = repaymentBean.getCode();
                    if (code == 1) {
                        dataBeans = repaymentBean.getData();
                        view.onSuccess(dataBeans);
                        setLoading(false);
                    } else {
                        ToastUtils.show(context, repaymentBean.getMessage());
                    }

                } catch (IOException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // A network failure only sets the paid flag; no message is shown.
            setLoading(true);
        }

    };

    /**
     * The minimum comes from view.getOverdueDays() and is compared with totalAmount; for example,
     * a minimum of 100 against 99.5 shows a toast and nothing starts. The context argument only
     * builds the Intent, while the toast uses the field.
     */
    public void goToPay(Context context, Fragment fragment) {
        int minAmount = view.getOverdueDays();
        if (minAmount > totalAmount) {
            ToastUtils.show(this.context, "该劵最小使用额度" + minAmount);
        } else {
            Intent intent = new Intent(context, RepaymentPayActivity.class);
            // The keys payData, AgreementId, roomId, getId and money are the ones
            // RepaymentPayPresenterImpl reads back.
            intent.putParcelableArrayListExtra("payData", (ArrayList<? extends Parcelable>) selectedRepayments);
            intent.putExtra("AgreementId", selectedDataBean.getAgreementId());
            intent.putExtra("", view.getPeriod());
            intent.putExtra("roomId", selectedDataBean.getRoomId());
            intent.putExtra("mini", minAmount);
            intent.putExtra("getId", view.getRepaymentId());
            intent.putExtra("money", view.getMonths());
            fragment.startActivity(intent);
        }
    }

}
