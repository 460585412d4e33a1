/*
 * Callbacks for gaining focus, with a keyboard flag, and for losing it.
 */
package app.view.focus;

public interface FocusListener {

    void onFocusAcquired(boolean isKeyboardFocus);

    void onFocusLost();

}
