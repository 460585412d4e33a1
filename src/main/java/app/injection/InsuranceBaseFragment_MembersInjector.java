/*
 * Sets the backPressedClient field on a BaseFragment. create() or the constructor stores a
 * BackPressedDispatcher provider, and injectMembers reads one dispatcher from it and passes it to
 * the static injectBackPressedClient, which writes the field directly.
 */
package app.injection;

import analytics.BackPressedDispatcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("com.cyrano.androidcore.annotations.ForActivity")
public final class InsuranceBaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<BackPressedDispatcher> backPressedClientProvider;

  public InsuranceBaseFragment_MembersInjector(Provider<BackPressedDispatcher> backPressedClientProvider) {
    this.backPressedClientProvider = backPressedClientProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<BaseFragment>, so callers depend only on the
   * interface.
   */
  public static MembersInjector<BaseFragment> create(Provider<BackPressedDispatcher> backPressedClientProvider) {
    return new InsuranceBaseFragment_MembersInjector(backPressedClientProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectBackPressedClient(instance, backPressedClientProvider.get());
  }

  @InjectedFieldSignature("com.cyrano.insurance.view.InsuranceBaseFragment.backPressedClient")
  public static void injectBackPressedClient(BaseFragment instance,
      BackPressedDispatcher backPressedClient) {
    // No null check is made: a null dispatcher from the provider is stored as it is, and a second
    // injection replaces the first value.
    instance.backPressedClient = backPressedClient;
  }
}
