// Stand-in for the monitoring SDK's configuration (the SDK is not served here): only the members the
// app calls.
package sdk;

import tracking.Region;

public final class SdkConfig {

    private final String clientToken;
    private final String env;
    private final String variant;
    private final String service;
    private final boolean loggingEnabled;
    private final Region region;

    private SdkConfig(Builder builder) {
        clientToken = builder.clientToken;
        env = builder.env;
        variant = builder.variant;
        service = builder.service;
        loggingEnabled = builder.loggingEnabled;
        region = builder.region;
    }

    public String getClientToken() { return clientToken; }

    public String getEnv() { return env; }

    public String getVariant() { return variant; }

    public String getService() { return service; }

    public boolean isLoggingEnabled() { return loggingEnabled; }

    public Region getRegion() { return region; }

    public static final class Builder {
        private final String clientToken;
        private final String env;
        private final String variant;
        private final String service;
        private boolean loggingEnabled;
        private Region region = Region.US3;

        public Builder(String clientToken, String env, String variant, String service) {
            this.clientToken = clientToken;
            this.env = env;
            this.variant = variant;
            this.service = service;
        }

        public Builder setLoggingEnabled(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }

        public Builder setRegion(Region region) {
            this.region = region;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
