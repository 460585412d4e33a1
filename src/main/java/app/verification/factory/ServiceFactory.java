/*
 * Builds PhoneVerificationViewModel instances from a time formatter provider and a verification
 * status provider. get() reads both providers and passes the values to newInstance, which calls
 * the constructor. create wraps the constructor.
 */
package app.verification.factory;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.time.TimeFormatter;
import app.verification.VerificationStatusProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceFactory implements Factory<PhoneVerificationViewModel> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  private final Provider<VerificationStatusProvider> verificationStatusProvider;

  public ServiceFactory(Provider<TimeFormatter> timeFormatterProvider,
      Provider<VerificationStatusProvider> verificationStatusProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
    this.verificationStatusProvider = verificationStatusProvider;
  }

  @Override
  public PhoneVerificationViewModel get() {
    // Reads the time formatter before the verification status, matching the constructor's
    // parameter order; each call yields a new view model.
    return newInstance(timeFormatterProvider.get(), verificationStatusProvider.get());
  }

  public static ServiceFactory create(Provider<TimeFormatter> timeFormatterProvider,
      Provider<VerificationStatusProvider> verificationStatusProvider) {
    return new ServiceFactory(timeFormatterProvider, verificationStatusProvider);
  }

  public static PhoneVerificationViewModel newInstance(TimeFormatter timeFormatter,
      VerificationStatusProvider verificationStatus) {
    return new PhoneVerificationViewModel(timeFormatter, verificationStatus);
  }
}
