/*
 * Supplies ViewModelFactory objects built from a map that ties view model classes to their
 * providers. get() fetches the map from mapProvider and passes it to newInstance, which calls the
 * ViewModelFactory constructor. That factory looks up a provider by exact class, falls back to the
 * first matching subtype in the map's iteration order, and throws IllegalArgumentException when
 * nothing matches.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata("com.cyrano.sense.dependencyinjection.utils.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelFactoryFactory implements Factory<ViewModelFactory> {
  /**
   * Each get() re-reads the map and makes a new ViewModelFactory. Any sharing of that factory
   * depends on how the graph scopes this binding.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

  public ViewModelFactoryFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public ViewModelFactory get() {
    return newInstance(mapProvider.get());
  }

  public static ViewModelFactoryFactory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    return new ViewModelFactoryFactory(mapProvider);
  }

  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
    return new ViewModelFactory(viewModelProviders);
  }
}
