/*
 * Supplies a string bound under two qualifiers, derived from an Android Context by
 * AppComponentModule.AppProvidersImpl.provideClaimsGlassOnlyNumber; get() resolves the Context
 * provider and forwards to provide().
 */
package app.di8;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
  "com.cyrano.insurance.di.ClaimsGlassOnlyNumber",
  "com.cyrano.sense.dependencyinjection.utils.ForApplication"
})
@DaggerGenerated
public final class ClaimsGlassOnlyNumberFactory implements Factory<String> {
  // Source of the Context, queried anew on each get().
  private final Provider<Context> contextProvider;

  public ClaimsGlassOnlyNumberFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provide(contextProvider.get());
  }

  public static ClaimsGlassOnlyNumberFactory create(Provider<Context> contextProvider) {
    return new ClaimsGlassOnlyNumberFactory(contextProvider);
  }

  public static String provide(Context context) {
    // The value is looked up again on every call and is rejected with NullPointerException if it
    // is null.
    return Preconditions.checkNotNullFromProvides(AppComponentModule.AppProvidersImpl.provideClaimsGlassOnlyNumber(context));
  }
}
