/*
 * Supplies a PolicyAdapter from StaticDataModule with no dependencies; get() calls the static
 * create(), which returns the adapter itself.
 */
package app.di8;

import app.insurance.adapter.PolicyAdapter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackerFactory implements Factory<PolicyAdapter> {
  @Override
  public PolicyAdapter get() {
    return create();
  }

  public static PolicyAdapter create() {
    // A null adapter from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(StaticDataModule.INSTANCE.providePolicyAdapter());
  }
}
