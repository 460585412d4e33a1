package app.logging;

/**
 * A named tag a log call can carry, to be told apart from other calls at the same level.
 */
public interface Marker {
    String getName();
}
