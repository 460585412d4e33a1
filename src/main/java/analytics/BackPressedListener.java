/*
 * Handler for a back press; the caller interprets the returned boolean.
 */
package analytics;

public interface BackPressedListener {
    boolean onBackPressed();
}
