/*
 * Acts both as the washer list presenter and, through attachView(this), as the WashListView of its
 * own WashListPresenter base. Floor and washer results loaded by the base therefore come back into
 * showFloors, showWashes and close, which forward them to the WashView. Agreement washers are
 * loaded separately from the LaundryRepository on the io scheduler and shown on the main thread.
 * The location field starts as a fresh LocationBean and is replaced by each loadWithLocation.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.LocationBean;
import com.welvitro.qingkegongyu.beans.WashFloorBean;
import com.welvitro.qingkegongyu.beans.WashesBean;
import com.welvitro.qingkegongyu.contract.WashContract;
import com.welvitro.qingkegongyu.wash.presenters.WashListPresenter;
import com.welvitro.qingkegongyu.wash.repositories.LaundryRepository;
import com.welvitro.qingkegongyu.wash.views.WashListView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The washer list over WashListPresenter's floor and washer loads, whose results it hands on to
 * the WashView; floors are asked for with the last location given (none before one is).
 */
public class WashPresenterImpl extends WashListPresenter implements WashContract.WashPresenter, WashListView {

    private WashContract.WashView view;
    private LaundryRepository repository;
    private LocationBean location = new LocationBean();

    public WashPresenterImpl(Context context, WashContract.WashView view) {
        super(context);
        this.view = view;
        repository = new LaundryRepository(context);
        // view is assigned before attachView(this), so a callback from the base always finds it
        // set.
        init();
        attachView(this);
    }

    @Override
    public void loadFloors() {
        // Reuses the stored location, so a refresh asks for the same floors as the last
        // loadWithLocation did.
        loadFloors(location);
    }

    @Override
    public void loadWithLocation(LocationBean location) {
        // Stored before loading so a later loadFloors() repeats this location.
        this.location = location;
        loadFloors(location);
    }

    @Override
    public void loadAgreementWashes() {
        repository.loadAgreementWashes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WashesBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(WashesBean washes) {
                        // Any Code but 1 is ignored, and the list keeps whatever it showed before.
                        if (washes.getCode() == 1) view.showWashesWithFloor(washes.getData());
                    }
                });
    }

    @Override
    public void showWashes(List<WashesBean.DataBean> beans) {
        view.showWashes(beans);
    }

    @Override
    public void showFloors(ArrayList<WashFloorBean.DataBean> data) {
        view.onFloorsLoaded(data);
    }

    /** A failed load: nothing is listed. */
    @Override
    public void close() {
        view.showWashes(null);
    }
}
