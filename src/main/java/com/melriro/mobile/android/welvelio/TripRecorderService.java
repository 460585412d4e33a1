package com.melriro.mobile.android.welvelio;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class TripRecorderService extends Service {
    // Binder given to clients
    private final IBinder mBinder = new LocalBinder();

    private Notification mRecordingNotification;

    public TripRecorderService() {
    }

    /**
     * Start as a foreground service.
     * Needs to have a notification set already.
     * @see #setNotification
     */
    public void startForeground() {
        if (mRecordingNotification != null) {
            // 1337 is the notification id used for the foreground notification.
            startForeground(1337, mRecordingNotification);
        }
    }

    /**
     * Returns the binder for clients.
     * @return IBinder
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Notification to be displayed when service is in foreground.
     * @param notification A notification to display on the Notification Shade.
     */
    public void setNotification(Notification notification) {
        mRecordingNotification = notification;
    }

    /**
     * In-process binder that gives clients the service instance directly.
     */
    public class LocalBinder extends Binder {
        public TripRecorderService getService() {
            return TripRecorderService.this;
        }
    }
}
