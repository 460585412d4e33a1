// Stand-in for the Datadog Android SDK's OkHttp interceptor (com.datadog.android.okhttp
// .DatadogInterceptor; the Datadog SDK is not available here). The real one reports the requests to
// the given first-party hosts as RUM resources; there is no RUM here, so requests pass through
// unchanged.
package com.datadog.android.okhttp;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

public class DatadogInterceptor implements Interceptor {

    private final List<String> firstPartyHosts;

    public DatadogInterceptor(@NonNull List<String> firstPartyHosts) {
        this.firstPartyHosts = firstPartyHosts;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
