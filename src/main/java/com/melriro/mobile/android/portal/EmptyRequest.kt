/*
 * A Request with no state, returned when no work is pending.
 */
package com.melriro.mobile.android.portal

import com.melriro.mobile.android.common.Request

class EmptyRequest : Request
