/*
 * Captures GetRewardProgressResponse as the type argument of Ktor's internal TypeBase.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import com.cyrano.core.data.model.dto.reward.GetRewardProgressResponse
import io.ktor.client.call.TypeBase

internal class RewardProgressResponseType : TypeBase<GetRewardProgressResponse>()
