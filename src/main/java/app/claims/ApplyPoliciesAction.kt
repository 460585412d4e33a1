/*
 * Deferred action that, when invoked, hands its fixed list of policies to the view model's
 * emitPolicies.
 */
package app.claims

import com.cyrano.core.data.model.dto.insurance.PropertyInsurancePolicy

/**
 * Sets policies
 */
internal class ApplyPoliciesAction (private val viewModel: FnolViewModel, private val policies: List<PropertyInsurancePolicy>):
    () -> Unit {

    override fun invoke() {
        viewModel.emitPolicies(policies)
    }
}
