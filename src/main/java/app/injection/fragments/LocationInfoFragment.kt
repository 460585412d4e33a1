/*
 * Shows the setup-completed layout with the activity's inflater and no parent; tapping its
 * continue button passes the parent fragment manager to FragmentNavigator2.popAll, and the tapped
 * view is unused.
 */
package app.injection.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.AppSetupCompletedBinding
import app.navigation3.FragmentNavigator2

class LocationInfoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        AppSetupCompletedBinding.inflate(requireActivity().layoutInflater).run {
            continueButton.setOnClickListener { onDoneClicked(it) }

            return root
        }
    }

    private fun onDoneClicked(view: View) {
        FragmentNavigator2.popAll(parentFragmentManager)
    }
}
