/*
 * Wraps each response body so that reading it reports progress. ProgressResponseBody passes the
 * content type and length through and hands out a buffered source whose reads count bytes and call
 * the listener. Progress arrives only while the caller reads the body, not when intercept returns.
 */
package com.welvitro.qingkegongyu.tools;

import com.welvitro.qingkegongyu.function.ProgressListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 下载进度：包装响应体，读取时回调 onProgress
 */
public class ProgressInterceptor implements Interceptor {

    private final ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), listener))
                .build();
    }

    private static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and cached, so every reader shares one counter; a fresh source on each
            // call would restart the count at zero.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long read = 0L;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        // A read of -1 marks the end of the stream and adds nothing. For example,
                        // reads of 8192, then 1808, then -1 report 8192, then 10000, then 10000
                        // with done true.
                        read += n != -1 ? n : 0;
                        // contentLength is -1 when the length is unknown, so the listener must
                        // cope with an unknown total.
                        listener.onProgress(read, body.contentLength(), n == -1);
                        return n;
                    }
                });
            }
            return source;
        }
    }
}
