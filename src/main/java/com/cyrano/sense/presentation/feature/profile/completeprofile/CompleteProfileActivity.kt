package com.cyrano.sense.presentation.feature.profile.completeprofile

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.BaseProfileBinding
import com.google.android.material.snackbar.Snackbar
import completeprofile.CompleteProfileViewModel
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Asks for the driver's licence type, licence year, gender and birth year, and saves them as the
 * user's public profile. The view model loads the stored profile first; each field is picked from
 * a list dialog. Once saved, the activity finishes with result code 200, which its caller
 * (TripsContentFragment, started for a result) checks.
 */
class CompleteProfileActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: CompleteProfileViewModel
    private lateinit var binding: BaseProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[CompleteProfileViewModel::class.java]
        binding = BaseProfileBinding.inflate(layoutInflater, null, false)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.registerButton.setOnClickListener {
            viewModel.submitProfile(
                viewModel.getLicenseType().value.orEmpty(),
                viewModel.getLicenseYear().value.orEmpty(),
                viewModel.getGender().value.orEmpty(),
                viewModel.getBirthYear().value.orEmpty()
            )
        }

        viewModel.getLoadingEvent().observe(this) { loading ->
            binding.registerButton.isEnabled = !loading
        }
        viewModel.getCompletionEvent().observe(this) { completed ->
            if (completed) {
                setResult(200)
                finish()
            }
        }
        viewModel.getSingleChoiceDialogEvent().observe(this) { (titleRes, optionsRes, onPicked) ->
            val options = resources.getStringArray(optionsRes)
            AlertDialog.Builder(this)
                .setTitle(titleRes)
                .setItems(options) { _, which -> onPicked(options[which]) }
                .show()
        }
        viewModel.getYearDialogEvent().observe(this) { (titleRes, years, onPicked) ->
            AlertDialog.Builder(this)
                .setTitle(titleRes)
                .setItems(years) { _, which -> onPicked(years[which]) }
                .show()
        }
        viewModel.getErrorDialogEvent().observe(this) { (titleRes, messageRes, buttonRes) ->
            AlertDialog.Builder(this)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(buttonRes, null)
                .show()
        }
        viewModel.getSnackbarEvent().observe(this) { message ->
            Snackbar.make(binding.root, message.snackTextId, message.duration).apply {
                message.actionListener?.let { action -> setAction(message.actionTextId) { action() } }
            }.show()
        }
    }
}
