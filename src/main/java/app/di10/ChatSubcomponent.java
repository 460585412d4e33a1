package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import chat.ChatbotFragment;

/**
 * Member injector for ChatbotFragment, created through the nested factory.
 */
@Subcomponent
public interface ChatSubcomponent extends AndroidInjector<ChatbotFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatbotFragment> { }

}
