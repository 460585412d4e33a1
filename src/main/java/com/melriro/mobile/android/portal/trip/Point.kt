package com.melriro.mobile.android.portal.trip

import java.io.Serializable

/**
 * One decoded point of a trip or event geometry, in decimal degrees.
 */
data class Point(
    val latitude: Double,
    val longitude: Double
) : Serializable
