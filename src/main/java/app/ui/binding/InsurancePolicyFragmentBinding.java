/*
 * Turns a root view into typed references by looking up seven required children by id and failing
 * fast when any of them is absent. bind is the only way to get an instance, since the constructor
 * is private. It resolves the views in a fixed order and stops at the first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dimens.ViewIds;

import com.cyrano.insurance.view.customview.InsurancePolicyView;

public final class InsurancePolicyFragmentBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so any other root type throws a ClassCastException.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView titleText;

  @NonNull public final RecyclerView policiesList;

  @NonNull public final InsurancePolicyView policyView;

  @NonNull public final View divider;

  @NonNull public final TextView amountText;

  @NonNull public final TextView dateText;

  @NonNull public final TextView statusText;

  private InsurancePolicyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull RecyclerView policiesList,
      @NonNull InsurancePolicyView policyView, @NonNull View divider,
      @NonNull TextView amountText, @NonNull TextView dateText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.policiesList = policiesList;
    this.policyView = policyView;
    this.divider = divider;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsurancePolicyFragmentBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a failed lookup breaks out of the block, id still
    // holds the id that failed.
    int id = ViewIds.policyTitleText;
    missingId:
    {
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.policiesList;
      RecyclerView policiesList = ViewBindings.findChildViewById(rootView, id);
      if (policiesList == null) {
        break missingId;
      }

      id = ViewIds.policyView;
      InsurancePolicyView policyView = ViewBindings.findChildViewById(rootView, id);
      if (policyView == null) {
        break missingId;
      }

      id = ViewIds.policyDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.policyAmountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.policyDateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.policyStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded.
      return new InsurancePolicyFragmentBinding((ConstraintLayout) rootView, titleText, policiesList,
          policyView, divider, amountText, dateText, statusText);
    }
    // Example: if policyView is missing, the break leaves id as ViewIds.policyView, and that id's
    // resource entry name goes into the message. getResourceName throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
