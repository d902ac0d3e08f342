/*
 * Declares a presenter whose cancelRental reports through a raw ResponseBody callback, a view that
 * selects an item by index, and a model with close().
 */
package com.welvitro.qingkegongyu.contracts;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class CancelContracts {

    public interface CancelPresenter {

        void cancelRental(int id, Callback<ResponseBody> callback);

    }

    public interface CancelView {

        void selectItem(int index);

    }

    public interface CancelModel {

        void close();

    }
}
