package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil instantiates (the data-binding compiler generates this
 * class into each app; no annotation processor runs in this build, so it is written here). It
 * lists the app's mapper, com.cyrano.sense.DataBinderMapperImpl, which brings in the
 * androidcore, insurance and base-adapters mappers through its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cyrano.sense.DataBinderMapperImpl());
    }
}
