// Stand-in for the trip detection SDK's entry point (the SDK is not served here): only the members
// the app calls. It keeps the configuration it is given; the app's own trip detection does the work.
package detection;

public final class TripDetectionSdk {

    private static volatile TripDetectionConfig config;

    private TripDetectionSdk() {
    }

    public static void configure(TripDetectionConfig configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("configuration must not be null");
        }
        config = configuration;
    }

    /** The configuration last passed to configure, or null before that. */
    public static TripDetectionConfig getConfig() {
        return config;
    }
}
