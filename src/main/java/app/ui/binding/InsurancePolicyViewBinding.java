/*
 * View binding for a layout whose root is a ConstraintLayout holding one InsurancePolicyView.
 * inflate creates the layout and passes it to bind, which finds the policy view by id and throws
 * with the view's name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrano.insurance.view.customview.InsurancePolicyView;
import com.services.onlia.sense.R;


public final class InsurancePolicyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InsurancePolicyView insurancePolicyView;

  private InsurancePolicyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull InsurancePolicyView insurancePolicyView) {
    this.rootView = rootView;
    this.insurancePolicyView = insurancePolicyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsurancePolicyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards makes inflate return the new root rather
    // than the parent, which is what bind needs. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.insurance_policy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsurancePolicyViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.insurancePolicyView;
      InsurancePolicyView insurancePolicyView = ViewBindings.findChildViewById(rootView, id);
      if (insurancePolicyView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of any other type throws
      // ClassCastException.
      return new InsurancePolicyViewBinding((ConstraintLayout) rootView, insurancePolicyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
