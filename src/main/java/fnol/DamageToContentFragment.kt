/*
 * Collects up to ten content-damage photos and a damage-type description for a claim, keeping both
 * in the uiState of the shared FnolViewModel. A photo slot click stores that slot's suffix in
 * propertyId. If no image is recorded under that suffix, a chooser opens; otherwise a preview
 * opens. Camera and gallery results reach handleImageResult through onActivityResult or the
 * GetContent launcher. It fills the clicked slot, reveals the next one, appends the uri and slot
 * name to the metadata, and refreshes the submit button. The fragment must be built with
 * newInstance, because onViewCreated throws without the destination argument.
 */
package fnol

import app.dratetec.ClaimStateObserver
import app.dratetec.UiStateObserver
import app.dratetec.FnolLocationFragment
import app.dratetec.FragmentActivityStoreLambda
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding.FnolFormBinding
import app.claims.FnolViewModel
import com.cyrano.insurance.view.FnolActivity
import com.cyrano.insurance.view.fragment.fnol.property.PropertyClaimImage
import dagger.android.support.AndroidSupportInjection
import app.dialog.FnolDialogs
import app.dratetec.FnolDescriptionFragment
import com.services.onlia.sense.R.array as ArrayIds
import com.services.onlia.sense.R.id as LayoutIds
import app.injection.ClaimPhotoFragment
import app.injection.Screen
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The fragment is its own spinner listener and its own click listener, so onItemSelected and
 * onClick receive events from the views wired in setupSpinner and bindClickListeners.
 */
class DamageToContentFragment : ClaimPhotoFragment(),
    AdapterView.OnItemSelectedListener,
    View.OnClickListener {

    /**
     * Filled by AndroidSupportInjection in onAttach; viewModel reads it lazily, so viewModel must
     * not be touched before onAttach.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Created lazily on first access, from the store that FragmentActivityStoreLambda(this)
     * supplies and with the injected factory.
     */
    internal val viewModel: FnolViewModel by createViewModelLazy(
        FnolViewModel::class,
        FragmentActivityStoreLambda(this)
    ) { factory }
    /**
     * Assigned in onCreateView; every method that reads it needs the view to exist.
     */
    internal lateinit var binding: FnolFormBinding
    /**
     * Assigned by registerImagePicker from onViewCreated; its results go to handleImageResult.
     */
    private lateinit var imagePickerLauncher: ActivityResultLauncher<String>

    /**
     * Returns true when no recorded image name equals the current propertyId, ignoring case. For
     * example, if only slot 1's suffix is recorded, clicking slot 1 gives false (preview) and
     * clicking slot 2 gives true (chooser). A null propertyId matches nothing, so the result is
     * true.
     */
    private fun noDamageTypeSelected(): Boolean {
        val contentDamageImages = viewModel.uiState.value.contentDamageImageMetaData.imageNames
        return contentDamageImages
            .filter { it.equals(propertyId, true) }
            .isEmpty()
    }

    /**
     * The back target for owners and seasonal occupants. The flag is set on the current state
     * object and then carried into a fresh copy through updateState.
     */
    private fun openDamageToProperty() {
        viewModel.uiState.value.isImagePreviewClicked = true
        viewModel.updateState {
            it.copy(isImagePreviewClicked = viewModel.uiState.value.isImagePreviewClicked)
        }
        // The replace is committed without addToBackStack, so leaving this screen is handled by
        // onBackPressed rather than by the fragment back stack.
        parentFragmentManager
            .beginTransaction()
            .replace(
                LayoutIds.fragmentContainer, DamagePropertyFragment.newInstance(
                    Screen.FNOL_DAMAGE_TO_PROPERTY
                )
            )
            .commit()
    }

    /**
     * Reached when galleryAction emits.
     */
    private fun openDetailsScreen() {
        parentFragmentManager.beginTransaction()
            .replace(LayoutIds.fragmentContainer, FnolDescriptionFragment.newInstance())
            .commit()
    }

    /**
     * The back target when the ownership type is tenant.
     */
    private fun openLocationScreen() {
        parentFragmentManager.beginTransaction()
            .replace(
                LayoutIds.fragmentContainer,
                FnolLocationFragment.newInstance(Screen.FNOL_LOCATION)
            )
            .commit()
    }

    /**
     * All ten slots share onClick, which tells them apart by view id.
     */
    private fun bindClickListeners() {
        binding.apply {
            photoSlot1.setOnClickListener(this@DamageToContentFragment)
            photoSlot2.setOnClickListener(this@DamageToContentFragment)
            photoSlot3.setOnClickListener(this@DamageToContentFragment)
            photoSlot4.setOnClickListener(this@DamageToContentFragment)
            photoSlot5.setOnClickListener(this@DamageToContentFragment)
            photoSlot6.setOnClickListener(this@DamageToContentFragment)
            photoSlot7.setOnClickListener(this@DamageToContentFragment)
            photoSlot8.setOnClickListener(this@DamageToContentFragment)
            photoSlot9.setOnClickListener(this@DamageToContentFragment)
            photoSlot10.setOnClickListener(this@DamageToContentFragment)
        }
    }

    /**
     * Hands the base class this fragment's viewModel as its claim state source.
     */
    override fun getClaimStateProvider() = viewModel

    private fun handleImageResult(data: Uri?) {
        // The gallery flag is consumed once. The upload path also receives tempImageFile, while the
        // camera path only adds the uri.
        if (isFromGallery) {
            isFromGallery = false
            viewModel.uploadPhoto(context, data, tempImageFile)
        } else {
            viewModel.addPhoto(context, data)
        }
        when {
            // Each branch shows the image in the clicked slot and makes the next slot visible, so
            // slots appear one at a time. Slot 10 has no successor. A propertyId that matches no
            // branch, such as null, updates no slot, but the steps below still run.
            PropertyClaimImage.CONTENT_DAMAGE_01.damageSuffix.equals(propertyId, true) -> {
                binding.apply {
                    photoSlot1.setImageURI(data)
                    photoSlot2.visibility = View.VISIBLE
                }
            }
            PropertyClaimImage.CONTENT_DAMAGE_02.damageSuffix.equals(propertyId, true) -> {
                binding.apply {
                    photoSlot2.setImageURI(data)
                    photoSlot3.visibility = View.VISIBLE
                }
            }
            PropertyClaimImage.CONTENT_DAMAGE_03.damageSuffix.equals(propertyId, true) -> {
                binding.apply {
                    photoSlot3.setImageURI(data)
                    photoSlot4.visibility = View.VISIBLE
                }
            }
            PropertyClaimImage.CONTENT_DAMAGE_04.damageSuffix.equals(propertyId, true) -> {
                binding.apply {
                    photoSlot4.setImageURI(data)
                    photoSlot5.visibility = View.VISIBLE
                }
            }
            PropertyClaimImage.CONTENT_DAMAGE_05.damageSuffix.equals(propertyId, true) -> {
                binding.apply {
                    photoSlot5.setImageURI(data)
                    photoSlot6.visibility = View.VISIBLE
                }
            }
            PropertyClaimImage.CONTENT_DAMAGE_06.damageSuffix.equals(propertyId, true) -> {
                binding.apply {
                    photoSlot6.setImageURI(data)
                    photoSlot7.visibility = View.VISIBLE
                }
            }
            PropertyClaimImage.CONTENT_DAMAGE_07.damageSuffix.equals(propertyId, true) -> {
                binding.apply {
                    photoSlot7.setImageURI(data)
                    photoSlot8.visibility = View.VISIBLE
                }
            }
            PropertyClaimImage.CONTENT_DAMAGE_08.damageSuffix.equals(propertyId, true) -> {
                binding.apply {
                    photoSlot8.setImageURI(data)
                    photoSlot9.visibility = View.VISIBLE
                }
            }
            PropertyClaimImage.CONTENT_DAMAGE_09.damageSuffix.equals(propertyId, true) -> {
                binding.apply {
                    photoSlot9.setImageURI(data)
                    photoSlot10.visibility = View.VISIBLE
                }
            }
            PropertyClaimImage.CONTENT_DAMAGE_10.damageSuffix.equals(propertyId, true) -> {
                binding.apply {
                    photoSlot10.setImageURI(data)
                }
            }
        }
        // The uri and the slot name are appended in the same step, so each uri stays beside the
        // name of the slot it came from.
        viewModel.uiState.value.contentDamageImageMetaData.uris.add(data)
        viewModel.uiState.value.contentDamageImageMetaData.imageNames.add(propertyId)
        viewModel.uiState.value.contentDamageImageMetaData.flagged = true
        viewModel.updateState {
            it.copy(
                contentDamageImageMetaData = viewModel.uiState.value.contentDamageImageMetaData,
            )
        }
        // The state is copied with the same object, so the photo alone triggers no update: the button is refreshed here.
        updateSubmitButton()
        // Cleared so that a later result needs a fresh slot click before it can be placed in a
        // slot.
        propertyId = null
    }

    /**
     * Fills the spinner from the contentDamageTypes array. Android normally reports the initial
     * selection once after layout, so description is usually set to the first entry without any
     * user action.
     */
    private fun setupSpinner() {
        ArrayAdapter.createFromResource(
            requireContext(),
            ArrayIds.contentDamageTypes,
            android.R.layout.simple_spinner_item
        ).let {
            it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinner.adapter = it
            binding.spinner.onItemSelectedListener = this
        }
    }

    /**
     * Cancelled results are ignored. Request 0 reads the camera output from tempImageFile; request 1
     * needs a non-null intent carrying the picked uri.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_CANCELED) {
            // request 0 reads the captured file, request 1 the uri returned in the intent
            when (requestCode) {
                // Non-cancelled codes other than RESULT_OK fall through with no effect.
                0 -> if (resultCode == Activity.RESULT_OK) {
                    handleImageResult(Uri.fromFile(tempImageFile))
                }
                1 -> if (resultCode == Activity.RESULT_OK && data != null) {
                    handleImageResult(data.data)
                }
                else -> Unit
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that factory is set before anything can reach
        // viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Returns true when it navigated itself. For example, "tenant" matches TENANT ignoring case
     * and opens the location screen, and "Owner" opens the property-damage screen. Null or any
     * other value defers to the base class.
     */
    override fun onBackPressed(): Boolean {
        var hasConsumed = false
        if ("TENANT".equals(viewModel.uiState.value.ownershipType, ignoreCase = true)) {
            openLocationScreen()
            hasConsumed = true
        } else if ("OWNER".equals(viewModel.uiState.value.ownershipType, ignoreCase = true) ||
            "SEASONAL".equals(viewModel.uiState.value.ownershipType, ignoreCase = true)
        ) {
            openDamageToProperty()
            hasConsumed = true
        } else {
            hasConsumed = super.onBackPressed()
        }
        return hasConsumed
    }

    override fun onClick(view: View?) {
        // propertyId is set before the chooser or preview opens, because the later result relies
        // on it to find its slot. An unknown view id falls back to slot 1's suffix.
        propertyId = when (view?.id) {
            binding.photoSlot1.id -> PropertyClaimImage.CONTENT_DAMAGE_01.damageSuffix
            binding.photoSlot2.id -> PropertyClaimImage.CONTENT_DAMAGE_02.damageSuffix
            binding.photoSlot3.id -> PropertyClaimImage.CONTENT_DAMAGE_03.damageSuffix
            binding.photoSlot4.id -> PropertyClaimImage.CONTENT_DAMAGE_04.damageSuffix
            binding.photoSlot5.id -> PropertyClaimImage.CONTENT_DAMAGE_05.damageSuffix
            binding.photoSlot6.id -> PropertyClaimImage.CONTENT_DAMAGE_06.damageSuffix
            binding.photoSlot7.id -> PropertyClaimImage.CONTENT_DAMAGE_07.damageSuffix
            binding.photoSlot8.id -> PropertyClaimImage.CONTENT_DAMAGE_08.damageSuffix
            binding.photoSlot9.id -> PropertyClaimImage.CONTENT_DAMAGE_09.damageSuffix
            binding.photoSlot10.id -> PropertyClaimImage.CONTENT_DAMAGE_10.damageSuffix
            else -> PropertyClaimImage.CONTENT_DAMAGE_01.damageSuffix
        }

        if (noDamageTypeSelected()) {
            showPropertyPhotoChooser(viewModel)
        } else {
            // The flag is written straight onto the current state object; no updateState call
            // follows here.
            viewModel.uiState.value.isImagePreviewClicked = true
            openPropertyImagePreviewFragment(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no container. The toolbar's
        // navigation icon runs the same branching as onBackPressed.
        binding = FnolFormBinding.inflate(layoutInflater)
        binding.navToolbar.setNavigationOnClickListener { onBackPressed() }
        setupSpinner()
        return binding.root
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        // The selected item is cast to String and stored on the shared metadata object. The state
        // is then copied around that same object, and the submit button is refreshed by hand.
        viewModel.uiState.value.contentDamageImageMetaData.description = parent?.getItemAtPosition(pos) as String
        viewModel.updateState {
            it.copy(
                contentDamageImageMetaData = viewModel.uiState.value.contentDamageImageMetaData,
            )
        }
        updateSubmitButton()
    }

    /**
     * With nothing selected, the previous description is kept.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        context?.let {
            viewModel.observeHasDraft(it)
            viewModel.observeDraftCount(it)
            viewModel.observePrimaryTitle(it)
            viewModel.observeSecondaryTitle(it)
        }

        // Throws when the fragment was not built through newInstance; the message names the Screen
        // class.
        val destination = arguments?.getString(ARG_DESTINATION)
            ?: throw IllegalStateException(
                "Cannot proceed without setting a destination via ${Screen::class.java.simpleName}"
            )
        // Screen.valueOf turns the stored name back into the enum and throws
        // IllegalArgumentException for an unknown name.
        binding.setViewModel(Screen.valueOf(destination))

        viewModel.let { vm ->
            viewLifecycleOwner.lifecycleScope.launch {
                this@DamageToContentFragment.repeatOnLifecycle(
                    Lifecycle.State.RESUMED,
                    UiStateObserver(vm, this@DamageToContentFragment)
                )
            }
            // The claim-state observer uses the fragment's own lifecycleScope, so its lifetime
            // follows the fragment rather than the view.
            lifecycleScope.launch {
                this@DamageToContentFragment.repeatOnLifecycle(
                    Lifecycle.State.RESUMED,
                    ClaimStateObserver(vm, this@DamageToContentFragment)
                )
            }
            // Both sources may be null. When present, their values are written into packageName
            // and fileProviderAuthority.
            vm.primaryTitleLive?.observe(viewLifecycleOwner) { packageName = it }
            vm.secondaryTitleLive?.observe(viewLifecycleOwner) { fileProviderAuthority = it }

            // Every emission replaces this screen with the description screen. The cancel button
            // below calls openGalleryAction on the same view model.
            vm.galleryAction.observe(viewLifecycleOwner) {
                openDetailsScreen()
            }
            // Runs once each time the view is created.
            vm.markDoneAction()

            // The host activity must be a FnolActivity, because it is cast to one when the exit
            // dialog opens.
            binding.closeButton.setOnClickListener {
                context?.let { it1 ->
                    FnolDialogs.showExitDialog(it1, activity as FnolActivity)
                }
            }
        }
        registerImagePicker()

        binding.submitButton.setOnClickListener {
            // The second argument is true only once a description has been set, for example by the
            // spinner's selection.
            context?.let { it1 ->
                viewModel.startUploadPhotos(it1, viewModel.uiState.value.contentDamageImageMetaData.description != null)
            }
        }
        binding.cancelButton.setOnClickListener {
            viewModel.openGalleryAction()
        }
    }

    /**
     * Called after every photo result and every spinner change, so the button follows the
     * metadata's isComplete flag.
     */
    internal fun updateSubmitButton() {
        binding.submitButton.isEnabled = viewModel.uiState.value.contentDamageImageMetaData.isComplete
    }

    private fun registerImagePicker() {
        imagePickerLauncher = registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri ->
            Timber.d("received file > $uri")
            // GetContent returns a null uri when nothing is picked; returning early keeps null out
            // of handleImageResult on this path.
            uri ?: return@registerForActivityResult
            handleImageResult(uri)
        }
    }

    companion object {

        /**
         * Bundle key under which newInstance stores the destination Screen's name.
         */
        internal val ARG_DESTINATION: String = "insurancedest"

        /**
         * Stores the screen's enum name, which onViewCreated reads back with Screen.valueOf.
         */
        fun newInstance(screen: Screen) = DamageToContentFragment().apply {
            arguments = bundleOf(ARG_DESTINATION to screen.name)
        }
    }
}
