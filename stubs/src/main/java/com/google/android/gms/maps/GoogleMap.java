// Stands in for Google Maps' GoogleMap (play-services-maps, whose map needs the Play services app):
// it keeps the lines, markers, camera and padding that the app sets, and draws them plainly on its
// view (Web Mercator, no tiles). The map is loaded once its view has a size.
package com.google.android.gms.maps;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class GoogleMap {
    public interface OnMapLoadedCallback { void onMapLoaded(); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface CancelableCallback { void onCancel(); void onFinish(); }
    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;
        void onCameraMoveStarted(int reason);
    }

    private static final float MAX_ZOOM = 21f;

    private final View view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private int nextPolyline, nextMarker;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private boolean loaded;
    private OnMapLoadedCallback loadedCallback;
    private OnMarkerClickListener markerClickListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;

    GoogleMap(View view) { this.view = view; }

    public float getMaxZoomLevel() { return MAX_ZOOM; }

    public CameraPosition getCameraPosition() { return camera; }

    /** The stand-in's own: the lines on the map, oldest first (the real map only shows them). */
    public List<Polyline> getPolylines() { return new ArrayList<>(polylines); }

    /** The stand-in's own: the markers on the map, oldest first (the real map only shows them). */
    public List<Marker> getMarkers() { return new ArrayList<>(markers); }

    public Marker addMarker(MarkerOptions options) {
        Marker[] marker = new Marker[1];
        marker[0] = new Marker("m" + nextMarker++, options, () -> { markers.remove(marker[0]); view.invalidate(); });
        markers.add(marker[0]);
        view.invalidate();
        return marker[0];
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline[] line = new Polyline[1];
        line[0] = new Polyline("pl" + nextPolyline++, options, () -> { polylines.remove(line[0]); view.invalidate(); });
        polylines.add(line[0]);
        view.invalidate();
        return line[0];
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left; paddingTop = top; paddingRight = right; paddingBottom = bottom;
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) { move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION); }

    public void animateCamera(CameraUpdate update) { animateCamera(update, 0, null); }

    /** Not animated here: the camera is where the update puts it at once, and the callback finishes. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        if (callback != null) main.post(callback::onFinish);
    }

    /** Called once, when the map has been laid out; at once (posted) when it already has. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded) main.post(this::deliverLoaded);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) { cameraMoveStartedListener = listener; }

    private void deliverLoaded() {
        OnMapLoadedCallback callback = loadedCallback;
        loadedCallback = null;
        if (callback != null) callback.onMapLoaded();
    }

    private void move(CameraUpdate update, int reason) {
        CameraPosition next = update.move.on(this);
        if (cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(reason);
        camera = next;
        view.invalidate();
    }

    // The view's part: its size, its touches and its drawing.

    void laidOut() {
        if (loaded) return;
        loaded = true;
        main.post(this::deliverLoaded);
    }

    /** A tap: the top marker under it, if any, is clicked. */
    void tap(float x, float y) {
        List<Marker> sorted = sortedMarkers();
        for (int i = sorted.size() - 1; i >= 0; i--) {
            Marker marker = sorted.get(i);
            float[] box = box(marker);
            if (x >= box[0] && x <= box[2] && y >= box[1] && y <= box[3]) {
                if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
                return;
            }
        }
    }

    /** A drag by the user: the camera follows the finger. */
    void drag(float dx, float dy, boolean first) {
        if (first && cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
        double world = worldSize(camera.zoom);
        LatLng target = fromMercator(x(camera.target) - dx / world, y(camera.target) - dy / world);
        camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
        view.invalidate();
    }

    void draw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline line : polylines) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            List<LatLng> points = line.getPoints();
            for (int i = 1; i < points.size(); i++) {
                PointF a = toScreen(points.get(i - 1)), b = toScreen(points.get(i));
                canvas.drawLine(a.x, a.y, b.x, b.y, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : sortedMarkers()) {
            float[] box = box(marker);
            if (marker.getIcon() != null) canvas.drawBitmap(marker.getIcon(), box[0], box[1], null);
            else canvas.drawCircle((box[0] + box[2]) / 2, (box[1] + box[3]) / 2, (box[2] - box[0]) / 2, paint);
        }
    }

    private List<Marker> sortedMarkers() {
        List<Marker> sorted = new ArrayList<>(markers);
        sorted.sort(Comparator.comparingDouble(Marker::getZIndex));
        return sorted;
    }

    /** left, top, right, bottom of the marker's icon (a 24dp dot without one), placed by its anchor. */
    private float[] box(Marker marker) {
        PointF at = toScreen(marker.getPosition());
        float w = marker.getIcon() != null ? marker.getIcon().getWidth() : 24 * density();
        float h = marker.getIcon() != null ? marker.getIcon().getHeight() : 24 * density();
        float left = at.x - marker.getAnchorU() * w, top = at.y - marker.getAnchorV() * h;
        return new float[] {left, top, left + w, top + h};
    }

    /** The camera that shows bounds whole in the padded view, less padding pixels at each side. */
    CameraPosition fit(LatLngBounds bounds, int padding) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occured for the map view.");
        }
        double width = view.getWidth() - paddingLeft - paddingRight - 2.0 * padding;
        double height = view.getHeight() - paddingTop - paddingBottom - 2.0 * padding;
        double spanX = x(bounds.northeast) - x(bounds.southwest), spanY = y(bounds.southwest) - y(bounds.northeast);
        double zoom = MAX_ZOOM;
        if (spanX > 0) zoom = Math.min(zoom, log2(width / (spanX * worldSize(0))));
        if (spanY > 0) zoom = Math.min(zoom, log2(height / (spanY * worldSize(0))));
        LatLng centre = fromMercator((x(bounds.southwest) + x(bounds.northeast)) / 2, (y(bounds.southwest) + y(bounds.northeast)) / 2);
        return new CameraPosition(centre, (float) Math.max(0, zoom), camera.tilt, camera.bearing);
    }

    /** Where a point shows on the view: the camera's target sits at the centre of the padded area. */
    private PointF toScreen(LatLng point) {
        double world = worldSize(camera.zoom);
        float cx = paddingLeft + (view.getWidth() - paddingLeft - paddingRight) / 2f;
        float cy = paddingTop + (view.getHeight() - paddingTop - paddingBottom) / 2f;
        return new PointF(cx + (float) ((x(point) - x(camera.target)) * world), cy + (float) ((y(point) - y(camera.target)) * world));
    }

    private float density() { return view.getResources().getDisplayMetrics().density; }

    private double worldSize(float zoom) { return 256 * density() * Math.pow(2, zoom); }

    private static double log2(double value) { return Math.log(value) / Math.log(2); }

    private static double x(LatLng point) { return (point.longitude + 180) / 360; }

    private static double y(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static LatLng fromMercator(double x, double y) {
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(latitude, x * 360 - 180);
    }
}
