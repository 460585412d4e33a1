/*
 * StartFinishListener that ignores start and finish; it holds no state, so one shared INSTANCE is
 * enough.
 */
package app.lifecycle;

public final class NoOpListener implements StartFinishListener {

    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public void start() {
        // no-op
    }

    @Override
    public void finish() {
        // no-op
    }
}
