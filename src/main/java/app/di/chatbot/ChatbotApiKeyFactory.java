/*
 * Supplies the chatbot API key string from ChatbotModule.chatbotApiKey. The qualifier keeps this
 * key apart from the base URL, which is also a String, when HttpClientFactory receives it.
 */
package app.di.chatbot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.scope.ChatbotApiKey")
@DaggerGenerated
public final class ChatbotApiKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideChatbotApiKey();
  }

  public static ChatbotApiKeyFactory create() {
    // The factory has no state, so a single instance is shared by all callers; InstanceHolder
    // creates it the first time it is accessed.
    return InstanceHolder.INSTANCE;
  }

  public static String provideChatbotApiKey() {
    return Preconditions.checkNotNullFromProvides(ChatbotModule.INSTANCE.chatbotApiKey());
  }

  private static final class InstanceHolder {
    private static final ChatbotApiKeyFactory INSTANCE = new ChatbotApiKeyFactory();
  }
}
