/*
 * Binds the dashboard layout with plain view binding: bind takes an already inflated root view,
 * looks up eight required children by id in a fixed order, and wraps them with the root in an
 * immutable holder. There is no view model and no rebinding; getRoot returns the view that bind
 * was given. A missing child makes bind fail at once instead of returning a partly filled holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrano.insurance.view.customview.InsuranceDashboardOptionView;
import com.cyrano.insurance.view.customview.InsuranceLogoutButton;
import com.services.onlia.sense.R;


public final class DashboardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final InsuranceLogoutButton logoutButton;

  @NonNull
  public final InsuranceDashboardOptionView optionPolicy;

  @NonNull
  public final InsuranceDashboardOptionView optionClaim;

  @NonNull
  public final InsuranceDashboardOptionView optionPayment;

  @NonNull
  public final InsuranceDashboardOptionView optionProfile;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Private, so the only way to get an instance is bind, which passes only views it has found and
   * checked for null.
   */
  private DashboardBinding(@NonNull View rootView, @NonNull LinearLayout contentLayout,
      @NonNull InsuranceLogoutButton logoutButton, @NonNull InsuranceDashboardOptionView optionPolicy,
      @NonNull InsuranceDashboardOptionView optionClaim, @NonNull InsuranceDashboardOptionView optionPayment,
      @NonNull InsuranceDashboardOptionView optionProfile, @NonNull TextView titleText,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.logoutButton = logoutButton;
    this.optionPolicy = optionPolicy;
    this.optionClaim = optionClaim;
    this.optionPayment = optionPayment;
    this.optionProfile = optionProfile;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // id holds the resource id of the lookup last tried, so when the labeled block is left early
    // it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and landing on the
    // throw below; reaching the return means all eight views were found.
    missingId: {
      id = R.id.dashboardContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      InsuranceLogoutButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.optionPolicy;
      InsuranceDashboardOptionView optionPolicy = ViewBindings.findChildViewById(rootView, id);
      if (optionPolicy == null) {
        break missingId;
      }

      id = R.id.optionClaim;
      InsuranceDashboardOptionView optionClaim = ViewBindings.findChildViewById(rootView, id);
      if (optionClaim == null) {
        break missingId;
      }

      id = R.id.optionPayment;
      InsuranceDashboardOptionView optionPayment = ViewBindings.findChildViewById(rootView, id);
      if (optionPayment == null) {
        break missingId;
      }

      id = R.id.optionProfile;
      InsuranceDashboardOptionView optionProfile = ViewBindings.findChildViewById(rootView, id);
      if (optionProfile == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      return new DashboardBinding(rootView, contentLayout, logoutButton,
          optionPolicy, optionClaim, optionPayment, optionProfile, titleText, footerLayout);
    }
    // Example: if optionClaim is absent, the checks for contentLayout through optionPolicy pass,
    // id is left at R.id.optionClaim, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
