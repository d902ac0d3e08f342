/*
 * Static aliases over NetUtils: getRetrofit returns the Retrofit from getInstance, and
 * getDownloadRetrofit returns the one from getDownFileInstance built with the progress listener.
 */
package com.welvitro.qingkegongyu.tools;

import android.content.Context;

import com.welvitro.qingkegongyu.callback.ProgressListener;

import retrofit2.Retrofit;

/**
 * NetUtils under the name the api/* classes use.
 */
public class RetrofitClient extends NetUtils {

    public static Retrofit getRetrofit(Context context) {
        return getInstance(context);
    }

    public static Retrofit getDownloadRetrofit(Context context, ProgressListener listener) {
        return getDownFileInstance(context, listener);
    }
}
