/*
 * Sealed root of the map commands, so a when over them can be exhaustive.
 */
package app.map4

sealed class MapOperation
