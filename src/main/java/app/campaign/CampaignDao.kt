/*
 * Declares storage operations for campaign models; reads come as a list stream and every write
 * returns a Flow of Int.
 */
package app.campaign

import kotlinx.coroutines.flow.Flow
import com.usabilla.sdk.ubform.sdk.campaign.model.CampaignModel

interface CampaignDao {

    fun observeCampaigns(): Flow<List<CampaignModel>>

    fun updateCampaigns(campaigns: List<CampaignModel>): Flow<Int>

    /**
     * Targets a single campaign by its id.
     */
    fun updateTimesShown(
        campaignId: String,
        timesShown: Int,
    ): Flow<Int>

    fun deleteCampaigns(campaigns: List<CampaignModel>): Flow<Int>

    fun deleteAll(): Flow<Int>
}
