package com.cyrano.sense.map.models

/**
 * A point on the map in degrees. Field names match the JSON that Gson reads into it.
 */
data class Coordinates(
    val latitude: Double,
    val longitude: Double
)
