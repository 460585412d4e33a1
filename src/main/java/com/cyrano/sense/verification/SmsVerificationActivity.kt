package com.cyrano.sense.verification

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.PhoneNumberVerificationFragmentBinding
import app.glide.DialogUtils
import app.navigation3.FragmentNavigator2
import app.verification2.CodeVerificationFragment
import com.cyrano.sense.verification.viewmodels.PhoneNumberVerificationFragmentViewModel
import com.google.android.material.snackbar.Snackbar
import com.services.onlia.sense.R
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Adds, changes or deletes the user's phone number (opened from the personal details): the number
 * screen on PhoneNumberVerificationFragmentViewModel; once the backend has sent a code to the
 * number, the code screen (CodeVerificationFragment) on top of it. Deleting the number, or going
 * back, closes the activity.
 */
class SmsVerificationActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: PhoneNumberVerificationFragmentViewModel

    private lateinit var binding: PhoneNumberVerificationFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[PhoneNumberVerificationFragmentViewModel::class.java]
        binding = PhoneNumberVerificationFragmentBinding.inflate(layoutInflater, null, false)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        setContentView(binding.root)

        binding.continueButton.setOnClickListener { viewModel.requestVerificationCode(viewModel.phoneNumber) }
        binding.infoView.setButtonClickListener { viewModel.requestVerificationCode(viewModel.phoneNumber) }

        // The backend sent a code to the number: the code screen takes over.
        viewModel.validatedPhoneEventsLiveData.observe(this) { (phoneNumber, result) ->
            FragmentNavigator2
                .beginReplace(supportFragmentManager, CodeVerificationFragment.newInstance(phoneNumber, result),
                    "fragment_code_verification_tag", android.R.id.content)
                .addToBackStack()
                .setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out)
                .commit()
        }
        viewModel.snackbarEventsLiveData.observe(this) { message ->
            Snackbar.make(binding.root, message.message, Snackbar.LENGTH_LONG).show()
        }
        // The delete icon asks first; the callback deletes the number at the backend.
        viewModel.verifyEventsLiveData.observe(this) { event ->
            DialogUtils.showTwoButtonDialog(
                this,
                R.string.delete_phone_number_dialog_title,
                R.string.delete_phone_number_dialog_message,
                R.string.confirm,
                R.string.cancel,
                true,
                event.callback
            )
        }
        // Dismissed when the number is deleted and when the toolbar's back is tapped.
        viewModel.verificationDisposer.dismissEvents.observe(this) { finish() }
    }
}
