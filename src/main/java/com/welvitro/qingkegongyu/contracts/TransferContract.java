/*
 * Declares interfaces for a form with files: Presenter tracks field changes and validates, Model
 * posts two strings or a name with two file strings, and View2 supplies a name and reports
 * outcomes.
 */
package com.welvitro.qingkegongyu.contracts;

import okhttp3.ResponseBody;

public class TransferContract {
    public interface Presenter{
        void onFieldChange(String field, String s);
        void onValidate(String name, String value, String account);
    }

    public interface Model{
        void postForm(String name, String name1, retrofit2.Callback<ResponseBody> callback);
        void postFiles(String name, retrofit2.Callback<ResponseBody> callback, String file1, String file2);
    }

    public interface View2{
        String getName();
        void close();
        void onDone();
        void onCancel2();
        void showToast(int duration, String toast);
    }
}
