// Stand-in for firebase-dynamic-links-ktx (not served here): the Kotlin builders the app calls, on
// top of the served firebase-dynamic-links. That version's builders have setters only, so the
// builders here keep the values they were given.
package com.google.firebase.dynamiclinks.ktx

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.ktx.Firebase

/** The default FirebaseDynamicLinks instance. */
val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()

/** Builds a short dynamic link from the parameters set in [init]. */
fun FirebaseDynamicLinks.shortLinkAsync(init: DynamicLinkBuilder.() -> Unit): Task<ShortDynamicLink> =
    DynamicLinkBuilder(createDynamicLink()).apply(init).builder.buildShortDynamicLink()

class DynamicLinkBuilder(val builder: DynamicLink.Builder) {

    var link: Uri = Uri.EMPTY
        set(value) {
            field = value
            builder.setLink(value)
        }

    var domainUriPrefix: String = ""
        set(value) {
            field = value
            builder.setDomainUriPrefix(value)
        }
}

/** Sets the link's Android parameters to those set in [init]. */
fun DynamicLinkBuilder.androidParameters(init: AndroidParametersBuilder.() -> Unit) {
    builder.setAndroidParameters(AndroidParametersBuilder().apply(init).builder.build())
}

/** Sets the link's iOS parameters for the app [bundleId] to those set in [init]. */
fun DynamicLinkBuilder.iosParameters(bundleId: String, init: IosParametersBuilder.() -> Unit) {
    builder.setIosParameters(IosParametersBuilder(bundleId).apply(init).builder.build())
}

class AndroidParametersBuilder {
    val builder = DynamicLink.AndroidParameters.Builder()

    var minimumVersion: Int = 0
        set(value) {
            field = value
            builder.setMinimumVersion(value)
        }
}

class IosParametersBuilder(bundleId: String) {
    val builder = DynamicLink.IosParameters.Builder(bundleId)

    var appStoreId: String = ""
        set(value) {
            field = value
            builder.setAppStoreId(value)
        }

    var minimumVersion: String = ""
        set(value) {
            field = value
            builder.setMinimumVersion(value)
        }
}
