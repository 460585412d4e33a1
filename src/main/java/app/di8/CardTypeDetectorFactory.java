/*
 * Hands out a CardTypeDetector from DomainModule.INSTANCE.provideCardTypeDetector through a
 * stateless factory that is shared as a single instance.
 */
package app.di8;

import app.result2.CardTypeDetector;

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
public final class CardTypeDetectorFactory implements Factory<CardTypeDetector> {
  @Override
  public CardTypeDetector get() {
    return proxyProvideLocaleConfig();
  }

  public static CardTypeDetectorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardTypeDetector proxyProvideLocaleConfig() {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideCardTypeDetector());
  }

  // The JVM initializes this holder class, and so creates INSTANCE, lazily on the first create()
  // call, and its class initialization runs only once even across threads.
  private static final class InstanceHolder {
    private static final CardTypeDetectorFactory INSTANCE = new CardTypeDetectorFactory();
  }
}
