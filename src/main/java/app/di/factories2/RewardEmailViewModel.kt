/*
 * Runs a two-step reward email flow: register an address, then verify a code for it, reporting
 * each stage through the ViewStateHandler and one-shot SharedFlow events. registerEmail stores the
 * address and collects the register use case's results; verifyCode collects the verify use case's
 * results and, on success, writes the stored address into the current user. Because storedEmail
 * links the two steps, registerEmail must be called before a verification succeeds. Failures
 * render an Error state, and verification failures can also trigger a retry event.
 */
package app.di.factories2

import androidx.lifecycle.viewModelScope
import app.reward2.RegisterEmailUseCase
import app.reward2.VerifyEmailUseCase
import app.viewmodel.BaseViewModel
import com.cyrano.sense.presentation.customview.RewardEmailVerificationView.VerifyEmailMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.viewstate.ViewState
import app.viewstate.ViewStateHandler
import user.UserRepository

class RewardEmailViewModel(
    private val userRepository: UserRepository,
    private val registerRewardEmailUseCase: RegisterEmailUseCase,
    private val verifyRewardEmailUseCase: VerifyEmailUseCase,
    val viewStateHandler: ViewStateHandler,
) : BaseViewModel() {

    /**
     * These flows have no replay or extra buffer, so an event emitted while nothing collects is
     * lost, and emit suspends until every current collector has taken it.
     */
    private val registrationFlow by lazy { MutableSharedFlow<Unit>() }
    private val emailModeFlow by lazy { MutableSharedFlow<Pair<VerifyEmailMode, String>>(replay = 0) }
    private val retryFlow by lazy { MutableSharedFlow<Unit>() }
    private val verifiedFlow by lazy { MutableSharedFlow<Unit>() }

    val registrationEvents: SharedFlow<Unit> = registrationFlow
    val emailModeEvents: SharedFlow<Pair<VerifyEmailMode, String>> = emailModeFlow
    val retryEvents: SharedFlow<Unit> = retryFlow
    val verifiedEvents: SharedFlow<Unit> = verifiedFlow

    private lateinit var storedEmail: String

    init {
        // ViewModel이 생성될 때 로딩 상태 표시
        viewModelScope.launch {
            viewStateHandler.initialize(true, ViewState.LoadingAction)
        }
    }

    /**
     * 등록 결과를 받는 collector
     */
    private inner class RegisterResultCollector : FlowCollector<Result<Boolean>> {
        override suspend fun emit(value: Result<Boolean>) {
            // Success leaves loading with LoadingEvent before signalling, so collectors of
            // registrationEvents react after the loading state ends.
            value.onSuccess {
                viewStateHandler.render(ViewState.LoadingEvent)
                registrationFlow.emit(Unit)
            }
            value.onFailure {
                viewStateHandler.render(ViewState.Error(it))
            }
        }
    }

    fun registerEmail(email: String) {
        // The address is stored before the launch, so it is kept even when registration fails and
        // can be reused by resendRegistration.
        storedEmail = email
        viewModelScope.launch {
            viewStateHandler.render(ViewState.LoadingAction)
            registerRewardEmailUseCase.registerEmail(email).collect(RegisterResultCollector())
        }
    }

    fun resendRegistration() {
        // Calling this before any registerEmail call does nothing.
        if (::storedEmail.isInitialized) {
            registerEmail(storedEmail)
        }
    }

    private fun requestRetry() {
        viewModelScope.launch {
            retryFlow.emit(Unit)
        }
    }

    fun notifyEmailMode(isUpdate: Boolean, registeredRewardEmail: String) {
        viewModelScope.launch {
            delay(5) // 모드 전달 전 잠시 대기
            val emailMode = if (isUpdate) VerifyEmailMode.MODE_UPDATE else VerifyEmailMode.MODE_REGISTER
            // The pair carries the chosen mode together with the already registered address.
            emailModeFlow.emit(emailMode to registeredRewardEmail)
            viewStateHandler.render(ViewState.LoadingEvent)
        }
    }

    fun verifyCode(code: String) {
        viewModelScope.launch {
            viewStateHandler.render(ViewState.LoadingAction)
            verifyRewardEmailUseCase.verifyEmail(code).collect(VerifyResultCollector())
        }
    }

    private inner class VerifyResultCollector : FlowCollector<Result<Boolean>> {
        override suspend fun emit(value: Result<Boolean>) {
            value.onSuccess {
                // 인증된 이메일을 사용자 정보에 저장
                val user = userRepository.getCurrentUser().apply {
                    // storedEmail holds the last address passed to registerEmail, and that is what
                    // is saved on the user.
                    setToken(storedEmail)
                }
                userRepository.saveUser(user)
                viewStateHandler.render(ViewState.LoadingEvent)
                verifiedFlow.emit(Unit)
            }
            value.onFailure {
                // When the user handles the error, the callback emits on retryEvents.
                viewStateHandler.render(
                    ViewState.Error(it),
                    onUserHandledError = { requestRetry() }
                )
            }
        }
    }
}
