/*
 * Kinds of driving event, with NONE meaning no event.
 */
package app.events;

public enum DrivingEventType {
    ACCELERATION,
    BRAKING,
    CORNERING,
    SPEEDING,
    DISTRACTION,
    NONE
}
