/*
 * Supplies the ChatHistory by calling ChatbotModule.chatHistory, which takes no inputs.
 * ChatStateFactory pairs this history with the ApiSession to build the ChatRepository.
 */
package app.di.chatbot;

import app.chat.ChatHistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SettingsFactory implements Factory<ChatHistory> {
  @Override
  public ChatHistory get() {
    return provideSettings();
  }

  public static SettingsFactory create() {
    // The factory keeps no fields, so the single instance held by InstanceHolder serves every
    // caller.
    return InstanceHolder.INSTANCE;
  }

  public static ChatHistory provideSettings() {
    return Preconditions.checkNotNullFromProvides(ChatbotModule.INSTANCE.chatHistory());
  }

  private static final class InstanceHolder {
    private static final SettingsFactory INSTANCE = new SettingsFactory();
  }
}
