/*
 * A Request with no state of its own; NestedRequest.cancel puts one in place of a child.
 */
package com.melriro.mobile.android.gateway

import com.melriro.mobile.android.common.Request

class EmptyRequest : Request
