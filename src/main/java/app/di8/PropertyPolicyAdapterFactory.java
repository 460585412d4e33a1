/*
 * Yields a PropertyPolicyAdapter from StaticDataModule.INSTANCE.providePropertyPolicyAdapter with
 * no inputs, so the factory holds no state. get() calls the static proxy, which throws a
 * NullPointerException if the module returns null.
 */
package app.di8;

import app.insurance.adapter.PropertyPolicyAdapter;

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
public final class PropertyPolicyAdapterFactory implements Factory<PropertyPolicyAdapter> {
  @Override
  public PropertyPolicyAdapter get() {
    return proxyProvidePropertyPolicyAdapter();
  }

  public static PropertyPolicyAdapter proxyProvidePropertyPolicyAdapter() {
    return Preconditions.checkNotNullFromProvides(
        StaticDataModule.INSTANCE.providePropertyPolicyAdapter());
  }
}
