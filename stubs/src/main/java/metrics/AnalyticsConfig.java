// Stand-in for the monitoring SDK's analytics (RUM) configuration (the SDK is not served here): only
// the members the app calls.
package metrics;

public final class AnalyticsConfig {

    private AnalyticsConfig() {
    }

    public static final class Builder {
        public AnalyticsConfig build() {
            return new AnalyticsConfig();
        }
    }
}
