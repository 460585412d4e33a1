/*
 * Lets subclasses expose a chatbot-open event: a click launches a coroutine in the view model
 * scope that emits Unit on a shared flow that screens collect.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel : app.viewmodel.ObservableViewModel() {

    /**
     * Created with no replay or buffer, so an emit made while nothing collects is lost.
     */
    private val _openChatbotFlow by lazy { MutableSharedFlow<Unit>() }

    open val openChatbotEvent: SharedFlow<Unit> = _openChatbotFlow.asSharedFlow()

    fun onChatbotIconClick() {
        viewModelScope.launch {
            _openChatbotFlow.emit(Unit)
        }
    }

}
