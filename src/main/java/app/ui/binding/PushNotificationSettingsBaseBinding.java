package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the plain progress view (viewIdProgressBar) of the update-payment layout; it has
 * no child views of its own, so binding only keeps the view as its root.
 */
public final class PushNotificationSettingsBaseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PushNotificationSettingsBaseBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PushNotificationSettingsBaseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PushNotificationSettingsBaseBinding(rootView);
  }
}
