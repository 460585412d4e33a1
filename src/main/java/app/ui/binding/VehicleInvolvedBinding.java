/*
 * Wraps the single VehicleInvolvedView of the vehicle-involved layout together with its
 * ConstraintLayout root. inflate creates the layout and passes it to bind. bind looks up the child
 * and throws at once, giving the child's resource name, when it is absent.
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

import com.cyrano.insurance.view.customview.VehicleInvolvedView;
import com.services.onlia.sense.R;


/**
 * Default View Binding class to access views from components programmatically,
 */
@SuppressWarnings("PMD")
public final class VehicleInvolvedBinding implements ViewBinding
{

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final VehicleInvolvedView vehicleInvolvedView;

    private VehicleInvolvedBinding(@NonNull ConstraintLayout root, @NonNull VehicleInvolvedView view)
    {
        this.rootLayout = root;
        this.vehicleInvolvedView = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootLayout;
    }

    @NonNull
    public static VehicleInvolvedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // The view is inflated without being attached, so that bind runs on the layout's own root.
        // When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.vehicle_involved, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VehicleInvolvedBinding bind(@NonNull View rootView)
    {
        VehicleInvolvedView vehicleInvolvedView = (VehicleInvolvedView) ViewBindings.findChildViewById(rootView, R.id.vehicleInvolvedView);
        if (vehicleInvolvedView == null)
        {
                int id = R.id.vehicleInvolvedView;
                String message = "Missing required view with ID: ";
                String idName = rootView.getResources().getResourceName(id);
                // The message carries the full resource name of the missing id, taken from
                // getResourceName.
                throw new NullPointerException(message + idName);
        }
        // rootView must itself be a ConstraintLayout, since it is cast without a check.
        return new VehicleInvolvedBinding((ConstraintLayout)rootView, vehicleInvolvedView);
    }



}
