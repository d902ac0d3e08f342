/*
 * Extends the BaseContract types: the presenter loads a TenementBean into a typed callback and
 * submits a tenant String into a raw ResponseBody one, and the view selects or deletes a tenant by
 * position.
 */
package com.welvitro.qingkegongyu.contracts;

import com.welvitro.qingkegongyu.beans.TenementBean;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class TenantContracts {

    public interface TenantPresenter extends BaseContract.Model {

        void loadTenement(Callback<TenementBean> callback);

        void submitTenantInfo(String tenant, Callback<ResponseBody> callback);

    }

    public interface TenantView extends BaseContract.LoadingView {

        void selectTenant(int position);

        void deleteTenant(int position);

    }

    public interface TenantModel extends BaseContract.ContentView {

    }
}
