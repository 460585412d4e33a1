/*
 * Keeps a started flag and a listener for Provider implementations; start and stop only flip the
 * flag, so isStarted reflects whether start was called more recently than stop.
 */
package com.melriro.mobile.android.welvelio;

import android.content.Context;

import com.melriro.mobile.android.distracteddriving.DdrProvider.ProviderListener;

public abstract class BaseProvider implements Provider {
    protected boolean mIsStarted;

    public ProviderListener mListener;

    @Override
    public boolean isStarted() {
        return mIsStarted;
    }

    @Override
    public void setProviderListener(ProviderListener listener) {
        mListener = listener;
    }

    @Override
    public void start(Context context) {
        mIsStarted = true;
    }

    @Override
    public void stop() {
        mIsStarted = false;
    }
}
