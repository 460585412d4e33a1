/*
 * Base for screens that stay registered with a back-press dispatcher only while attached and that
 * close the hosting activity on back press. When the screen's session view model emits an event,
 * it sends the emitted value as a local broadcast and then finishes the activity.
 */
package app.injection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.BackPressedDispatcher
import analytics.BackPressedListener
import app.claims.InsuranceSessionViewModel
import app.time.observeFlow
import javax.inject.Inject

abstract class BaseFragment : Fragment(), BackPressedListener {

    @Inject
    lateinit var backPressedClient: BackPressedDispatcher

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // backPressedClient is lateinit, so injection must happen before super.onAttach returns
        // here, or this access throws UninitializedPropertyAccessException.
        backPressedClient.addListener(this)
    }

    override fun onDetach() {
        super.onDetach()
        backPressedClient.removeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Session expired: notify listeners with the user id and close the screen
        getClaimStateProvider()?.events?.observeFlow(viewLifecycleOwner) {
            // The collection is tied to viewLifecycleOwner, so it stops when the view is
            // destroyed; a null provider or null events flow means nothing is observed.
            val broadcastManager = LocalBroadcastManager.getInstance(requireContext())
            val intent = Intent("insurance_session_expired")
            intent.putExtra("insurance_user_id", it)
            // The broadcast is sent before finish so that listeners hear of the expiry while the
            // activity still exists.
            broadcastManager.sendBroadcast(intent)
            requireActivity().finish()
        }
    }

    abstract fun getClaimStateProvider(): InsuranceSessionViewModel?

    open fun getSuccessKey(): String {
        return "isSuccessful"
    }

    open fun getPayNowResultKey(): String {
        return "payNowConfirmationResult"
    }

    open fun getPaymentUpdateKey(): String {
        return "paymentUpdateResult"
    }

    override fun onBackPressed(): Boolean {
        requireActivity().finish()
        return true
    }

}
