/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places:places), which no
 * registry here serves: told the outcome of AutocompleteSupportFragment.
 */
package com.google.android.libraries.places.widget.listener;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

public interface PlaceSelectionListener {

    void onPlaceSelected(Place place);

    void onError(Status status);
}
