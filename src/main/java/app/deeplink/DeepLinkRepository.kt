/*
 * Wraps Firebase Auth and Firebase Dynamic Links in calls that report through ApiResult instead of
 * throwing: reading the signed-in user's ID token, building a short link to a group, and reading a
 * group id back out of an incoming link. Every public method checks ConnectivityMonitor first and
 * reports NetworkUnavailableException without calling Firebase when offline. Firebase tasks are
 * awaited through asDeferredAsync. The only mutable state is the delegated _bearer, which
 * fetchIdToken writes.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import app.result2.ApiResult
import app.time.ApplicationComponentImpl
import app.time.asDeferredAsync
import connectivity.ConnectivityMonitor
import app.error.TokenFetchException

class DeepLinkRepository(
    firebaseAuth: FirebaseAuth,
    connectivityManager: ConnectivityMonitor,
) {
    private val auth = firebaseAuth
    private val connectivity = connectivityManager
    /**
     * Delegated property; fetchIdToken assigns it and then reads it back through the delegate to
     * build its Success value.
     */
    private var _bearer by ApplicationComponentImpl()

    /**
     * Fetches the Firebase ID token of the signed-in user and keeps it as the bearer.
     */
    suspend fun fetchIdToken(
        forceRefreshToken: Boolean = false,
    ): CompletableDeferred<out ApiResult<String>> {
        if( !connectivity.isConnected() ) {
            return CompletableDeferred(ApiResult.Failure(NetworkUnavailableException))
        }
        val firebaseUser = auth.currentUser
        // A missing signed-in user is reported as an expired session, not as a token error.
        if (firebaseUser == null) {
            return CompletableDeferred(ApiResult.Failure(ExpiredSessionException))
        }
        return try {
            // Passing true for forceRefreshToken asks Firebase for a fresh token instead of a
            // cached one.
            _bearer = firebaseUser.getIdToken(forceRefreshToken).asDeferredAsync().await().token.toString()
            CompletableDeferred(ApiResult.Success(_bearer))
        } catch (e: Exception) {
            // Every exception from the fetch becomes a Failure that keeps it as the cause, so
            // callers always get an already-completed deferred and never a throw.
            CompletableDeferred(ApiResult.Failure(TokenFetchException("Error when obtaining idToken from firebase with message: ${e.message}", e)))
        }
    }
    /**
     * Creates a short Firebase Dynamic Link to the group with the given id.
     */
    suspend fun buildShortLink(
        groupId: String,
        domainUriPrefix: String,
        iosBundleId: String
    ): Flow<ApiResult<String>> = flow {
        // The flow is cold, so this check runs when the flow is collected, not when buildShortLink
        // is called.
        if( !connectivity.isConnected() ) {
            emit(ApiResult.Failure(NetworkUnavailableException))
            return@flow
        }
        val shortLinkResult = try {
            Firebase.dynamicLinks.shortLinkAsync {
                // The link holds the path segment "group" and the query parameter "id", which are
                // the two things resolveGroupLink looks for; groupId "abc" gives
                // ".../group?id=abc".
                link = Uri.parse("http://www.carrier.example/safe-driving-app/group?id=$groupId")
                this.domainUriPrefix = domainUriPrefix

                androidParameters {
                    minimumVersion = 50000
                }

                iosParameters(iosBundleId) {
                    appStoreId = "APP_STORE_ID"
                    minimumVersion = "5.0.0"
                }
            }.asDeferredAsync().await()
        } catch (e: Exception) {
            emit(ApiResult.Failure(ServerException("No Link obtained with message ${e.message}")))
            // Stops the flow here so the extraction step below never runs without a result.
            return@flow
        }
        try {
            val shortLink = shortLinkResult.shortLink
            if (shortLink != null) emit(ApiResult.Success(shortLink.toString())) else emit(
                ApiResult.Failure(
                    ServerException("No Link obtained due to null URI")
                )
            )
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the collector propagates instead of being emitted as a
            // Failure.
            throw e
        } catch (e: Exception) {
            emit(ApiResult.Failure(ServerException("No Link obtained with message ${e.message}")))
        }
    }

    /**
     * Extracts the group ID from an incoming Firebase Dynamic Link intent.
     *
     * @param deepLinkIntent The launching Intent containing the dynamic link data.
     * @return Flow<ApiResult<String>> emitting the group ID, an empty result, or an error.
     */
    suspend fun resolveGroupLink(
        deepLinkIntent: Intent
    ): Flow<ApiResult<String>> = flow {
        if( !connectivity.isConnected() ) {
            emit(ApiResult.Failure(NetworkUnavailableException))
            return@flow
        }
        try {
            val dynamicLink = Firebase.dynamicLinks.getDynamicLink(deepLinkIntent)
                .asDeferredAsync()
                .await() // PendingDynamicLinkData?

            val uri = dynamicLink?.link
            // No link data in the intent counts as Empty, not as a failure.
            if (uri == null) {
                emit(ApiResult.Empty)
                return@flow
            }
            // Matches any segment equal to "group": "/safe-driving-app/group" splits into
            // ["safe-driving-app", "group"] and passes.
            val groupExists = uri.pathSegments.firstOrNull { it == "group"}
            if( groupExists == null ) {
                emit(ApiResult.Empty)
                return@flow
            }
            val groupId = uri.getQueryParameter("id")
            // A group link without an "id" parameter also yields Empty.
            if (groupId != null) {
                emit(ApiResult.Success(groupId))
            } else {
                emit(ApiResult.Empty)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other error from reading the link is reported as a ServerException Failure
            // carrying its message.
            emit(ApiResult.Failure(ServerException("No group Id obtained with error: ${e.message}")))
        }
    }
}
