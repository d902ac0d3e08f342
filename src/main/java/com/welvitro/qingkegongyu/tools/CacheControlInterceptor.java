/*
 * An OkHttp interceptor that checks the network before every request. When CommonTools reports no
 * connection, it rewrites the request to FORCE_CACHE; otherwise the request passes through
 * untouched.
 */
package com.welvitro.qingkegongyu.tools;

import android.content.Context;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 无网络时只读缓存
 */
public class CacheControlInterceptor implements Interceptor {

    private final Context context;

    public CacheControlInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!CommonTools.isNetworkAvailable(context)) {
            // FORCE_CACHE makes OkHttp answer only from its cache. With no cached entry it returns
            // a 504 response instead of using the network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }
}
