// Stands in for Google Maps' BitmapDescriptorFactory (play-services-maps): the call the app makes.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor fromBitmap(Bitmap image) { return new BitmapDescriptor(image.copy(image.getConfig(), false)); }
}
