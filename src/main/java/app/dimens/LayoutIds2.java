package app.dimens;

import com.services.onlia.sense.R;

/**
 * Layout ids that the insurance and FNOL data-binding base classes (app.ui.binding) inflate. Each
 * names the layout that com.cyrano.insurance.DataBinderMapperImpl binds to the matching subclass.
 */
public final class LayoutIds2 {
    public static final int listScreen = R.layout.fragment_property_involved;
    public static final int layoutToolbarScreen = R.layout.fragment_damage_to_other_vehicle;
    public static final int listToolbar = R.layout.fragment_contractor_assistance;
    public static final int layoutRecyclerToolbar = R.layout.fragment_vehicle_involved;
    public static final int fnolFragment = R.layout.fragment_damage_to_third_vehicle;
    public static final int layoutAddPhotoForm = R.layout.fragment_fonl_additional_photos;
    public static final int claimForm = R.layout.fragment_driver_information;
    public static final int insuranceDetailBase = R.layout.fragment_claim_submitted;
    public static final int profileToolbarLayout = R.layout.fragment_fonl_location;

    private LayoutIds2() {
    }
}
