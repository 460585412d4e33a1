package app.di6;

import androidx.appcompat.app.AppCompatActivity;

import app.permission.PermissionHelper;
import app.permission.PermissionHelperImpl;
import dagger.Module;
import dagger.Provides;

/**
 * Module for bindings that need the hosting activity.
 */
@Module
public class ActivityModule {

    /**
     * One helper per activity (activity scope): the app's activities hold theirs, so the answers
     * that come back to the activity reach the helper that asked; any other activity gets a new one.
     */
    @Provides
    PermissionHelper provideActivityFacade(AppCompatActivity activity) {
        if (activity instanceof app.ui.attrs.BaseActivity) return ((app.ui.attrs.BaseActivity) activity).getPermissionHelper();
        return new PermissionHelperImpl(activity);
    }
}
