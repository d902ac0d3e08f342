/*
 * Loads the laundry floors near a location and the washers on one floor, running each request on
 * the io scheduler and delivering the results on the main thread. onNext stores each response in a
 * field, and on completion that field is passed to the WashListView, so onCreate and attachView
 * must both have run before a load starts. Any error closes the view.
 */
package com.welvitro.qingkegongyu.wash.presenters;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.LocationBean;
import com.welvitro.qingkegongyu.beans.WashFloorBean;
import com.welvitro.qingkegongyu.beans.WashesBean;
import com.welvitro.qingkegongyu.wash.repositories.LaundryRepository;
import com.welvitro.qingkegongyu.wash.views.BaseView;
import com.welvitro.qingkegongyu.wash.views.WashListView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WashListPresenter extends BasePresenter {
    private Context context;
    private WashListView view;
    private LaundryRepository repository;
    private CompositeSubscription subscriptions;

    private List<WashesBean.DataBean> washes;
    private ArrayList<WashFloorBean.DataBean> floors;

    public WashListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        repository = new LaundryRepository(context);
        subscriptions = new CompositeSubscription();

    }

    public void loadFloors(LocationBean bean) {
        Subscription sub = repository.loadWashFloors(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        // Shows whatever floors holds: the new list when the response code was 1,
                        // otherwise the value left from an earlier load, or null if none has
                        // succeeded.
                        view.showFloors(floors);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.close();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleFloors((WashFloorBean) o);
                    }

                    public void handleFloors(WashFloorBean fl) {
                        if (fl.getCode() == 1) {
                            floors = fl.getData();
                        }
                    }
                });
        // Kept in the composite so this request can be cancelled together with the others it
        // holds.
        subscriptions.add(sub);
    }

    /**
     * The floor id is sent as the flid parameter of the GetAllbyFloor command.
     */
    public void loadWashes(int floorId) {
        Subscription sub = repository.loadWashes(floorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        // As with floors, washes keeps its previous value when the code is not 1.
                        view.showWashes(washes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.close();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleWashes((WashesBean) o);
                    }

                    public void handleWashes(WashesBean fl) {
                        if (fl.getCode() == 1) {
                            washes = fl.getData();
                        }
                    }
                });
        subscriptions.add(sub);
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (WashListView) view;
    }

}
