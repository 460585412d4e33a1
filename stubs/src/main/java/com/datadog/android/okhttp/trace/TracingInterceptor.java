// Stand-in for the Datadog Android SDK's OkHttp tracing interceptor (com.datadog.android.okhttp
// .trace.TracingInterceptor; the Datadog SDK is not available here). The real one adds trace
// headers to the requests to the given hosts and records a span for each; there is no tracer here,
// so requests pass through unchanged.
package com.datadog.android.okhttp.trace;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

public class TracingInterceptor implements Interceptor {

    private final List<String> tracedHosts;

    public TracingInterceptor(@NonNull List<String> tracedHosts) {
        this.tracedHosts = tracedHosts;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
