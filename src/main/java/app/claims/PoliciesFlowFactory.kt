/*
 * Creates a new MutableSharedFlow of policy lists with no replay and no buffer, so values emitted
 * while nothing collects are dropped.
 */
package app.claims

import com.cyrano.core.data.model.dto.insurance.PropertyInsurancePolicy
import kotlinx.coroutines.flow.MutableSharedFlow

object PoliciesFlowFactory : () -> MutableSharedFlow<List<PropertyInsurancePolicy>> {
    override fun invoke(): MutableSharedFlow<List<PropertyInsurancePolicy>> =
        MutableSharedFlow()
}
