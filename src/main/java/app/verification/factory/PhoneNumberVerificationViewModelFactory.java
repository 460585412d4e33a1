/*
 * Builds PhoneNumberVerificationFragmentViewModel instances from six providers: a verification
 * backend manager, a connectivity monitor, a user repository, a rewards source, a time formatter
 * and a verification status provider. The constructor keeps the providers. get() obtains one value
 * from each provider and passes them to newInstance, which calls the view model constructor.
 * create is a static alternative to the constructor. Here the connectivity monitor comes second,
 * unlike in the code verification factory, so argument order follows this view model's own
 * constructor.
 */
package app.verification.factory;

import javax.inject.Provider;

import com.cyrano.sense.datarepository.remote.manager.VerificationBackendManager;
import com.cyrano.sense.verification.viewmodels.PhoneNumberVerificationFragmentViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import connectivity.ConnectivityMonitor;

import user.UserRepository;
import app.rewards2.RewardsSource;
import app.time.TimeFormatter;
import app.verification.VerificationStatusProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhoneNumberVerificationViewModelFactory implements Factory<PhoneNumberVerificationFragmentViewModel> {
  private final Provider<VerificationBackendManager> verificationBackendManagerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RewardsSource> rewardsSourceProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  /**
   * Despite its name, this field is a Provider of VerificationStatusProvider. get() calls it once
   * to obtain the status provider object, which newInstance receives as verificationStatus.
   */
  private final Provider<VerificationStatusProvider> verificationStatusProvider;

  public PhoneNumberVerificationViewModelFactory(
      Provider<VerificationBackendManager> verificationBackendManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RewardsSource> rewardsSourceProvider, Provider<TimeFormatter> timeFormatterProvider,
      Provider<VerificationStatusProvider> verificationStatusProvider) {
    this.verificationBackendManagerProvider = verificationBackendManagerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.rewardsSourceProvider = rewardsSourceProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.verificationStatusProvider = verificationStatusProvider;
  }

  @Override
  public PhoneNumberVerificationFragmentViewModel get() {
    // Builds a fresh view model on each call; any provider exception propagates before
    // construction.
    return newInstance(verificationBackendManagerProvider.get(), connectivityMonitorProvider.get(), userRepositoryProvider.get(), rewardsSourceProvider.get(), timeFormatterProvider.get(), verificationStatusProvider.get());
  }

  public static PhoneNumberVerificationViewModelFactory create(
      Provider<VerificationBackendManager> verificationBackendManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RewardsSource> rewardsSourceProvider, Provider<TimeFormatter> timeFormatterProvider,
      Provider<VerificationStatusProvider> verificationStatusProvider) {
    return new PhoneNumberVerificationViewModelFactory(verificationBackendManagerProvider, connectivityMonitorProvider, userRepositoryProvider, rewardsSourceProvider, timeFormatterProvider, verificationStatusProvider);
  }

  /**
   * Passes the arguments straight to the constructor, so code outside the dependency graph can use
   * it.
   */
  public static PhoneNumberVerificationFragmentViewModel newInstance(
      VerificationBackendManager verificationBackendManager,
      ConnectivityMonitor connectivityMonitor, UserRepository userRepository,
      RewardsSource rewardsSource, TimeFormatter timeFormatter,
      VerificationStatusProvider verificationStatus) {
    return new PhoneNumberVerificationFragmentViewModel(verificationBackendManager, connectivityMonitor, userRepository, rewardsSource, timeFormatter, verificationStatus);
  }
}
