// Stand-in for the trip detection SDK's TripDetectionConfig (the SDK is not served here): only the
// members the app calls.
package detection;

import motion.MotionOptions;

public final class TripDetectionConfig {

    private final String applicationId;
    private final boolean collectTelemetry;
    private final boolean highAccuracy;
    private final long sampleIntervalMillis;
    private final MotionOptions motionOptions;
    private final boolean wakeLockEnabled;
    private final float minimumSpeed;

    private TripDetectionConfig(Builder builder) {
        applicationId = builder.applicationId;
        collectTelemetry = builder.collectTelemetry;
        highAccuracy = builder.highAccuracy;
        sampleIntervalMillis = builder.sampleIntervalMillis;
        motionOptions = builder.motionOptions;
        wakeLockEnabled = builder.wakeLockEnabled;
        minimumSpeed = builder.minimumSpeed;
    }

    public String getApplicationId() { return applicationId; }

    public boolean isCollectTelemetry() { return collectTelemetry; }

    public boolean isHighAccuracy() { return highAccuracy; }

    public long getSampleIntervalMillis() { return sampleIntervalMillis; }

    public MotionOptions getMotionOptions() { return motionOptions; }

    public boolean isWakeLockEnabled() { return wakeLockEnabled; }

    public float getMinimumSpeed() { return minimumSpeed; }

    public static final class Builder {
        private final String applicationId;
        private boolean collectTelemetry;
        private boolean highAccuracy;
        private long sampleIntervalMillis = 1000;
        private MotionOptions motionOptions = new MotionOptions(false);
        private boolean wakeLockEnabled;
        private float minimumSpeed;

        public Builder(String applicationId) {
            this.applicationId = applicationId;
        }

        public Builder setCollectTelemetry(boolean collectTelemetry) {
            this.collectTelemetry = collectTelemetry;
            return this;
        }

        public Builder useHighAccuracy() {
            this.highAccuracy = true;
            return this;
        }

        public Builder setSampleIntervalMillis(long sampleIntervalMillis) {
            this.sampleIntervalMillis = sampleIntervalMillis;
            return this;
        }

        public Builder setMotionOptions(MotionOptions motionOptions) {
            this.motionOptions = motionOptions;
            return this;
        }

        public Builder setWakeLockEnabled(boolean wakeLockEnabled) {
            this.wakeLockEnabled = wakeLockEnabled;
            return this;
        }

        public Builder setMinimumSpeed(float minimumSpeed) {
            this.minimumSpeed = minimumSpeed;
            return this;
        }

        public TripDetectionConfig build() {
            return new TripDetectionConfig(this);
        }
    }
}
