// Stands in for Google Maps' Marker (play-services-maps): a picture at a point of the map, until
// removed.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class Marker {
    private final String id;
    private final MarkerOptions options;
    private final Runnable onRemove;

    /** Made by the stand-in GoogleMap, which passes what removing the marker takes it off. */
    public Marker(String id, MarkerOptions options, Runnable onRemove) {
        this.id = id;
        this.options = options;
        this.onRemove = onRemove;
    }

    public String getId() { return id; }
    public LatLng getPosition() { return options.position; }
    public void remove() { onRemove.run(); }

    /** The stand-in map's drawing: the icon (null: a default pin) and its anchor and z-index. */
    public Bitmap getIcon() { return options.icon == null ? null : options.icon.bitmap; }
    public float getAnchorU() { return options.anchorU; }
    public float getAnchorV() { return options.anchorV; }
    public float getZIndex() { return options.zIndex; }
}
