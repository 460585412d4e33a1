/*
 * Supplies a String made by AppProvidersImpl.claimsPhoneNumber from a Context obtained through the
 * held provider. Because the bound type is a plain String, the qualifier names in the metadata are
 * what keep this binding apart from any other String in the graph.
 */
package app.di8;

import android.content.Context;

import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.cyrano.insurance.di.CyranoClaimsPhoneNumber",
    "com.cyrano.sense.dependencyinjection.utils.ForApplication"
})
@DaggerGenerated
public final class ClaimsPhoneNumberFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public ClaimsPhoneNumberFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideClaimsPhoneNumber(contextProvider.get());
  }

  public static ClaimsPhoneNumberFactory create(Provider<Context> contextProvider) {
    return new ClaimsPhoneNumberFactory(contextProvider);
  }

  public static String provideClaimsPhoneNumber(Context context) {
    // A null number from the provider method makes this throw NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(AppComponentModule.AppProvidersImpl.INSTANCE.claimsPhoneNumber(context));
  }
}
