/*
 * Request implementation with no members or behaviour.
 */
package com.melriro.mobile.android.common

class EmptyRequest : Request
