package app.main;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.SnackbarViewModel;

import com.cyrano.sense.main.MainActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  @Override
  public void injectMembers(MainActivity instance) {
    // View model factory is injected before the snackbar view model; both are fetched fresh from
    // their providers.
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

  private final be.a<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final be.a<SnackbarViewModel> snackbarViewModelProvider;

  public MainActivity_MembersInjector(
      be.a<ViewModelProvider.Factory> viewModelFactoryProvider,
      be.a<SnackbarViewModel> snackbarViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.snackbarViewModelProvider = snackbarViewModelProvider;
  }
}
