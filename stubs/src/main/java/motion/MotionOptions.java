// Stand-in for the trip detection SDK's MotionOptions (the SDK is not served here): only the members
// the app calls.
package motion;

public final class MotionOptions {

    private final boolean motionActivityEnabled;

    /** @param motionActivityEnabled whether motion activity (walking, driving ...) is recognised */
    public MotionOptions(boolean motionActivityEnabled) {
        this.motionActivityEnabled = motionActivityEnabled;
    }

    public boolean isMotionActivityEnabled() {
        return motionActivityEnabled;
    }
}
