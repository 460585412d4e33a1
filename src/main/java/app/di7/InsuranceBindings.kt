package app.di7

import android.content.Context
import androidx.lifecycle.ViewModel
import app.claims.ClaimFactory
import app.claims.InsuranceClaimsViewModel
import app.claims.LoginViewModel
import app.claims.InsuranceLoginViewModel
import app.claims.InsuranceViewModel
import app.claims.PhoneNumbersFactory
import app.claims.PolicyholderFactory
import app.claims.AmountViewModel
import app.claims.ClaimantFactory
import app.claims.DetailsFactory
import app.claims.InsuranceBillingViewModel
import app.claims.InsurancePaymentViewModel
import app.claims.PaymentFactory
import app.claims.PolicyFactory
import app.claims.PolicyViewModel
import app.di10.AmountDisplaySubcomponent
import app.di10.AutoInsurancePoliciesSubcomponent
import app.di10.PaymentInvoiceSubcomponent
import app.di10.PaymentTypeSubcomponent
import app.di10.PolicySubcomponent
import app.di10.UpdatePaymentSubcomponent
import app.insurance2.CreditCardUpdateUseCase
import app.insurance2.DocumentBytesFlow
import app.insurance2.EftUpdateUseCase
import app.insurance2.PayBalanceUseCase
import app.insurance2.PaymentUrlProvider
import app.insurance2.PolicyDocumentFetcher
import app.insurance2.PolicyDocumentsFlow
import app.insurance2.PolicyListFetcher
import app.insurance2.PolicyPairConnector
import app.insurance2.UrlTextFlow
import app.leaderboard.usecase.GetBillOverviewUseCase
import app.payment.ui.AmountDisplayFragment
import app.payment.ui.AutoInsurancePoliciesFragment
import app.payment.ui.PaymentInvoiceFragment
import app.payment.ui.PaymentTypeFragment
import app.payment.ui.PolicyFragment
import app.payment.ui.UpdatePaymentFragment
import app.result2.CardTypeDetector
import app.viewstate.ViewStateHandler
import app.claims.QuoteFactory
import app.di.subcomponents.SubcomponentTen
import app.di10.PolicyConnectSubcomponent
import app.di8.AppComponentModule
import app.insurance.InsuranceFragment
import app.insurance2.AllClaimsUseCase
import app.insurance2.AutoPolicyFlowProvider
import app.insurance2.AutoPolicyStatusFetcher
import app.insurance2.ClaimDetailsUseCase
import app.insurance2.InsuranceConnectStatusLoader
import app.insurance2.InsuranceInfoUrlFetcher
import app.insurance2.InsuranceLoginFlowProvider
import app.insurance2.InsuranceLoginUseCase
import app.insurance2.InsurancePolicyConnector
import app.insurance2.PolicyStatusFlowProvider
import app.insurance2.UserIdFlow
import app.payment.ui.PolicyConnectFragment
import app.roots.InsuranceRootFragment
import analytics.AnalyticsEventsTracker
import app.di.singleton.Router
import com.cyrano.insurance.view.InsuranceLoginActivity
import com.cyrano.insurance.view.fragment.InsuranceClaimsActivity
import com.cyrano.sense.roots.viewmodels.InsuranceRootFragmentViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import drabelor.InsuranceRootFragmentViewModelFactory
import androidx.appcompat.app.AppCompatActivity
import app.api.ApiService
import app.api.AuthenticatedClient
import app.api.RemoteApiClient
import app.backpress.BackPressedDispatcher
import app.cyrano.api.AuthSession
import app.cyrano.api.CyranoApi
import app.cyrano.api.FirebaseAuthSession
import app.cyrano.api.ProfileService
import app.device.DeviceInfo
import app.di.singleton.SingletonInstanceFactory
import app.di6.ActivityModule
import app.di6.SectionBindingFactory
import app.di6.SectionHelperFactory
import app.di6.SectionHelperModule
import app.di6.SectionModule
import com.cyrano.sense.dependencyinjection.utils.SectionScope
import app.network.ApiClient
import app.repository.SingletonPairFactory
import com.cyrano.sense.datarepository.remote.manager.AuthorizationTokenHelper
import app.data.profile.DataSourceFactory
import app.di8.AppHttpClientFactory
import app.di8.HttpClientFactory
import app.mapper.UserProfileDtoMapper
import app.mapper.UserProfileEntityMapper
import app.mapper.UserPublicProfileDtoMapper
import app.mapper.UserPublicProfileEntityMapper
import com.cyrano.sense.datarepository.local.CyranoDatabase
import connectivity.ConnectivityMonitor
import javax.inject.Provider
import javax.inject.Singleton
import uistate.UiStateModel

/**
 * The insurance screens: the insurance tab and its root, the policy connect login and
 * the claims screen, with their view models, each built through the first commit's factory.
 */
@Module(
    subcomponents = [
        PolicyConnectSubcomponent::class, PolicySubcomponent::class,
        PaymentInvoiceSubcomponent::class, AmountDisplaySubcomponent::class,
        PaymentTypeSubcomponent::class, UpdatePaymentSubcomponent::class,
        AutoInsurancePoliciesSubcomponent::class,
    ]
)
abstract class InsuranceBindings {

    // The policies, the bill and its payment, opened from the insurance tab (NonBottomBarActivity)

    @Binds
    @IntoMap
    @ClassKey(PolicyFragment::class)
    abstract fun bindPolicyFragment(f: PolicySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(PaymentInvoiceFragment::class)
    abstract fun bindPaymentInvoiceFragment(f: PaymentInvoiceSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(AmountDisplayFragment::class)
    abstract fun bindAmountDisplayFragment(f: AmountDisplaySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(PaymentTypeFragment::class)
    abstract fun bindPaymentTypeFragment(f: PaymentTypeSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(UpdatePaymentFragment::class)
    abstract fun bindUpdatePaymentFragment(f: UpdatePaymentSubcomponent.Factory): AndroidInjector.Factory<*>

    /** The policy connect screen that NonBottomBarActivity opens for Screen.CONNECT (onboarding, rewards, trips). */
    @Binds
    @IntoMap
    @ClassKey(AutoInsurancePoliciesFragment::class)
    abstract fun bindAutoInsurancePoliciesFragment(f: AutoInsurancePoliciesSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(PolicyConnectFragment::class)
    abstract fun bindPolicyConnectFragment(f: PolicyConnectSubcomponent.Factory): AndroidInjector.Factory<*>

    @SectionScope
    @ContributesAndroidInjector(modules = [ActivityModule::class, RootHostModule::class, SectionHelperModule::class, SectionModule::class])
    abstract fun insuranceRootFragment(): InsuranceRootFragment

    /**
     * The activity that hosts the insurance root, for the bindings that need it (permissions), and
     * the insurance tab's screen, injected through its root (the section's back-press dispatcher).
     */
    @Module(subcomponents = [SubcomponentTen::class])
    abstract class RootHostModule {
        @Binds
        @IntoMap
        @ClassKey(InsuranceFragment::class)
        abstract fun bindInsuranceFragment(f: SubcomponentTen.Factory): AndroidInjector.Factory<*>

        companion object {
            @Provides
            fun hostActivity(fragment: InsuranceRootFragment): AppCompatActivity =
                fragment.requireActivity() as AppCompatActivity
        }
    }

    @ContributesAndroidInjector
    abstract fun insuranceLoginActivity(): InsuranceLoginActivity

    @ContributesAndroidInjector
    abstract fun insuranceClaimsActivity(): InsuranceClaimsActivity

    companion object {
        /** The navigation target the screens share. */
        @Provides
        @Singleton
        fun router(): Router = SingletonInstanceFactory.newInstance()

        /**
         * The back-press dispatcher of the screens outside a tab's own (ForSection) one: one for
         * the app, listened on under the analytics type.
         */
        @Provides
        @Singleton
        fun backPressedDispatcher(): BackPressedDispatcher =
            SectionHelperFactory.provideHelper(SectionHelperModule())

        @Provides
        fun backPressedClient(dispatcher: BackPressedDispatcher): analytics.BackPressedDispatcher =
            SectionBindingFactory.bindHelper(SectionHelperModule(), dispatcher)

        /** The app's data repository: the remote API with the locally stored profile. */
        @Provides
        @Singleton
        fun apiService(remote: CyranoApi, local: ProfileService): ApiService =
            SingletonPairFactory.createInstance(remote, local)

        @Provides
        @Singleton
        fun cyranoApi(apiClient: ApiClient, session: AuthSession): CyranoApi =
            RemoteApiClient(AuthenticatedClient(apiClient, session))

        /**
         * The network side of the request flows: the app's Ktor client on the backend's address
         * (with this device's information), the connectivity check and the error mapping.
         */
        @Provides
        @Singleton
        fun apiClient(context: Context, monitor: ConnectivityMonitor): ApiClient {
            val providers = AppComponentModule.AppProvidersImpl
            val device = DeviceInfo(
                providers.provideDeviceModel(), providers.provideAppVersion(),
                providers.provideDeviceOs(), providers.provideDeviceId(context),
            )
            val client = AppHttpClientFactory.provideInstance(
                context, providers.provideDebugModeFlag(), providers.provideAppBaseUrl(),
                providers.provideDebugLogger(), device,
            )
            return HttpClientFactory.provideInstance(client, monitor, providers.errorMapper())
        }

        /** The locally stored profile (the Room database). */
        @Provides
        @Singleton
        fun profileService(
            database: CyranoDatabase,
            userProfileMapper: UserProfileDtoMapper,
            userProfileEntityMapper: UserProfileEntityMapper,
            userPublicProfileMapper: UserPublicProfileDtoMapper,
            userPublicProfileEntityMapper: UserPublicProfileEntityMapper,
        ): ProfileService = DataSourceFactory.newInstance(
            database, userProfileMapper, userProfileEntityMapper, userPublicProfileMapper,
            userPublicProfileEntityMapper,
        )

        /** A request flow's session error ends the session as a screen's does (logout and the expired-session broadcast). */
        @Provides
        @Singleton
        fun authSession(tokenHelper: AuthorizationTokenHelper, sessionErrors: Provider<UiStateModel>): AuthSession =
            FirebaseAuthSession(tokenHelper) { sessionErrors.get().endSession() }

        @Provides
        @IntoMap
        @ViewModelKey(InsuranceViewModel::class)
        fun insuranceViewModel(
            loginStatus: InsuranceConnectStatusLoader,
            autoPolicyStatus: AutoPolicyStatusFetcher,
            cachedUserIdUseCase: UserIdFlow,
            analyticsEventsTracker: AnalyticsEventsTracker,
            infoUrlFetcher: InsuranceInfoUrlFetcher,
            policyStatus: PolicyStatusFlowProvider,
            router: Router,
        ): ViewModel = QuoteFactory.newInstance(
            loginStatus, autoPolicyStatus, cachedUserIdUseCase, analyticsEventsTracker,
            infoUrlFetcher, policyStatus, router,
        )

        @Provides
        @IntoMap
        @ViewModelKey(PolicyViewModel::class)
        fun policyViewModel(
            pinkSlip: DocumentBytesFlow,
            pinkSlipTerms: UrlTextFlow,
            policies: PolicyListFetcher,
            documents: PolicyDocumentsFlow,
            download: PolicyPairConnector,
            cachedUserIdUseCase: UserIdFlow,
            viewStateHandler: ViewStateHandler,
        ): ViewModel = ClaimantFactory.newInstance(
            pinkSlip, pinkSlipTerms, policies, documents, download, cachedUserIdUseCase, viewStateHandler,
        )

        @Provides
        @IntoMap
        @ViewModelKey(InsuranceBillingViewModel::class)
        fun insuranceBillingViewModel(
            overview: GetBillOverviewUseCase,
            invoiceFile: PolicyDocumentFetcher,
            cachedUserIdUseCase: UserIdFlow,
            viewStateHandler: ViewStateHandler,
        ): ViewModel = DetailsFactory.newInstance(overview, invoiceFile, cachedUserIdUseCase, viewStateHandler)

        @Provides
        @IntoMap
        @ViewModelKey(AmountViewModel::class)
        fun amountViewModel(
            analyticsEventsTracker: AnalyticsEventsTracker,
            payBalanceUseCase: PayBalanceUseCase,
            cachedUserIdUseCase: UserIdFlow,
        ): ViewModel = PolicyFactory.newInstance(analyticsEventsTracker, payBalanceUseCase, cachedUserIdUseCase)

        @Provides
        @IntoMap
        @ViewModelKey(InsurancePaymentViewModel::class)
        fun insurancePaymentViewModel(
            paymentUrlProvider: PaymentUrlProvider,
            creditCardUpdateUseCase: CreditCardUpdateUseCase,
            eftUpdateUseCase: EftUpdateUseCase,
            cardTypeDetector: CardTypeDetector,
            viewStateHandler: ViewStateHandler,
            cachedUserIdUseCase: UserIdFlow,
        ): ViewModel = PaymentFactory.newInstance(
            paymentUrlProvider, creditCardUpdateUseCase, eftUpdateUseCase, cardTypeDetector, viewStateHandler,
            cachedUserIdUseCase,
        )

        @Provides
        @IntoMap
        @ViewModelKey(InsuranceRootFragmentViewModel::class)
        fun insuranceRootFragmentViewModel(): ViewModel = InsuranceRootFragmentViewModelFactory.newInstance()

        @Provides
        @IntoMap
        @ViewModelKey(InsuranceLoginViewModel::class)
        fun insuranceLoginViewModel(
            insuranceLoginUseCase: InsuranceLoginUseCase,
            insuranceInfoUrlFetcher: InsuranceInfoUrlFetcher,
            insuranceLoginStatusLoader: InsuranceConnectStatusLoader,
            policyDetailsUseCase: AutoPolicyFlowProvider,
            policyEventUseCase: InsurancePolicyConnector,
        ): ViewModel = PolicyholderFactory.newInstance(
            insuranceLoginUseCase, insuranceInfoUrlFetcher, insuranceLoginStatusLoader,
            policyDetailsUseCase, policyEventUseCase,
        )

        @Provides
        @IntoMap
        @ViewModelKey(LoginViewModel::class)
        fun loginViewModel(
            loginUseCase: InsuranceLoginFlowProvider,
            policyLinkUseCase: InsurancePolicyConnector,
        ): ViewModel = ClaimFactory.newInstance(loginUseCase, policyLinkUseCase)

        @Provides
        @IntoMap
        @ViewModelKey(InsuranceClaimsViewModel::class)
        fun insuranceClaimsViewModel(
            claimsUseCase: AllClaimsUseCase,
            claimDetailsUseCase: ClaimDetailsUseCase,
            cachedUserIdUseCase: UserIdFlow,
            context: Context,
        ): ViewModel = PhoneNumbersFactory.newInstance(
            claimsUseCase, claimDetailsUseCase, cachedUserIdUseCase,
            AppComponentModule.AppProvidersImpl.provideEmergencyNumber(),
            AppComponentModule.AppProvidersImpl.claimsPhoneNumber(context),
            AppComponentModule.AppProvidersImpl.provideClaimsGlassOnlyNumber(context),
        )
    }
}
