/*
 * Yields an AutoPolicyAdapter by calling StaticDataModule.INSTANCE.provideAutoPolicyAdapter, which
 * takes no inputs, so the factory holds no fields. Each get() delegates to the static proxy, which
 * rejects a null result with an exception.
 */
package app.di8;

import app.insurance.adapter.AutoPolicyAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoPolicyAdapterFactory implements Factory<AutoPolicyAdapter> {
  @Override
  public AutoPolicyAdapter get() {
    return proxyProvideAutoPolicyAdapter();
  }

  public static AutoPolicyAdapter proxyProvideAutoPolicyAdapter() {
    return Preconditions.checkNotNullFromProvides(
        StaticDataModule.INSTANCE.provideAutoPolicyAdapter());
  }
}
