package app.insurance.state

import app.cyrano.api.CoveragePeriod
import com.cyrano.core.data.model.dto.insurance.feature.PolicyDocument
import com.cyrano.core.data.model.dto.insurance.feature.UrlTextResponse

/**
 * What the policy details screen shows for one policy: its coverage period, its documents, and
 * for an auto policy the digital pink slip's terms text (activationRequest) and wallet button.
 */
data class PolicyDetailsState(
    val policyId: String,
    val isAutoPolicy: Boolean,
    val policyActivationStatus: CoveragePeriod,
    val documents: List<PolicyDocument>,
    val activationRequest: UrlTextResponse?,
)
