/*
 * Walks the user through allowing background location: the view model raises two events and the
 * fragment answers with navigation and system calls. Dagger fills the injected fields in onAttach,
 * onCreate builds the view model from the injected factory, and onCreateView binds it and builds
 * the description text. A boolean event pops the back stack and opens the app's system details
 * settings only when true. A permission request event either asks the system for the permissions
 * or, failing the rationale check, pops the back stack and opens those settings.
 */
package app.injection.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentAllowBackgroundLocationBinding
import app.navigation3.FragmentNavigator2
import app.permission.PermissionHelper
import app.requests.PermissionRequest
import app.span.BoldTypefaceSpan
import com.cyrano.sense.dashboard.appsetup.viewmodels.AllowBackgroundLocationFragmentViewModel
import com.services.onlia.sense.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AllowBackgroundLocationFragment : Fragment() {

    @Inject lateinit var permissionsManager: PermissionHelper
    @Inject lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: AllowBackgroundLocationFragmentViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that factory is already set when onCreate reads
        // it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory).get(AllowBackgroundLocationFragmentViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated with the activity's inflater and no parent; the return inside run exits
        // onCreateView with the binding's root.
        FragmentAllowBackgroundLocationBinding.inflate(requireActivity().layoutInflater).run {
            viewModel = this@AllowBackgroundLocationFragment.viewModel
            setDescriptionText(this.descriptionText)

            return root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties both observers to the view, so they stop once the
        // view is destroyed.
        viewModel.boolEvent.observe(viewLifecycleOwner) {
            openSettingsIfGranted(isGranted = it)
        }

        viewModel.permissionRequestEvent.observe(viewLifecycleOwner) {
            onPermissionRequested(it)
        }
    }

    /**
     * Builds part1, a space, part2 in the bold font, a space, then part3. The span covers only the
     * part2 SpannableString, from 0 to its length, so parts 'A', 'B' and 'C' give 'A B C' with
     * only 'B' bold.
     */
    private fun setDescriptionText(view: TextView) {
        val spannable = SpannableStringBuilder()
        val muliBold = Typeface.createFromAsset(requireContext().assets, getString(R.string.font_muli_bold))

        // First standard part
        spannable.append(getString(R.string.dashboard_app_setup_background_location_part1))
        spannable.append(" ")

        // Bold part
        val text = getString(R.string.dashboard_app_setup_background_location_part2)
        val spannableString = SpannableString(text)
        spannableString.setSpan(BoldTypefaceSpan(muliBold), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.append(spannableString)
        spannable.append(" ")

        // Last standard part
        spannable.append(getString(R.string.dashboard_app_setup_background_location_part3))

        // Set our span to the view :)
        view.text = spannable
    }

    private fun popBackStack() {
        FragmentNavigator2.popAll(parentFragmentManager)
    }

    private fun onPermissionRequested(request: PermissionRequest) {
        requestPermissionsOrOpenSettings(request.permissions, request.callback)
    }

    private fun requestPermissionsOrOpenSettings(permissions: List<String>, callback: PermissionHelper.MultiPermissionCallback) {
        // Only the entry at index 1 is checked, so the list needs at least two entries. When a
        // rationale should be shown, the whole list is requested with the request's callback;
        // otherwise the user is sent to settings.
        if (permissionsManager.shouldShowRationale(permissions[1])) {
            permissionsManager.requestPermissions2(permissions.toTypedArray(), callback)
        } else {
            popBackStack()
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", requireContext().packageName, null)
            }
            startActivity(intent)
        }
    }

    private fun openSettingsIfGranted(isGranted: Boolean) {
        // The back stack is popped whether or not isGranted is true.
        popBackStack()
        if (isGranted) {
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", requireContext().packageName, null)
            }

            startActivity(intent)
        }
    }
}
