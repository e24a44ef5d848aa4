/*
 * Stand-in for the Google Maps SDK for Android (com.google.android.gms:play-services-maps), which
 * no registry here serves: told when a SupportMapFragment's map can be used.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
