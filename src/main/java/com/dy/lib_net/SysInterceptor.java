/*
 * Wraps each OkHttp call to log its method, URL, response code and elapsed milliseconds through a
 * java.util.logging Logger named by the tag. At print level BODY it also logs the response body.
 * setPrintLevel and setColorLevel can be called at any time, and the next intercept uses the
 * current values. With the default level NONE, requests pass through with no timing and no
 * logging.
 */
package com.dy.lib_net;

import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor that logs, under its tag, each call's method, URL, status and time taken;
 * at print level BODY also the response body.
 */
public class SysInterceptor implements Interceptor {

    private final Logger logger;
    /**
     * NONE disables all logging. BODY adds the body line. Any other level logs only the summary
     * line.
     */
    private HttpLoggingInterceptor.Level printLevel = HttpLoggingInterceptor.Level.NONE;
    /**
     * The java.util.logging level used for both log lines. A logger that filters out this level
     * prints nothing.
     */
    private Level colorLevel = Level.INFO;

    public SysInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(HttpLoggingInterceptor.Level level) {
        printLevel = level;
    }

    public void setColorLevel(Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Returns early so that calls with logging off do no timing or string building.
        if (printLevel == HttpLoggingInterceptor.Level.NONE) {
            return chain.proceed(request);
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Measures the time across proceed, which covers the rest of the chain and the network
        // wait. For example, start 1,000,000,000 ns and end 1,250,000,000 ns gives 250ms.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        logger.log(colorLevel, request.method() + " " + request.url() + " -> " + response.code() + " (" + tookMs + "ms)");
        if (printLevel == HttpLoggingInterceptor.Level.BODY && response.body() != null) {
            // peekBody copies the body without consuming it, so the caller can still read the
            // returned response. Long.MAX_VALUE sets no size limit on the copy.
            logger.log(colorLevel, "body: " + response.peekBody(Long.MAX_VALUE).string());
        }
        return response;
    }
}
