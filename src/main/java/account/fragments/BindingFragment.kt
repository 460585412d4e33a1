package account.fragments

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A fragment that keeps the binding of its view: subclasses set [binding] when they inflate the
 * view, and it is released when the view is destroyed, so no view outlives it here.
 */
abstract class BindingFragment<B : ViewDataBinding> : Fragment() {

    /** The binding of the current view; null before the view is created and after it is destroyed. */
    protected var binding: B? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
