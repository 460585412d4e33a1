package operation;

/**
 * A unit of work whose start and finish can be reported to a listener made for it by a
 * {@link app.lifecycle.ListenerFactory}.
 */
public interface Operation {
}
