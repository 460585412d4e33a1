/*
 * Supplies the FirebaseAnalytics instance by taking a Context from the held provider and passing
 * it to FirebaseModule, which must not return null. The metadata lists a qualifier on the Context,
 * so the graph must bind a Context under that qualifier for this factory to be wired.
 */
package app.di8;

import android.content.Context;

import app.provider.Provider;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForApplication")
@DaggerGenerated
public final class AnalyticsFactory2 implements Factory<FirebaseAnalytics> {
  private final Provider<Context> provider;

  public AnalyticsFactory2(Provider<Context> provider) {
    this.provider = provider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideAnalytics(provider.get());
  }

  public static AnalyticsFactory2 create(Provider<Context> provider) {
    return new AnalyticsFactory2(provider);
  }

  public static FirebaseAnalytics provideAnalytics(Context context) {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideFirebaseAnalytics(context));
  }
}
