/*
 * Runs the car-photo step of a claim form. Six photo slots, each tied to an AutoClaimImage, appear
 * as thumbnails and are tracked in the photosOfYourCar map of a view model scoped to the host
 * activity. A tap on an empty slot stores that slot in claimImage and opens the photo chooser. The
 * result comes back through onActivityResult or the GetContent launcher, and handleImageUri
 * uploads it, fills the slot's thumbnail and map entry, and clears claimImage. The continue button
 * submits once the summary is visible; until then it replaces the container with the damage-photo
 * step.
 */
package app.claim.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.services.onlia.sense.R.id as ViewIds
import app.injection.ClaimPhotoFragment
import app.injection.Screen
import app.ui.binding.FnolDetailFragmentBinding
import com.cyrano.insurance.view.FnolActivity
import com.cyrano.insurance.view.fragment.fnol.auto.AutoClaimImage
import com.cyrano.insurance.view.fragment.fnol.utils.ClaimImageCategory
import dagger.android.support.AndroidSupportInjection
import app.permission.PermissionHelper
import app.dialog.FnolDialogs
import app.claims.AutoClaimViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements OnClickListener so the six thumbnails share a single onClick.
 */
class ClaimFormFragment : ClaimPhotoFragment(), View.OnClickListener {
    /**
     * Injected in onAttach; the viewModel lazy reads it on first access, so viewModel must not be
     * touched before onAttach.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Assigned in onCreateView; every handler reads it, so any access before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FnolDetailFragmentBinding

    // Shared with the hosting activity's ViewModelStore
    private val viewModel: AutoClaimViewModel by createViewModelLazy(
        AutoClaimViewModel::class,
        ActivityViewModelStoreProvider(this)
    ) { factory }
    /**
     * Registered in registerImageLauncher; its results go to onFileReceived.
     */
    private lateinit var photoPicker: ActivityResultLauncher<String>

    /**
     * Replaces this fragment in fragmentContainer, so after the commit this fragment's views are
     * gone.
     */
    private fun showPhotoStep() {
        parentFragmentManager.beginTransaction()
            .replace(ViewIds.fragmentContainer, FnolDamagePhotoFragment.newInstance())
            .commit()
    }

    /**
     * Returns the same activity-scoped instance that this fragment updates.
     */
    override fun getClaimStateProvider(): AutoClaimViewModel = viewModel

    /**
     * Example of the branches: request 0 with RESULT_OK uses tempImageFile's URI; request 1 with
     * RESULT_OK and an intent uses intent.data, which may itself be null. A cancelled result on
     * any request, and any other code or result, returns without handling.
     */
    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        var data: Uri? = null
        super.onActivityResult(i, i2, intent)
        if (i2 != Activity.RESULT_CANCELED) {
            if (i != 0) {
                if (i == 1 && i2 == Activity.RESULT_OK && intent != null) {
                    data = intent.data
                } else {
                    return
                }
            } else if (i2 != Activity.RESULT_OK) {
                return
            } else {
                data = Uri.fromFile(tempImageFile)
            }
            handleImageUri(data)
        }
    }

    /**
     * Expects claimImage to have been set by onClick before the chooser opened; it decides which
     * slot gets filled.
     */
    private fun handleImageUri(uri: Uri?) {
        // The flag chooses the upload call and is reset here, so only this one result goes through
        // uploadCapturedPhoto with tempImageFile.
        if (isFromGallery) {
            isFromGallery = false
            viewModel.uploadCapturedPhoto(context, uri, tempImageFile)
        } else {
            viewModel.uploadPhoto(context, uri)
        }
        // A new map, so the copied state differs from the current one and the observer turns Next
        // on.
        val photosOfYourCar = viewModel.viewState.value.photosOfYourCar.toMutableMap()
        // Slots pair with views out of numeric order: VIN with Six, dashboard with One, front
        // corners with Two and Three, rear corners with Four and Five. onClick uses the same
        // pairing, so the two must change together. Thumbnail and entry come from tempImageFile,
        // not uri. A null file stores a null value, yet the key now exists. A null claimImage
        // falls to else and leaves the map unchanged.
        when (claimImage) {
            AutoClaimImage.INSURED_VEHICLE_VIN -> {
                binding.photoViewSix.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                photosOfYourCar[AutoClaimImage.INSURED_VEHICLE_VIN] =
                    tempImageFile?.let { Uri.fromFile(it) }
            }
            AutoClaimImage.INSURED_VEHICLE_DASHBOARD -> {
                binding.photoViewOne.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                photosOfYourCar[AutoClaimImage.INSURED_VEHICLE_DASHBOARD] =
                    tempImageFile?.let { Uri.fromFile(it) }
            }
            AutoClaimImage.INSURED_VEHICLE_FRONT_DRIVER_SIDE_CORNER -> {
                binding.photoViewTwo.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                photosOfYourCar[AutoClaimImage.INSURED_VEHICLE_FRONT_DRIVER_SIDE_CORNER] =
                    tempImageFile?.let { Uri.fromFile(it) }
            }
            AutoClaimImage.INSURED_VEHICLE_REAR_DRIVER_SIDE_CORNER -> {
                binding.photoViewFour.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                photosOfYourCar[AutoClaimImage.INSURED_VEHICLE_REAR_DRIVER_SIDE_CORNER] =
                    tempImageFile?.let { Uri.fromFile(it) }
            }
            AutoClaimImage.INSURED_VEHICLE_FRONT_PASSENGER_SIDE_CORNER -> {
                binding.photoViewThree.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                photosOfYourCar[AutoClaimImage.INSURED_VEHICLE_FRONT_PASSENGER_SIDE_CORNER] =
                    tempImageFile?.let { Uri.fromFile(it) }
            }
            AutoClaimImage.INSURED_VEHICLE_REAR_PASSENGER_SIDE_CORNER -> {
                binding.photoViewFive.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                photosOfYourCar[AutoClaimImage.INSURED_VEHICLE_REAR_PASSENGER_SIDE_CORNER] =
                    tempImageFile?.let { Uri.fromFile(it) }
            }
            else -> Unit
        }
        viewModel.updateState { it.copy(
            photosOfYourCar = photosOfYourCar
        ) }
        // The summary is shown only when a real image arrived. A null URI still reaches the upload
        // calls above but does not reveal the summary. Set on the new state, as copy() clears it.
        if (uri != null) {
            (viewModel.viewState.value)!!.isSummaryVisible = true
        }
        // Cleared last, so a later result that arrives without a fresh tap fills no slot.
        claimImage = null
    }

    /**
     * Injection runs before super.onAttach, so factory is set before anything reaches the lazily
     * created viewModel.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onBackPressed(): Boolean {
        // binding.viewModel holds a Screen marker, compared by identity; only the car-photos
        // marker set in onViewCreated is handled here.
        if (binding.viewModel !== Screen.FNOL_PHOTOS_OF_CAR) {
            return super.onBackPressed()
        }
        // The marker moves to FNOL_LICENCE before the swap. The fully qualified name selects
        // app.claim.photo.ClaimPhotoFragment, not the imported base class of the same simple name.
        // Returning true reports the press as consumed.
        binding.viewModel = Screen.FNOL_LICENCE
        parentFragmentManager.beginTransaction().replace(ViewIds.fragmentContainer, app.claim.photo.ClaimPhotoFragment.newInstance())
            .commit()
        return true
    }

    override fun onClick(view: View) {
        // This local shadows the claimImage field. The field is set only when the chooser opens,
        // for handleImageUri; the local only names the slot for the detail view.
        var claimImage: AutoClaimImage
        when (view) {
            binding.photoViewSix -> {
                // Whether the key is present, not whether its value is non-null, decides between
                // the chooser and the existing photo; a null viewState value throws here.
                if (!viewModel.viewState.value!!.photosOfYourCar.containsKey(AutoClaimImage.INSURED_VEHICLE_VIN)) {
                    this.claimImage = AutoClaimImage.INSURED_VEHICLE_VIN
                    showAutoPhotoChooser(viewModel)
                    return
                } else {
                    claimImage = AutoClaimImage.INSURED_VEHICLE_VIN
                }
            }
            binding.photoViewOne -> {
                if (!viewModel.viewState.value!!.photosOfYourCar.containsKey(AutoClaimImage.INSURED_VEHICLE_DASHBOARD)) {
                    this.claimImage = AutoClaimImage.INSURED_VEHICLE_DASHBOARD
                    showAutoPhotoChooser(viewModel)
                    return
                } else {
                    claimImage = AutoClaimImage.INSURED_VEHICLE_DASHBOARD
                }
            }
            binding.photoViewTwo -> {
                if (!viewModel.viewState.value!!.photosOfYourCar.containsKey(AutoClaimImage.INSURED_VEHICLE_FRONT_DRIVER_SIDE_CORNER)) {
                    this.claimImage = AutoClaimImage.INSURED_VEHICLE_FRONT_DRIVER_SIDE_CORNER
                    showAutoPhotoChooser(viewModel)
                    return
                } else {
                    claimImage = AutoClaimImage.INSURED_VEHICLE_FRONT_DRIVER_SIDE_CORNER
                }
            }
            binding.photoViewFour -> {
                if (!viewModel.viewState.value!!.photosOfYourCar.containsKey(AutoClaimImage.INSURED_VEHICLE_REAR_DRIVER_SIDE_CORNER)) {
                    this.claimImage = AutoClaimImage.INSURED_VEHICLE_REAR_DRIVER_SIDE_CORNER
                    showAutoPhotoChooser(viewModel)
                    return
                } else {
                    claimImage = AutoClaimImage.INSURED_VEHICLE_REAR_DRIVER_SIDE_CORNER
                }
            }
            binding.photoViewThree -> {
                if (!viewModel.viewState.value!!.photosOfYourCar.containsKey(AutoClaimImage.INSURED_VEHICLE_FRONT_PASSENGER_SIDE_CORNER)) {
                    this.claimImage = AutoClaimImage.INSURED_VEHICLE_FRONT_PASSENGER_SIDE_CORNER
                    showAutoPhotoChooser(viewModel)
                    return
                } else {
                    claimImage = AutoClaimImage.INSURED_VEHICLE_FRONT_PASSENGER_SIDE_CORNER
                }
            }
            binding.photoViewFive -> {
                if (!viewModel.viewState.value!!.photosOfYourCar.containsKey(AutoClaimImage.INSURED_VEHICLE_REAR_PASSENGER_SIDE_CORNER)) {
                    this.claimImage = AutoClaimImage.INSURED_VEHICLE_REAR_PASSENGER_SIDE_CORNER
                    showAutoPhotoChooser(viewModel)
                    return
                } else {
                    claimImage = AutoClaimImage.INSURED_VEHICLE_REAR_PASSENGER_SIDE_CORNER
                }
            }
            else -> return
        }
        // Reached only for a slot that is already filled; any other view returned in the else
        // branch.
        showAutoClaimImageDetail(
            claimImage, ClaimImageCategory.PHOTOS_OF_YOUR_CAR
        )
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the parameters go
        // unused; the toolbar's navigation icon reaches onBackPressed through onNavigationClick.
        val binding = FnolDetailFragmentBinding.inflate(this.layoutInflater).also {
            it.toolbar.setNavigationOnClickListener { onNavigationClick(this, it) }
        }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here so that a back press while this view exists takes the car-photos branch of
        // onBackPressed.
        binding.viewModel = Screen.FNOL_PHOTOS_OF_CAR
        bindClickListeners()
        // Both loads are skipped when the fragment has no context.
        context?.let { viewModel.loadDraftAvailability(it) }
        context?.let { viewModel.loadPendingCount(it) }
        val viewModel = viewModel.also {
            // Each collector runs only while the fragment is at least RESUMED, is cancelled below
            // that, and starts again on every resume.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED, UiStateObserver3(it, this@ClaimFormFragment))
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED, ImageStateObserver(it, this@ClaimFormFragment))
            }
        }
        viewModel.sectionSevenAction.observeEvent(viewLifecycleOwner) { unit ->
            onResetComplete(this, unit)
        }

        // All three must hold: the busy flag, a true value, and a non-zero imageSource set by the
        // pendingCount observer. isBusy is cleared first, so a repeated true emission does not
        // call takePhoto again.
        viewModel.draftAvailable?.observe(viewLifecycleOwner) { available ->
            if (viewModel.isBusy && available && imageSource != 0) {
                viewModel.isBusy = false
                takePhoto()
            }
        }

        // The count is stored as imageSource before the permission checks, whatever their outcome.
        viewModel.pendingCount?.observe(viewLifecycleOwner) { count ->
            imageSource = count

            // On API 29 and below, granted legacy permissions upload at once; otherwise the newer
            // check runs as well. Example: API 28 with legacy permissions missing and
            // checkPermissions true still uploads, and the return keeps it to one upload. The
            // casts require an AppCompatActivity host.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q &&
                PermissionHelper.checkLegacyPermissions(activity as AppCompatActivity)
            ) {
                viewModel.uploadImages(context, true)
                return@observe
            }
            if (PermissionHelper.checkPermissions(activity as AppCompatActivity)) {
                viewModel.uploadImages(context, true)
            }
        }

        // Skipped entirely when the LiveData is null; each value is copied into the inherited
        // packageName field.
        viewModel.draftText?.observe(viewLifecycleOwner) { draftId ->
            packageName = draftId
        }

        // Copied into fileProviderAuthority the same way, with no observer when the LiveData is
        // null.
        viewModel.savedEmail?.observe(viewLifecycleOwner) { email ->
            fileProviderAuthority = email
        }

        viewModel.reportErrorState()

        // The back button opens the exit dialog through openImageSourceChooser.
        binding.backButton.setOnClickListener { openImageSourceChooser(this, it) }
        // Registers a new GetContent launcher each time the view is created.
        registerImageLauncher()
        binding.submitButton.setOnClickListener { onContinueClick(this, it) }
    }

    /**
     * Each thumbnail routes to onClick, whose when matches the view by reference.
     */
    private fun bindClickListeners() {
        binding.photoViewSix.setOnClickListener(this)
        binding.photoViewOne.setOnClickListener(this)
        binding.photoViewTwo.setOnClickListener(this)
        binding.photoViewFour.setOnClickListener(this)
        binding.photoViewThree.setOnClickListener(this)
        binding.photoViewFive.setOnClickListener(this)
    }

    companion object {
        fun createFragment(): ClaimFormFragment = ClaimFormFragment()
        
        /**
         * Submits only once handleImageUri has made the summary visible after a non-null image; it
         * does nothing when detached. Otherwise it moves to the damage-photo step without
         * submitting.
         */
        private fun onContinueClick(fragment: ClaimFormFragment, view: View) {
            if (fragment.viewModel.viewState.value!!.isSummaryVisible) {
                fragment.context?.let { 
                    fragment.viewModel.submitCarPhotos(it)
                }
            } else {
                fragment.showPhotoStep()
            }
        }

        /**
         * Runs on each sectionSevenAction event: hides the summary on the current state, then
         * leaves for the damage-photo step.
         */
        private fun onResetComplete(fragment: ClaimFormFragment, unit: Unit) {
             fragment.viewModel.viewState.value!!.isSummaryVisible = false
             fragment.showPhotoStep()
        }

        /**
         * Toolbar navigation reuses onBackPressed and discards its Boolean result.
         */
        private fun onNavigationClick(fragment: ClaimFormFragment, view: View) {
            fragment.onBackPressed()
        }

        /**
         * Shows the exit dialog from FnolDialogs; the host must be a FnolActivity, and nothing
         * happens when the fragment is detached.
         */
        private fun openImageSourceChooser(fragment: ClaimFormFragment, view: View) {
            fragment.context?.let {
                val activity = fragment.activity as FnolActivity
                FnolDialogs.showExitDialog(it, activity)
            }
        }

        /**
         * GetContent delivers null when the picker is dismissed. That case is logged and dropped,
         * whereas onActivityResult can pass a null URI on to handleImageUri.
         */
        private fun onFileReceived(fragment: ClaimFormFragment, uri: Uri?) {
            Timber.d("received file > $uri")
            if (uri == null) return
            fragment.handleImageUri(uri)
        }
    }

    /**
     * The launcher's results go through the same handleImageUri path as onActivityResult.
     */
    private fun registerImageLauncher() {
        photoPicker = registerForActivityResult(ActivityResultContracts.GetContent()) { onFileReceived(this, it) }
    }
}
