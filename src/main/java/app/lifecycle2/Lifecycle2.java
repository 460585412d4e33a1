/*
 * Contract with start and stop hooks for an implementing component.
 */
package app.lifecycle2;

public interface Lifecycle2 {
    void start();

    void stop();
}
