// Stand-in for the Places SDK's AutocompleteSupportFragment (the Places SDK for Android is not
// served here): keeps the requested fields, the country filter and the selection listener.
package com.google.android.libraries.places.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {

    private final List<Place.Field> placeFields = new ArrayList<>();
    private final List<String> countries = new ArrayList<>();
    @Nullable
    private PlaceSelectionListener listener;

    @NonNull
    public AutocompleteSupportFragment setPlaceFields(@NonNull List<Place.Field> fields) {
        placeFields.clear();
        placeFields.addAll(fields);
        return this;
    }

    @NonNull
    public AutocompleteSupportFragment setCountries(@NonNull String... countryCodes) {
        countries.clear();
        countries.addAll(Arrays.asList(countryCodes));
        return this;
    }

    public void setOnPlaceSelectedListener(@Nullable PlaceSelectionListener listener) {
        this.listener = listener;
    }
}
