/*
 * Supplies a PolicyListAdapter from StaticDataModule with no dependencies; get() and the static
 * create() share one path, so each call asks the module again.
 */
package app.di8;

import app.insurance.adapter.PolicyListAdapter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsFactory implements Factory<PolicyListAdapter> {
  @Override
  public PolicyListAdapter get() {
    return create();
  }

  public static PolicyListAdapter create() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(StaticDataModule.INSTANCE.providePolicyListAdapter());
  }
}
