/*
 * Dagger members injector for MainActivity that sets its viewModelFactory and snackbarViewModel
 * fields. The constructor stores one provider for each field. injectMembers resolves both
 * providers and passes the values to the static inject methods, which assign the fields directly
 * and can also be used on their own.
 */
package app.main;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.SnackbarViewModel;

import com.cyrano.sense.main.MainActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  @Override
  public void injectMembers(MainActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSnackbarViewModel(instance, snackbarViewModelProvider.get());
  }

  @InjectedFieldSignature("com.cyrano.sense.main.MainActivity.viewModelFactory")
  public static void injectViewModelFactory(MainActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.cyrano.sense.main.MainActivity.snackbarViewModel")
  public static void injectSnackbarViewModel(MainActivity instance,
      SnackbarViewModel snackbarViewModel) {
    instance.snackbarViewModel = snackbarViewModel;
  }

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SnackbarViewModel> snackbarViewModelProvider;

  public MainActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SnackbarViewModel> snackbarViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.snackbarViewModelProvider = snackbarViewModelProvider;
  }
}
