/*
 * Registers the mapper instances used for leaderboard, user profile, reward, claim, trip and link
 * text data. Dagger resolves each binding by its return type, so the provider method names play no
 * part in lookup. Most providers are singletons, while three are unscoped. GroupLeaderboardMapper,
 * GroupLeaderboardResponseMapper and RewardProgressMapper are built from other mappers that are
 * also bound in this module.
 */
package app.di8

import app.mapper.GroupLeaderboardMapper
import app.mapper.GroupLeaderboardResponseMapper
import app.mapper.GroupMemberDataMapper
import app.mapper.GroupMemberMapper
import app.mapper.LeaderboardMapper
import app.mapper.UserMapper
import app.mapper.UserProfileDtoMapper
import app.mapper.UserProfileEntityMapper
import app.mapper.UserPublicProfileDtoMapper
import app.mapper.UserPublicProfileEntityMapper
import dagger.Module
import dagger.Provides
import mapper.ClaimListMapper
import mapper.InsuranceBillOverviewMapper
import mapper.InsuranceClaimDetailsMapper
import mapper.LinkTextMapper
import mapper.RewardProgressAmountMapper
import mapper.RewardProgressMapper
import mapper.RewardProgressRuleMapper
import mapper.RewardTypeMapper
import mapper.TripListMapper
import javax.inject.Singleton

@Module
object MapperModule {

    /**
     * This provider is unscoped, so every injection point gets a fresh
     * InsuranceBillOverviewMapper.
     */
    @Provides
    fun provideProgressMapper(): InsuranceBillOverviewMapper {
        return InsuranceBillOverviewMapper()
    }

    /**
     * The singleton keeps the GroupMemberMapper it received when it was first created.
     * GroupMemberMapper itself is unscoped, so other consumers get separate instances of it.
     */
    @Provides
    @Singleton
    fun provideMemberDetailMapper(memberMapper: GroupMemberMapper): GroupLeaderboardMapper {
        return GroupLeaderboardMapper(memberMapper)
    }

    /**
     * The singleton GroupMemberDataMapper from this module is shared with every other consumer of
     * that type.
     */
    @Provides
    @Singleton
    fun provideMemberSummaryMapper(memberMapper: GroupMemberDataMapper): GroupLeaderboardResponseMapper {
        return GroupLeaderboardResponseMapper(memberMapper)
    }

    @Provides
    @Singleton
    fun provideProgressAmountMapper(): RewardProgressAmountMapper {
        return RewardProgressAmountMapper()
    }

    @Provides
    @Singleton
    fun provideProgressStateMapper(): InsuranceClaimDetailsMapper {
        return InsuranceClaimDetailsMapper()
    }

    @Provides
    @Singleton
    fun provideProgressDetailMapper(): ClaimListMapper {
        return ClaimListMapper()
    }

    /**
     * This provider is unscoped, so each request creates a new GroupMemberMapper.
     */
    @Provides
    fun provideMemberMapper(): GroupMemberMapper {
        return GroupMemberMapper()
    }

    @Provides
    @Singleton
    fun provideMemberListMapper(): GroupMemberDataMapper {
        return GroupMemberDataMapper()
    }

    @Provides
    @Singleton
    fun provideMemberStatsMapper(): LeaderboardMapper {
        return LeaderboardMapper()
    }

    /**
     * Both dependencies are singletons provided below, so this mapper shares the same rule and
     * amount mapper instances with any other injected users.
     */
    @Provides
    @Singleton
    fun provideProgressRules(
        progressRuleMapper: RewardProgressRuleMapper,
        progressAmountMapper: RewardProgressAmountMapper
    ): RewardProgressMapper {
        return RewardProgressMapper(
            progressRuleMapper,
            progressAmountMapper
        )
    }

    @Provides
    @Singleton
    fun provideProgressHistoryMapper(): RewardTypeMapper {
        return RewardTypeMapper()
    }

    @Provides
    @Singleton
    fun provideProgressRuleMapper(): RewardProgressRuleMapper {
        return RewardProgressRuleMapper()
    }

    @Provides
    @Singleton
    fun provideProgressRewardMapper(): TripListMapper {
        return TripListMapper()
    }

    @Provides
    @Singleton
    fun provideMemberRoleMapper(): UserProfileEntityMapper {
        return UserProfileEntityMapper()
    }

    @Provides
    @Singleton
    fun provideMemberProfileMapper(): UserProfileDtoMapper {
        return UserProfileDtoMapper()
    }

    @Provides
    @Singleton
    fun provideMemberAvatarMapper(): UserPublicProfileEntityMapper {
        return UserPublicProfileEntityMapper()
    }

    @Provides
    @Singleton
    fun provideMemberStatusMapper(): UserPublicProfileDtoMapper {
        return UserPublicProfileDtoMapper()
    }

    /**
     * This provider is unscoped, so each injection gets its own LinkTextMapper.
     */
    @Provides
    fun provideProgressTimelineMapper(): LinkTextMapper {
        return LinkTextMapper()
    }

    @Provides
    @Singleton
    fun provideMemberGroupMapper(): UserMapper {
        return UserMapper()
    }

}
