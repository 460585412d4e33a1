/*
 * Lets the user fill up to ten car-damage photo slots for a claim, then submit them or go back.
 * All photo data lives in an AutoClaimViewModel held in the activity's view model store, so the
 * slot map damageToYourCar and flags such as isPhotoStepDone are shared state. onClick records
 * which slot is being filled in claimImage, the camera or picker result arrives in
 * onActivityResult, and onImageSelected writes the file URI into the map and pushes it back
 * through updateState. Two viewState collectors redraw the thumbnails and reveal the next slot
 * whenever state changes, while LiveData observers react to draft, pending-count and navigation
 * events. Injection in onAttach must come before any view model access.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyrano.insurance.view.FnolActivity
import com.cyrano.insurance.view.fragment.fnol.auto.AutoClaimImage
import com.cyrano.insurance.view.fragment.fnol.utils.ClaimImageCategory
import app.claims.AutoClaimViewModel
import app.dialog.FnolDialogs
import com.services.onlia.sense.R.id as ViewIds
import app.injection.ClaimPhotoFragment
import app.injection.Screen
import app.permission.PermissionHelper
import app.ui.binding.PhotoFormBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class FnolDamagePhotoFragment : ClaimPhotoFragment(), View.OnClickListener {

    /**
     * Scoped to requireActivity().viewModelStore, so every fragment in the same activity that asks
     * for AutoClaimViewModel this way gets the same instance. The photo map therefore survives
     * replacing this fragment with the list or form fragments. The factory lambda is only read on
     * first access to value, which is why factory can be injected later, in onAttach.
     */
    private val viewModelLazy =
        createViewModelLazy(
            AutoClaimViewModel::class,
            { requireActivity().viewModelStore },
            factoryProducer = { factory },
        )

    /**
     * Set by AndroidSupportInjection in onAttach; resolving the view model before that fails
     * because this lateinit is still unset.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var imagePicker: ActivityResultLauncher<String>

    /**
     * Assigned in onCreateView and used by every later callback and observer; it is never cleared,
     * so it keeps pointing at the last inflated view.
     */
    private lateinit var binding: PhotoFormBinding

    /**
     * Resolves the lazy on first call; every helper in this class goes through here, so one shared
     * instance is used throughout.
     */
    private fun requireViewModel(): AutoClaimViewModel {
        return viewModelLazy.value
    }

    /**
     * Hands the same shared view model to the base class, so state the base class reads and state
     * written here are one object.
     */
    override fun getClaimStateProvider(): AutoClaimViewModel {
        return requireViewModel()
    }

    /**
     * The callback ignores a null uri, which GetContent delivers when the user backs out without
     * choosing, so nothing in the slot map changes in that case.
     */
    private fun registerImagePicker() {
        imagePicker =
            registerForActivityResult(
                ActivityResultContracts.GetContent(),
            ) { uri: Uri? ->
                Timber.d("received file > $uri")
                if (uri == null) {
                    return@registerForActivityResult
                }
                onImageSelected(uri)
            }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so factory is populated before any attach work in
        // the base class could touch the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and without attaching to container; the
        // framework adds the returned root. The toolbar's navigation icon routes into the same
        // back handling as the system back key.
        binding = PhotoFormBinding.inflate(layoutInflater).apply {
            toolbar.setNavigationOnClickListener { onBackNavClicked(this@FnolDamagePhotoFragment, it) }
        }
        return binding.root
    }

    // True when no photo has been stored for the given slot yet
    private fun hasPhotoFor(image: AutoClaimImage): Boolean =
        !requireViewModel().viewState.value!!.damageToYourCar.containsKey(image) ||
            requireViewModel().viewState.value!!.damageToYourCar[image] == null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks this screen as FNOL_DAMAGE; onBackPressed checks this value to decide whether it
        // handles back itself.
        binding.viewModel = Screen.FNOL_DAMAGE
        bindClickListeners()
        // Both loads need a Context, so they are skipped entirely if the fragment has none; their
        // results come back through the draftAvailable and pendingCount observers below.
        context?.let {
            requireViewModel().loadDraftAvailability(it)
            requireViewModel().loadPendingCount(it)
        }
        val viewModel = requireViewModel()
        // The state display shows the photo slots (its content) once the form state is CONTENT.
        lifecycleScope.launch {
            // repeatOnLifecycle(RESUMED) cancels the collection when the fragment pauses and
            // starts it again on resume, so the status view only updates while the screen is in
            // front.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.formState.collect { binding.statusView.setUiState(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Redraws every slot that has a URI; slots whose entry is missing or null are left
                // as they are, so a cleared entry does not blank a thumbnail already shown.
                viewModel.viewState.collect { state ->
                    state.damageToYourCar[AutoClaimImage.INSURED_VEHICLE_DAMAGE_01]?.let { binding.addPhoto1.setImageURI(it) }
                    state.damageToYourCar[AutoClaimImage.INSURED_VEHICLE_DAMAGE_02]?.let { binding.addPhoto2.setImageURI(it) }
                    state.damageToYourCar[AutoClaimImage.INSURED_VEHICLE_DAMAGE_03]?.let { binding.addPhoto3.setImageURI(it) }
                    state.damageToYourCar[AutoClaimImage.INSURED_VEHICLE_DAMAGE_04]?.let { binding.addPhoto4.setImageURI(it) }
                    state.damageToYourCar[AutoClaimImage.INSURED_VEHICLE_DAMAGE_05]?.let { binding.addPhoto5.setImageURI(it) }
                    state.damageToYourCar[AutoClaimImage.INSURED_VEHICLE_DAMAGE_06]?.let { binding.addPhoto6.setImageURI(it) }
                    state.damageToYourCar[AutoClaimImage.INSURED_VEHICLE_DAMAGE_07]?.let { binding.addPhoto7.setImageURI(it) }
                    state.damageToYourCar[AutoClaimImage.INSURED_VEHICLE_DAMAGE_08]?.let { binding.addPhoto8.setImageURI(it) }
                    state.damageToYourCar[AutoClaimImage.INSURED_VEHICLE_DAMAGE_09]?.let { binding.addPhoto9.setImageURI(it) }
                    state.damageToYourCar[AutoClaimImage.INSURED_VEHICLE_DAMAGE_10]?.let { binding.addPhoto10.setImageURI(it) }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Reveals slot N+1 once slot N holds a photo, so slots open one after another.
                // With photos in slots 01 and 02, addPhoto2 and addPhoto3 become visible and
                // addPhoto4 stays as laid out. Views are only ever made visible here, never hidden
                // again.
                viewModel.viewState.collect { state ->
                    if (state.damageToYourCar[AutoClaimImage.INSURED_VEHICLE_DAMAGE_01] != null) binding.addPhoto2.visibility = View.VISIBLE
                    if (state.damageToYourCar[AutoClaimImage.INSURED_VEHICLE_DAMAGE_02] != null) binding.addPhoto3.visibility = View.VISIBLE
                    if (state.damageToYourCar[AutoClaimImage.INSURED_VEHICLE_DAMAGE_03] != null) binding.addPhoto4.visibility = View.VISIBLE
                    if (state.damageToYourCar[AutoClaimImage.INSURED_VEHICLE_DAMAGE_04] != null) binding.addPhoto5.visibility = View.VISIBLE
                    if (state.damageToYourCar[AutoClaimImage.INSURED_VEHICLE_DAMAGE_05] != null) binding.addPhoto6.visibility = View.VISIBLE
                    if (state.damageToYourCar[AutoClaimImage.INSURED_VEHICLE_DAMAGE_06] != null) binding.addPhoto7.visibility = View.VISIBLE
                    if (state.damageToYourCar[AutoClaimImage.INSURED_VEHICLE_DAMAGE_07] != null) binding.addPhoto8.visibility = View.VISIBLE
                    if (state.damageToYourCar[AutoClaimImage.INSURED_VEHICLE_DAMAGE_08] != null) binding.addPhoto9.visibility = View.VISIBLE
                    if (state.damageToYourCar[AutoClaimImage.INSURED_VEHICLE_DAMAGE_09] != null) binding.addPhoto10.visibility = View.VISIBLE
                }
            }
        }

        // When the view model fires this event, the photo step is marked not done, so a later Next
        // tap goes to the photo list instead of submitting, and the list fragment is shown right
        // away.
        viewModel.sectionEightAction.observeEvent(viewLifecycleOwner, Observer<Unit> {
            requireViewModel().viewState.value!!.isPhotoStepDone = false
            showPhotoListFragment()
        })

        // Proceeds only when the view model is busy, a draft is available and imageSource is
        // non-zero. isBusy is cleared before takePhoto so a repeated emission does not launch the
        // camera twice.
        viewModel.draftAvailable?.observe(
            viewLifecycleOwner,
            Observer { draftAvailable ->
                if (requireViewModel().isBusy &&
                    draftAvailable &&
                    imageSource != 0
                ) {
                    requireViewModel().isBusy = false
                    takePhoto()
                }
            },
        )

        // Stores the count in imageSource, which the draftAvailable observer above requires to be
        // non-zero before it takes a photo.
        viewModel.pendingCount?.observe(
            viewLifecycleOwner,
            Observer { count: Int ->
                imageSource = count
                // On Android 10 and lower the legacy storage permission is checked first; if
                // granted, the upload starts and the observer returns so the general check below
                // cannot start it a second time. On newer versions only hasStoragePermission
                // decides, and with neither permission nothing is uploaded.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    if (PermissionHelper.hasLegacyStoragePermission(activity as AppCompatActivity)) {
                        requireViewModel().uploadImages(context, true)
                        return@Observer
                    }
                }
                if (PermissionHelper.hasStoragePermission(activity as AppCompatActivity)) {
                    requireViewModel().uploadImages(context, true)
                }
            },
        )

        viewModel.draftText?.observe(
            viewLifecycleOwner,
            Observer { packageName: String? -> setPackageName(packageName) },
        )

        viewModel.savedEmail?.observe(
            viewLifecycleOwner,
            Observer { fileProviderAuthority: String? ->
                setFileProviderAuthority(fileProviderAuthority)
            },
        )

        viewModel.reportErrorState()

        // The back button opens the exit dialog through onSourcePickClicked rather than stepping
        // back a screen.
        binding.backButton.setOnClickListener {
            onSourcePickClicked(this, it)
        }
        // Registers the GetContent launcher, whose non-null result goes to onImageSelected just
        // like the onActivityResult path.
        registerImagePicker()

        // Next either submits or redirects to the photo list depending on isPhotoStepDone; see
        // onNextClicked.
        binding.submitButton.setOnClickListener {
            onNextClicked(this, it)
        }
    }

    /**
     * Uses replace without addToBackStack, so this fragment's view is destroyed and system back
     * does not return here.
     */
    private fun showPhotoListFragment() {
        parentFragmentManager
            .beginTransaction()
            .replace(ViewIds.fragmentContainer, AutoClaimFragment.newInstance())
            .commit()
    }

    /**
     * All ten slots share this fragment as their listener; onClick tells them apart by view
     * identity.
     */
    private fun bindClickListeners() {
        binding.addPhoto1.setOnClickListener(this)
        binding.addPhoto2.setOnClickListener(this)
        binding.addPhoto3.setOnClickListener(this)
        binding.addPhoto4.setOnClickListener(this)
        binding.addPhoto5.setOnClickListener(this)
        binding.addPhoto6.setOnClickListener(this)
        binding.addPhoto7.setOnClickListener(this)
        binding.addPhoto8.setOnClickListener(this)
        binding.addPhoto9.setOnClickListener(this)
        binding.addPhoto10.setOnClickListener(this)
    }

    /**
     * Consumes the slot chosen in onClick through claimImage and clears it at the end, so each
     * result fills at most one slot. When isFromGallery is set, the flag is reset first and the
     * view model gets both the uri and tempImageFile; otherwise it gets only the uri.
     * isPhotoStepDone becomes true only for a non-null uri.
     */
    private fun onImageSelected(uri: Uri?) {
        if (isFromGallery) {
            isFromGallery = false
            requireViewModel().uploadCapturedPhoto(context, uri, tempImageFile)
        } else {
            requireViewModel().uploadPhoto(context, uri)
        }
        if (uri != null) {
            requireViewModel().viewState.value!!.isPhotoStepDone = true
        }
        // Each branch shows tempImageFile in slot N, makes slot N+1 visible and stores that file
        // URI under slot N. For example, claimImage = INSURED_VEHICLE_DAMAGE_03 fills addPhoto3,
        // reveals addPhoto4 and writes key 03. Slot 10 is the last and reveals nothing, and a null
        // claimImage falls to else and changes no slot. If tempImageFile is null, a null value is
        // stored, which hasPhotoFor treats as empty.
        when (claimImage) {
            AutoClaimImage.INSURED_VEHICLE_DAMAGE_01 -> {
                binding.addPhoto1.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                binding.addPhoto2.visibility = View.VISIBLE
                requireViewModel().viewState.value!!.damageToYourCar.put(
                    AutoClaimImage.INSURED_VEHICLE_DAMAGE_01,
                    tempImageFile?.let { Uri.fromFile(it) },
                )
            }
            AutoClaimImage.INSURED_VEHICLE_DAMAGE_02 -> {
                binding.addPhoto2.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                binding.addPhoto3.visibility = View.VISIBLE
                requireViewModel().viewState.value!!.damageToYourCar.put(
                    AutoClaimImage.INSURED_VEHICLE_DAMAGE_02,
                    tempImageFile?.let { Uri.fromFile(it) },
                )
            }
            AutoClaimImage.INSURED_VEHICLE_DAMAGE_03 -> {
                binding.addPhoto3.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                binding.addPhoto4.visibility = View.VISIBLE
                requireViewModel().viewState.value!!.damageToYourCar.put(
                    AutoClaimImage.INSURED_VEHICLE_DAMAGE_03,
                    tempImageFile?.let { Uri.fromFile(it) },
                )
            }
            AutoClaimImage.INSURED_VEHICLE_DAMAGE_04 -> {
                binding.addPhoto4.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                binding.addPhoto5.visibility = View.VISIBLE
                requireViewModel().viewState.value!!.damageToYourCar.put(
                    AutoClaimImage.INSURED_VEHICLE_DAMAGE_04,
                    tempImageFile?.let { Uri.fromFile(it) },
                )
            }
            AutoClaimImage.INSURED_VEHICLE_DAMAGE_05 -> {
                binding.addPhoto5.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                binding.addPhoto6.visibility = View.VISIBLE
                requireViewModel().viewState.value!!.damageToYourCar.put(
                    AutoClaimImage.INSURED_VEHICLE_DAMAGE_05,
                    tempImageFile?.let { Uri.fromFile(it) },
                )
            }
            AutoClaimImage.INSURED_VEHICLE_DAMAGE_06 -> {
                binding.addPhoto6.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                binding.addPhoto7.visibility = View.VISIBLE
                requireViewModel().viewState.value!!.damageToYourCar.put(
                    AutoClaimImage.INSURED_VEHICLE_DAMAGE_06,
                    tempImageFile?.let { Uri.fromFile(it) },
                )
            }
            AutoClaimImage.INSURED_VEHICLE_DAMAGE_07 -> {
                binding.addPhoto7.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                binding.addPhoto8.visibility = View.VISIBLE
                requireViewModel().viewState.value!!.damageToYourCar.put(
                    AutoClaimImage.INSURED_VEHICLE_DAMAGE_07,
                    tempImageFile?.let { Uri.fromFile(it) },
                )
            }
            AutoClaimImage.INSURED_VEHICLE_DAMAGE_08 -> {
                binding.addPhoto8.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                binding.addPhoto9.visibility = View.VISIBLE
                requireViewModel().viewState.value!!.damageToYourCar.put(
                    AutoClaimImage.INSURED_VEHICLE_DAMAGE_08,
                    tempImageFile?.let { Uri.fromFile(it) },
                )
            }
            AutoClaimImage.INSURED_VEHICLE_DAMAGE_09 -> {
                binding.addPhoto9.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                binding.addPhoto10.visibility = View.VISIBLE
                requireViewModel().viewState.value!!.damageToYourCar.put(
                    AutoClaimImage.INSURED_VEHICLE_DAMAGE_09,
                    tempImageFile?.let { Uri.fromFile(it) },
                )
            }
            AutoClaimImage.INSURED_VEHICLE_DAMAGE_10 -> {
                binding.addPhoto10.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                requireViewModel().viewState.value!!.damageToYourCar.put(
                    AutoClaimImage.INSURED_VEHICLE_DAMAGE_10,
                    tempImageFile?.let { Uri.fromFile(it) },
                )
            }
            else -> {}
        }
        // The map was changed in place above; this passes a state copy through updateState so the
        // view model's state update is applied with the new entry.
        requireViewModel().updateState { state ->
            state.copy(
                damageToYourCar = requireViewModel().viewState.value!!.damageToYourCar,
            )
        }
        // Cleared so a later result with no slot chosen falls into the else branch instead of
        // overwriting the previous slot.
        claimImage = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results for either request code exit here, leaving claimImage set to the slot
        // the user picked.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        // 0: photo taken into the temp file, 1: image returned in the result intent
        when (requestCode) {
            // Code 0 reads the photo back from tempImageFile, so that file is expected to be set
            // before the camera is launched.
            0 -> {
                if (resultCode == Activity.RESULT_OK) {
                    onImageSelected(Uri.fromFile(tempImageFile))
                }
            }
            // Code 1 takes the URI from the result intent and ignores a missing intent; a null
            // data.data still reaches onImageSelected, which then leaves isPhotoStepDone
            // unchanged. Any other request code does nothing.
            1 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    onImageSelected(data.data)
                }
            }
        }
    }

    /**
     * An empty slot (hasPhotoFor returns true) is recorded in claimImage and opens the photo
     * chooser, while a filled slot opens its detail view under DAMAGE_TO_YOUR_CAR. Views other
     * than the ten slots are ignored. For example, tapping addPhoto4 with no entry for 04 sets
     * claimImage to INSURED_VEHICLE_DAMAGE_04 for onImageSelected to use.
     */
    override fun onClick(v: View?) {
        if (v === binding.addPhoto1) {
            if (hasPhotoFor(AutoClaimImage.INSURED_VEHICLE_DAMAGE_01)) {
                claimImage = AutoClaimImage.INSURED_VEHICLE_DAMAGE_01
                showAutoPhotoChooser(requireViewModel())
            } else {
                showAutoClaimImageDetail(
                    AutoClaimImage.INSURED_VEHICLE_DAMAGE_01,
                    ClaimImageCategory.DAMAGE_TO_YOUR_CAR,
                )
            }
        } else if (v === binding.addPhoto2) {
            if (hasPhotoFor(AutoClaimImage.INSURED_VEHICLE_DAMAGE_02)) {
                claimImage = AutoClaimImage.INSURED_VEHICLE_DAMAGE_02
                showAutoPhotoChooser(requireViewModel())
            } else {
                showAutoClaimImageDetail(
                    AutoClaimImage.INSURED_VEHICLE_DAMAGE_02,
                    ClaimImageCategory.DAMAGE_TO_YOUR_CAR,
                )
            }
        } else if (v === binding.addPhoto3) {
            if (hasPhotoFor(AutoClaimImage.INSURED_VEHICLE_DAMAGE_03)) {
                claimImage = AutoClaimImage.INSURED_VEHICLE_DAMAGE_03
                showAutoPhotoChooser(requireViewModel())
            } else {
                showAutoClaimImageDetail(
                    AutoClaimImage.INSURED_VEHICLE_DAMAGE_03,
                    ClaimImageCategory.DAMAGE_TO_YOUR_CAR,
                )
            }
        } else if (v === binding.addPhoto4) {
            if (hasPhotoFor(AutoClaimImage.INSURED_VEHICLE_DAMAGE_04)) {
                claimImage = AutoClaimImage.INSURED_VEHICLE_DAMAGE_04
                showAutoPhotoChooser(requireViewModel())
            } else {
                showAutoClaimImageDetail(
                    AutoClaimImage.INSURED_VEHICLE_DAMAGE_04,
                    ClaimImageCategory.DAMAGE_TO_YOUR_CAR,
                )
            }
        } else if (v === binding.addPhoto5) {
            if (hasPhotoFor(AutoClaimImage.INSURED_VEHICLE_DAMAGE_05)) {
                claimImage = AutoClaimImage.INSURED_VEHICLE_DAMAGE_05
                showAutoPhotoChooser(requireViewModel())
            } else {
                showAutoClaimImageDetail(
                    AutoClaimImage.INSURED_VEHICLE_DAMAGE_05,
                    ClaimImageCategory.DAMAGE_TO_YOUR_CAR,
                )
            }
        } else if (v === binding.addPhoto6) {
            if (hasPhotoFor(AutoClaimImage.INSURED_VEHICLE_DAMAGE_06)) {
                claimImage = AutoClaimImage.INSURED_VEHICLE_DAMAGE_06
                showAutoPhotoChooser(requireViewModel())
            } else {
                showAutoClaimImageDetail(
                    AutoClaimImage.INSURED_VEHICLE_DAMAGE_06,
                    ClaimImageCategory.DAMAGE_TO_YOUR_CAR,
                )
            }
        } else if (v === binding.addPhoto7) {
            if (hasPhotoFor(AutoClaimImage.INSURED_VEHICLE_DAMAGE_07)) {
                claimImage = AutoClaimImage.INSURED_VEHICLE_DAMAGE_07
                showAutoPhotoChooser(requireViewModel())
            } else {
                showAutoClaimImageDetail(
                    AutoClaimImage.INSURED_VEHICLE_DAMAGE_07,
                    ClaimImageCategory.DAMAGE_TO_YOUR_CAR,
                )
            }
        } else if (v === binding.addPhoto8) {
            if (hasPhotoFor(AutoClaimImage.INSURED_VEHICLE_DAMAGE_08)) {
                claimImage = AutoClaimImage.INSURED_VEHICLE_DAMAGE_08
                showAutoPhotoChooser(requireViewModel())
            } else {
                showAutoClaimImageDetail(
                    AutoClaimImage.INSURED_VEHICLE_DAMAGE_08,
                    ClaimImageCategory.DAMAGE_TO_YOUR_CAR,
                )
            }
        } else if (v === binding.addPhoto9) {
            if (hasPhotoFor(AutoClaimImage.INSURED_VEHICLE_DAMAGE_09)) {
                claimImage = AutoClaimImage.INSURED_VEHICLE_DAMAGE_09
                showAutoPhotoChooser(requireViewModel())
            } else {
                showAutoClaimImageDetail(
                    AutoClaimImage.INSURED_VEHICLE_DAMAGE_09,
                    ClaimImageCategory.DAMAGE_TO_YOUR_CAR,
                )
            }
        } else if (v === binding.addPhoto10) {
            if (hasPhotoFor(AutoClaimImage.INSURED_VEHICLE_DAMAGE_10)) {
                claimImage = AutoClaimImage.INSURED_VEHICLE_DAMAGE_10
                showAutoPhotoChooser(requireViewModel())
            } else {
                showAutoClaimImageDetail(
                    AutoClaimImage.INSURED_VEHICLE_DAMAGE_10,
                    ClaimImageCategory.DAMAGE_TO_YOUR_CAR,
                )
            }
        }
    }

    /**
     * Because onViewCreated sets FNOL_DAMAGE, the first back press replaces this fragment with
     * ClaimFormFragment and returns true to mark the press as handled. The base class decides only
     * if the binding already shows another screen.
     */
    override fun onBackPressed(): Boolean {
        if (binding.viewModel == Screen.FNOL_DAMAGE) {
            binding.viewModel = Screen.FNOL_PHOTOS_OF_CAR
            parentFragmentManager.beginTransaction()
                .replace(ViewIds.fragmentContainer, ClaimFormFragment.createFragment())
                .commit()
            return true
        }
        return super.onBackPressed()
    }

    companion object {
        /**
         * Creates a bare instance with no arguments; all photo state comes from the shared view
         * model.
         */
        fun newInstance() = FnolDamagePhotoFragment()

        /**
         * The exit dialog needs both a context and the hosting FnolActivity; if the fragment has
         * no context it returns without showing anything.
         */
        private fun onSourcePickClicked(fragment: FnolDamagePhotoFragment, v: View) {
            FnolDialogs.showExitDialog(fragment.context ?: return, fragment.activity as FnolActivity)
        }

        /**
         * Submits only after a photo was chosen in this step; otherwise, or after
         * sectionEightAction reset the flag, it shows the photo list. Submission is skipped
         * without notice if the fragment has no context.
         */
        private fun onNextClicked(fragment: FnolDamagePhotoFragment, v: View) {
            if (fragment.requireViewModel().viewState.value!!.isPhotoStepDone) {
                fragment.context?.let {
                    fragment.requireViewModel().submitDamageToCarPhotos(it)
                }
            } else {
                fragment.showPhotoListFragment()
            }
        }

        /**
         * Delegates to onBackPressed so toolbar navigation and system back take the same path; the
         * returned Boolean is ignored here.
         */
        private fun onBackNavClicked(fragment: FnolDamagePhotoFragment, v: View) {
            fragment.onBackPressed()
        }
    }
}
