package app.campaign

import kotlinx.coroutines.flow.Flow
import model.Campaign

/**
 * Campaign storage; every call returns a Flow, so work runs only when collected.
 */
interface CampaignDao {

    fun observeCampaigns(): Flow<List<Campaign>>

    fun updateCampaigns(campaigns: List<Campaign>): Flow<Int>

    /**
     * Sets the shown count for the campaign with this id.
     */
    fun updateTimesShown(
        campaignId: String,
        timesShown: Int,
    ): Flow<Int>

    fun deleteCampaigns(campaigns: List<Campaign>): Flow<Int>

    fun deleteAll(): Flow<Int>
}
