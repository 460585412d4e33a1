package app.dratetec

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.claims.FnolViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Preview of the photos of the damaged area being edited on a property claim (the claim state's
 * current area). Tapping a photo goes back to the step that opened the preview.
 */
class DamageImageFragment : Fragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the photos taken on the claim steps are seen here.
     */
    private val viewModelLazy: Lazy<FnolViewModel> = createViewModelLazy(FnolViewModel::class,
        ActivityViewModelStoreProvider(this),
        factoryProducer = { factory }
    )

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ScrollView(inflater.context).apply {
        addView(LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val photos = (view as ScrollView).getChildAt(0) as LinearLayout
        val viewModel = viewModelLazy.value
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    photos.removeAllViews()
                    state.damageImageMetaDataList.getOrNull(state.currentAreaIndex)?.uriList?.filterNotNull()?.forEach { uri ->
                        photos.addView(ImageView(requireContext()).apply {
                            adjustViewBounds = true
                            setImageURI(uri)
                            setOnClickListener { parentFragmentManager.popBackStack() }
                        })
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_PROPERTY_ID = "arg_property_id"
        private const val ARG_IS_EDITING = "arg_is_editing"

        fun newInstance(propertyId: String?, isEditing: Boolean): DamageImageFragment =
            DamageImageFragment().apply {
                arguments = bundleOf(ARG_PROPERTY_ID to propertyId, ARG_IS_EDITING to isEditing)
            }
    }
}
