package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrano.insurance.view.customview.InsurancePolicyView;
import com.services.onlia.sense.R;

/**
 * View binding for photo_grid, the cashback summary page (page 0) of FlipperContentBinding: the
 * connected policy, the totals and the first earnings.
 */
public final class PhotoGridBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final InsurancePolicyView policyView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView policiesList;

    @NonNull
    public final TextView titleText;

    private PhotoGridBinding(@NonNull LinearLayout rootView, @NonNull InsurancePolicyView policyView,
            @NonNull TextView statusText, @NonNull TextView dateText, @NonNull TextView amountText,
            @NonNull View divider, @NonNull RecyclerView policiesList, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.policyView = policyView;
        this.statusText = statusText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.divider = divider;
        this.policiesList = policiesList;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.photo_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the resource of the first child view that is missing.
     */
    @NonNull
    public static PhotoGridBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.policyView;
            InsurancePolicyView policyView = ViewBindings.findChildViewById(rootView, id);
            if (policyView == null) {
                break missingId;
            }
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.policiesList;
            RecyclerView policiesList = ViewBindings.findChildViewById(rootView, id);
            if (policiesList == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            return new PhotoGridBinding((LinearLayout) rootView, policyView, statusText, dateText,
                    amountText, divider, policiesList, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
