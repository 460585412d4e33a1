package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import chat.ChatFragment;

/**
 * Member injector for ChatFragment, created through the nested factory.
 */
@Subcomponent
public interface ChatSubcomponent extends AndroidInjector<ChatFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatFragment> { }

}
