/*
 * Turns a logbook map into trips: the "trip" map of each "items" entry becomes a Trip inside a
 * TripWrapper, and a missing "items" key gives an empty list.
 */
package com.melriro.mobile.android.portal.trip

class LogbookWrapper(map: Map<String, Any?>) {

  val tripWrappers: List<TripWrapper>

  init {
    if (map.containsKey("items")) {
      val items = map["items"] as List<Any?>
      this.tripWrappers = items.map { TripWrapper(it as Map<String, Any?>) }
    } else {
      this.tripWrappers = emptyList()
    }
  }

  class TripWrapper(map: Map<String, Any?>) {

    val trip: Trip = Trip(map["trip"] as Map<String, Any?>)
  }
}
