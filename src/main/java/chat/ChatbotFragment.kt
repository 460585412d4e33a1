/*
 * Shows the chatbot conversation: questions go to ChatViewModel, and messages from its uiEvents
 * are appended to an injected adapter and scrolled into view. Injection in onAttach must run
 * first, because the factory, adapter and back-press dispatcher are used while the view is built.
 * Each view registers with the dispatcher and unregisters on teardown, trimming placeholders from
 * the adapter. A brand flag, set only when phone-state permission is granted, is passed to the
 * insurance-link check.
 */
package chat

import analytics.BackPressedDispatcher
import analytics.BackPressedListener
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat2.ChatViewModel
import app.chatbot.ChatMessage
import app.databinding.ChatbotBinding
import app.glide.setOnRightDrawableClick
import app.time.getThemeColor
import app.time.observeFlow
import com.services.onlia.sense.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class ChatbotFragment : Fragment(), BackPressedListener {
    /**
     * Scoped to this fragment's own store; the factory is read lazily, so the first access must
     * come after injection in onAttach.
     */
    private val viewModel: ChatViewModel by createViewModelLazy(
        ChatViewModel::class,
        { viewModelStore },
        factoryProducer = { viewModelFactory })

    @Inject
    public lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    public lateinit var backPressedClient: BackPressedDispatcher

    /**
     * Held by the fragment rather than the view, so its messages outlive a destroyed view and are
     * trimmed in onDestroyView.
     */
    @Inject
    public lateinit var messageListAdapter: ChatMessageAdapter
    private lateinit var binding: ChatbotBinding
    private var isSpecialDevice: Boolean = false

    private val requestPermission: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGoodDevice ->
            if (isGoodDevice) {
                val deviceModel = Build.BRAND
                Timber.d("The device model is ${deviceModel}")
                isSpecialDevice = (deviceModel == "Huawei" || deviceModel == "OnePlus")
            }
        }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach so every injected field is set before any later lifecycle
        // callback reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = ChatbotBinding.inflate(inflater)
        binding.closeButton.setOnClickListener { closeActivity(it) }

        binding.queryInput.setOnRightDrawableClick { chatbotInputText ->
            viewModel.askQuestion(chatbotInputText)
        }
        val list = binding.chatMessageList
        messageListAdapter.apply {
            setColorIdProvider {
                requireContext().getThemeColor(
                    R.attr.magenta2,
                )
            }
            // Passes both the message and its position so the view model can remove that entry.
            setDialogClickListener { message, position ->
                viewModel.removeDialogMessage(message, position)
            }
        }
        list.adapter = messageListAdapter
        val llm = LinearLayoutManager(requireContext())
        // Items stack from the bottom, so a short conversation sits next to the input rather than
        // at the top.
        llm.stackFromEnd = true
        list.layoutManager = llm
        // When focus moves onto the message list, the soft keyboard is hidden.
        list.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> hideKeyboardOnFocus(list, v, hasFocus) }
        AppCompatResources.getColorStateList(
            requireContext(),
            R.color.chatbot_textbox_outline,
        )?.let {
            binding.queryLayout.setBoxStrokeColorStateList(it)
        }
        // Registered once per created view and removed in onDestroyView, so registration follows
        // the view's lifetime.
        backPressedClient.addListener(this)
        return binding.root.apply {
            setOnKeyListener { view, keyCode, event ->
                shouldPassKeyEvent(
                    view, keyCode, event,
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A single item that is a placeholder causes a full clear; in any other state only
        // removeTrailingPlaceholder is called.
        if (messageListAdapter.itemCount == 1 && messageListAdapter.firstIsPlaceholder()) {
            messageListAdapter.clearMessages()
        } else {
            messageListAdapter.removeTrailingPlaceholder()
        }
        backPressedClient.removeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.uiEvents.observeFlow(viewLifecycleOwner) {handleNewMessage(it)}
        // Runs on every view creation, so the permission and brand are checked again each time the
        // view is rebuilt.
        refreshDeviceFlag()
    }

    override fun onBackPressed(): Boolean {
        requireActivity().finish()
        return true
    }

    private fun refreshDeviceFlag() {
        val permission = Manifest.permission.READ_PHONE_STATE
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                permission,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val deviceModel = Build.BRAND
            Timber.d("The device model is ${deviceModel}")
            isSpecialDevice = (deviceModel == "Huawei" || deviceModel == "OnePlus")
        }
        // Called whether or not the permission is granted; without it the flag keeps its previous
        // value, which is false on first use.
        viewModel.checkInsuranceLink(isSpecialDevice)
    }

    private fun hideKeyboardOnFocus(list: RecyclerView, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            val imm = list.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
            imm.hideSoftInputFromWindow(list.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun closeActivity(view: View) {
        requireActivity().finish()
    }

    // Consumes every key event except the back key press.
    private fun shouldPassKeyEvent(view: View, keyCode: Int, event: KeyEvent): Boolean =
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the back key's ACTION_DOWN returns false; its ACTION_UP and every other key
            // return true.
            false
        } else
            true

    private fun handleNewMessage(newMessage: ChatMessage) = messageListAdapter.apply {
        addMessage(newMessage)
        // Scrolls after each appended message so the newest one comes into view; messages arrive
        // from uiEvents observed in onViewCreated.
        binding.chatMessageList.smoothScrollToPosition(itemCount)
    }
}
