package app.rewards

import account.SessionManager
import analytics.AnalyticsEventsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.glide.Resource
import app.logout.LogoutViewModel
import app.model.EarnedReward
import app.model.EarnedRewardType
import app.model.RedeemReward
import app.model.RewardLink
import app.model.RewardPartner
import app.model.RewardStatus
import app.rewards2.RewardsSource
import app.viewmodel.SnackbarViewModel
import com.cyrano.sense.rewards.models.RedeemRewardData
import connectivity.ConnectivityMonitor
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uistate.UiStateModel

@RunWith(RobolectricTestRunner::class)
class RewardsViewModelTest {

    private fun <T> unused(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })

    @Test
    fun anOpenRewardAskedWithRefreshIsReadAgainNotRedeemed() {
        // What the model asks the repository for: true reads the reward's redemption, false redeems it.
        val readsRedeemed = mutableListOf<Boolean>()
        val rewards = object : RewardsSource {
            override fun getRewards() = MutableLiveData<Resource<List<EarnedReward>>>()
            override fun setLoading(loading: Boolean) {}
            override fun getRewardsList() = MutableLiveData<Pair<Resource<List<RewardPartner>>, Resource<RewardLink>>>()
            override fun getRewardsByCategory(categoryId: Int, loadAllRewardRecords: Boolean): LiveData<Resource<RedeemReward>> {
                readsRedeemed += loadAllRewardRecords
                return MutableLiveData()
            }
            override fun invalidate() {}
        }
        val uiState = UiStateModel(LogoutViewModel(unused(SessionManager::class.java)), SnackbarViewModel(), unused(ConnectivityMonitor::class.java)) {}
        val model = RewardsViewModel(rewards, uiState, unused(AnalyticsEventsTracker::class.java))
        model.rewardViewState.observeForever {}

        model.setRedeemReward(RedeemRewardData(201, EarnedRewardType.GIFT_CARD, RewardStatus.OPEN, 7), true)
        assertEquals(listOf(true), readsRedeemed)
    }
}
