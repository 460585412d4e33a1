/*
 * Supplies a ChatMessageAdapter from StaticDataModule; get() delegates to the static create(),
 * which returns the adapter, not a factory.
 */
package app.di8;

import chat.ChatMessageAdapter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceLocatorFactory implements Factory<ChatMessageAdapter> {
  @Override
  public ChatMessageAdapter get() {
    return create();
  }

  public static ChatMessageAdapter create() {
    // A null adapter triggers NullPointerException here.
    return Preconditions.checkNotNullFromProvides(StaticDataModule.INSTANCE.provideChatMessageAdapter());
  }
}
