// Stand-in for the Places SDK's Place (the Places SDK for Android is not served here): a selected
// place with the fields the app asks for, address and coordinates.
package com.google.android.libraries.places.api.model;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {

    /** The place data a request can ask for. */
    public enum Field {
        ADDRESS,
        LAT_LNG
    }

    @Nullable
    public abstract String getAddress();

    @Nullable
    public abstract LatLng getLatLng();
}
