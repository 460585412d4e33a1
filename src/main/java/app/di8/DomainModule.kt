/*
 * Tells Dagger how to build the use cases, fetchers and flow providers for the claims, insurance,
 * leaderboard, profile, reward, trip and settings features. Each one is built from the shared
 * ApiRepository, which is the imported ApiService under another name, and a few also take a mapper
 * from the graph. Dagger picks a provider by its return type, so method names are free to differ
 * from what they return, but two providers of one type in a component would clash at compile time.
 * Providers marked @Singleton hand every injection point in the scoped component one shared
 * instance, and the rest build a new one on each request.
 */
package app.di8

import app.api.ApiService as ApiRepository
import app.claims2.AutoPoliciesUseCase
import app.claims2.CreateFnolUseCase
import app.claims2.DocumentUploadUseCase
import app.claims2.ForwardClaimEmailUseCase
import app.claims2.PhotoUploadUseCase
import app.claims2.PolicyListUseCase
import app.claims2.RetryUseCase
import app.claims2.SubmitClaimUseCase
import app.claims2.UpdateClaimUseCase
import app.claims2.UploadClaimDocumentsUseCase
import app.claims2.UploadUseCase
import app.obvoza.DeletePropertyDocumentsUseCase
import app.obvoza.FetchContractorsUseCase
import app.dratetec.UploadFnolAttachmentUseCase as FnolClaimUseCase
import app.dratetec.UploadReceiptsUseCase as FnolPhotoUseCase
import app.insurance2.AllClaimsUseCase
import app.insurance2.AutoPolicyFlowProvider
import app.insurance2.AutoPolicyStatusFetcher
import app.insurance2.CashbackHistoryUseCase
import app.insurance2.ClaimDetailsUseCase
import app.insurance2.CreditCardUpdateUseCase
import app.insurance2.DocumentBytesFlow
import app.insurance2.EftUpdateUseCase
import app.insurance2.InsuranceConnectStatusFetcher
import app.insurance2.InsuranceConnectStatusLoader
import app.insurance2.InsuranceInfoUrlFetcher
import app.insurance2.InsuranceLoginFlowProvider
import app.insurance2.InsuranceLoginUseCase
import app.insurance2.InsurancePolicyConnector
import app.insurance2.InsuranceRemoveUseCase
import app.insurance2.PayBalanceUseCase
import app.insurance2.PaymentUrlProvider
import app.insurance2.PolicyDocumentFetcher
import app.insurance2.PolicyDocumentsFlow
import app.insurance2.PolicyListFetcher
import app.insurance2.PolicyPairConnector
import app.insurance2.PolicyStatusFlowProvider
import app.insurance2.UrlTextFlow
import app.insurance2.UserIdFlow
import app.leaderboard.usecase.CreateGroupLeaderboardUseCase
import app.leaderboard.usecase.DeleteGroupUseCase
import app.leaderboard.usecase.GetBillOverviewUseCase
import app.leaderboard.usecase.GetGroupColorsUseCase
import app.leaderboard.usecase.GetGroupDetailsUseCase
import app.leaderboard.usecase.GetGroupLeaderboardMembersUseCase
import app.leaderboard.usecase.GetLeaderboardsUseCase
import app.leaderboard.usecase.RequestByIdUseCase
import app.leaderboard.usecase.RequestByPairUseCase
import app.leaderboard.usecase.UpdateGroupUseCase
import app.leaderboard.usecase.UpdateUseCase
import app.profile.GetUserProfileUseCase
import app.profile.GetUserPublicProfileUseCase
import app.profile.UpdateUserProfileUseCase
import app.result2.CardTypeDetector
import app.reward2.CashbackDonationUseCase
import app.reward2.RegisterEmailUseCase
import app.reward2.RewardProgressUseCase
import app.reward2.RewardRepositoryHolder
import app.reward2.VerifyEmailUseCase
import app.trip.usecase.TripUseCase
import app.verification.VerificationStatusProvider
import data.settings.NotificationSettingsFetcher
import data.settings.NotificationSettingsUpdater
import data.settings.WelveLioFetcher
import dagger.Module
import dagger.Provides
import mapper.ClaimListMapper
import mapper.InsuranceBillOverviewMapper
import mapper.InsuranceClaimDetailsMapper
import mapper.LinkTextMapper
import mapper.RewardProgressMapper
import mapper.TripListMapper
import javax.inject.Singleton

/**
 * Declared as an object, so Dagger calls these providers without creating a module instance, and
 * the module itself holds no fields.
 */
@Module
object DomainModule {

    /**
     * Singleton scope means the first request builds the use case around the repository, and every
     * later request in the component reuses that same object.
     */
    @Provides
    @Singleton
    fun provideGetGroupColorsUseCase(repository: ApiRepository): GetGroupColorsUseCase = GetGroupColorsUseCase(repository = repository)

    /**
     * The mapper is passed by position ahead of the named repository argument, so it binds to the
     * first constructor parameter of GetBillOverviewUseCase, and that parameter must accept an
     * InsuranceBillOverviewMapper.
     */
    @Provides
    @Singleton
    fun provideBillOverviewUseCase(repository: ApiRepository, billOverviewDataMapper: InsuranceBillOverviewMapper):
            GetBillOverviewUseCase = GetBillOverviewUseCase(billOverviewDataMapper, repository = repository)

    @Provides
    @Singleton
    fun providePolicyDocumentFetcher(repository: ApiRepository): PolicyDocumentFetcher = PolicyDocumentFetcher(repository = repository)

    /**
     * Bound by its return type PaymentUrlProvider, not by the method name. The LinkTextMapper goes
     * in by position as the first constructor argument.
     */
    @Provides
    @Singleton
    fun provideTermsUrlUseCase(
        termsUrlDataMapper: LinkTextMapper,
        repository: ApiRepository
    ): PaymentUrlProvider = PaymentUrlProvider(termsUrlDataMapper, repository = repository)

    @Provides
    @Singleton
    fun providePolicyDocumentsFlow(repository: ApiRepository): PolicyDocumentsFlow = PolicyDocumentsFlow(repository = repository)

    @Provides
    @Singleton
    fun providePolicyPairConnector(repository: ApiRepository): PolicyPairConnector = PolicyPairConnector(repository = repository)

    /**
     * Named arguments tie the repository and the TripListMapper to their parameters, so reordering
     * the constructor's parameters would not swap them.
     */
    @Provides
    @Singleton
    fun provideTripUseCase(repository: ApiRepository, tripDataMapper: TripListMapper)
    : TripUseCase = TripUseCase(repository = repository, tripDataMapper = tripDataMapper)

    /**
     * One GetLeaderboardsUseCase per component, shared by every screen that injects it.
     */
    @Provides
    @Singleton
    fun provideGetLeaderboardsUseCase(repository: ApiRepository): GetLeaderboardsUseCase = GetLeaderboardsUseCase(repository = repository)

    /**
     * Unscoped, so each injection point gets its own fetcher and nothing held inside one instance
     * is seen by another.
     */
    @Provides
    fun provideNotificationSettingsFetcher(repository: ApiRepository): NotificationSettingsFetcher = NotificationSettingsFetcher(repository = repository)

    @Provides
    @Singleton
    fun provideGetUserProfileUseCase(repository: ApiRepository): GetUserProfileUseCase = GetUserProfileUseCase(repository = repository)

    @Provides
    @Singleton
    fun provideGetGroupDetailsUseCase(repository: ApiRepository): GetGroupDetailsUseCase = GetGroupDetailsUseCase(repository = repository)

    /**
     * Singleton built over the same repository as InsuranceConnectStatusLoader below, but as a
     * separate object of a separate type.
     */
    @Provides
    @Singleton
    fun provideInsuranceConnectStatusFetcher(repository: ApiRepository): InsuranceConnectStatusFetcher =
        InsuranceConnectStatusFetcher(repository = repository)

    @Provides
    @Singleton
    fun provideInsuranceLoginFlowProvider(repository: ApiRepository): InsuranceLoginFlowProvider = InsuranceLoginFlowProvider(repository = repository)

    @Provides
    @Singleton
    fun provideInsuranceConnectStatusLoader(repository: ApiRepository): InsuranceConnectStatusLoader =
        InsuranceConnectStatusLoader(repository = repository)

    @Provides
    @Singleton
    fun provideInsurancePolicyConnector(repository: ApiRepository): InsurancePolicyConnector = InsurancePolicyConnector(repository = repository)

    @Provides
    @Singleton
    fun provideAutoPolicyFlowProvider(repository: ApiRepository): AutoPolicyFlowProvider = AutoPolicyFlowProvider(repository = repository)

    @Provides
    @Singleton
    fun provideInsuranceLoginUseCase(repository: ApiRepository): InsuranceLoginUseCase = InsuranceLoginUseCase(repository = repository)

    @Provides
    @Singleton
    fun provideInsuranceInfoUrlFetcher(repository: ApiRepository): InsuranceInfoUrlFetcher = InsuranceInfoUrlFetcher(repository = repository)

    @Provides
    @Singleton
    fun provideInsuranceRemoveUseCase(repository: ApiRepository): InsuranceRemoveUseCase = InsuranceRemoveUseCase(repository = repository)

    /**
     * Provides the leaderboard UpdateUseCase, which is a different type from UpdateGroupUseCase
     * and UpdateClaimUseCase further down.
     */
    @Provides
    @Singleton
    fun provideUpdateUseCase(repository: ApiRepository): UpdateUseCase = UpdateUseCase(repository = repository)

    @Provides
    @Singleton
    fun provideGetGroupLeaderboardMembersUseCase(repository: ApiRepository): GetGroupLeaderboardMembersUseCase =
        GetGroupLeaderboardMembersUseCase(repository = repository)

    @Provides
    @Singleton
    fun provideRequestByIdUseCase(repository: ApiRepository): RequestByIdUseCase = RequestByIdUseCase(repository = repository)

    /**
     * Unscoped like the other upload and claim use cases in this module, so each injecting class
     * holds an instance of its own.
     */
    @Provides
    fun provideDocumentUploadUseCase(repository: ApiRepository): DocumentUploadUseCase = DocumentUploadUseCase(repository = repository)

    @Provides
    @Singleton
    fun providePayBalanceUseCase(repository: ApiRepository): PayBalanceUseCase = PayBalanceUseCase(repository = repository)

    /**
     * Unscoped, so a fresh VerificationStatusProvider is built each time one is injected.
     */
    @Provides
    fun provideVerificationStatusProvider(repository: ApiRepository): VerificationStatusProvider = VerificationStatusProvider(repository = repository)

    @Provides
    fun provideUploadClaimDocumentsUseCase(repository: ApiRepository): UploadClaimDocumentsUseCase = UploadClaimDocumentsUseCase(repository = repository)

    @Provides
    fun providePhotoUploadUseCase(repository: ApiRepository): PhotoUploadUseCase = PhotoUploadUseCase(repository = repository)

    /**
     * Singleton like RequestByIdUseCase above, so each of the two request use cases exists once
     * per component.
     */
    @Provides
    @Singleton
    fun provideRequestByPairUseCase(repository: ApiRepository): RequestByPairUseCase = RequestByPairUseCase(repository = repository)

    @Provides
    @Singleton
    fun provideAutoPolicyStatusFetcher(repository: ApiRepository): AutoPolicyStatusFetcher = AutoPolicyStatusFetcher(repository = repository)

    @Provides
    @Singleton
    fun provideUpdateGroupUseCase(repository: ApiRepository): UpdateGroupUseCase = UpdateGroupUseCase(repository = repository)

    /**
     * One UserIdFlow per component, so every class that injects it receives the same object.
     */
    @Provides
    @Singleton
    fun provideUserIdFlow(repository: ApiRepository): UserIdFlow = UserIdFlow(repository = repository)

    @Provides
    @Singleton
    fun provideRewardRepositoryHolder(repository: ApiRepository): RewardRepositoryHolder = RewardRepositoryHolder(repository = repository)

    @Provides
    @Singleton
    fun provideGetUserPublicProfileUseCase(repository: ApiRepository): GetUserPublicProfileUseCase =
        GetUserPublicProfileUseCase(repository = repository)

    @Provides
    @Singleton
    fun provideRegisterEmailUseCase(repository: ApiRepository): RegisterEmailUseCase = RegisterEmailUseCase(repository = repository)

    @Provides
    @Singleton
    fun provideCashbackDonationUseCase(repository: ApiRepository): CashbackDonationUseCase = CashbackDonationUseCase(repository = repository)

    /**
     * Bound by its return type RewardProgressUseCase despite the method name. The
     * RewardProgressMapper reaches the use case through its rewardMapper parameter.
     */
    @Provides
    @Singleton
    fun provideMapperUseCase(
        repository: ApiRepository,
        mapper: RewardProgressMapper
    ): RewardProgressUseCase = RewardProgressUseCase(repository = repository, rewardMapper = mapper)

    @Provides
    @Singleton
    fun provideCashbackHistoryUseCase(repository: ApiRepository): CashbackHistoryUseCase = CashbackHistoryUseCase(repository = repository)

    @Provides
    fun provideSubmitClaimUseCase(repository: ApiRepository): SubmitClaimUseCase = SubmitClaimUseCase(repository = repository)

    /**
     * Unscoped. The InsuranceClaimDetailsMapper from the graph is handed in as mapper, and a new
     * use case is made on every injection.
     */
    @Provides
    fun provideClaimDetailsUseCase(
        repository: ApiRepository,
        dataMapper: InsuranceClaimDetailsMapper
    ): ClaimDetailsUseCase = ClaimDetailsUseCase(repository = repository, mapper = dataMapper)

    @Provides
    @Singleton
    fun provideWelveLioFetcher(repository: ApiRepository): WelveLioFetcher = WelveLioFetcher(repository = repository)

    /**
     * Unscoped. The ClaimListMapper goes to the dataMapper parameter of each newly built
     * AllClaimsUseCase.
     */
    @Provides
    fun provideAllClaimsUseCase(
        repository: ApiRepository,
        dataMapper: ClaimListMapper
    ): AllClaimsUseCase = AllClaimsUseCase(repository = repository, dataMapper = dataMapper)

    /**
     * Credit card and EFT updates, further down, are each singletons over the same repository.
     */
    @Provides
    @Singleton
    fun provideCreditCardUpdateUseCase(repository: ApiRepository): CreditCardUpdateUseCase = CreditCardUpdateUseCase(repository = repository)

    @Provides
    @Singleton
    fun provideUpdateUserProfileUseCase(repository: ApiRepository): UpdateUserProfileUseCase = UpdateUserProfileUseCase(repository = repository)

    @Provides
    @Singleton
    fun provideEftUpdateUseCase(repository: ApiRepository): EftUpdateUseCase = EftUpdateUseCase(repository = repository)

    @Provides
    @Singleton
    fun provideCreateGroupLeaderboardUseCase(repository: ApiRepository): CreateGroupLeaderboardUseCase =
        CreateGroupLeaderboardUseCase(repository = repository)

    /**
     * Unscoped, unlike the singleton UpdateUseCase and UpdateGroupUseCase, so each claim screen
     * gets a new instance.
     */
    @Provides
    fun provideUpdateClaimUseCase(repository: ApiRepository): UpdateClaimUseCase = UpdateClaimUseCase(repository = repository)

    /**
     * There is no constructor call here: the provider returns the CardTypeDetector value itself,
     * so every request gets that one value even though the binding is unscoped.
     */
    @Provides
    fun provideCardTypeDetector(): CardTypeDetector = CardTypeDetector

    @Provides
    fun provideNotificationSettingsUpdater(repository: ApiRepository): NotificationSettingsUpdater =
        NotificationSettingsUpdater(repository = repository)

    /**
     * FnolClaimUseCase is the import alias of UploadFnolAttachmentUseCase, so this binding is
     * keyed by that type and injection sites may use either name.
     */
    @Provides
    fun provideFnolClaimUseCase(repository: ApiRepository): FnolClaimUseCase = FnolClaimUseCase(repository = repository)

    @Provides
    @Singleton
    fun provideVerifyEmailUseCase(repository: ApiRepository): VerifyEmailUseCase = VerifyEmailUseCase(repository = repository)

    /**
     * FnolPhotoUseCase is the import alias of UploadReceiptsUseCase, so that is the type bound
     * here, built anew per request.
     */
    @Provides
    fun provideFnolPhotoUseCase(repository: ApiRepository): FnolPhotoUseCase = FnolPhotoUseCase(repository = repository)

    @Provides
    fun provideUploadUseCase(repository: ApiRepository): UploadUseCase = UploadUseCase(repository = repository)

    @Provides
    @Singleton
    fun providePolicyStatusFlowProvider(repository: ApiRepository): PolicyStatusFlowProvider = PolicyStatusFlowProvider(repository = repository)

    @Provides
    @Singleton
    fun provideDeleteGroupUseCase(repository: ApiRepository): DeleteGroupUseCase = DeleteGroupUseCase(repository = repository)

    /**
     * Unscoped, so each request builds a new DeletePropertyDocumentsUseCase over the shared
     * repository.
     */
    @Provides
    fun provideDeletePropertyDocumentsUseCase(repository: ApiRepository): DeletePropertyDocumentsUseCase =
        DeletePropertyDocumentsUseCase(repository = repository)

    @Provides
    @Singleton
    fun provideUrlTextFlow(repository: ApiRepository): UrlTextFlow = UrlTextFlow(repository = repository)

    /**
     * One DocumentBytesFlow per component, held alongside the singleton PolicyDocumentsFlow and
     * UrlTextFlow.
     */
    @Provides
    @Singleton
    fun provideDocumentBytesFlow(repository: ApiRepository): DocumentBytesFlow = DocumentBytesFlow(repository = repository)

    /**
     * Bound as RetryUseCase. The method name mentions uploads, but Dagger only looks at the return
     * type.
     */
    @Provides
    fun provideRetryUploadUseCase(repository: ApiRepository): RetryUseCase = RetryUseCase(repository = repository)

    @Provides
    fun provideFetchContractorsUseCase(repository: ApiRepository): FetchContractorsUseCase = FetchContractorsUseCase(repository = repository)

    @Provides
    fun provideAutoPoliciesUseCase(repository: ApiRepository): AutoPoliciesUseCase = AutoPoliciesUseCase(repository = repository)

    /**
     * Unscoped PolicyListUseCase, a separate type from the singleton PolicyListFetcher below.
     */
    @Provides
    fun providePolicyListUseCase(repository: ApiRepository): PolicyListUseCase = PolicyListUseCase(repository = repository)

    @Provides
    fun provideCreateFnolUseCase(repository: ApiRepository): CreateFnolUseCase = CreateFnolUseCase(repository = repository)

    @Provides
    fun provideForwardClaimEmailUseCase(repository: ApiRepository): ForwardClaimEmailUseCase = ForwardClaimEmailUseCase(repository = repository)

    /**
     * Singleton, so unlike PolicyListUseCase, every injection point shares this one
     * PolicyListFetcher.
     */
    @Provides
    @Singleton
    fun providePolicyListFetcher(repository: ApiRepository): PolicyListFetcher = PolicyListFetcher(repository = repository)
}
