/*
 * Marker type for request parameters, which has no members.
 */
package com.melriro.mobile.android.portal

interface Parameter
