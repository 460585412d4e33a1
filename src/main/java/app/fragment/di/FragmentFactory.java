/*
 * Supplies a Fragment through Dagger's Factory interface; get() and the static method both
 * delegate to the FragmentModule singleton's provider.
 */
package app.fragment.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata({
        "com.cyrano.sense.dependencyinjection.utils.WithMap"
})
@ScopeMetadata
public final class FragmentFactory implements Factory<Fragment> {

    @Override
    public Fragment get() {
        return provideFragment();
    }

    public static Fragment provideFragment() {
        // Throws NullPointerException when the module returns null, so a caller never receives
        // null.
        return Preconditions.checkNotNullFromProvides(
                FragmentModule.INSTANCE.provideFragment()
        );
    }
}
