/*
 * Injects a ViewModelProvider.Factory into an IncidentDescriptionFragment imported from another
 * package. Because of that, its factory field must be public for setFactory's direct assignment to
 * compile.
 */
package app.claim.photo;

import androidx.lifecycle.ViewModelProvider;

import com.cyrano.insurance.view.fragment.fnol.auto.IncidentDescriptionFragment;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class IncidentDescriptionFragmentInjector implements MembersInjector<IncidentDescriptionFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public IncidentDescriptionFragmentInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(IncidentDescriptionFragment instance) {
    // Reads one factory from the stored provider per call and passes it to setFactory, so manual
    // callers and injection share one assignment path.
    setFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.fnol.auto.IncidentDescriptionFragment.factory")
  public static void setFactory(IncidentDescriptionFragment instance, ViewModelProvider.Factory factory) {
   instance.factory = factory;
  }
}
