package app.di7

import android.app.Application
import com.cyrano.sense.CyranoApp
import dagger.Binds
import dagger.Component
import dagger.Module
import dagger.android.AndroidInjector
import javax.inject.Singleton

/**
 * The app's component: it injects CyranoApp at its start (DaggerAppComponent.builder().create(app)
 * .inject(app)) and, through the injectors bound in ActivityBindingsModule and ServiceBindings, the
 * screens, services and receivers that ask for injection.
 *
 * app.di8.MiscModule is not listed: app.di6.ConfigModule binds the same NavigationEventBus, as the
 * one instance (singleton) that the activities and their view models share. app.di10.ManagerModule
 * (also in app.di10.ServiceModule) is not listed: each tab's root binds its section's focus tracker
 * (app.di6.SectionModule), and the screens outside a tab get theirs with their injector.
 */
@Singleton
@Component(
    modules = [
        AppComponent.ApplicationBindings::class,
        CoreBindings::class,
        ActivityBindingsModule::class,
        ServiceBindings::class,
        ViewModelBindings::class,
        MainBindings::class,
        InsuranceBindings::class,
        AutoClaimBindings::class,
        PropertyClaimBindings::class,
        AnalyticsModule::class,
        CacheModule::class,
        NetworkModule::class,
        StorageModule::class,
        app.analytics.AnalyticsModule::class,
        app.di.NetworkModule::class,
        app.di.modules.DialogModule::class,
        app.di.modules.ScreenModule::class,
        app.di.modules.SheetModule::class,
        app.di.singleton.RouterModule::class,
        app.di.subcomponents.AuxiliaryBindingModule::class,
        app.di.subcomponents.DefaultBindingModule::class,
        app.di.subcomponents.ProfileBindingModule::class,
        app.di.subcomponents.ReportBindingModule::class,
        app.di.subcomponents.SettingsBindingModule::class,
        app.di.modules.SessionModule::class,
        app.di3.AppModule::class,
        app.di3.RepositoryModule::class,
        app.di6.ConfigModule2::class,
        app.di6.DataSourceModule::class,
        app.di6.DefaultStoreModule::class,
        app.di6.PowerModule::class,
        app.di6.RewardsModule::class,
        app.di6.SettingsModule::class,
        app.di8.DatabaseModule::class,
        app.di8.DomainModule::class,
        app.di8.FirebaseModule::class,
        app.di8.MapperModule::class,
        app.di8.SessionModule::class,
        app.di8.StaticDataModule::class,
        app.di2.AppModule::class,
        app.di4.InjectionModule::class,
        app.di6.EmptyModule::class,
        app.di6.NetworkModule::class,
        app.di6.NotificationModule::class,
        app.di6.PreferencesModule::class,
        app.di8.BaseModule::class,
        app.di8.BindingsModule::class,
        app.di8.EmptyBindingModule::class,
        app.di8.EmptyModule::class,
        app.di9.AppModule::class,
        app.di10.CoreModule::class,
        app.di10.DataModule::class,
        app.di10.DomainModule::class,
        app.di10.FeatureModule::class,
        app.di10.SyncModule::class,
        app.di10.UiModule::class,
        app.viewmodel2.ViewModelModule::class,
        app.di8.ManagerModule::class,
        app.di6.CoreModule::class,
        app.di6.ServiceModule::class,
        app.di6.TripsDetectionModule::class,
        app.di6.ConfigModule::class,
        TripsBindings::class,
        ProfileBindings::class,
        RewardsBindings::class,
    ]
)
interface AppComponent : AndroidInjector<CyranoApp> {

    @Component.Builder
    abstract class Builder : AndroidInjector.Builder<CyranoApp>()

    /** The application the component is built with, as the Application the other modules use. */
    @Module
    abstract class ApplicationBindings {
        @Binds
        abstract fun bindApplication(application: CyranoApp): Application
    }
}
