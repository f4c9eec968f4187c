// Stand-in for the Baidu Map SDK (not served by any registry), written for this app.
package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The model behind a map view: camera state and the "my location" switch. No tiles are drawn: each
 * marker and the info window show as a plain image inside the map view, and a tap on one runs the
 * map's marker click listener or the info window's listener. Location data is not kept; a camera
 * change made in code is reported to the status listener at once.
 */
public class BaiduMap {
    /** Reason passed to onMapStatusChangeStart(MapStatus, int) for a change made in code. */
    private static final int REASON_API_ANIMATION = 2;

    private MapStatus mapStatus = new MapStatus(new LatLng(0, 0), 12f);
    private boolean myLocationEnabled;
    private final UiSettings uiSettings = new UiSettings();
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerClickListener;
    private final ViewGroup view;
    private final List<View> markerViews = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private View infoWindowView;

    BaiduMap(ViewGroup view) {
        this.view = view;
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChangeStart(MapStatus mapStatus, int reason);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(mapStatus, REASON_API_ANIMATION);
            statusListener.onMapStatusChange(mapStatus);
            statusListener.onMapStatusChangeFinish(mapStatus);
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addOverlay(MarkerOptions options) {
        final Marker marker = new Marker(options);
        View image = image(options.icon);
        image.setOnClickListener(v -> {
            if (markerClickListener != null) markerClickListener.onMarkerClick(topmostAt(marker.getPosition()));
        });
        markers.add(marker);
        markerViews.add(image);
        view.addView(image);
        return marker;
    }

    public void showInfoWindow(final InfoWindow infoWindow) {
        hideInfoWindow();
        infoWindowView = image(infoWindow.bitmap);
        infoWindowView.setOnClickListener(v -> {
            if (infoWindow.listener != null) infoWindow.listener.onInfoWindowClick();
        });
        view.addView(infoWindowView);
    }

    public void hideInfoWindow() {
        if (infoWindowView != null) view.removeView(infoWindowView);
        infoWindowView = null;
    }

    public void clear() {
        hideInfoWindow();
        for (View v : markerViews) view.removeView(v);
        markerViews.clear();
        markers.clear();
    }

    /** Of the markers at a point, the one a tap reaches: the highest zIndex, the later added of equals. */
    private Marker topmostAt(LatLng position) {
        Marker top = null;
        for (Marker m : markers) {
            if (m.getPosition().latitude == position.latitude && m.getPosition().longitude == position.longitude
                    && (top == null || m.zIndex() >= top.zIndex())) top = m;
        }
        return top;
    }

    private ImageView image(BitmapDescriptor descriptor) {
        ImageView image = new ImageView(view.getContext());
        if (descriptor != null && descriptor.bitmap != null) image.setImageBitmap(descriptor.bitmap);
        else if (descriptor != null && descriptor.resourceId != 0) image.setImageResource(descriptor.resourceId);
        return image;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }
}
