package com.melriro.mobile.android.common

/**
 * Marker interface for a request issued by a [RequestManager].
 */
interface Request
