/*
 * Transport modes for trips and events; Trip defaults to UNKNOWN.
 */
package com.melriro.mobile.android.portal.trip

enum class TransportMode {
  UNKNOWN,
  DRIVER,
  PASSENGER,
  TRAIN,
  BUS,
  AIRPLANE,
  TAXI,
  MOTORCYCLE,
  BOAT,
  WALK,
  BICYCLE,
  PUBLIC_TRANSIT,
  OTHER
}
