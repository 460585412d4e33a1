/*
 * Supplies the NavigationEventBus from MiscModule.INSTANCE.provideHelper, a method with no inputs.
 * The factory therefore has no fields, and create() returns one shared factory object.
 */
package app.di8;

import app.navigation.NavigationEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NavigationEventBusFactory implements Factory<NavigationEventBus> {
  @Override
  public NavigationEventBus get() {
    return provideInstance();
  }

  public static NavigationEventBus provideInstance() {
    // Each call runs provideHelper again, so any sharing of one bus has to come from outside this
    // class. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(MiscModule.INSTANCE.provideHelper());
  }

  public static NavigationEventBusFactory create() {
    return Holder.getInstance();
  }

  private static final class Holder {
    private static final NavigationEventBusFactory INSTANCE = new NavigationEventBusFactory();

    static NavigationEventBusFactory getInstance() {
      return INSTANCE;
    }
  }
}
