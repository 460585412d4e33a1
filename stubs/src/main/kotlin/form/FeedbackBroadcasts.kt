// Stand-in for the Usabilla SDK's feedback broadcasts (the Usabilla SDK is not served here): only
// the intent factory the app calls.
package form

import android.content.Intent
import com.usabilla.sdk.ubform.sdk.entity.FeedbackResult

object FeedbackBroadcasts {

    /** Sent when a passive feedback form closes. */
    const val ACTION_CLOSE_FORM = "com.usabilla.closeForm"

    /** Sent when a campaign form closes. */
    const val ACTION_CLOSE_CAMPAIGN = "com.usabilla.closeCampaign"

    const val EXTRA_FEEDBACK_RESULT = "feedbackResult"
    const val EXTRA_FEEDBACK_RESULT_CAMPAIGN = "feedbackResultCampaign"

    object FeedbackBroadcastFactory {

        /** The close broadcast of a form of [formType], carrying [feedbackResult] when there is one. */
        fun createIntent(formType: FormType, feedbackResult: FeedbackResult?): Intent = when (formType) {
            FormType.PASSIVE_FEEDBACK -> Intent(ACTION_CLOSE_FORM)
                .putExtra(EXTRA_FEEDBACK_RESULT, feedbackResult)
            FormType.CAMPAIGN -> Intent(ACTION_CLOSE_CAMPAIGN)
                .putExtra(EXTRA_FEEDBACK_RESULT_CAMPAIGN, feedbackResult)
        }
    }
}
