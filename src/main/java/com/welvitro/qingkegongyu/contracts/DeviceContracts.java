/*
 * Declares presenter calls that hand raw ResponseBody replies to Retrofit callbacks, view actions
 * that delete or update items by id, and a model with verify and close.
 */
package com.welvitro.qingkegongyu.contracts;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class DeviceContracts {

    public interface DevicePresenter {

        void requestById(int deviceId, Callback<ResponseBody> callback);

        void submitRequest(int id, String fix, int code, Callback<ResponseBody> callback);

    }

    public interface DeviceView {

        void deleteItem(int deviceId);

        void updateItem(int id, String name, int quantity);

    }

    public interface DeviceModel {

        void verify(String message, String verification);

        void close();

    }
}
