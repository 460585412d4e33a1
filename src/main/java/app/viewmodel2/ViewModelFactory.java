package app.viewmodel2;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * This class is responsible for the creation of viewModels.
 * viewModelProviders is a map where every viewModel is tied to a provider.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders;

    public ViewModelFactory(
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
        this.viewModelProviders = viewModelProviders;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // An exact class match wins over the subtype fallback below.
        Provider<ViewModel> viewModelProvider = viewModelProviders.get(modelClass);
        if (viewModelProvider == null) {
            // fall back to the first provider bound for a subtype of the requested class
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : viewModelProviders.entrySet()) {
                // Map iteration order decides which subtype provider wins when several are
                // assignable, so more than one subtype binding for the same requested class gives
                // an unpredictable choice.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    viewModelProvider = entry.getValue();
                    break;
                }
            }
        }
        // A class with no exact or subtype binding is rejected rather than constructed
        // reflectively.
        if (viewModelProvider == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            // The unchecked cast holds because the provider was keyed by modelClass or one of its
            // subtypes.
            return (T) viewModelProvider.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
