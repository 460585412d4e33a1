/*
 * Supplies the MessageMapper by calling ChatbotModule.messageMapper, which takes no inputs.
 * ChatMessageFactory and ChatSessionFactory consume the result.
 */
package app.di.chatbot;

import app.chat.usecase.MessageMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConfigFactory implements Factory<MessageMapper> {
  @Override
  public MessageMapper get() {
    return provideConfig();
  }

  public static ConfigFactory create() {
    // The factory is stateless, so one instance, created on first use of InstanceHolder, is
    // shared.
    return InstanceHolder.INSTANCE;
  }

  public static MessageMapper provideConfig() {
    return Preconditions.checkNotNullFromProvides(ChatbotModule.INSTANCE.messageMapper());
  }

  private static final class InstanceHolder {
    private static final ConfigFactory INSTANCE = new ConfigFactory();
  }
}
