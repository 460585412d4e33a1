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
     * Each call wraps the given activity in a new PermissionHelperImpl.
     */
    @Provides
    PermissionHelper provideActivityFacade(AppCompatActivity activity) {
        return new PermissionHelperImpl(activity);
    }
}
