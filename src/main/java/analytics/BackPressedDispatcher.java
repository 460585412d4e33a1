/*
 * Contract for registering and removing listeners that receive back presses.
 */
package analytics;

public interface BackPressedDispatcher {
    void addListener(BackPressedListener backPressedListener);

    void removeListener(BackPressedListener backPressedListener);
}
