/*
 * Drives the washer screen. It checks whether the user already has a machine running and, if so,
 * jumps to that machine's page, and it loads the wash programs either to display them or to go
 * straight to payment. onCreate must run before either load, because it creates the repository and
 * the subscription set, and attachView must run before results arrive. Results are stored in
 * fields that the completion handlers read.
 */
package com.welvitro.qingkegongyu.wash.presenters;

import android.content.Context;
import android.content.Intent;

import com.welvitro.qingkegongyu.activities.my.SettlementActivity;
import com.welvitro.qingkegongyu.activities.my.UseingWashActivity;
import com.welvitro.qingkegongyu.beans.UseingWash;
import com.welvitro.qingkegongyu.beans.WashTypes;
import com.welvitro.qingkegongyu.beans.WashesDetailBean;
import com.welvitro.qingkegongyu.wash.repositories.LaundryRepository;
import com.welvitro.qingkegongyu.wash.views.BaseView;
import com.welvitro.qingkegongyu.wash.views.WashTypeView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UseingWashPresenter extends BasePresenter {

    /**
     * Counts failed loadUseingWash attempts across every call on this presenter; see onError
     * below.
     */
    int retryCount;
    private LaundryRepository repository;
    private UseingWash useingWash;
    private WashTypeView view;
    private CompositeSubscription subscriptions;
    private List<WashTypes.DataBean> washTypes;
    private Context context;

    public UseingWashPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        repository = new LaundryRepository(context);
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onDestroy() {
        // Unsubscribing the composite cancels every request still in flight, so no callback
        // reaches a destroyed view.
        if (subscriptions.hasSubscriptions()) subscriptions.unsubscribe();
    }

    /**
     * With laundryId 0 the programs are shown for picking; with any other id, for example 12, the
     * program at the view's selected index goes to settlement for machine 12.
     */
    public void loadWashTypes(final int laundryId) {
        subscriptions.add(repository.loadWashTypes(laundryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleWashTypes((WashTypes) o);
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                        // Only when a non-empty program list is held does anything beyond hiding
                        // the loader happen.
                        if (null != washTypes && washTypes.size() != 0) {
                            if (laundryId != 0) {
                                goToSettlement(laundryId);
                            } else {
                                view.showWashTypes(washTypes);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideLoading();
                        view.close();
                    }

                    public void handleWashTypes(WashTypes wt) {
                        // Code 1 marks a successful response; any other code leaves washTypes as
                        // it was.
                        if (wt.getCode() == 1) {
                            washTypes = wt.getData();
                        }
                    }
                }));
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (WashTypeView) view;
    }

    public void loadUseingWash() {
        subscriptions.add(repository.loadUseingWash()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleUseingWash((UseingWash) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Only a successful response that carries data means a machine is in use;
                        // its page then opens and this screen finishes, otherwise the user stays
                        // here.
                        if (useingWash.getCode() == 1) {
                            UseingWash.DataBean bean = useingWash.getData();
                            if (bean != null) {//有正在使用的洗衣机
                                UseingWashActivity.launch(context, bean.getId(), bean.getMachineName(), bean.getMachineOptioncodestr(), bean.getMachinecode());
                                view.finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Retries by subscribing again: the first failure raises retryCount to 1,
                        // and once the third retry fails the count is 3, so at most four requests
                        // are made.
                        if (retryCount < 3) {
                            retryCount++;
                            loadUseingWash();
                        }
                    }

                    public void handleUseingWash(UseingWash uw) {
                        useingWash = uw;
                    }

                }));
    }

    /**
     * Expects washTypes to hold the loaded list and the view's selected index to lie within it;
     * loadWashTypes calls this only after a non-empty list has arrived.
     */
    public void goToSettlement(int laundryId) {
        int index = view.getSelectedIndex();
        WashTypes.DataBean dataBean = washTypes.get(index);
        Intent intent = new Intent(context, SettlementActivity.class);
        WashesDetailBean bean = new WashesDetailBean();
        double amount = dataBean.getAmount();
        double foreignAmount = dataBean.getForeignAmount();
        // Uses amount unless it is zero, so amount 0 with foreignAmount 4.5 gives 4.5, while
        // amount 3.0 gives 3.0.
        bean.setBeforemoney(amount != 0 ? amount : foreignAmount);
        bean.setLaundryType(dataBean.getName());
        bean.setOptionId(dataBean.getMaOptioncode() + "");
        // The machine id is used both as the machine code and as the washes id, as strings.
        bean.setMachinecode(laundryId + "");
        bean.setSecurityId(0);
        bean.setNum(0);
        bean.setState("1");
        bean.setWashesId(laundryId + "");
        intent.putExtra("type", "0");
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    private void hideLoading() {
        view.hideLoading();
    }

}
