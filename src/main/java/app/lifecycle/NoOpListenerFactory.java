/*
 * ListenerFactory that ignores the Operation and always returns the shared NoOpListener.INSTANCE.
 */
package app.lifecycle;

import operation.Operation;

public final class NoOpListenerFactory implements ListenerFactory {
    @Override
    public StartFinishListener createListener(Operation operation) {
        return NoOpListener.INSTANCE;
    }
}
