/*
 * Builds one shared Retrofit setup for the laundry API and hands out WashService proxies from it.
 * getInstance creates the client lazily, using the first caller's Context for the HTTP cache
 * directory, and later callers get that same client whatever Context they pass, until reset clears
 * it. The OkHttp client underneath carries a disk cache, the stored token, cache-control and
 * header interceptors, and body logging in debuggable builds. Gson parses the responses and each
 * call returns an RxJava Observable.
 */
package com.welvitro.qingkegongyu.wash;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.gson.GsonBuilder;
import com.welvitro.qingkegongyu.BaseApplication;
import com.welvitro.qingkegongyu.tools.CacheControlInterceptor;
import com.welvitro.qingkegongyu.tools.HeaderInterceptor;
import com.welvitro.qingkegongyu.tools.SpUtils;
import com.welvitro.qingkegongyu.tools.TokenInterceptor;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static RetrofitClient instance = null;
    GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(new GsonBuilder().create());
    private Retrofit retrofit = null;


    private RetrofitClient(Context context) {
        init(context);
    }

    /**
     * Double-checked creation: the outer test skips the lock once an instance exists, and the
     * inner test stops two threads that both saw null from each building a client.
     */
    public static RetrofitClient getInstance(Context context) {
        if (null == instance) {
            synchronized (RetrofitClient.class) {
                if (null == instance) {
                    instance = new RetrofitClient(context);
                }
            }
        }
        return instance;
    }

    /**
     * The token is read when the client is built; after a login or logout the next getInstance
     * builds a new one.
     */
    public static void reset() {
        instance = null;
    }

    private void init(Context context) {
        initRetrofit(context);
    }

    private void initRetrofit(Context context) {
        // The base URL comes from the qingkegongyu.base_url system property, falling back to the
        // default given here, and every WashService path is resolved against it.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("qingkegongyu.base_url", "http://api.apartment.example/"))
                .client(buildClient(context).build())
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Each call returns a new proxy over the same Retrofit, so all services share one OkHttp
     * client, cache and token.
     */
    public WashService createService() {
        return retrofit.create(WashService.class);
    }

    public OkHttpClient.Builder buildClient(Context context) {
        File file = new File(context.getCacheDir(), "cache");
        // 1024 * 1024 * 10 = 10,485,760 bytes of on-disk response cache under the app's cache
        // directory.
        Cache cache = new Cache(file, 1024 * 1024 * 10);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache(cache);

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        httpLoggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        String token = (String) SpUtils.get(BaseApplication.getInstance().getApplicationContext(), "token", "");
        TokenInterceptor tokenInterceptor = new TokenInterceptor(token);
        CacheControlInterceptor cacheControlInterceptor = new CacheControlInterceptor(BaseApplication.getInstance().getApplicationContext());
        HeaderInterceptor headerInterceptor = new HeaderInterceptor(BaseApplication.getInstance().getApplicationContext());
        // OkHttp runs application interceptors in the order they were added, so the logger, added
        // last, prints each request after the token, cache-control and header interceptors have
        // changed it.
        builder
                .addInterceptor(tokenInterceptor)
                .addInterceptor(cacheControlInterceptor)
                .addInterceptor(headerInterceptor)
                .addInterceptor(httpLoggingInterceptor);
        return builder;

    }

}
