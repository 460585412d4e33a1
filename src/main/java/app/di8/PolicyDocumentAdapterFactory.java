/*
 * Yields a PolicyDocumentAdapter from StaticDataModule.INSTANCE.providePolicyDocumentAdapter,
 * which needs no arguments, so the factory has no fields. Each get() goes through the static proxy
 * and its non-null check.
 */
package app.di8;

import app.insurance.adapter.PolicyDocumentAdapter;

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
public final class PolicyDocumentAdapterFactory implements Factory<PolicyDocumentAdapter> {
  @Override
  public PolicyDocumentAdapter get() {
    return proxyProvidePolicyDocumentAdapter();
  }

  public static PolicyDocumentAdapter proxyProvidePolicyDocumentAdapter() {
    return Preconditions.checkNotNullFromProvides(
        StaticDataModule.INSTANCE.providePolicyDocumentAdapter());
  }
}
