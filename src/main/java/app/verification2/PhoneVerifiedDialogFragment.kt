package app.verification2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentPhoneVerifiedBinding
import com.cyrano.sense.verification.viewmodels.PhoneVerifiedFragmentViewModel

/**
 * Confirms that the phone number is verified; its button closes it and, with it, the verification
 * flow.
 */
class PhoneVerifiedDialogFragment : DialogFragment() {

    private lateinit var viewModel: PhoneVerifiedFragmentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[PhoneVerifiedFragmentViewModel::class.java]
        viewModel.repository.dismissEvents.observe(this) {
            dismiss()
            activity?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPhoneVerifiedBinding.inflate(inflater).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.setViewModel(viewModel)
        }.root
}
