package app.di7

import androidx.lifecycle.ViewModel
import app.claim.photo.AdditionalPhotosFragment
import app.claim.photo.AutoClaimFragment
import app.claim.photo.ClaimFormFragment
import app.claim.photo.ClaimImageFragment
import app.claim.photo.ClaimPhotoFragment
import app.claim.photo.DamageToThirdVehicleFragment
import app.claim.photo.FnolDamagePhotoFragment
import app.claim.photo.FnolDateTimeFragment
import app.claim.photo.FnolFragment
import com.cyrano.insurance.view.fragment.fnol.auto.IncidentDescriptionFragment
import app.claim.photo.FnolLocationFragment
import app.claim.photo.FnolVehicleFragmentProvider
import app.claims.AutoClaimViewModel
import app.claims.ServiceFactory
import app.claims2.AutoPoliciesUseCase
import app.claims2.CreateFnolUseCase
import app.claims2.DocumentUploadUseCase
import app.claims2.ForwardClaimEmailUseCase
import app.claims2.PhotoUploadUseCase
import app.claims2.RetryUseCase
import app.claims2.SubmitClaimUseCase
import app.claims2.UpdateClaimUseCase
import app.claims2.UploadClaimDocumentsUseCase
import app.claims2.UploadUseCase
import app.di10.AdditionalPhotosSubcomponent
import app.di10.AutoClaimSubcomponent
import app.di10.ClaimImageSubcomponent
import app.di10.ClaimPhotoSubcomponent
import app.di10.FnolDamagePhotoSubcomponent
import app.di10.FnolVehicleFragmentProviderSubcomponent
import app.di10.PhotoFnolDateTimeSubcomponent
import app.di10.PhotoFnolLocationSubcomponent
import app.insurance2.UserIdFlow
import app.viewstate.ViewStateHandler
import com.cyrano.insurance.view.FnolActivity
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * The auto claim (FNOL car). FnolActivity gets its injector here; the car-claim steps
 * it shows get theirs in FnolActivity's own component (Steps, through the first commit's app.di10
 * subcomponents where it has one). The claim's shared
 * AutoClaimViewModel is built through its Dagger factory, app.claims.ServiceFactory.
 */
@Module
abstract class AutoClaimBindings {

    @ContributesAndroidInjector(modules = [Steps::class])
    abstract fun fnolActivity(): FnolActivity

    companion object {
        @Provides @IntoMap @ViewModelKey(AutoClaimViewModel::class)
        fun autoClaimViewModel(
            policiesUseCase: AutoPoliciesUseCase,
            cachedUserIdUseCase: UserIdFlow,
            viewStateHandler: ViewStateHandler,
            createFnolUseCase: CreateFnolUseCase,
            retryUploadUseCase: RetryUseCase,
            uploadClaimDocumentsUseCase: UploadClaimDocumentsUseCase,
            uploadUseCase: UploadUseCase,
            documentUploadUseCase: DocumentUploadUseCase,
            photoUploadUseCase: PhotoUploadUseCase,
            updateClaimUseCase: UpdateClaimUseCase,
            submitClaimUseCase: SubmitClaimUseCase,
            forwardClaimEmailUseCase: ForwardClaimEmailUseCase,
        ): ViewModel = ServiceFactory.newInstance(
            policiesUseCase, cachedUserIdUseCase, viewStateHandler, createFnolUseCase,
            retryUploadUseCase, uploadClaimDocumentsUseCase, uploadUseCase, documentUploadUseCase,
            photoUploadUseCase, updateClaimUseCase, submitClaimUseCase, forwardClaimEmailUseCase
        )
    }

    /** The steps of the auto claim, injected through FnolActivity's injector. */
    @Module(
        subcomponents = [
            FnolVehicleFragmentProviderSubcomponent::class,
            PhotoFnolDateTimeSubcomponent::class,
            PhotoFnolLocationSubcomponent::class,
            ClaimPhotoSubcomponent::class,
            FnolDamagePhotoSubcomponent::class,
            AutoClaimSubcomponent::class,
            AdditionalPhotosSubcomponent::class,
            ClaimImageSubcomponent::class,
        ]
    )
    abstract class Steps {

        @Binds @IntoMap @ClassKey(FnolVehicleFragmentProvider::class)
        abstract fun bindFnolVehicleFragmentProvider(f: FnolVehicleFragmentProviderSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds @IntoMap @ClassKey(FnolDateTimeFragment::class)
        abstract fun bindFnolDateTimeFragment(f: PhotoFnolDateTimeSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds @IntoMap @ClassKey(FnolLocationFragment::class)
        abstract fun bindFnolLocationFragment(f: PhotoFnolLocationSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds @IntoMap @ClassKey(ClaimPhotoFragment::class)
        abstract fun bindClaimPhotoFragment(f: ClaimPhotoSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds @IntoMap @ClassKey(FnolDamagePhotoFragment::class)
        abstract fun bindFnolDamagePhotoFragment(f: FnolDamagePhotoSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds @IntoMap @ClassKey(AutoClaimFragment::class)
        abstract fun bindAutoClaimFragment(f: AutoClaimSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds @IntoMap @ClassKey(AdditionalPhotosFragment::class)
        abstract fun bindAdditionalPhotosFragment(f: AdditionalPhotosSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds @IntoMap @ClassKey(ClaimImageFragment::class)
        abstract fun bindClaimImageFragment(f: ClaimImageSubcomponent.Factory): AndroidInjector.Factory<*>

        @ContributesAndroidInjector
        abstract fun claimFormFragment(): ClaimFormFragment

        @ContributesAndroidInjector
        abstract fun damageToThirdVehicleFragment(): DamageToThirdVehicleFragment

        @ContributesAndroidInjector
        abstract fun fnolFragment(): FnolFragment

        @ContributesAndroidInjector
        abstract fun incidentDescriptionFragment(): IncidentDescriptionFragment
    }
}
