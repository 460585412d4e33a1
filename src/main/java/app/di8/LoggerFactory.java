/*
 * Supplies a ContractorDetailsAdapter from StaticDataModule; get() simply calls the static
 * create(), so both paths ask the module each time.
 */
package app.di8;

import app.insurance.adapter.ContractorDetailsAdapter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoggerFactory implements Factory<ContractorDetailsAdapter> {
  @Override
  public ContractorDetailsAdapter get() {
    return create();
  }

  public static ContractorDetailsAdapter create() {
    // Null results throw NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(StaticDataModule.INSTANCE.provideContractorDetailsAdapter());
  }
}
