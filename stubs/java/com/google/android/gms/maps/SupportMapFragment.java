/*
 * Stand-in for the Google Maps SDK for Android (com.google.android.gms:play-services-maps), which
 * no registry here serves: a fragment whose view is a text listing its map's camera target and
 * markers, as drawing a real map needs the remote map service.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();
    private TextView mapView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mapView = new TextView(inflater.getContext());
        map.setOnChange(new Runnable() {
            @Override
            public void run() {
                if (mapView != null) {
                    mapView.setText(map.describe());
                }
            }
        });
        mapView.setText(map.describe());
        return mapView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView = null;
    }

    /** Hands the map to callback later on the main thread. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
