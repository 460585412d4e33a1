/*
 * Contract for sending an identity's heartbeat, with the response bytes or a failure delivered to
 * the callback.
 */
package com.melriro.mobile.android.gateway

import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.ResultCallback

interface HeartbeatSend {
    fun sendHeartbeat(identity: Identity, userId: String?, diagnosis: String?, callback: ResultCallback<ByteArray>)
}
