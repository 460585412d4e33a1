/*
 * Loads a user's earned rewards, the partner rewards catalogue and redemption results from a
 * remote backend manager, and exposes each as LiveData of Resource states. A single refresh
 * trigger drives the two list streams: setLoading fires it, and each stream re-runs its fetch on
 * every firing through switchMap. The trigger starts with no value, so neither list loads until
 * setLoading is first called. Redemption calls run once per call, outside the trigger. Redeeming
 * resets the refresh clock so the next setLoading fetches again.
 */
package app.rewards2

import android.annotation.SuppressLint
import androidx.collection.LruCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.glide.Resource
import app.model.EarnedReward
import app.model.EarnedRewardType
import app.model.RedeemReward
import app.model.Reward
import app.model.RewardLink
import app.model.RewardPartner
import app.model.RewardStatus
import app.model.RewardUrl
import app.time.TimeFormatter
import com.cyrano.core.data.model.dto.reward.RewardProgress
import com.cyrano.core.data.model.dto.reward.rewardTypeFromString
import com.cyrano.sense.data.model.network.exceptions.rewards.GetRewardsException
import com.cyrano.sense.datarepository.remote.manager.RewardsBackendManager
import java.util.concurrent.TimeUnit
import timber.log.Timber

class RewardsRepository(
    private val backendManager: RewardsBackendManager,
    private val dateTimeHelper: TimeFormatter
) : RewardsSource {
    /**
     * Time of the last fired refresh. Zero means never refreshed or invalidated, which makes
     * isStale true.
     */
    private var lastRefreshMillis = 0L
    /**
     * Each value set here makes every switchMap observer in getRewards and getRewardsList fetch
     * again.
     */
    private val refreshTrigger = MutableLiveData<Unit>()
    /**
     * Holds up to 20 entries. In this class it is only cleared, at the start of each partner list
     * fetch.
     */
    private val rewardCache = LruCache<Int, RewardProgress>(20)

    /**
     * Setting value requires the main thread, unlike the postValue calls in the fetch methods. A
     * forced call refreshes even inside the 15-minute window.
     */
    override fun setLoading(force: Boolean) {
        if (force || isStale()) {
            refreshTrigger.value = Unit
            // The time is recorded when the refresh fires, not when it finishes. A failed fetch
            // still suppresses non-forced refreshes for the next 15 minutes.
            lastRefreshMillis = dateTimeHelper.now().millis
        }
    }

    @SuppressLint("RxLeakedSubscription")
    override fun getRewards(): LiveData<Resource<List<EarnedReward>>> {
        // One LiveData shared across refreshes, so earlier data stays visible while loading
        val walletList = MutableLiveData<Resource<List<EarnedReward>>>()
        return refreshTrigger.switchMap {
            fetchEarnedRewards(walletList)
        }
    }

    /**
     * For already-redeemed rewards, it only reads the stored redemption. Otherwise it resets the
     * refresh clock and then redeems. Either way the result arrives on a new LiveData that first
     * shows loading.
     */
    @SuppressLint("RxLeakedSubscription", "CheckResult")
    override fun getRewardsByCategory(
        rewardId: Int,
        redeemed: Boolean
    ): LiveData<Resource<RedeemReward>> {
        val redeemStatus: MutableLiveData<Resource<RedeemReward>> = MutableLiveData()
        redeemStatus.postValue(Resource.loading(null))
        (if (redeemed) backendManager.getRedeemedReward(rewardId)
        else invalidate().run { backendManager.redeemReward(rewardId) }).subscribe({ response ->
            if (!response.isStatusOk) {
                redeemStatus.postValue(Resource.error(GetRewardsException(response.errorMessage), null))
                return@subscribe
            }

            redeemStatus.postValue(
                Resource.success(
                    with(response.redeemRewardGet) {
                        // Inside with, this.rewardId is the response's id, not the rewardId
                        // parameter.
                        RedeemReward(this.rewardId, daysLeft, securityAnswer)
                    }
                )
            )
        }) { redeemStatus.postValue(Resource.error(it, null)) }
        return redeemStatus
    }



    @SuppressLint("RxLeakedSubscription")
    override fun getRewardsList(): LiveData<Pair<Resource<List<RewardPartner>>, Resource<RewardLink>>> {
        val rewardsList = MutableLiveData<Pair<Resource<List<RewardPartner>>, Resource<RewardLink>>>()
        return refreshTrigger.switchMap {
            fetchRewardsList(rewardsList)
        }
    }

    private fun fetchRewardsList(
        rewardsList: MutableLiveData<Pair<Resource<List<RewardPartner>>, Resource<RewardLink>>>
    ) = rewardsList.apply {
        // Clears cached progress before a new catalogue arrives.
        rewardCache.evictAll()
        // Keeps the previous partners and link as loading data so the screen does not blank out
        // during a refresh.
        postValue(
            Pair(
                Resource.loading(value?.first?.data),
                Resource.loading(value?.second?.data)
            )
        )
        // Both a non-OK status and a thrown error post errors for both halves of the pair. Each
        // error keeps whatever data was last shown.
        backendManager.getRewardsList().subscribe({ response ->
            if (!response.isStatusOk) {
                postValue(
                    Pair(
                        Resource.error(GetRewardsException(response.errorMessage), value?.first?.data),
                        Resource.error(GetRewardsException(response.errorMessage), value?.second?.data)
                    )
                )
                return@subscribe
            }

            val partnerList = response.partners.map { partnerGet ->
                with(partnerGet) {
                    RewardPartner(
                        id,
                        getColorInt(),
                        name,
                        rewards.map { rewardGet ->
                            with(rewardGet) {
                                // Missing image URLs become empty strings so the model never holds
                                // null.
                                Reward(
                                    rewardId,
                                    rewardTypeFromString(rewardType),
                                    title,
                                    subtitle,
                                    backgroundImageUrl ?: "",
                                    logoUrl ?: ""
                                )
                            }
                        }
                    )
                }
            }
            val rewardsLink = with(response.rewardLink) {
                RewardLink(
                    type,
                    linkText,
                    urls.map {
                        with(it) {
                            RewardUrl(
                                id,
                                urlText,
                                url
                            )
                        }
                    }
                )
            }

            // Partners and link are published together in one value, so observers never see one
            // updated without the other.
            postValue(
                Pair(
                    Resource.success(partnerList),
                    Resource.success(rewardsLink)
                )
            )
        }) {
            Timber.w(it)
            postValue(
                Pair(
                    Resource.error(it, value?.first?.data),
                    Resource.error(it, value?.second?.data)
                )
            )
        }
    }

    /**
     * Reuses the caller's shared LiveData, so value still holds the previous list when loading or
     * an error is posted.
     */
    private fun fetchEarnedRewards(walletList: MutableLiveData<Resource<List<EarnedReward>>>) =
        walletList.apply {
            postValue(Resource.loading(value?.data))
            backendManager.getEarnedRewards().subscribe({ response ->
                if (!response.isStatusOk) {
                    postValue(Resource.error(GetRewardsException(response.errorMessage), value?.data))
                    return@subscribe
                }

                val earnedRewardsList = response.earnedRewards.map { earnedRewardGet ->
                    with(earnedRewardGet) {
                        // Status and type ids are 1-based positions in the enum declarations. For
                        // example, statusId 1 selects the first RewardStatus constant.
                        EarnedReward(
                            rewardId,
                            trackingId,
                            name,
                            backgroundImageUrl ?: "",
                            getColorInt(),
                            amount,
                            dateTimeHelper.parseIsoDateTime(earnedDate),
                            dateTimeHelper.parseIsoDateTime(statusDate),
                            expirationDate?.let {dateTimeHelper.parseIsoDateTime(it) },
                            RewardStatus.values()[statusId - 1],
                            EarnedRewardType.values()[rewardTypeId - 1]
                        )
                    }
                }
                postValue(Resource.success(earnedRewardsList))
            }) {
                Timber.w(it)
                postValue(Resource.error(it, value?.data))
            }
        }


    /**
     * The comparison is strict. With a last refresh at 1,000,000 ms, a check at 1,900,000 ms (a
     * difference of exactly 900,000) is not stale, but one at 1,900,001 ms is.
     */
    private fun isStale() = (dateTimeHelper.now().millis - lastRefreshMillis) > REFRESH_INTERVAL_MS

    /**
     * Resetting to zero makes the next setLoading(false) refresh, whatever the time.
     */
    override fun invalidate() {
        lastRefreshMillis = 0
    }

    companion object {
        /**
         * 15 minutes, which is 900,000 ms.
         */
        private val REFRESH_INTERVAL_MS = TimeUnit.MINUTES.toMillis(15)
    }
}
