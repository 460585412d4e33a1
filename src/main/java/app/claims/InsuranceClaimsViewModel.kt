package app.claims

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.model.ClaimDetails
import app.model.ClaimItem
import app.constants.LiveEvent
import app.insurance2.AllClaimsUseCase
import app.insurance2.ClaimDetailsUseCase
import app.insurance2.UserIdFlow
import app.result2.Resource
import kotlinx.coroutines.launch

/**
 * ViewModel לתפריט "ניהול תביעות".
 *
 * - `claimsListState` : מצב רשימת התביעות (AllClaimsUseCase).
 * - `claimDetailsState`: מצב פרטי תביעה בודדת (ClaimDetailsUseCase).
 * - `claimsPhoneNumber`      : מספר טלפון ראשי של תביעות.
 * - `claimsGlassOnlyNumber`  : מספר טלפון לתביעות זכוכית בלבד.
 *
 * ### אירועים
 * - [phoneCallEvent] — בקשה להתקשר למספר (String).
 * - [openClaimsEvent] — בקשה לפתוח צד תביעות (Unit).
 * - [reloadEvent] — בקשה לרענן את רשימת התביעות (Unit).
 * - [retryDetailsEvent] — בקשה לרענן את פרטי התביעה (Unit).
 *
 * - [backPressedEvent] — בקשה לחזור אחורה מעמוד התביעות (Unit).
 */
class InsuranceClaimsViewModel(
    private val claimsListUseCase: AllClaimsUseCase,
    private val claimDetailsUseCase: ClaimDetailsUseCase,
    cachedUserIdUseCase: UserIdFlow,
    private val emergencyNumber: String,
    private val claimsPhoneNumber: String,
    private val claimsGlassOnlyNumber: String,
) : InsuranceSessionViewModel(cachedUserIdUseCase)
{


    /**
     * Exposes the constructor's UserIdFlow to the base class through this override.
     */
    override val getCachedInsuranceUserIdUseCase: UserIdFlow = cachedUserIdUseCase

    /**
     * Compose state starts as Idle until loadClaimsList emits; only Ready and Error are assigned
     * here.
     */
    var claimsListState : Resource<List<ClaimItem>> by mutableStateOf(Resource.Idle)

    var claimDetailsState : Resource<ClaimDetails> by mutableStateOf(Resource.Idle)

    /**
     * האם הושלמה לפחות טעינה אחת מוצלחת של `claimsListState`.
     */
    var hasLoaded: Boolean = false

    /** בקשה להתקשר למספר טלפון. */
    val phoneCallEvent = LiveEvent<String>()

    /**
     * Posting this event does not reload anything by itself; an observer is expected to call
     * loadClaimsList.
     */
    val reloadEvent = LiveEvent<Unit>()

    /**
     * Likewise, observers of this event call loadClaimDetails again; retryDetails itself only
     * posts.
     */
    val retryDetailsEvent = LiveEvent<Unit>()

    val openClaimsEvent = LiveEvent<Unit>()

    val backPressedEvent = LiveEvent<Unit>()

    val openDetailsEvent = LiveEvent<String>()

    val fileNumberClickEvent = LiveEvent<String>()

    fun onFileNumberClick(fileNumber: String) {
        fileNumberClickEvent.post(fileNumber)
    }


    fun loadClaimDetails(fileNumber: String) {
        viewModelScope.launch {
            claimDetailsUseCase.getClaimDetails(fileNumber).collect {
                // Results pass through runWithSessionCheck first, so the state is set only inside
                // its block and never directly from the flow.
                runWithSessionCheck(it) {
                    if (it.isSuccess) {
                        // Success and failure are checked separately, so a result that is neither
                        // leaves the state unchanged. The non-null assertion throws if a
                        // successful result carries null.
                        claimDetailsState = Resource.Ready(it.getOrNull()!!)
                    }

                    it.exceptionOrNull()?.let {
                        claimDetailsState = Resource.Error(it)
                    }
                }
            }
        }
    }

    fun loadClaimsList() {
        viewModelScope.launch {
            // Each call launches a new collector in viewModelScope without cancelling earlier
            // ones, so repeated calls can have several flows writing claimsListState.
            claimsListUseCase.getAllClaims(Unit).collect {
                runWithSessionCheck(it) {
                    if (it.isSuccess) {
                        // hasLoaded is set only on success; a later error does not reset it, so it
                        // still reports that at least one successful load happened.
                        claimsListState = Resource.Ready(it.getOrNull()!!)
                        hasLoaded = true
                    }

                    it.exceptionOrNull()?.let {
                        claimsListState = Resource.Error(it)
                    }
                }
            }
        }
    }

    fun retryDetails() {
        retryDetailsEvent.post(Unit)
    }


    fun reloadClaims() {
        reloadEvent.post(Unit)
    }

    fun onBackPressed() {
        backPressedEvent.post(Unit)
    }

    fun openClaimDetails(fileNumber: String) {
        openDetailsEvent.post(fileNumber)
    }

    /** בקשה להתקשר ל-`claimsGlassOnlyNumber`. */
    fun callClaimsGlassOnly() {
        phoneCallEvent.post(claimsGlassOnlyNumber)
    }

    /** בקשה להתקשר ל-`claimsPhoneNumber`. */
    fun callClaimsPhone() {
        phoneCallEvent.post(claimsPhoneNumber)
    }

    /** בקשה לפתוח את מסך התביעות. */
    fun openClaims() {
        openClaimsEvent.post(Unit)
    }

}
