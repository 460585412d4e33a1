/*
 * Drives a claim screen with ten extra photo slots that open one after another. A tap on an empty
 * slot stores the slot in claimImage and opens the chooser. The picked or captured image comes
 * back through onActivityResult or the GetContent launcher into handleSelectedImage. That method
 * uploads the image, shows it, reveals the next slot and writes it into the additionalImages map
 * of the activity-scoped view model. Next either submits or moves on to
 * IncidentDescriptionFragment, Skip resets the photo state first, and back returns to
 * AutoClaimFragment, while observers set up in onViewCreated fill base class fields and start
 * uploads or a capture.
 */
package app.claim.photo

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
import com.cyrano.insurance.view.FnolActivity
import com.cyrano.insurance.view.fragment.fnol.auto.AutoClaimImage
import com.cyrano.insurance.view.fragment.fnol.auto.IncidentDescriptionFragment
import com.cyrano.insurance.view.fragment.fnol.utils.ClaimImageCategory
import dagger.android.support.AndroidSupportInjection
import app.R
import app.dialog.FnolDialogs
import app.claims.AutoClaimViewModel
import app.ui.binding.AddPhotoFormBinding
import app.injection.ClaimPhotoFragment
import app.injection.Screen
import app.permission.PermissionHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The fragment itself is the click listener for all ten photo slots, and onClick tells them apart
 * by comparing the clicked view.
 */
class AdditionalPhotosFragment : ClaimPhotoFragment(), View.OnClickListener {
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * The view model is scoped to the activity, not this fragment, so the photo map and submit
     * flag outlive the swap to IncidentDescriptionFragment or AutoClaimFragment and are shared with
     * them.
     */
    internal val viewModel: AutoClaimViewModel by createViewModelLazy(
        AutoClaimViewModel::class, ActivityViewModelStoreProvider(this), factoryProducer = { factory })
    /**
     * Set in onCreateView, so every method that touches it, onBackPressed included, needs the view
     * to have been created first.
     */
    internal lateinit var binding: AddPhotoFormBinding
    private lateinit var pickImageLauncher: ActivityResultLauncher<String>

    companion object {
        fun newInstance() = AdditionalPhotosFragment()
    }

    /**
     * The base class reads claim state from the same activity-scoped view model this screen writes
     * to.
     */
    override fun getClaimStateProvider() = viewModel

    /**
     * A slot counts as empty when its key is missing or maps to null. With the map {01 -> uri},
     * slot 01 is filled and slot 02 is empty, and a slot holding a null entry also stays empty, so
     * tapping it opens the chooser again.
     */
    private fun hasNoPhoto(image: AutoClaimImage) =
        !viewModel.viewState.value.additionalImages.containsKey(image)
                || viewModel.viewState.value.additionalImages.get(image) == null

    /**
     * The transaction is not added to the back stack, so popping the fragment manager cannot bring
     * this fragment back.
     */
    private fun replaceFragment() {
        val newFragment = IncidentDescriptionFragment.newInstance()
        val transaction = parentFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, newFragment)
        transaction.commit()
    }

    private fun bindClickListeners() {
        binding.frontPhotoView.setOnClickListener(this)
        binding.backPhotoView.setOnClickListener(this)
        binding.leftPhotoView.setOnClickListener(this)
        binding.rightPhotoView.setOnClickListener(this)
        binding.topPhotoView.setOnClickListener(this)
        binding.bottomPhotoView.setOnClickListener(this)
        binding.extraPhotoView.setOnClickListener(this)
        binding.spare1PhotoView.setOnClickListener(this)
        binding.spare2PhotoView.setOnClickListener(this)
        binding.spare3PhotoView.setOnClickListener(this)
    }

    /**
     * The uri argument only picks the upload call and gates the submit flag. The preview and the
     * map entry for the slot both come from tempImageFile, so when tempImageFile is null the slot
     * gets a null image and a null entry.
     */
    private fun handleSelectedImage(uri: Uri?) {
        // isFromGallery is a one-shot flag: it is cleared here, so the next result goes through
        // uploadPhoto unless the flag is set again.
        if (isFromGallery) {
            isFromGallery = false
            viewModel.uploadCapturedPhoto(context, uri, tempImageFile)
        } else {
            viewModel.uploadPhoto(context, uri)
        }

        // A new map, so the copied state differs from the current one and the observer turns Next
        // on.
        val additionalImages = viewModel.viewState.value.additionalImages.toMutableMap()
        // Each slot shows its image and makes the next slot visible, so slots open in order: a
        // photo in slot 03 (leftPhotoView) reveals rightPhotoView for slot 04. Slot 10 reveals
        // nothing, and a null or other claimImage leaves the copied map unchanged.
        when (claimImage) {
            AutoClaimImage.ADDITIONAL_PHOTOS_01 -> {
                binding.frontPhotoView.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                binding.backPhotoView.visibility = View.VISIBLE
                additionalImages.apply {
                    put(AutoClaimImage.ADDITIONAL_PHOTOS_01, tempImageFile?.let {
                        Uri.fromFile(
                            it
                        )
                    })
                }
            }
            AutoClaimImage.ADDITIONAL_PHOTOS_02 -> {
                binding.backPhotoView.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                binding.leftPhotoView.visibility = View.VISIBLE
                additionalImages.apply {
                    put(AutoClaimImage.ADDITIONAL_PHOTOS_02, tempImageFile?.let {
                        Uri.fromFile(
                            it
                        )
                    })
                }
            }
            AutoClaimImage.ADDITIONAL_PHOTOS_03 -> {
                binding.leftPhotoView.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                binding.rightPhotoView.visibility = View.VISIBLE
                additionalImages.apply {
                    put(AutoClaimImage.ADDITIONAL_PHOTOS_03, tempImageFile?.let {
                        Uri.fromFile(
                            it
                        )
                    })
                }
            }
            AutoClaimImage.ADDITIONAL_PHOTOS_04 -> {
                binding.rightPhotoView.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                binding.topPhotoView.visibility = View.VISIBLE
                additionalImages.apply {
                    put(AutoClaimImage.ADDITIONAL_PHOTOS_04, tempImageFile?.let {
                        Uri.fromFile(
                            it
                        )
                    })
                }
            }
            AutoClaimImage.ADDITIONAL_PHOTOS_05 -> {
                binding.topPhotoView.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                binding.bottomPhotoView.visibility = View.VISIBLE
                additionalImages.apply {
                    put(AutoClaimImage.ADDITIONAL_PHOTOS_05, tempImageFile?.let {
                        Uri.fromFile(
                            it
                        )
                    })
                }
            }
            AutoClaimImage.ADDITIONAL_PHOTOS_06 -> {
                binding.bottomPhotoView.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                binding.extraPhotoView.visibility = View.VISIBLE
                additionalImages.apply {
                    put(
                        AutoClaimImage.ADDITIONAL_PHOTOS_06,
                        tempImageFile?.let { Uri.fromFile(it) })
                }
            }
            AutoClaimImage.ADDITIONAL_PHOTOS_07 -> {
                binding.extraPhotoView.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                binding.spare1PhotoView.visibility = View.VISIBLE
                additionalImages.apply {
                    put(AutoClaimImage.ADDITIONAL_PHOTOS_07, tempImageFile?.let {
                        Uri.fromFile(
                            it
                        )
                    })
                }
            }
            AutoClaimImage.ADDITIONAL_PHOTOS_08 -> {
                binding.spare1PhotoView.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                binding.spare2PhotoView.visibility = View.VISIBLE
                additionalImages.apply {
                    put(AutoClaimImage.ADDITIONAL_PHOTOS_08, tempImageFile?.let {
                        Uri.fromFile(
                            it
                        )
                    })
                }
            }
            AutoClaimImage.ADDITIONAL_PHOTOS_09 -> {
                binding.spare2PhotoView.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                binding.spare3PhotoView.visibility = View.VISIBLE
                additionalImages.apply {
                    put(AutoClaimImage.ADDITIONAL_PHOTOS_09, tempImageFile?.let {
                        Uri.fromFile(
                            it
                        )
                    })
                }
            }
            AutoClaimImage.ADDITIONAL_PHOTOS_10 -> {
                binding.spare3PhotoView.setImageURI(tempImageFile?.let { Uri.fromFile(it) })
                additionalImages.apply {
                    put(AutoClaimImage.ADDITIONAL_PHOTOS_10, tempImageFile?.let {
                        Uri.fromFile(
                            it
                        )
                    })
                }
            }
            else -> {}
        }
        // The copied map goes into a copied state, so the other fragments that share this view
        // model see the new entry too.
        viewModel.updateState { state ->
            state.copy(
                additionalImages = additionalImages
            )
        }
        // Submit is enabled only on a non-null uri. A null result still runs the when block above
        // and can store a null entry for the slot. Set on the new state, as copy() clears it.
        if (uri != null) {
            viewModel.viewState.value.isSubmitEnabled = true
        }
        // Clearing the slot means a later result that arrives with no slot tapped falls into the
        // else branch and changes no slot.
        claimImage = null
    }

    /**
     * Traced cases: request 0 with result -1 passes the uri of the temp file, and request 1 with
     * result -1 and an intent passes data.data, which may itself be null. A result of 0, or any
     * other pairing, does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 0 reads the temp image file, request 1 the returned data; -1 is RESULT_OK
        if (resultCode != 0) {
            if (requestCode != 0) {
                if (requestCode == 1 && resultCode == -1 && data != null) {
                    handleSelectedImage(data.data)
                }
            } else if (resultCode == -1) {
                handleSelectedImage(Uri.fromFile(tempImageFile))
            }
        }
    }

    /**
     * The toolbar's up arrow reuses onBackPressed, and its Boolean result is dropped.
     */
    private fun onBackClick(v: View) {
        onBackPressed()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding.viewModel holds the current Screen, and onBackPressed checks it to decide
        // whether to handle back itself.
        binding.viewModel = Screen.FNOL_ADDITIONAL_PHOTOS
        bindClickListeners()
        
        // Both loads are skipped when the fragment has no context.
        context?.let {
            viewModel.loadDraftAvailability(it)
            viewModel.loadPendingCount(it)
        }

        // repeatOnLifecycle suspends until the lifecycle ends, so each observer needs its own
        // coroutine or the second would never start. Each observer runs only while the fragment is
        // RESUMED and restarts on each resume.
        lifecycleScope.launch {
            repeatOnLifecycle(
                Lifecycle.State.RESUMED,
                UiStateObserver(viewModel, this@AdditionalPhotosFragment)
            )
        }

        lifecycleScope.launch {
            repeatOnLifecycle(
                Lifecycle.State.RESUMED,
                PhotoStateObserver(viewModel, this@AdditionalPhotosFragment)
            )
        }

        // When sectionElevenAction emits, onResultConfirmed clears the submit flag and moves on to
        // IncidentDescriptionFragment.
        viewModel.sectionElevenAction.observe(viewLifecycleOwner, this::onResultConfirmed)
        // A capture starts only when the view model is busy, the value is true and imageSource,
        // which the pendingCount observer sets, is not 0. isBusy is cleared before takePhoto, so a
        // repeated true value does not start a second capture.
        viewModel.draftAvailable?.observe(viewLifecycleOwner, { aBoolean ->
            if (viewModel.isBusy && aBoolean && imageSource != 0) {
                viewModel.isBusy = false
                takePhoto()
            }
        })
        // pendingCount is stored in imageSource and then gates an upload on location permission.
        // Up to Android 10 (API 29) either background or regular location permission is enough,
        // and later versions check only regular location permission. With neither granted, nothing
        // is uploaded.
        viewModel.pendingCount?.observe(viewLifecycleOwner, { integer ->
            imageSource = integer
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                if (PermissionHelper.isBackgroundLocationGranted(activity as AppCompatActivity)) {
                    viewModel.uploadImages(context, true)
                } else if (PermissionHelper.isLocationGranted(activity as AppCompatActivity)
                ) {
                    viewModel.uploadImages(context, true)
                }
            } else {
                if (PermissionHelper.isLocationGranted(activity as AppCompatActivity)) {
                    viewModel.uploadImages(context, true)
                }
            }
        })
        // This observer and the next only copy the emitted strings into the base class fields
        // packageName and fileProviderAuthority.
        viewModel.draftText?.observe(viewLifecycleOwner, { s ->
            packageName = s
        })
        viewModel.savedEmail?.observe(viewLifecycleOwner, { s ->
            fileProviderAuthority = s
        })
        viewModel.reportErrorState()
        // The button named backButton opens the exit dialog through onCaptureClick and does not
        // navigate back.
        binding.backButton.setOnClickListener(View.OnClickListener { onCaptureClick(it) })
        registerPickerLauncher()
        // Next and Skip both end in replaceFragment, except when Next submits.
        binding.submitButton.setOnClickListener(View.OnClickListener { onContinueClick(it) })
        binding.cancelButton.setOnClickListener(View.OnClickListener { onSkipClick(it) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater, not the inflater argument, and without
        // a parent. The fragment manager attaches the returned root to the container.
        binding = AddPhotoFormBinding.inflate(layoutInflater)
        binding.toolbar.setNavigationOnClickListener(View.OnClickListener { onBackClick(it) })
        return binding.root
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so factory is set before anything can read
        // viewModel, whose lazy factoryProducer returns it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Only the additional-photos screen handles back itself. It goes to AutoClaimFragment and
     * consumes the event. Any other screen value falls through to the default handling.
     */
    override fun onBackPressed(): Boolean {
        // The screen value is switched before leaving, so a second back press on this binding
        // falls through to the default handling.
        if (binding.viewModel == Screen.FNOL_ADDITIONAL_PHOTOS) {
            // Handle back navigation within the fragment
            binding.viewModel = Screen.FNOL_PHOTOS_OF_OTHER

            val photoListFragment = AutoClaimFragment.newInstance()
            val transaction = parentFragmentManager.beginTransaction()
            transaction.replace(R.id.fragmentContainer, photoListFragment)
            transaction.commit()
            return true
        }
        return super.onBackPressed()
    }

    /**
     * Slots map front to 01, back 02, left 03, right 04, top 05, bottom 06, extra 07, spare1 08,
     * spare2 09 and spare3 10. An empty slot is stored in claimImage before the chooser opens
     * because handleSelectedImage reads it when the result comes back. A filled slot opens its
     * detail view instead, and an unmatched view does nothing.
     */
    override fun onClick(view: View?) {
        if (view == binding.frontPhotoView) {
            val currentImage = AutoClaimImage.ADDITIONAL_PHOTOS_01
            if (hasNoPhoto(currentImage)) {
                claimImage = currentImage
                showAutoPhotoChooser(viewModel)
            } else {
                showAutoClaimImageDetail(
                    currentImage,
                    ClaimImageCategory.ADDITIONAL_PHOTOS
                )
            }
        } else if (view == binding.backPhotoView) {
            val currentImage = AutoClaimImage.ADDITIONAL_PHOTOS_02
            if (hasNoPhoto(currentImage)) {
                claimImage = currentImage
                showAutoPhotoChooser(viewModel)
            } else {
                showAutoClaimImageDetail(
                    currentImage,
                    ClaimImageCategory.ADDITIONAL_PHOTOS
                )
            }
        } else if (view == binding.leftPhotoView) {
            val currentImage = AutoClaimImage.ADDITIONAL_PHOTOS_03
            if (hasNoPhoto(currentImage)) {
                claimImage = currentImage
                showAutoPhotoChooser(viewModel)
            } else {
                showAutoClaimImageDetail(
                    currentImage,
                    ClaimImageCategory.ADDITIONAL_PHOTOS
                )
            }
        } else if (view == binding.rightPhotoView) {
            val currentImage = AutoClaimImage.ADDITIONAL_PHOTOS_04
            if (hasNoPhoto(currentImage)) {
                claimImage = currentImage
                showAutoPhotoChooser(viewModel)
            } else {
                showAutoClaimImageDetail(
                    currentImage,
                    ClaimImageCategory.ADDITIONAL_PHOTOS
                )
            }
        } else if (view == binding.topPhotoView) {
            val currentImage = AutoClaimImage.ADDITIONAL_PHOTOS_05
            if (hasNoPhoto(currentImage)) {
                claimImage = currentImage
                showAutoPhotoChooser(viewModel)
            } else {
                showAutoClaimImageDetail(
                    currentImage,
                    ClaimImageCategory.ADDITIONAL_PHOTOS
                )
            }
        } else if (view == binding.bottomPhotoView) {
            val currentImage = AutoClaimImage.ADDITIONAL_PHOTOS_06
            if (hasNoPhoto(currentImage)) {
                claimImage = currentImage
                showAutoPhotoChooser(viewModel)
            } else {
                showAutoClaimImageDetail(
                    currentImage,
                    ClaimImageCategory.ADDITIONAL_PHOTOS
                )
            }
        } else if (view == binding.extraPhotoView) {
            val currentImage = AutoClaimImage.ADDITIONAL_PHOTOS_07
            if (hasNoPhoto(currentImage)) {
                claimImage = currentImage
                showAutoPhotoChooser(viewModel)
            } else {
                showAutoClaimImageDetail(
                    currentImage,
                    ClaimImageCategory.ADDITIONAL_PHOTOS
                )
            }
        } else if (view == binding.spare1PhotoView) {
            val currentImage = AutoClaimImage.ADDITIONAL_PHOTOS_08
            if (hasNoPhoto(currentImage)) {
                claimImage = currentImage
                showAutoPhotoChooser(viewModel)
            } else {
                showAutoClaimImageDetail(
                    currentImage,
                    ClaimImageCategory.ADDITIONAL_PHOTOS
                )
            }
        } else if (view == binding.spare2PhotoView) {
            val currentImage = AutoClaimImage.ADDITIONAL_PHOTOS_09
            if (hasNoPhoto(currentImage)) {
                claimImage = currentImage
                showAutoPhotoChooser(viewModel)
            } else {
                showAutoClaimImageDetail(
                    currentImage,
                    ClaimImageCategory.ADDITIONAL_PHOTOS
                )
            }
        } else if (view == binding.spare3PhotoView) {
            val currentImage = AutoClaimImage.ADDITIONAL_PHOTOS_10
            if (hasNoPhoto(currentImage)) {
                claimImage = currentImage
                showAutoPhotoChooser(viewModel)
            } else {
                showAutoClaimImageDetail(
                    currentImage,
                    ClaimImageCategory.ADDITIONAL_PHOTOS
                )
            }
        }
    }

    /**
     * The cast requires the host activity to be an FnolActivity, and nothing happens when the
     * fragment has no context.
     */
    private fun onCaptureClick(v: View) {
        context?.let {
            FnolDialogs.showExitDialog(
                it,
                activity as FnolActivity
            )
        }
    }

    /**
     * Every result from the GetContent launcher goes to onFileReceived, and the launcher is kept
     * in pickImageLauncher.
     */
    private fun registerPickerLauncher() {
        val pickImageLauncher =
            registerForActivityResult(ActivityResultContracts.GetContent()) {
                onFileReceived(it)
            }
        this.pickImageLauncher = pickImageLauncher
    }

    /**
     * Submits only after a photo result has set the flag, and otherwise moves on without
     * submitting. After a submit this screen stays until sectionElevenAction fires
     * onResultConfirmed, which does the navigation.
     */
    private fun onContinueClick(v: View) {
        if (viewModel.viewState.value.isSubmitEnabled) {
            context?.let {
                viewModel.submitAdditionalPhotos(it)
            }
        } else{
            replaceFragment()
        }
    }

    /**
     * PhotoResetReducer runs on the shared state before leaving, so the next screen sees the reset
     * as well.
     */
    private fun onSkipClick(v: View) {
        viewModel.updateState(PhotoResetReducer)
        replaceFragment()
    }

    /**
     * A cancelled pick gives null and is dropped here, while onActivityResult can still pass a
     * null data uri into handleSelectedImage.
     */
    private fun onFileReceived(it: Uri?) {
        Timber.d("received file > $it")
        if (it != null) {
            handleSelectedImage(it)
        }
    }

    /**
     * With the flag cleared, a later Next press on this state skips submitting and only navigates.
     */
    private fun onResultConfirmed(any: Unit) {
        viewModel.viewState.value.isSubmitEnabled = false
        replaceFragment()
    }
}
