/*
 * Builds the Retrofit clients. getInstance lazily creates one shared client with a disk cache and
 * whichever code, token and cache interceptors are registered. getDownFileInstance builds a fresh
 * client on each call for downloads that report progress. Only setting the token interceptor
 * discards the shared instance, so the next getInstance rebuilds it.
 */
package com.welvitro.qingkegongyu.tools;

import android.content.Context;

import com.welvitro.qingkegongyu.function.ProgressListener;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求
 */

public class NetUtils {

    private Context mContext;
    private static Interceptor mCacheInter;
    private static Interceptor mCodeInter;
    private static Interceptor mTokenInter;
    private static Retrofit retrofit;
    private static final ExecutorService sDownCallbackExecutor = Executors.newCachedThreadPool();

    public NetUtils() {
    }

    //获取默认请求数据
    private static Retrofit initRetrofit(Context context) {

        // Responses are cached in a "cache" folder under the app's cache directory, capped at 10 *
        // 1024 * 1024 = 10,485,760 bytes.
        File httpCacheDirectory = new File(context.getCacheDir(), "cache");
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        Cache cache = new Cache(httpCacheDirectory, cacheSize);

        //设置监听拦截器
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        //登陆拦截器
        if (mCodeInter != null) {
            // Application interceptors run in the order they are added: login code, then token,
            // then cache.
            clientBuilder.addInterceptor(mCodeInter);
        }

        //token拦截器
        if (mTokenInter != null) {
            clientBuilder.addInterceptor(mTokenInter);
        }

        //缓存拦截器
        if (mCacheInter != null) {
            clientBuilder.addInterceptor(mCacheInter);
        }

        // 设置缓存,数据缓存的路径
        clientBuilder.cache(cache);

        //创建OkHttpClient
        OkHttpClient okHttpClient = clientBuilder.build();

        // Stores the client in the shared static field as well as returning it; a system property
        // can override the base URL.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(System.getProperty("qingkegongyu.base_url", "http://api.apartment.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit;
    }

    public static void addCacheINterceptor(Interceptor cacheInterceptor) {
        mCacheInter = cacheInterceptor;
    }

    public static void addCodeInterceptor(LoginInterceptor codeInterceptor) {
        mCodeInter = codeInterceptor;
    }

    public static void addTokenInterceptor(Interceptor tokenInterceptor) {
        mTokenInter = tokenInterceptor;
        // Clearing the instance forces a rebuild that includes this interceptor. The cache and
        // code setters do not clear it, so they take effect only before first use or after a later
        // token change.
        retrofit = null;
    }

    public static Retrofit getInstance(Context context) {
        if (retrofit == null) {
            synchronized (NetUtils.class) {
                if (retrofit == null) {
                    // The application context is used because the client lives in a static field
                    // for the whole app.
                    retrofit = initRetrofit(context.getApplicationContext());
                }
            }
        }

        return retrofit;

    }

    //下载文件等获取进度
    public static Retrofit getDownFileInstance(Context context, ProgressListener listener) {
        //设置监听拦截器
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        //监听下载进度
        if (listener != null) {
            // With a null listener the client gets no interceptor and no cache.
            clientBuilder.addInterceptor(new ProgressInterceptor(listener));
        }

        //创建OkHttpClient
        OkHttpClient okHttpClient = clientBuilder.build();

        //回调在单独的线程中执行
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(System.getProperty("qingkegongyu.base_url", "http://static.apartment.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(sDownCallbackExecutor)
                .build();

        // Callbacks run on the shared cached thread pool, not the main thread, so UI work from
        // them has to be posted back.
        return retrofit;
    }


}
