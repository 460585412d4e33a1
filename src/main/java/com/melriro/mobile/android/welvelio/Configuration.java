/*
 * Holds user identity, the telemetry events to record, factories for external record providers and
 * a minimum distance before trips are advertised. Feature toggles live in a nested enum whose
 * flags are set per constant, not per Configuration.
 */
package com.melriro.mobile.android.welvelio;

import android.app.Notification;

import com.melriro.mobile.android.common.Factory;

import java.util.List;
import java.util.Set;

public class Configuration {
    public final String userID, userName, UUID;
    /**
     * Static and mutable, so one value is shared by every Configuration in the process.
     */
    public static boolean ALLOW_MOCK_LOCATION = false;
    private final List<Factory<ExternalRecordProvider>> externalRecordProviders;

    @Deprecated
    public Notification tripRecordingNotification;

    @Deprecated
    public final int highRateSensorsFrequency = 10;

    private float minimumDistanceBeforeAdvertisingTrips = 100;

    private final Set<TelemetryEvent> telemetryEvents;
    /**
     * isEnabled is a public mutable field on each constant, so changing it affects every
     * Configuration and every reader of Feature.
     */
    public enum Feature {
        GEOFENCE_MONITOR(true),
        AWARENESS_API_MONITOR(false),
        @Deprecated BLUETOOTH_MONITOR(false),
        CONNECTIVITY_MONITOR(false),
        ACTIVITY_MONITOR(true),
        PHONE_ONLY_VALIDATION(true),
        DEVICE_VALIDATION(false),
        DEBUG_MODE(false);

        public boolean isEnabled;

        Feature(Boolean state) {
            isEnabled = state;
        }
    };

    @Deprecated
    public boolean useNewStartDetector = false;

    /**
     * The given set and list are stored as they are and returned by their getters, so later
     * changes by the caller show through here.
     */
    public Configuration(String UUID, String username, String userID, Set<TelemetryEvent> eventIds, List<Factory<ExternalRecordProvider>> factories) {
        this.UUID = UUID;
        this.userName = username;
        this.userID = userID;
        this.telemetryEvents = eventIds;
        this.externalRecordProviders = factories;
    }

    public List<Factory<ExternalRecordProvider>> getExternalRecordProviders() {
        return externalRecordProviders;
    }

    /**
     * Lists only enabled features by name with a trailing space; with the defaults the line reads
     * "Features:GEOFENCE_MONITOR ACTIVITY_MONITOR PHONE_ONLY_VALIDATION ". userName and userID are
     * not included.
     */
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("GTA Configurations: ");
        s.append("UUID ").append(UUID);
        s.append("\nFeatures:");
        for (Feature feat:Feature.values()) {
            if (feat.isEnabled) s.append(feat.name()).append(" ");
        }
        s.append("\n");
        return s.toString();
    }

    public float getMinimumDistanceBeforeAdvertisingTrips() {
        return minimumDistanceBeforeAdvertisingTrips;
    }

    public void setMinimumDistanceBeforeAdvertisingTrips(float minimumDistanceBeforeAdvertisingTrips) {
        this.minimumDistanceBeforeAdvertisingTrips = minimumDistanceBeforeAdvertisingTrips;
    }

    public Set<TelemetryEvent> getTelemetryEvents() {
        return telemetryEvents;
    }

    public String getUUID() {
        return UUID;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * Checks membership in the telemetry event set given to the constructor, not the Feature
     * flags; a null set makes this throw NullPointerException.
     */
    public boolean isFeatureEnabled(TelemetryEvent eventId) {
        return telemetryEvents.contains(eventId);
    }
}
