/*
 * Opens the chatbot screen: it logs an analytics event, then starts NonBottomBarActivity with the
 * Chatbot destination in its extras.
 */
package com.cyrano.sense.presentation

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import analytics.AnalyticsEventsTracker
import javax.inject.Inject

abstract class BaseChatbotFragment : Fragment() {

    @Inject
    lateinit var analyticsTracker: AnalyticsEventsTracker


    open fun launchChatbot() {
        analyticsTracker.onMessage("ux_chatbot_launched")
        val context = requireContext()
        // The key must match the one NonBottomBarActivity reads, or its onCreate throws
        // IllegalArgumentException.
        val bundle = bundleOf("non_tabbed_activity_navigate_to_fragment" to NonBottomBarActivityDest.Chatbot)
        val intent = Intent(context, NonBottomBarActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
