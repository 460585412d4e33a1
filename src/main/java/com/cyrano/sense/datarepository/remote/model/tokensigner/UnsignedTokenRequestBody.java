/*
 * OkHttp request body that sends the raw token bytes unchanged as text/plain. contentLength
 * reports the exact byte count, so the request can declare its length up front. Because the
 * ByteString is immutable, writeTo emits the same bytes on every call and the body can be written
 * again.
 */
package com.cyrano.sense.datarepository.remote.model.tokensigner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.ByteString;

/**
 * Request body carrying a token that needs to be signed.
 */
public class UnsignedTokenRequestBody extends RequestBody {

    private final ByteString unsignedToken;

    public UnsignedTokenRequestBody(@NonNull ByteString unsignedToken) {
        this.unsignedToken = unsignedToken;
    }

    @Override
    public long contentLength() {
        return unsignedToken.size();
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return MediaType.parse("text/plain");
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        sink.write(unsignedToken);
    }
}
