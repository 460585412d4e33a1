/*
 * Resolves the user ID for an identity. A cached ID from the store is reported at once, and an
 * EmptyRequest is returned. Otherwise it fetches the ID from the "identity" endpoint, reads
 * "userId" from the JSON body, and caches it before reporting. Every outcome reaches the callback
 * exactly once.
 */
package com.melriro.mobile.android.portal

import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.NetworkException
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.RequestManager
import com.melriro.mobile.android.common.Result
import com.melriro.mobile.android.common.ResultCallback
import java.net.URL
import org.json.JSONObject

internal class CachedUserIdentifier(
    val requestManager: RequestManager,
    val userIDStore: UserIDStore
) : UserIdentifier {

    override fun identify(
        identity: Identity,
        apiURL: URL,
        headers: Map<String, String>,
        callback: ResultCallback<String>
    ): Request {
        val cachedUserID = userIDStore.get(identity)
        return if (cachedUserID == null) {
            // The endpoint resolves relative to apiURL, so a base path ending in /v1/ gives
            // /v1/identity, but /v1 without the slash gives /identity.
            URL(apiURL, "identity").let { identityURL ->
                requestManager.get(identityURL, headers) { result ->
                    val json = result.value?.let { runCatching { JSONObject(String(it)) }.getOrNull() }
                    // optString gives an empty string, not null, for a missing key, so an empty
                    // value is treated as missing and leads to failure.
                    val userID = json?.optString("userId")?.takeIf { it.isNotEmpty() }
                    if (userID == null) {
                        // If the request itself succeeded but the body held no ID,
                        // NetworkException.UNKNOWN is reported instead.
                        callback.execute(Result.Failure(result.throwable ?: NetworkException.UNKNOWN))
                    } else {
                        userIDStore.set(identity, userID)
                        callback.execute(Result.Success(userID))
                    }
                }
            }
        } else {
            // The callback runs synchronously, before identify returns.
            callback.execute(Result.Success(cachedUserID))
            EmptyRequest()
        }
    }
}
