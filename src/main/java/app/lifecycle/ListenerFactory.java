/*
 * Maps each Operation to a StartFinishListener, whose start and finish the caller invokes.
 */
package app.lifecycle;

import operation.Operation;

public interface ListenerFactory {
    StartFinishListener createListener(Operation operation);
}
