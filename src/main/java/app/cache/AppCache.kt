package app.cache

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import io.reactivex.Single

/**
 * What the app keeps of the Google account signed in on this device, for signing in to the
 * backend again with it.
 */
class AppCache(private val context: Context) {

    /**
     * The ID token of the last Google account signed in with; fails when there is none or it has
     * no ID token.
     */
    fun getGoogleIdToken(): Single<String> = Single.fromCallable {
        GoogleSignIn.getLastSignedInAccount(context)?.idToken
            ?: throw IllegalStateException("No Google account with an ID token is signed in")
    }
}
