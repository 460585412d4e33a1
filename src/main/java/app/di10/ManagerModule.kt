package app.di10

import app.view.focus.FocusTracker
import app.view.focus.FocusTrackerImpl
import dagger.Module
import dagger.Provides

/**
 * FocusTrackerImpl gets no scope here, so each injection gets a new instance.
 */
@Module
object ManagerModule {
  @Provides
  fun provideManager(): FocusTrackerImpl = FocusTrackerImpl()

  /**
   * Lets consumers depend on the FocusTracker interface.
   */
  @Provides
  fun bindManager(manager: FocusTrackerImpl): FocusTracker = manager
}
