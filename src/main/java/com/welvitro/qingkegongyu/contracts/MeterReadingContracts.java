/*
 * Extends BaseContract's Model, LoadingView and SuccessView with a reading submission, month
 * selection, and the model's reading, unit and enabled-state members.
 */
package com.welvitro.qingkegongyu.contracts;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class MeterReadingContracts {

    public interface MeterReadingPresenter extends BaseContract.Model {

        /**
         * Year, month, type and userId are ints while value is a String, and the result reaches
         * the caller only through the ResponseBody callback.
         */
        void submitMeterReading(int year, int month, int type, String value, int userId, Callback<ResponseBody> callback);

    }

    public interface MeterReadingView extends BaseContract.LoadingView {

        void selectMonth(int month);

    }

    public interface MeterReadingModel extends BaseContract.SuccessView {

        int getLastReading();

        void setEnabled(boolean enabled);

        String showError2();

        int getCurrentReading();

        String getUnit();

    }
}
