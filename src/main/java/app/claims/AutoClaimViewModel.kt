/*
 * Drives a multi-step auto claim: it creates a claim from the location, date and policy fields of
 * AutoFnolViewState, then uploads photo sections, updates the description, submits the claim and
 * forwards it by email, each through its own use case. Every request runs in viewModelScope, and
 * its result flow is collected by a collector object that receives this view model. Progress and
 * errors are rendered through the shared ViewStateHandler. claimId is the common key, so every
 * call that needs it skips its request while it is null. The photo submit methods share photoUris,
 * photoNames and photoStreams, rebuilding all three from one section of the view state before each
 * upload.
 */
package app.claims

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.claims2.AutoPoliciesUseCase
import app.claims2.CreateFnolUseCase
import app.claims2.DocumentUploadUseCase
import app.claims2.ForwardClaimEmailUseCase
import app.claims2.PhotoUploadUseCase
import app.claims2.RetryUseCase
import app.claims2.SubmitClaimUseCase
import app.claims2.UpdateClaimUseCase
import app.claims2.UploadClaimDocumentsUseCase
import app.claims2.UploadUseCase
import app.events.ActionTrigger
import app.insurance2.UserIdFlow
import app.permission2.observeApplicationId
import app.permission2.observeCameraNoPermissionCount
import app.permission2.observeCameraPermission
import app.permission2.observeFileProviderAuthority
import app.viewstate.UiState
import app.viewstate.ViewState
import app.viewstate.ViewStateHandler
import com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy
import com.cyrano.core.data.model.dto.insurance.fnol.CreateFnolRequest
import com.cyrano.core.data.model.dto.insurance.fnol.ForwardClaimEmailRequest
import com.cyrano.core.data.model.dto.insurance.fnol.SubmitClaimRequest
import com.cyrano.core.data.model.dto.insurance.fnol.UpdateFNOLClaimRequest
import fnol.auto.viewstate.AutoFnolViewState
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AutoClaimViewModel(
    private val policiesForUserUseCase: AutoPoliciesUseCase,
    override val getCachedInsuranceUserIdUseCase: UserIdFlow,
    val fnolViewStateHandler: ViewStateHandler,
    private val createFnolUseCase: CreateFnolUseCase,
    private val driverInformationUseCase: RetryUseCase,
    private val photosOfYourCarUseCase: UploadClaimDocumentsUseCase,
    private val damageToYourCarUseCase: UploadUseCase,
    private val damageToOtherVehicleUseCase: DocumentUploadUseCase,
    private val additionalPhotosUseCase: PhotoUploadUseCase,
    private val updateFNOLClaimUseCase: UpdateClaimUseCase,
    private val submitClaimUseCase: SubmitClaimUseCase,
    private val forwardClaimEmailUseCase: ForwardClaimEmailUseCase,
): InsuranceSessionViewModel(getCachedInsuranceUserIdUseCase) {
    /**
     * The lazy delegate is forced at construction, because viewState on the next line reads it
     * right away.
     */
    private val mutableState by lazy { MutableStateFlow(AutoFnolViewState()) }
    val viewState = mutableState.asStateFlow()
    var isBusy = false

    /**
     * A MutableSharedFlow built with no arguments has no replay and no buffer, so a policy list
     * emitted while nothing collects is dropped rather than kept for later collectors.
     */
    private val mutablePolicies by lazy { MutableSharedFlow<List<AutoInsurancePolicy>>() }
    val policies = mutablePolicies.asSharedFlow()
    /**
     * Reads the handler's state only on first access, so the handler must already be set up; init
     * does that.
     */
    val formState: StateFlow<UiState> by lazy { fnolViewStateHandler.state }

    /**
     * These LiveData properties stay null until their matching load method runs, so observers must
     * call that method first.
     */
    var draftAvailable: LiveData<Boolean>? = null
        private set
    var pendingCount: LiveData<Int>? = null
        private set
    var draftText: LiveData<String?>? = null
        private set
    var savedEmail: LiveData<String?>? = null
        private set
    var photoUri: LiveData<Uri>? = null

    /**
     * Null until a claim exists; updateIncidentDescription, submitClaim, forwardClaimEmail and
     * every photo submit skip their request while it is null.
     */
    internal var claimId: Int? = null
    var policyNumber: String? = null
    /**
     * Only the reference is private to set; callers can still change the list's contents.
     */
    var photoUris: MutableList<Uri?> = mutableListOf()
        private set
    var photoNames: MutableList<String> = mutableListOf()
        private set
    /**
     * Holds functions that return an InputStream, not streams that are already open.
     */
    var photoStreams: List<() -> InputStream> = emptyList()

    init {
        // The handler starts in LoadingAction before any request is made.
        fnolViewStateHandler.initialize(false, ViewState.LoadingAction)
    }

    internal fun setViewState(state: ViewState) {
        fnolViewStateHandler.render(state)
    }

    /**
     * The error state is rendered from inside a coroutine rather than directly on the caller's
     * thread.
     */
    fun reportErrorState() {
        viewModelScope.launch {
            showErrorState()
        }
    }

    fun loadDraftAvailability(context: Context) {
        // Wraps the flow from observeCameraPermission; each call replaces the LiveData, so
        // observers attached to the earlier one stop getting updates.
        draftAvailable =
            observeCameraPermission(context).asLiveData()
    }

    fun loadPendingCount(context: Context) {
        pendingCount =
            observeCameraNoPermissionCount(context).asLiveData()
    }

    fun loadDraftText(context: Context) {
        draftText =
            observeApplicationId(context).asLiveData()
    }

    fun loadSavedEmail(context: Context) {
        savedEmail =
            observeFileProviderAuthority(context).asLiveData()
    }

    fun uploadPhoto(context: Context?, uri: Uri?) {
        // All of the upload work is in UploadPhotoLambda, which receives this view model along
        // with the possibly null context and uri.
        viewModelScope.launch(block = UploadPhotoLambda(context, uri, this))
    }

    fun updateIncidentDescription(incidentDescription: String) {
        // The loading state is rendered before the claimId check, so it is shown even when no
        // request follows.
        resetViewState()
        claimId?.let { claimId ->
            val request = UpdateFNOLClaimRequest(claimId, incidentDescription)
            viewModelScope.launch {
                updateFNOLClaimUseCase
                    .updateClaim(request)
                    .collect(UpdateClaimCollector(this@AutoClaimViewModel))
            }
        }
    }

    internal fun submitClaim() {
        // Unlike the other claim calls, this one does not reset the view state first.
        claimId?.let { claimId ->
            viewModelScope.launch {
                val request = SubmitClaimRequest(claimId)
                submitClaimUseCase
                    .submitClaim(request)
                    .collect(SubmitClaimCollector(this@AutoClaimViewModel))
            }
        }
    }

    /**
     * The photos of a submitted claim are not needed any more.
     */
    internal fun onClaimSubmitted() {
        // After submission the lists are emptied so that no later upload resends these photos.
        clearPhotoLists()
    }

    /**
     * New lists are assigned instead of clearing the old ones, so any list already passed to a use
     * case in a Triple keeps its contents.
     */
    private fun clearPhotoLists() {
        photoUris = mutableListOf()
        photoNames = mutableListOf()
        photoStreams = emptyList()
    }

    private fun buildPhotoStreams(context: Context): List<() -> InputStream> {
        val streams: MutableList<() -> InputStream> = mutableListOf()
        // Iterates over a copy, so adding to photoUris during the loop cannot break the iteration.
        photoUris.toList().forEach { uri ->
            uri?.let { OpenUriInputStream(context, it) }?.let { stream ->
                streams.add(stream)
            }
        }
        return streams
    }

    /**
     * True launches ConfigureContextLambda; any other value launches ConfigureContextFalseLambda.
     */
    fun uploadImages(context: Context?, isForDriverInfo: Boolean = false) {
        if (isForDriverInfo) {
            viewModelScope.launch(block = ConfigureContextLambda(context))
        } else if (!isForDriverInfo) {
            viewModelScope.launch(block = ConfigureContextFalseLambda(context))
        }
    }

    fun submitDriverInfoPhotos(context: Context) {
        // Clearing the lists first keeps photos from an earlier section out of this upload; all
        // the lists are then refilled inside the coroutine.
        clearPhotoLists()
        resetViewState()
        viewModelScope.launch {
            // The view state is read when the coroutine runs, not when this method is called.
            viewState.value.driverInformation.forEach { entry ->
                val (image, uri) = entry
                // A null uri is still added here with its name, and buildPhotoStreams then drops
                // it. Names and streams can then differ in length, e.g. two names with one stream.
                photoNames.add(image.toString())
                photoUris.add(uri)
            }
            photoStreams = buildPhotoStreams(context)

            claimId?.let { id ->
                driverInformationUseCase
                    .fetch(Triple(id, photoStreams, photoNames))
                    .collect(DriverPhotosCollector(this@AutoClaimViewModel))
            }
        }
    }

    fun submitCarPhotos(context: Context) {
        clearPhotoLists()
        resetViewState()
        viewModelScope.launch {
            viewState.value.photosOfYourCar.forEach { entry ->
                val (image, uri) = entry
                photoNames.add(image.toString())
                photoUris.add(uri)
            }
            photoStreams = buildPhotoStreams(context)

            claimId?.let { id ->
                photosOfYourCarUseCase
                    .uploadDocuments(Triple(id, photoStreams, photoNames))
                    .collect(FlowResultCollector(this@AutoClaimViewModel))
            }
        }
    }

    fun submitAdditionalPhotos(context: Context) {
        clearPhotoLists()
        resetViewState()
        viewModelScope.launch {
            viewState.value.additionalImages.forEach { entry ->
                val (image, uri) = entry
                // Entries without a uri are skipped, so photoNames and photoStreams stay the same
                // length and in the same order.
                if (uri != null) {
                    photoNames.add(image.toString())
                    photoUris.add(uri)
                }
            }
            photoStreams = buildPhotoStreams(context)

            claimId?.let { id ->
                additionalPhotosUseCase
                    .upload(Triple(id, photoStreams, photoNames))
                    .collect(AdditionalPhotosCollector(this@AutoClaimViewModel))
            }
        }
    }

    fun submitDamageToCarPhotos(context: Context) {
        clearPhotoLists()
        resetViewState()
        viewModelScope.launch {
            viewState.value.damageToYourCar.forEach { entry ->
                val (image, uri) = entry
                photoNames.add(image.toString())
                photoUris.add(uri)
            }
            photoStreams = buildPhotoStreams(context)

            claimId?.let { id ->
                damageToYourCarUseCase
                    .upload(Triple(id, photoStreams, photoNames))
                    .collect(DamagePhotosCollector(this@AutoClaimViewModel))
            }
        }
    }

    fun submitVehiclePhotos(context: Context) {
        clearPhotoLists()
        resetViewState()
        viewModelScope.launch {
            // Photos of both the other vehicle and the third vehicle go into one upload through
            // damageToOtherVehicleUseCase, with the other vehicle's entries first.
            viewState.value.damageToOtherVehicle.forEach { entry ->
                val (image, uri) = entry
                if (uri != null) {
                    photoNames.add(image.toString())
                    photoUris.add(uri)
                }
            }
            viewState.value.damageToThirdVehicle.forEach { entry ->
                val (image, uri) = entry
                if (uri != null) {
                    photoNames.add(image.toString())
                    photoUris.add(uri)
                }
            }
            photoStreams = buildPhotoStreams(context)

            claimId?.let { id ->
                damageToOtherVehicleUseCase
                    .upload(Triple(id, photoStreams, photoNames))
                    .collect(VehiclePhotosCollector(this@AutoClaimViewModel))
            }
        }
    }

    /**
     * Uploads only the other vehicle's photos; submitClaim is passed to the collector, which
     * decides what follows the upload.
     */
    fun submitOtherVehiclePhotos(context: Context, submitClaim: Boolean) {
        clearPhotoLists()
        resetViewState()
        viewModelScope.launch {
            viewState.value.damageToOtherVehicle.forEach { entry ->
                val (image, uri) = entry
                if (uri != null) {
                    photoNames.add(image.toString())
                    photoUris.add(uri)
                }

            }
            photoStreams = buildPhotoStreams(context)

            claimId?.let { id ->
                damageToOtherVehicleUseCase
                        .upload(Triple(id, photoStreams, photoNames))
                        .collect(
                            OtherVehiclePhotosCollector(
                                this@AutoClaimViewModel,
                                submitClaim
                            )
                        )
            }
        }
    }

    private fun resetViewState() {
        setViewState(state = ViewState.LoadingAction)
    }

    /**
     * The error state is rendered as ViewState.LoadingEvent.
     */
    private fun showErrorState() {
        setViewState(state = ViewState.LoadingEvent)
    }

    fun uploadCapturedPhoto(context: Context?, uri: Uri?, imageFile: File?) {
        // Copying the picked uri into imageFile and the upload that follows both happen in
        // CopyUriToFileLambda.
        viewModelScope.launch(block = CopyUriToFileLambda(uri, imageFile, this, context))
    }

    fun createFnolClaim() {
        // A missing coordinate is sent as 0.0 and a missing address as an empty string.
        val latitude = viewState.value.latitude ?: 0.0
        val longitude = viewState.value.longitude ?: 0.0
        // The claim date is built by joining the date and time fields with +.
        val time = viewState.value.date + viewState.value.time
        val policyId = viewState.value.policyId
        val address = viewState.value.address ?: ""
        // The policy type is always "AUTO", and the policy number comes from the policyId field.
        val request = CreateFnolRequest(
            latitude = latitude,
            longitude = longitude,
            claimDate = time,
            address = address,
            policyType = "AUTO",
            policyNumber = policyId
        )
        resetViewState()
        viewModelScope.launch {
            createFnolUseCase
                .create(request)
                .collect(CreateFnolCollector(this@AutoClaimViewModel))
        }
    }

    fun updateState(item: (AutoFnolViewState) -> AutoFnolViewState) {
        // MutableStateFlow.update can rerun the transform when writes overlap, so item should have
        // no side effects.
        mutableState.update { item(it) }
    }

    fun clearErrorState() {
        // The transform is ClearErrorStateLambda, applied through updateState.
        updateState(ClearErrorStateLambda)
    }

    fun forwardClaimEmail(emailId: String) {
        resetViewState()
        claimId?.let { claimId ->
            viewModelScope.launch {
                // The request pairs claimId with the address given by the caller.
                val request = ForwardClaimEmailRequest(claimId, emailId)
                forwardClaimEmailUseCase
                    .forwardClaimEmail(request)
                    .collect(ForwardEmailCollector(this@AutoClaimViewModel))
            }
        }
    }

    internal fun emitPolicies(policies: List<AutoInsurancePolicy>) {
        // emit suspends until every current collector has received the list; it runs in a
        // coroutine so the caller is not blocked.
        viewModelScope.launch { mutablePolicies.emit(policies) }
    }

    fun loadPolicies() {
        viewModelScope.launch {
            // Here the loading state is rendered inside the coroutine, after launch, not before
            // it.
            resetViewState()
            policiesForUserUseCase.load(Unit).collect(PoliciesResultCollector(this@AutoClaimViewModel))
        }
    }

    /**
     * Each section gets its own ActionTrigger, created on first access.
     */
    val sectionOneAction: ActionTrigger by lazy {
        ActionTrigger()
    }

    val sectionTwoAction: ActionTrigger by lazy {
        ActionTrigger()
    }

    val sectionThreeAction: ActionTrigger by lazy {
        ActionTrigger()
    }

    val sectionFourAction: ActionTrigger by lazy {
        ActionTrigger()
    }

    val sectionFiveAction: ActionTrigger by lazy {
        ActionTrigger()
    }

    val sectionSixAction: ActionTrigger by lazy {
        ActionTrigger()
    }

    val sectionSevenAction: ActionTrigger by lazy {
        ActionTrigger()
    }

    val sectionEightAction: ActionTrigger by lazy {
        ActionTrigger()
    }

    val sectionNineAction: ActionTrigger by lazy {
        ActionTrigger()
    }

    val sectionTenAction: ActionTrigger by lazy {
        ActionTrigger()
    }

    val sectionElevenAction: ActionTrigger by lazy {
        ActionTrigger()
    }

    /**
     * Only sections one and two have run methods in this class.
     */
    fun runSectionOneAction() {
        sectionOneAction.trigger()
    }

    fun runSectionTwoAction() {
        sectionTwoAction.trigger()
    }
}
