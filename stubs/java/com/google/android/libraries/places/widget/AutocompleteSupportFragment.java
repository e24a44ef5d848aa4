/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places:places), which no
 * registry here serves: a search field whose submitted text becomes the picked place. Geocoding
 * is a remote service, so the place's position and id are derived from its name (the same name
 * always gives the same point).
 */
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.CRC32;

public class AutocompleteSupportFragment extends Fragment {

    /** Codes of Google's CommonStatusCodes. */
    private static final int DEVELOPER_ERROR = 10;
    private static final int CANCELED = 16;

    private List<Place.Field> placeFields = new ArrayList<>();
    private PlaceSelectionListener listener;
    private EditText input;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        input = new EditText(inflater.getContext());
        input.setHint("Search");
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                selectPlace(v.getText().toString());
                return true;
            }
        });
        return input;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        input = null;
    }

    /** The fields the picked Place carries; the others are null. */
    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> placeFields) {
        this.placeFields = new ArrayList<>(placeFields);
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * What submitting the search field does: reports the place named name to the listener, or an
     * error when Places is not initialized or the name is blank.
     */
    public void selectPlace(String name) {
        if (listener == null) {
            return;
        }
        if (!Places.isInitialized()) {
            listener.onError(new Status(DEVELOPER_ERROR, "Places must be initialized first."));
            return;
        }
        String placeName = name.trim();
        if (placeName.isEmpty()) {
            listener.onError(new Status(CANCELED, "No place was entered."));
            return;
        }
        CRC32 crc = new CRC32();
        crc.update(placeName.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
        long hash = crc.getValue();
        double latitude = Math.round((-80 + 160 * (hash & 0xFFFF) / 65535.0) * 1e6) / 1e6;
        double longitude = Math.round((-180 + 360 * ((hash >>> 16) & 0xFFFF) / 65536.0) * 1e6) / 1e6;
        Place place = new Place(
                placeFields.contains(Place.Field.ID) ? "place-" + Long.toHexString(hash) : null,
                placeFields.contains(Place.Field.NAME) ? placeName : null,
                placeFields.contains(Place.Field.LAT_LNG) ? new LatLng(latitude, longitude) : null);
        if (input != null) {
            input.setText(placeName);
        }
        listener.onPlaceSelected(place);
    }
}
