/*
 * Builds a trip from a decoded map: identifiers, timestamps, distance and speeds, status, mode,
 * purpose, events, scores, geometry, user and vehicle id. Every var has a private setter and is
 * reassigned only in init. For each annotated property, init reads the key named in its
 * SerializerProperty annotation, runs the value through a new transformer where one is declared,
 * and casts the result with as?. A value that is missing or of another type leaves the declared
 * fallback (NaN, 0, UNKNOWN or null). Only tripId, user and vehicle are cast hard.
 */
package com.melriro.mobile.android.portal.trip

import com.melriro.mobile.android.portal.serializer.DateTransformer
import com.melriro.mobile.android.portal.serializer.DistanceTransformer
import com.melriro.mobile.android.portal.serializer.EventsTransformer
import com.melriro.mobile.android.portal.serializer.GeometryTransformer
import com.melriro.mobile.android.portal.serializer.SerializerProperty
import com.melriro.mobile.android.portal.serializer.SpeedTransformer
import com.melriro.mobile.android.portal.serializer.TimezoneOffsetTransformer
import com.melriro.mobile.android.portal.serializer.TransportModeTransformer
import com.melriro.mobile.android.portal.serializer.TripPurposeTransformer
import com.melriro.mobile.android.portal.serializer.TripStatusTransformer
import com.melriro.mobile.android.portal.user.User
import com.melriro.mobile.android.portal.vehicle.Vehicle
import java.io.Serializable
import java.util.Date

class Trip(map: Map<String, Any?>) : Serializable {

  /**
   * Required: init casts tripId with a plain as, so a missing or non-String value throws and no
   * Trip is built.
   */
  @SerializerProperty(required = true, value = "tripId")
  var id: String
    private set

  @SerializerProperty(value = "tripStartTimestampUtc", transformer = DateTransformer::class)
  var dateStarted: Date? = null
    private set

  @SerializerProperty(value = "tripEndTimestampUtc", transformer = DateTransformer::class)
  var dateEnded: Date? = null
    private set

  @SerializerProperty(value = "tripProcessingEndTimestampUtc", transformer = DateTransformer::class)
  var dateProcessed: Date? = null
    private set

  /**
   * The declared NaN is the same fallback init uses when DistanceTransformer gives no Double.
   */
  @SerializerProperty(value = "kilometers", transformer = DistanceTransformer::class)
  var distance: Double = Double.NaN
    private set

  @SerializerProperty(value = "avgKilometersPerHour", transformer = SpeedTransformer::class)
  var averageSpeed: Double = Double.NaN
    private set

  @SerializerProperty(value = "maxKilometersPerHour", transformer = SpeedTransformer::class)
  var maximumSpeed: Double = Double.NaN
    private set

  /**
   * Taken as-is with no transformer; a missing or non-Int value leaves 0 seconds.
   */
  @SerializerProperty("seconds")
  var duration: Int = 0
    private set

  /**
   * A TimezoneOffsetTransformer result that is not a Long becomes 0.
   */
  @SerializerProperty("timeZoneOffsetMillis")
  var timeZoneOffset: Long = 0
    private set

  @SerializerProperty(value = "tripStatus", transformer = TripStatusTransformer::class)
  var status = Status.UNKNOWN
    private set

  @SerializerProperty(value = "transportMode", transformer = TransportModeTransformer::class)
  var transportMode = TransportMode.UNKNOWN
    private set

  @SerializerProperty(value = "purpose", transformer = TripPurposeTransformer::class)
  var purpose = Purpose.UNKNOWN
    private set

  /**
   * Keys are Event.EventType, so one map can hold both CoreEventType and OtherEventType entries.
   * The value is null when the transformer yields no map, and the cast checks only that the result
   * is a Map.
   */
  @SerializerProperty(value = "events", transformer = EventsTransformer::class)
  var events: Map<Event.EventType, List<Event>>? = null
    private set

  /**
   * Built only when tripScores is a map; otherwise null.
   */
  @SerializerProperty("tripScores")
  var scores: TripScores? = null
    private set

  @SerializerProperty("tripScore")
  var score: Double = 0.0
    private set

  @SerializerProperty(value = "geometry", transformer = GeometryTransformer::class)
  var geometry: List<Point>? = null
    private set

  @SerializerProperty(value = "reconstructedStartGeometry", transformer = GeometryTransformer::class)
  var reconstructedStartGeometry: List<Point>? = null
    private set

  /**
   * Not annotated; a non-null user value must be a map, or the cast throws.
   */
  val user: User?
  var vehicleId: String? = null
    private set

  ///region Constants

  enum class Status {
    /**
     * UNKNOWN is also the fallback when tripStatus gives no Status.
     */
    IN_PROGRESS,
    COMPLETE,
    UNKNOWN
  }

  enum class Purpose {
    /**
     * UNKNOWN is the fallback when purpose gives no Purpose.
     */
    UNKNOWN,
    PERSONAL,
    BUSINESS
  }

  ///endregion

  init {
    this.id = map["tripId"] as String
    this.dateStarted = DateTransformer().transformFromJSON(map["tripStartTimestampUtc"]) as? Date
    this.dateEnded = DateTransformer().transformFromJSON(map["tripEndTimestampUtc"]) as? Date
    this.dateProcessed = DateTransformer().transformFromJSON(map["tripProcessingEndTimestampUtc"]) as? Date
    this.distance = DistanceTransformer().transformFromJSON(map["kilometers"]) as? Double ?: Double.NaN
    this.averageSpeed = SpeedTransformer().transformFromJSON(map["avgKilometersPerHour"]) as? Double ?: Double.NaN
    this.maximumSpeed = SpeedTransformer().transformFromJSON(map["maxKilometersPerHour"]) as? Double ?: Double.NaN
    this.duration = map["seconds"] as? Int ?: 0
    this.timeZoneOffset = TimezoneOffsetTransformer().transformFromJSON(map["timeZoneOffsetMillis"]) as? Long ?: 0
    this.status = TripStatusTransformer().transformFromJSON(map["tripStatus"]) as? Status ?: Status.UNKNOWN
    this.transportMode = TransportModeTransformer().transformFromJSON(map["transportMode"]) as? TransportMode
        ?: TransportMode.UNKNOWN
    this.purpose = TripPurposeTransformer().transformFromJSON(map["purpose"]) as? Purpose ?: Purpose.UNKNOWN
    this.events = EventsTransformer().transformFromJSON(map["events"]) as? Map<Event.EventType, List<Event>>
    this.scores = (map["tripScores"] as? Map<String, Any?>)?.let { TripScores(it) }
    this.score = map["tripScore"] as? Double ?: 0.0
    this.geometry = GeometryTransformer().transformFromJSON(map["geometry"]) as? List<Point>
    this.reconstructedStartGeometry = GeometryTransformer().transformFromJSON(map["reconstructedStartGeometry"]) as? List<Point>
    this.user = map["user"]?.let { User(it as Map<String, Any?>) }
    // A vehicle value whose string form is "null", such as org.json's JSONObject.NULL, gives a
    // null vehicleId instead of being cast. Any other value must be a map, and only its vehicleId
    // is kept.
    this.vehicleId = map["vehicle"]?.let { if (it.toString()=="null") null else Vehicle(it as Map<String, Any?>).vehicleId}
  }
}
