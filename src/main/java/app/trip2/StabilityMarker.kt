/*
 * Declares an empty class with no members or state.
 */
package app.trip2

class StabilityMarker
