// Stand-in for the monitoring SDK's analytics (RUM) entry point (the SDK is not served here): only
// the members the app calls. It keeps the configuration it was last initialised with.
package metrics;

public final class Analytics {

    private static volatile AnalyticsConfig config;

    private Analytics() {
    }

    public static void initialize(AnalyticsConfig configuration) {
        config = configuration;
    }

    public static boolean isInitialized() {
        return config != null;
    }
}
