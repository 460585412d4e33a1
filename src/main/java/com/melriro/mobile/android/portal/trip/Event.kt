/*
 * Parses one trip event from a JSONObject. init turns the object into a map and reads, for each
 * property, the key named in its SerializerProperty annotation, passing the value through a fresh
 * transformer where one is declared. A missing value, or one of another type, falls back to NaN, 0
 * or null. The nested types rank severity and name event kinds, which Trip uses as keys of its
 * events map.
 */
package com.melriro.mobile.android.portal.trip

import com.melriro.mobile.android.common.toMap
import com.melriro.mobile.android.portal.serializer.DateTransformer
import com.melriro.mobile.android.portal.serializer.EventSeverityTransformer
import com.melriro.mobile.android.portal.serializer.GeometryTransformer
import com.melriro.mobile.android.portal.serializer.SerializerProperty
import com.melriro.mobile.android.portal.serializer.SpeedTransformer
import com.melriro.mobile.android.portal.serializer.TransportModeTransformer
import org.json.JSONObject
import java.io.Serializable
import java.util.Date

class Event(jsonObject: JSONObject) : Serializable {

  @SerializerProperty("latitude")
  val latitude: Double

  @SerializerProperty("longitude")
  val longitude: Double

  @SerializerProperty(value = "timeStamp", transformer = DateTransformer::class)
  val date: Date?

  @SerializerProperty(value = "kmPerHour", transformer = SpeedTransformer::class)
  val speed: Double

  @SerializerProperty(value = "averageKmPerHour", transformer = SpeedTransformer::class)
  val averageSpeed: Double

  @SerializerProperty(value = "geometry", transformer = GeometryTransformer::class)
  val geometry: List<Point>?

  @SerializerProperty("secondsOfDriving")
  val duration: Int

  @SerializerProperty(value = "kmSpeedLimit", transformer = SpeedTransformer::class)
  val speedLimit: Double

  @SerializerProperty(value = "transportMode", transformer = TransportModeTransformer::class)
  val transportMode: TransportMode?

  @SerializerProperty(value = "level", transformer = EventSeverityTransformer::class)
  val severity: Severity?

  ///region Constants

  enum class Severity {
    // Listed from lowest to highest, so ordinal and compareTo follow severity.
    VERY_LOW,
    LOW,
    MEDIUM,
    HIGH,
    VERY_HIGH
  }

  /**
   * Common key type for Trip's events map, letting fixed CoreEventType values and open-ended
   * OtherEventType keys share one map.
   */
  interface EventType : Serializable

  enum class CoreEventType : EventType {
    ACCELERATION,
    BRAKING,
    CORNERING,
    SPEEDING,
    POSTED_SPEED_LIMIT
  }

  class OtherEventType(val key: String) : EventType {

    /**
     * Equality and hash both rest on key alone, so a freshly built OtherEventType finds map
     * entries that were made with an equal key.
     */
    override fun equals(other: Any?): Boolean {
      return other is OtherEventType && other.key == this.key
    }

    override fun hashCode(): Int {
      return key.hashCode()
    }

    /**
     * For key "k" this gives "OTHER.k".
     */
    override fun toString(): String {
      return "OTHER.$key"
    }
  }

  ///endregion

  init {
    val map = jsonObject.toMap()
    // A missing or non-Double value gives NaN.
    this.latitude = map["latitude"] as? Double ?: Double.NaN
    this.longitude = map["longitude"] as? Double ?: Double.NaN

    this.date = DateTransformer().transformFromJSON(map["timeStamp"]) as? Date
    this.speed = SpeedTransformer().transformFromJSON(map["kmPerHour"]) as? Double ?: Double.NaN
    this.averageSpeed = SpeedTransformer().transformFromJSON(map["averageKmPerHour"]) as? Double ?: Double.NaN
    // The cast checks only that the result is a List; element types are not verified at runtime.
    this.geometry = GeometryTransformer().transformFromJSON(map["geometry"]) as? List<Point>
    this.duration = map["secondsOfDriving"] as? Int ?: 0
    this.speedLimit = SpeedTransformer().transformFromJSON(map["kmSpeedLimit"]) as? Double ?: Double.NaN
    this.transportMode = TransportModeTransformer().transformFromJSON(map["transportMode"]) as? TransportMode
    this.severity = EventSeverityTransformer().transformFromJSON(map["level"]) as? Severity
  }
}
