/*
 * Two callbacks, start and finish, with no arguments and no return values.
 */
package app.lifecycle;

public interface StartFinishListener {
    void start();
    void finish();
}
