package com.melriro.mobile.android.welvelio;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.melriro.mobile.android.common.Logger;
import com.melriro.mobile.android.distracteddriving.DdrProvider.ProviderListener;

import java.util.ArrayList;

import app.permissions.RecordObserver;
import app.permissions.TelemetryRecord;

/**
 * Wraps TripRecorder and binds TripRecorderService so recording can run as a foreground service.
 */
public class TripRecorderManager implements ProviderListener {
    private Logger log = LogKt.getLog();
    private final Context mContext;
    private Notification mForegroundNotification;

    @VisibleForTesting
    protected TripRecorderService mService;
    @VisibleForTesting
    protected boolean mBound;

    @VisibleForTesting
    protected final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast holds because the service runs in this process and returns its LocalBinder.
            TripRecorderService.LocalBinder binder = (TripRecorderService.LocalBinder) service;

            mService = binder.getService();
            // Foreground mode needs a notification, so the service is only promoted if one was set
            // before the connection came up.
            if (mForegroundNotification != null) {
                mService.setNotification(mForegroundNotification);
                if (mService != null)
                    mService.startForeground();
            }

            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            mService = null;
            mBound = false;
        }
    };

    @VisibleForTesting
    protected final TripRecorder mTripRecorder;

    @Deprecated
    public TripRecorderManager(@NonNull Context context, @NonNull Configuration config, TripNotificationFactory notificationFactory) {
        mContext = context;
        mTripRecorder = new TripRecorder(context, config);

        if (notificationFactory != null) {
            mForegroundNotification = notificationFactory.getTripRecordingStartedNotification();

            // Bind to TripRecorderService
            Intent intent = new Intent(mContext, TripRecorderService.class);
            context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Promotes immediately if already connected; otherwise the notification is kept and applied in
     * onServiceConnected.
     */
    public void setForegroundNotification(Notification notification) {
        if (mService != null && notification != null) {
            mService.setNotification(notification);
            mService.startForeground();
        }
        mForegroundNotification = notification;
    }

    /**
     * Leaves foreground and unbinds before handing back the finished trip; with no service
     * connected the trip is still stopped.
     */
    public Trip stop(long when) {
        if (mService != null) {
            mService.stopForeground(true);
            if (mBound) {
                mContext.unbindService(mConnection);
                mBound = false;
            }
        } else {
            log.i("No Trip Recording service.");
        }

        return mTripRecorder.stop(when);
    }


    public void addProvider(@NonNull Provider provider) {
        mTripRecorder.addProvider(provider);
    }
    public void addRecordProvider(@NonNull RecordObserver provider) {
        mTripRecorder.addRecordProvider(provider);
    }

    /**
     * Callback for receiving updates from providers.
     * Adds data to the current Trip being recorded.
     *
     */
    @Override
    public void dataUpdated(@NonNull TelemetryRecord record){
        mTripRecorder.dataUpdated(record);
    }
    public String generateTripId() {
        return mTripRecorder.generateTripId();
    }



    public ArrayList<Provider> getProviders(){
        return mTripRecorder.getProviders();
    }

    public Trip getRecordingTrip() {
        return mTripRecorder.getRecordingTrip();
    }

    public String getTripId() {
        return mTripRecorder.getTripId();
    }
    void onTripStarted(){

        mTripRecorder.onTripStarted();

    }

    public void setInternalTripLifeCycleCallbacks(@NonNull InternalTripLifeCycleCallbacks callbacks){
        mTripRecorder.setInternalTripLifeCycleCallbacks(callbacks);
    }

    public boolean setTransportMode(@NonNull Trip.TransportMode mode){
        return mTripRecorder.setTransportMode(mode);
    }


    public void start(long when){

        mTripRecorder.start(when);

    }
}
