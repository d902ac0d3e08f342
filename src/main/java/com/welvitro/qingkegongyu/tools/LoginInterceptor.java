/*
 * An OkHttp interceptor that reads a copy of each response body and sets the stored flag
 * token_over when the not-logged-in marker appears. The response is returned to the caller with
 * its body still unread.
 */
package com.welvitro.qingkegongyu.tools;

import android.content.Context;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * 登录拦截器：服务器答 error001（用户未登录）时记下 token 已失效（token_over）
 */
public class LoginInterceptor implements Interceptor {

    private final Context context;

    public LoginInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (body != null) {
            BufferedSource source = body.source();
            // Buffers the whole body so the text below sees all of it. Reading the clone leaves
            // the buffer intact for the real reader, which would otherwise find the body already
            // consumed.
            source.request(Long.MAX_VALUE);
            String text = source.buffer().clone().readString(Charset.forName("UTF-8"));
            if (text.contains("error001")) {
                // This only sets the flag; nothing here clears it.
                SpUtils.put(context, "token_over", true);
            }
        }
        return response;
    }
}
