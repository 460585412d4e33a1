/*
 * Supplies InsuranceClaimsViewModel objects, combining two claim use cases and a UserIdFlow with
 * three String values that come from qualified bindings. The constructor or create keeps all six
 * providers. Each get() reads them in order and passes the values to newInstance, which forwards
 * them unchanged to the view model constructor. The three qualifier names listed in the annotation
 * mark the String bindings that feed provider4 to provider6.
 */
package app.claims;

import app.insurance2.AllClaimsUseCase;
import app.insurance2.ClaimDetailsUseCase;
import app.insurance2.UserIdFlow;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({
    "com.cyrano.insurance.di.EmergencyNumber",
    "com.cyrano.insurance.di.CyranoClaimsPhoneNumber",
    "com.cyrano.insurance.di.ClaimsGlassOnlyNumber"
})
@DaggerGenerated
public final class PhoneNumbersFactory implements Factory<InsuranceClaimsViewModel> {
  private final Provider<AllClaimsUseCase> provider1;

  private final Provider<ClaimDetailsUseCase> provider2;

  private final Provider<UserIdFlow> provider3;

  // provider4, provider5 and provider6 share the type Provider<String>, so only their position
  // tells them apart. Swapping two of them in create, the constructor or get() still compiles but
  // hands the view model the wrong string.
  private final Provider<String> provider4;

  private final Provider<String> provider5;

  private final Provider<String> provider6;

  public PhoneNumbersFactory(Provider<AllClaimsUseCase> provider1,
      Provider<ClaimDetailsUseCase> provider2, Provider<UserIdFlow> provider3, Provider<String> provider4,
      Provider<String> provider5, Provider<String> provider6) {
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
    this.provider6 = provider6;
  }

  public static PhoneNumbersFactory create(Provider<AllClaimsUseCase> claimsUseCase,
      Provider<ClaimDetailsUseCase> claimDetailsUseCase, Provider<UserIdFlow> cachedUserIdUseCase,
      Provider<String> emergencyNumber, Provider<String> claimsPhoneNumber,
      Provider<String> claimsGlassOnlyNumber) {
    return new PhoneNumbersFactory(claimsUseCase, claimDetailsUseCase, cachedUserIdUseCase, emergencyNumber, claimsPhoneNumber, claimsGlassOnlyNumber);
  }

  public static InsuranceClaimsViewModel newInstance(AllClaimsUseCase claimsUseCase,
      ClaimDetailsUseCase claimDetailsUseCase, UserIdFlow cachedUserIdUseCase,
      String emergencyNumber, String claimsPhoneNumber, String claimsGlassOnlyNumber) {
    return new InsuranceClaimsViewModel(claimsUseCase, claimDetailsUseCase, cachedUserIdUseCase, emergencyNumber, claimsPhoneNumber, claimsGlassOnlyNumber);
  }

  @Override
  public InsuranceClaimsViewModel get() {
    return newInstance(provider1.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get());
  }
}
