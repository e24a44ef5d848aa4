/*
 * Stand-in for the Google Maps SDK for Android (com.google.android.gms:play-services-maps), which
 * no registry here serves: a map that only keeps its markers and camera target (no tiles, since
 * map data is a remote service); SupportMapFragment lists them as text.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    private final List<Marker> markers = new ArrayList<>();
    private LatLng cameraTarget;
    private Runnable onChange;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getTitle());
        markers.add(marker);
        changed();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        changed();
    }

    void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    /** One line for the camera target, then one line per marker: "title: position". */
    String describe() {
        StringBuilder text = new StringBuilder("Camera: ").append(cameraTarget);
        for (Marker marker : markers) {
            text.append('\n').append(marker.getTitle()).append(": ").append(marker.getPosition());
        }
        return text.toString();
    }

    private void changed() {
        if (onChange != null) {
            onChange.run();
        }
    }
}
