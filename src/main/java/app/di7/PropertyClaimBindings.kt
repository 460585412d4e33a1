package app.di7

import androidx.lifecycle.ViewModel
import app.claims.FnolViewModel
import app.claims.VehicleFactory
import app.claims2.CreateFnolUseCase
import app.claims2.ForwardClaimEmailUseCase
import app.claims2.PolicyListUseCase
import app.claims2.SubmitClaimUseCase
import app.claims2.UpdateClaimUseCase
import app.di10.ContractorListSubcomponent
import app.di10.DamageImageSubcomponent
import app.di10.FnolDateTimeSubcomponent
import app.di10.FnolDescriptionSubcomponent
import app.di10.FnolLocationSubcomponent
import app.di10.FnolOverviewSubcomponent
import app.di10.FnolPropertyFragmentFactorySubcomponent
import app.dratetec.ContractorListFragment
import app.dratetec.DamageImageFragment
import app.dratetec.FnolDateTimeFragment
import app.dratetec.FnolDescriptionFragment
import app.dratetec.FnolLocationFragment
import app.dratetec.FnolOverviewFragment
import app.dratetec.FnolPropertyFragmentFactory
import app.dratetec.UploadFnolAttachmentUseCase
import app.dratetec.UploadReceiptsUseCase
import app.insurance2.UserIdFlow
import app.obvoza.DeletePropertyDocumentsUseCase
import app.obvoza.FetchContractorsUseCase
import app.viewstate.ViewStateHandler
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import fnol.DamagePropertyFragment
import fnol.DamageToContentFragment

/**
 * The property claim (FNOL home) screens' injectors, keyed by screen class (the first commit's
 * subcomponents where it has one), and the claim's shared view model.
 */
@Module(
    subcomponents = [
        FnolPropertyFragmentFactorySubcomponent::class,
        FnolDateTimeSubcomponent::class,
        FnolLocationSubcomponent::class,
        FnolDescriptionSubcomponent::class,
        FnolOverviewSubcomponent::class,
        ContractorListSubcomponent::class,
        DamageImageSubcomponent::class,
    ]
)
abstract class PropertyClaimBindings {

    @Binds @IntoMap @ClassKey(FnolPropertyFragmentFactory::class)
    abstract fun bindFnolPropertyFragmentFactory(f: FnolPropertyFragmentFactorySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(FnolDateTimeFragment::class)
    abstract fun bindFnolDateTimeFragment(f: FnolDateTimeSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(FnolLocationFragment::class)
    abstract fun bindFnolLocationFragment(f: FnolLocationSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(FnolDescriptionFragment::class)
    abstract fun bindFnolDescriptionFragment(f: FnolDescriptionSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(FnolOverviewFragment::class)
    abstract fun bindFnolOverviewFragment(f: FnolOverviewSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(ContractorListFragment::class)
    abstract fun bindContractorListFragment(f: ContractorListSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(DamageImageFragment::class)
    abstract fun bindDamageImageFragment(f: DamageImageSubcomponent.Factory): AndroidInjector.Factory<*>

    @ContributesAndroidInjector
    abstract fun damagePropertyFragment(): DamagePropertyFragment

    @ContributesAndroidInjector
    abstract fun damageToContentFragment(): DamageToContentFragment

    companion object {
        /** The claim's state, shared by every step (built through the first commit's VehicleFactory). */
        @Provides @IntoMap @ViewModelKey(FnolViewModel::class)
        fun fnolViewModel(
            policies: PolicyListUseCase,
            userId: UserIdFlow,
            viewStateHandler: ViewStateHandler,
            createFnol: CreateFnolUseCase,
            uploadDamage: UploadFnolAttachmentUseCase,
            uploadReceipts: UploadReceiptsUseCase,
            updateClaim: UpdateClaimUseCase,
            submitClaim: SubmitClaimUseCase,
            fetchContractors: FetchContractorsUseCase,
            forwardEmail: ForwardClaimEmailUseCase,
            deleteDocuments: DeletePropertyDocumentsUseCase,
        ): ViewModel = VehicleFactory.newInstance(
            policies, userId, viewStateHandler, createFnol, uploadDamage, uploadReceipts, updateClaim,
            submitClaim, fetchContractors, forwardEmail, deleteDocuments
        )
    }
}
