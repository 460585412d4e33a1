// Stands in for Google Maps' Polyline (play-services-maps): a line through points of the map, until
// removed.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final String id;
    private final PolylineOptions options;
    private final Runnable onRemove;

    /** Made by the stand-in GoogleMap, which passes what removing the line takes it off. */
    public Polyline(String id, PolylineOptions options, Runnable onRemove) {
        this.id = id;
        this.options = options;
        this.onRemove = onRemove;
    }

    public String getId() { return id; }
    public List<LatLng> getPoints() { return new ArrayList<>(options.points); }
    public int getColor() { return options.color; }
    public float getWidth() { return options.width; }
    public void remove() { onRemove.run(); }
}
