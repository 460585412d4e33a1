/*
 * Extensions that post in-process broadcasts through LocalBroadcastManager: a form result built by
 * the feedback broadcast factory, or an entries string under a fixed action and extra key.
 */
package feedback.ext

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.usabilla.sdk.ubform.sdk.entity.FeedbackResult
import form.FeedbackBroadcasts
import form.FormType

fun Context.sendFormBroadcast(formType: FormType, feedbackResult: FeedbackResult?) {
    // The factory chooses the intent's action and extras from the form type and the nullable
    // result.
    val intent = FeedbackBroadcasts.FeedbackBroadcastFactory.createIntent(formType, feedbackResult)
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
}

fun Context.sendEntriesBroadcast(entries: String) {
    LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("com.usabilla.entries")
            .apply { putExtra("feedbackEntries", entries) })
}
