/*
 * Registry of focus listeners that also reports whether focus is currently held.
 */
package app.view.focus;

public interface FocusTracker {

    void addListener(FocusListener focusListener);

    void removeListener(FocusListener focusListener);

    boolean hasFocus();

}
