/*
 * Dagger subcomponent that injects DetailPanelBinding, adding SyncModule's bindings to those
 * inherited from the parent.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.group.create.DetailPanelBinding;

@Subcomponent(modules = {SyncModule.class})
public interface DetailPanelSubcomponent extends AndroidInjector<DetailPanelBinding> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DetailPanelBinding> {}

}
