/*
 * Finds the image view and the recycler view inside an inflated photo list layout and holds them
 * together with its CoordinatorLayout root. inflate builds the layout and delegates to bind. bind
 * either returns a complete binding or throws a NullPointerException naming the first child it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.services.onlia.sense.R;


/**
 * Default View Binding class to access views from components programmatically,
 */
@SuppressWarnings("PMD")
public final class PhotoListBinding implements ViewBinding
{

    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    private PhotoListBinding(@NonNull CoordinatorLayout root, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView)
    {
        this.rootLayout = root;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }


    @Override
    @NonNull
    public CoordinatorLayout getRoot()
    {
        return rootLayout;
    }

    @NonNull
    public static PhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // The inflater gets parent only for layout parameters and never attaches the view; the
        // explicit addView below does that. So attachToParent set to true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.photo_list, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoListBinding bind(@NonNull View rootView)
    {
        // id keeps the first view that could not be found, for the error message
        int id;
        id = R.id.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null)
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null)
            {
                // The root is cast without a check, so a root view that is not a CoordinatorLayout
                // throws ClassCastException.
                return new PhotoListBinding((CoordinatorLayout)rootView, imageView, recyclerView);
            }
        }
        String message = "Missing required view with ID: ";
        // If imageView is found but recyclerView is not, id still holds R.id.recyclerView, so the
        // message names the recycler view.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(message + idName);
    }



}
