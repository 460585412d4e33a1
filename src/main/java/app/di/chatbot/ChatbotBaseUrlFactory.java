/*
 * Supplies the chatbot base URL string from ChatbotModule.chatbotBaseUrl. The qualifier keeps this
 * URL apart from the API key, which is also a String, when HttpClientFactory receives it.
 */
package app.di.chatbot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.scope.ChatbotBaseUrl")
@DaggerGenerated
public final class ChatbotBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideChatbotBaseUrl();
  }

  public static ChatbotBaseUrlFactory create() {
    // The factory has no fields, so InstanceHolder lazily creates one instance and all callers
    // share it.
    return InstanceHolder.INSTANCE;
  }

  public static String provideChatbotBaseUrl() {
    return Preconditions.checkNotNullFromProvides(ChatbotModule.INSTANCE.chatbotBaseUrl());
  }

  private static final class InstanceHolder {
    private static final ChatbotBaseUrlFactory INSTANCE = new ChatbotBaseUrlFactory();
  }
}
