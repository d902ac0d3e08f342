/*
 * An OkHttp interceptor that sets the token header on each request from the token fixed at
 * construction. header replaces any earlier value of that name, and a new token needs a new
 * interceptor.
 */
package com.welvitro.qingkegongyu.tools;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 每个请求带上登录 token（请求头 token）
 */
public class TokenInterceptor implements Interceptor {

    private final String token;

    public TokenInterceptor(String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("token", token)
                .build();
        return chain.proceed(request);
    }
}
