/*
 * Runs the personal details screen, driven by LiveData events from an injected view model.
 * onAttach injects the factory before the lazily created view model is first read. onViewCreated
 * turns each event into a sub-screen, dialog or activity launch, and onResume reloads the contact
 * data each time the screen comes back. Sub-screens replace the profile container and go on the
 * back stack. The delete-account activity reports back with request code 300, and a result of 200
 * calls onUnlinkProviderClicked.
 */
package personaldetails

import account.fragments.ChangeEmailFragment
import account.fragments.ChangePasswordFragment
import account.fragments.CropImageFragment
import account.fragments.EditNameFragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.cyrano.sense.presentation.NonBottomBarActivity
import com.cyrano.sense.presentation.NonBottomBarActivityDest
import com.cyrano.sense.presentation.feature.LoginActivity
import com.cyrano.sense.presentation.feature.deleteaccount.DeleteAccountActivity
import com.cyrano.sense.presentation.feature.profile.personaldetails.PersonalDetailsFragmentViewModel
import com.cyrano.sense.verification.SmsVerificationActivity
import com.services.onlia.sense.R
import dagger.android.support.AndroidSupportInjection
import app.databinding.PersonalDetailsFragmentBinding
import app.glide.DialogUtils
import javax.inject.Inject
import app.navigation3.FragmentNavigator2

class PersonalDetailsFragment : Fragment() {

    /**
     * Set by AndroidSupportInjection in onAttach; the viewModels delegate reads it lazily, so the
     * view model must not be touched before onAttach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreateView; the observers and the scroll listener read it, so it is usable
     * only while the view exists.
     */
    private lateinit var binding: PersonalDetailsFragmentBinding

    private val viewModel: PersonalDetailsFragmentViewModel by viewModels { viewModelFactory }

    /** The picture picked for the avatar opens the crop screen; leaving the picker changes nothing. */
    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { showFragment(CropImageFragment().apply { arguments = bundleOf("param_uri" to it) }) }
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach follows the dagger.android convention for fragments.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PersonalDetailsFragmentBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout update, tied to the view's lifecycle rather than
        // the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        // The method reference fits the five-argument OnScrollChangeListener signature of View.
        binding.scrollView.setOnScrollChangeListener(this::onScrollChanged)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so contact data is refreshed after returning from a sub-screen
        // such as SMS verification or email change.
        viewModel.loadUserContact()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers bound to viewLifecycleOwner are dropped when the view is destroyed, so a
        // recreated view does not collect duplicates.
        viewModel.saveAction.observe(viewLifecycleOwner, Observer(this::onDismissRequested))
        // Both this event and deleteAccountAction open the delete-account activity.
        viewModel.deleteAccountAfterErrorAction.observe(viewLifecycleOwner, Observer(this::onDeleteAccountClicked))
        viewModel.editNameAction.observe(viewLifecycleOwner, Observer(this::onEditNameRequested))
        viewModel.addPhoneAction.observe(viewLifecycleOwner, Observer(this::onSmsVerificationRequested))
        // Adding and changing a phone number both open the same SMS verification screen.
        viewModel.changePhoneAction.observe(viewLifecycleOwner, Observer(this::onSmsVerificationRequested))
        viewModel.changePasswordAction.observe(viewLifecycleOwner, Observer(this::onChangePasswordRequested))
        viewModel.changeEmailAction.observe(viewLifecycleOwner, Observer(this::onChangeEmailRequested))
        viewModel.deleteAccountAction.observe(viewLifecycleOwner, Observer(this::onDeleteAccountClicked))
        viewModel.logoutAction.observe(viewLifecycleOwner, Observer(this::onLoginRequested))
        // errorDialog, unlinkDialog and messages carry a callback that is handed unchanged to the
        // dialog they open.
        viewModel.errorDialog.observe(viewLifecycleOwner, Observer { onConnectionErrorDialog(it.callback) })
        viewModel.unlinkDialog.observe(viewLifecycleOwner, Observer { onDeleteAccountDialog(it.callback) })
        viewModel.messages.observe(viewLifecycleOwner, Observer { onAccountDeleted(it.callback) })
        viewModel.updatedEmail.observe(viewLifecycleOwner, Observer(this::onAddRewardEmail))
        // The list item is shown only when the user has an email.
        viewModel.hasEmail.observe(viewLifecycleOwner, Observer { binding.listItem.visibility = if (it) View.VISIBLE else View.GONE })

        // The emitted value is destructured: its first component is the bearer token and its
        // second is the avatar URL. Each emission reassigns the click handler, which opens the
        // picker filtered to image MIME types.
        viewModel.nickName.observe(viewLifecycleOwner, Observer { (bearerToken, avatarUrl) ->
            binding.avatarImage.bearerToken = bearerToken
            binding.avatarImage.avatarUrl = avatarUrl
            binding.avatarImage.onProfilePhotoClick = {
                pickPicture.launch("image/*")
            }
        })

        lifecycle.addObserver(viewModel)
        // The view model is bound after all observers are attached.
        binding.viewModel = viewModel
    }

    /**
     * The Unit parameter exists only so the method fits Observer<Unit>; the other Unit handlers
     * below follow the same pattern.
     */
    private fun onChangeEmailRequested(u: Unit) {
        showChangeEmailFragment()
    }

    private fun onChangePasswordRequested(u: Unit) {
        showChangePasswordFragment()
    }

    private fun onSmsVerificationRequested(u: Unit) {
        openSmsVerification()
    }


    private fun showChangeEmailFragment() {
        val fragment = ChangeEmailFragment()
        showFragment(fragment)
    }

    private fun showChangePasswordFragment() {
        val fragment = ChangePasswordFragment()
        showFragment(fragment)
    }

    private fun showEditNameFragment() {
        val fragment = EditNameFragment()
        showFragment(fragment)
    }

    private fun openSmsVerification() {
        val intent = Intent(activity, SmsVerificationActivity::class.java)
        startActivity(intent)
    }

    private fun openAddRewardEmail(previousEmail: String) {
        // Does nothing when the fragment is not attached to a context.
        context?.let {
            // The destination object travels as an extra under this key; it carries the previous
            // email and a true flag.
            val args = bundleOf("non_tabbed_activity_navigate_to_fragment" to
                    NonBottomBarActivityDest.AddRewardEmail(previousEmail, true))
            val intent = Intent(it, NonBottomBarActivity::class.java)
            intent.putExtras(args)
            it.startActivity(intent)
        }
    }

    /**
     * Request code 300 is the one onActivityResult checks for.
     */
    private fun openDeleteAccount() = startActivityForResult(Intent(activity, DeleteAccountActivity::class.java), 300)

    // Starts the login screen in a fresh task, clearing the current one
    private fun navigateToLogin() {
        // Does nothing when detached; the intent is built from the activity but started through
        // the fragment.
        activity?.let { activity ->
            val intent = Intent(activity, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    private fun dismissDialog() {
        // The save event pops through parentFragmentManager, the same manager that showFragment
        // pushes sub-screens onto.
        FragmentNavigator2.popAll(parentFragmentManager)
    }

    private fun showFragment(fragment: Fragment) {
        // Every sub-screen uses the same tag and replaces whatever fragmentContainerProfile holds.
        // Adding it to the back stack lets back return to this screen.
        FragmentNavigator2
            .beginReplace(parentFragmentManager, fragment, "fragment_personal_details_item_tag", R.id.fragmentContainerProfile)
            .addToBackStack()
            .setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out)
            .commit()
    }

    private fun onAddRewardEmail(previousEmail: String) = openAddRewardEmail(previousEmail)

    private fun onAccountDeleted(callback: DialogUtils.SimpleCallback) = showAccountDeletedDialog(callback)

    private fun onDeleteAccountDialog(callback: DialogUtils.DualCallback) = showDeleteAccountDialog(callback)

    private fun onConnectionErrorDialog(callback: DialogUtils.DualCallback) = showConnectionErrorDialog(callback)

    private fun showAccountDeletedDialog(callback: DialogUtils.SimpleCallback) {
        activity?.let {
            // A single OK button confirms the deletion notice; the callback receives the press.
            DialogUtils.showSimpleConfirmDialog(
                it,
                R.string.account_deleted,
                R.string.account_delete_successful,
                android.R.string.ok,
                callback
            )
        }
    }

    private fun showDeleteAccountDialog(callback: DialogUtils.DualCallback) {
        activity?.let {
            // Confirm and cancel buttons; the callback decides what each one does.
            DialogUtils.showTwoButtonDialog(
                it,
                R.string.delete_account_dialog_title,
                R.string.delete_account_dialog_message,
                R.string.confirm,
                R.string.cancel,
                true,
                callback
            )
        }
    }

    private fun showConnectionErrorDialog(callback: DialogUtils.DualCallback) {
        activity?.let {
            // Offers try again or cancel; retrying is left to the callback.
            DialogUtils.showTwoButtonDialog(
                it,
                R.string.server_connection_error,
                R.string.server_connection_error_message,
                R.string.try_again,
                R.string.cancel,
                true,
                callback
            )
        }
    }

    // Marks the toolbar as selected once the content is scrolled away from the top
    private fun onScrollChanged(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The scroll arguments are unused; canScrollVertically(-1) asks about upward scrolling, so
        // back at scrollY 0 it is false and the toolbar is deselected again.
        binding.toolbar.isSelected = binding.scrollView.canScrollVertically(-1)
    }

    private fun onLoginRequested(unit: Unit) = navigateToLogin()

    private fun onDismissRequested(unit: Unit) = dismissDialog()

    private fun onDeleteAccountClicked(unit: Unit) = openDeleteAccount()

    private fun onEditNameRequested(unit: Unit) = showEditNameFragment()

    // Result of DeleteAccountActivity, started with request code 300
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code, or any result other than 200, is ignored.
        if (requestCode == 300) {
            if (resultCode == 200) {
                viewModel.onUnlinkProviderClicked()
            }
        }
    }
}
