package app.about

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import app.databinding.SupportFragmentBinding
import app.di.factories.SupportViewModel
import logging.EventLogger
import app.debug.DebugPreferences
import app.navigation3.FragmentNavigator2
import user.UserRepository

@StabilityInferred(parameters = 0)
class FeedbackFragment :  Fragment() {
    @Inject lateinit var factory: ViewModelProvider.Factory
    @Inject lateinit var debugPreferences: DebugPreferences
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var loggingManager: EventLogger

    private lateinit var binding: SupportFragmentBinding
    private lateinit var viewModel: SupportViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before the fragment
        // restores any state that might read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model survives configuration changes and is reused
        // when the view is rebuilt.
        viewModel = ViewModelProvider(this, factory).get(SupportViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SupportFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout binds to this view model, so the binding must already be inflated in
        // onCreateView.
        binding.viewModel = viewModel

        // Observers use viewLifecycleOwner so they are dropped when the view is destroyed and not
        // added twice when it is recreated.
        viewModel.emailResultObserver.observe(viewLifecycleOwner) { result ->
            composeEmail(result.email, result.subject, result.body, result.logFile)
        }
        // Any debugInfo emission pops the whole back stack of the parent fragment manager.
        viewModel.debugInfo.observe(viewLifecycleOwner) { showSuccess() }
    }

    private fun composeEmail(email: String, subject: String, text: String, logFile: Uri?) {
        // ACTION_SEND carries the attachment; its selector, ACTION_SENDTO with a bare mailto URI,
        // limits the chooser to email apps; recipients go in EXTRA_EMAIL instead of the URI.
        val intent = Intent(Intent.ACTION_SEND).apply {
            // Only email apps should handle this
            selector = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
            // The attachment is added only when a log file exists, so the mail can still be sent
            // without one; the app's file provider serves it and the grant lets the email app read it.
            if (logFile != null) putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.provider", logFile.toFile())
            )
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // The subject doubles as the chooser title.
        startActivity(Intent.createChooser(intent, subject))
    }

    private fun showSuccess() {
        FragmentNavigator2.popAll(parentFragmentManager)
    }
}
