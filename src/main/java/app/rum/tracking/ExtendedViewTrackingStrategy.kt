/*
 * Marker subtype of ViewTrackingStrategy; it adds no members of its own.
 */
package app.rum.tracking

interface ExtendedViewTrackingStrategy : ViewTrackingStrategy
