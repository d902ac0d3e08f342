/*
 * Adds the platform and version headers to each request passing through this OkHttp interceptor,
 * then continues the chain.
 */
package com.welvitro.qingkegongyu.tools;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求头：平台（2 = Android）和版本号
 */
public class HeaderInterceptor implements Interceptor {

    private final Context context;

    public HeaderInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any value already set under that name rather than adding a second one.
        // The version is read from CommonTools again on every request.
        Request request = chain.request().newBuilder()
                .header("platform", "2")
                .header("version", String.valueOf(CommonTools.getVersionCode(context)))
                .build();
        return chain.proceed(request);
    }
}
