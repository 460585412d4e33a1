package app.di10

import app.view.focus.FocusTracker
import app.view.focus.FocusTracker2
import dagger.Module
import dagger.Provides

/**
 * FocusTracker2 gets no scope here, so each injection gets a new instance.
 */
@Module
object ManagerModule {
  @Provides
  fun provideManager(): FocusTracker2 = FocusTracker2()

  /**
   * Lets consumers depend on the FocusTracker interface.
   */
  @Provides
  fun bindManager(manager: FocusTracker2): FocusTracker = manager
}
