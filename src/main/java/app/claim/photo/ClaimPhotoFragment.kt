/*
 * Screen where the user attaches licence and insurance photos for the insured driver and up to two
 * third-party drivers in an auto claim. A click on one of five photo views either records the slot
 * in claimImage and opens the chooser, or opens the detail view once that slot is filled. Camera,
 * gallery and picker results reach onPhotoSelected, which uploads the image, shows it and stores
 * its uri in the view model's driverInformation map. State is read through viewState.value and
 * replaced through updateState copies. onAttach must inject factory before claimStateProvider is
 * first read, and onViewCreated wires listeners, observers and the picker once the binding exists.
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
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import app.claims.AutoClaimViewModel
import com.services.onlia.sense.R.id as ViewIds
import app.dialog.FnolDialogs
import app.injection.ClaimPhotoFragment as BaseClaimPhotoFragment
import app.injection.Screen
import app.permission.PermissionHelper
import app.ui.binding.ClaimFormBinding
import com.cyrano.insurance.view.FnolActivity
import com.cyrano.insurance.view.fragment.fnol.auto.AutoClaimImage
import com.cyrano.insurance.view.fragment.fnol.utils.ClaimImageCategory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class ClaimPhotoFragment : BaseClaimPhotoFragment(), View.OnClickListener {
    /**
     * Set by AndroidSupportInjection in onAttach and read only when claimStateProvider is first
     * created.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Built lazily on first access from the store owner given by ActivityStoreProvider and the
     * injected factory, so a read before injection would hit the uninitialized lateinit factory
     * and throw.
     */
    internal val claimStateProvider: AutoClaimViewModel by createViewModelLazy(
        AutoClaimViewModel::class,
        ActivityStoreProvider(this),
        factoryProducer = { factory })

    override fun getClaimStateProvider(): AutoClaimViewModel = claimStateProvider

    /**
     * Inflated in onCreateView; the click handlers, onBackPressed and onPhotoSelected all read it,
     * so none of them may run before then.
     */
    internal lateinit var binding: ClaimFormBinding
    /**
     * Holds a GetContent launcher whose String input is a MIME type; its results go to
     * onFileReceived.
     */
    private lateinit var launcher: ActivityResultLauncher<String>

    /**
     * Replaces whatever fragment sits in the container with the claim form.
     */
    private fun showMainFragment() {
        parentFragmentManager.beginTransaction()
            .replace(ViewIds.fragmentContainer, ClaimFormFragment.createFragment())
            .commit()
    }

    /**
     * Without a third driver, the whole map is replaced by an empty one, dropping every driver
     * photo. With one, only the second third party's licence and insurance entries are removed
     * from the current state's map and their views cleared, then UpdateImagesLambda(this) is
     * applied. Example: a map holding the insured licence and both THIRD_PARTY_2 entries, with a
     * third driver active, keeps only the insured licence.
     */
    private fun onClearDriverPhotos(clearIv: View) {
        if (!claimStateProvider.viewState.value.isThirdDriverActive) {
            claimStateProvider.updateState { it.copy(driverInformation = hashMapOf()) }
        } else {
            if (claimStateProvider.viewState.value.driverInformation.containsKey(AutoClaimImage.THIRD_PARTY_2_DRIVER_LICENSE)) {
                binding.addPhoto4.setImageURI(null)
                claimStateProvider.viewState.value.driverInformation.remove(AutoClaimImage.THIRD_PARTY_2_DRIVER_LICENSE)
            }
            if (claimStateProvider.viewState.value.driverInformation.containsKey(AutoClaimImage.THIRD_PARTY_2_DRIVER_INSURANCE)) {
                binding.addPhoto3.setImageURI(null)
                claimStateProvider.viewState.value.driverInformation.remove(AutoClaimImage.THIRD_PARTY_2_DRIVER_INSURANCE)
            }
            claimStateProvider.updateState(UpdateImagesLambda(this))
        }
    }

    /**
     * With details showing, the driver photos are submitted (skipped when detached), and leaving
     * this screen waits for a sectionSixAction event to reach onUploadDone; otherwise the claim
     * form opens at once.
     */
    private fun onContinueClick(view: View) {
        if (claimStateProvider.viewState.value.isDetailsVisible) {
            context?.let { claimStateProvider.submitDriverInfoPhotos(it) }
        } else {
            showMainFragment()
        }
    }

    /**
     * The flag is changed in place on the current state object before navigating away.
     */
    private fun onUploadDone(it: Unit) {
        claimStateProvider.viewState.value.isDetailsVisible = false
        showMainFragment()
    }

    private fun onPhotoSelected(uri: Uri?) {
        // The gallery flag is consumed once: that result goes through uploadCapturedPhoto with
        // tempImageFile, and the flag is reset so later results take uploadPhoto.
        if (isFromGallery) {
            isFromGallery = false
            claimStateProvider.uploadCapturedPhoto(context, uri, tempImageFile)
        } else {
            claimStateProvider.uploadPhoto(context, uri)
        }
        // The uri shown and stored comes from tempImageFile, not from uri. With no temp file it is
        // null, which clears the view yet still stores the key, so a later click on that slot
        // opens the detail view rather than the chooser.
        val photoUri: Uri? = tempImageFile?.let { Uri.fromFile(it) }
        // A new map, so the copied state differs from the current one and the observer turns
        // Continue on.
        val driverInformation = claimStateProvider.viewState.value.driverInformation.toMutableMap()
        // claimImage, set in onClick, picks the slot; null or any other value updates no view and
        // stores nothing, though the uploads above have already run.
        when (claimImage) {
            AutoClaimImage.INSURED_DRIVER_LICENSE -> {
                binding.photo.setImageURI(photoUri)
                driverInformation[AutoClaimImage.INSURED_DRIVER_LICENSE] = photoUri
            }

            AutoClaimImage.THIRD_PARTY_1_DRIVER_LICENSE -> {
                binding.addPhoto2.setImageURI(photoUri)
                driverInformation[AutoClaimImage.THIRD_PARTY_1_DRIVER_LICENSE] = photoUri
            }

            AutoClaimImage.THIRD_PARTY_1_DRIVER_INSURANCE -> {
                binding.addPhoto1.setImageURI(photoUri)
                driverInformation[AutoClaimImage.THIRD_PARTY_1_DRIVER_INSURANCE] = photoUri
            }

            AutoClaimImage.THIRD_PARTY_2_DRIVER_LICENSE -> {
                binding.addPhoto4.setImageURI(photoUri)
                driverInformation[AutoClaimImage.THIRD_PARTY_2_DRIVER_LICENSE] = photoUri
            }

            AutoClaimImage.THIRD_PARTY_2_DRIVER_INSURANCE -> {
                binding.addPhoto3.setImageURI(photoUri)
                driverInformation[AutoClaimImage.THIRD_PARTY_2_DRIVER_INSURANCE] = photoUri
            }

            else -> {}
        }
        claimStateProvider.updateState {
            it.copy(
                driverInformation = driverInformation
            )
        }
        // The details panel is shown only for a non-null uri, but a null uri still reaches the
        // upload calls and the map update above. Set on the new state, as copy() clears it.
        if (uri != null) claimStateProvider.viewState.value.isDetailsVisible = true
        // Cleared so a later result that arrives without a fresh click fills no slot.
        claimImage = null
    }

    /**
     * Picker callback; a null uri, as when the picker is dismissed, is logged and dropped.
     */
    private fun onFileReceived(file: Uri?) {
        Timber.d("received file > $file")
        if (file == null) return
        onPhotoSelected(file)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only cancellation is filtered here; each branch below also requires RESULT_OK, so any
        // other result code is ignored as well.
        if (resultCode == Activity.RESULT_CANCELED) return
        // Request 0 returns a camera capture into the temp file, request 1 a picked image in the intent data
        when (requestCode) {
            0 -> {
                if (resultCode == Activity.RESULT_OK) {
                    onPhotoSelected(Uri.fromFile(tempImageFile))
                }
            }

            // A null intent is skipped, but an intent with null data still passes a null uri on,
            // which uploads and updates the map without showing the details panel.
            1 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    onPhotoSelected(data.data)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so factory is ready before anything can create
        // claimStateProvider.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Back is handled here only on the licence tag set in onViewCreated: the tag becomes location,
     * FnolLocationFragment replaces this one and the event is consumed. Any other tag defers to
     * the base class.
     */
    override fun onBackPressed(): Boolean {
        return when (binding.viewModel) {
            Screen.FNOL_LICENCE -> {
                binding.viewModel = Screen.FNOL_LOCATION
                parentFragmentManager.beginTransaction()
                    .replace(ViewIds.fragmentContainer, FnolLocationFragment.newInstance(Screen.FNOL_LOCATION))
                    .commit()
                true
            }

            else -> super.onBackPressed()
        }
    }

    /**
     * Slots per view: photo is the insured licence, addPhoto2 and addPhoto1 the first third
     * party's licence and insurance, addPhoto4 and addPhoto3 the second's. An empty slot opens the
     * chooser; a present key, even one holding a null uri, opens the image detail.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.photo -> {
                if (!claimStateProvider.viewState.value.driverInformation.containsKey(AutoClaimImage.INSURED_DRIVER_LICENSE)) {
                    claimImage = AutoClaimImage.INSURED_DRIVER_LICENSE
                    showAutoPhotoChooser(
                        claimStateProvider
                    )
                } else
                    showAutoClaimImageDetail(
                        AutoClaimImage.INSURED_DRIVER_LICENSE,
                        ClaimImageCategory.DRIVER_INFORMATION
                    )
            }

            binding.addPhoto2 -> {
                if (!claimStateProvider.viewState.value.driverInformation.containsKey(AutoClaimImage.THIRD_PARTY_1_DRIVER_LICENSE)) {
                    claimImage = AutoClaimImage.THIRD_PARTY_1_DRIVER_LICENSE
                    showAutoPhotoChooser(
                        claimStateProvider
                    )
                } else
                    showAutoClaimImageDetail(
                        AutoClaimImage.THIRD_PARTY_1_DRIVER_LICENSE,
                        ClaimImageCategory.DRIVER_INFORMATION
                    )
            }

            binding.addPhoto1 -> {
                if (!claimStateProvider.viewState.value.driverInformation.containsKey(AutoClaimImage.THIRD_PARTY_1_DRIVER_INSURANCE)) {
                    claimImage = AutoClaimImage.THIRD_PARTY_1_DRIVER_INSURANCE
                    showAutoPhotoChooser(
                        claimStateProvider
                    )
                } else
                    showAutoClaimImageDetail(
                        AutoClaimImage.THIRD_PARTY_1_DRIVER_INSURANCE,
                        ClaimImageCategory.DRIVER_INFORMATION
                    )
            }

            binding.addPhoto4 -> {
                if (!claimStateProvider.viewState.value.driverInformation.containsKey(AutoClaimImage.THIRD_PARTY_2_DRIVER_LICENSE)) {
                    claimImage = AutoClaimImage.THIRD_PARTY_2_DRIVER_LICENSE
                    showAutoPhotoChooser(
                        claimStateProvider
                    )
                } else
                    showAutoClaimImageDetail(
                        AutoClaimImage.THIRD_PARTY_2_DRIVER_LICENSE,
                        ClaimImageCategory.DRIVER_INFORMATION
                    )
            }

            binding.addPhoto3 -> {
                if (!claimStateProvider.viewState.value.driverInformation.containsKey(AutoClaimImage.THIRD_PARTY_2_DRIVER_INSURANCE)) {
                    claimImage = AutoClaimImage.THIRD_PARTY_2_DRIVER_INSURANCE
                    showAutoPhotoChooser(
                        claimStateProvider
                    )
                } else
                    showAutoClaimImageDetail(
                        AutoClaimImage.THIRD_PARTY_2_DRIVER_INSURANCE,
                        ClaimImageCategory.DRIVER_INFORMATION
                    )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with the fragment's own layoutInflater and without the container; the fragment
        // manager attaches the returned root.
        binding = ClaimFormBinding.inflate(layoutInflater)
        binding.toolbar.setNavigationOnClickListener(::onToolbarBackClick)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onBackPressed checks this tag to decide whether to go back to the location step.
        binding.viewModel = Screen.FNOL_LICENCE
        binding.photo.setOnClickListener(this)
        binding.addPhoto2.setOnClickListener(this)
        binding.addPhoto1.setOnClickListener(this)
        binding.addPhoto4.setOnClickListener(this)
        binding.addPhoto3.setOnClickListener(this)
        // These loads need a Context and are skipped when there is none.
        context?.let {
            claimStateProvider.loadDraftAvailability(it)
            claimStateProvider.loadPendingCount(it)
            claimStateProvider.loadDraftText(it)
            claimStateProvider.loadSavedEmail(it)
        }

        // Each collector runs only while the fragment is RESUMED; it is cancelled on pause and
        // restarted on the next resume.
        lifecycleScope.launch {
            repeatOnLifecycle(
                Lifecycle.State.RESUMED,
                UiStateObserver4(claimStateProvider, this@ClaimPhotoFragment)
            )
        }

        lifecycleScope.launch {
            repeatOnLifecycle(
                Lifecycle.State.RESUMED,
                ViewStateObserver(claimStateProvider, this@ClaimPhotoFragment)
            )
        }

        // Each emission of this event runs onUploadDone.
        claimStateProvider.sectionSixAction.observeEvent(viewLifecycleOwner, ::onUploadDone)

        claimStateProvider.draftAvailable?.observe(viewLifecycleOwner) {
            // The busy flag is cleared before continuing, so the photo is taken once for
            // each busy period. It also needs a true value and a nonzero imageSource.
            if (claimStateProvider.isBusy && it && imageSource != 0) {
                claimStateProvider.isBusy = false
                takePhoto()
            }
        }

        // The value is kept as imageSource, which the draftAvailable observer needs to be nonzero.
        claimStateProvider.pendingCount?.observe(viewLifecycleOwner) {
            imageSource = it
            // On API 29 and lower the legacy permission is checked first and, failing that, the
            // newer one; above 29 only the newer one counts. Example: API 28 without the legacy
            // permission but with hasPermission still uploads. With neither, only imageSource
            // changes.
            if (Build.VERSION.SDK_INT <= 29 && PermissionHelper.hasLegacyPermission(activity as AppCompatActivity)) {
                claimStateProvider.uploadImages(context, true)
            } else if (PermissionHelper.hasPermission(activity as AppCompatActivity)) {
                claimStateProvider.uploadImages(context, true)
            }
        }

        // This observer and the next only copy their values into base-class fields.
        claimStateProvider.draftText?.observe(viewLifecycleOwner) {
            packageName = it
        }

        claimStateProvider.savedEmail?.observe(viewLifecycleOwner) {
            fileProviderAuthority = it
        }

        // Called after every observer above is registered.
        claimStateProvider.reportErrorState()

        // Wiring by handler: backButton opens the exit dialog, submitButton clears driver photos
        // and cancelButton runs the continue logic.
        binding.backButton.setOnClickListener(::onCameraClick)
        binding.submitButton.setOnClickListener(::onClearDriverPhotos)
        registerPhotoPicker()
        binding.cancelButton.setOnClickListener(::onContinueClick)
    }

    private fun onToolbarBackClick(view: View) {
        onBackPressed()
    }

    /**
     * The host must be an FnolActivity, or the cast throws.
     */
    private fun onCameraClick(view: View) {
        context?.let { FnolDialogs.showExitDialog(it, activity as FnolActivity) }
    }

    /**
     * Runs on each onViewCreated, so a recreated view registers a fresh launcher.
     */
    private fun registerPhotoPicker() {
        launcher = registerForActivityResult(ActivityResultContracts.GetContent(), this::onFileReceived)
    }

    companion object {
        /**
         * Takes no arguments, so nothing is put in the fragment's argument Bundle.
         */
        fun newInstance(): ClaimPhotoFragment = ClaimPhotoFragment()
    }
}
