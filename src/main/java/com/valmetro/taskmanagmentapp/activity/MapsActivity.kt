/*
 * Shows a Google map with a Places autocomplete search. Choosing a place stores its name and
 * coordinates as strings in companion fields, drops a marker there and moves the camera onto it.
 * The map arrives asynchronously: onCreate requests it with getMapAsync, and onMapReady keeps it
 * in mMap, which putMarker then draws on. Places is initialized before its client is created and
 * the autocomplete fragment is configured.
 */
package com.valmetro.taskmanagmentapp.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.valmetro.taskmanagmentapp.R
import com.valmetro.taskmanagmentapp.databinding.ActivityMapsBinding
import com.valmetro.taskmanagmentapp.util.AppConstant

class MapsActivity : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var mMap: GoogleMap

    private lateinit var binding: ActivityMapsBinding


    /**
     * Kept in the companion, these values outlive the activity and hold the last selected place;
     * they stay empty until a selection.
     */
    companion object {
        var placeAdress: String = ""
        var mlatitude: String = ""
        var mlongitude: String = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMapsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)


        Places.initialize(applicationContext, "YOUR_PLACES_API_KEY");
        var placesClient: PlacesClient = Places.createClient(this)

        var autocompleteFragment: AutocompleteSupportFragment =
            supportFragmentManager
                .findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment

        // Only coordinates and name are requested, so these are the fields the selected Place is
        // read for below.
        autocompleteFragment.setPlaceFields(
            listOf(
                Place.Field.LAT_LNG, Place.Field.NAME
            )
        )

        autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                var latLng: LatLng? = place.latLng

                placeAdress = place.name.toString()
                // The non-null assertion relies on LAT_LNG being among the fields requested above.
                mlatitude = latLng!!.latitude.toString()
                mlongitude = latLng.longitude.toString()
                putMarker(latLng.latitude, latLng.longitude, placeAdress)
            }

            override fun onError(status: Status) {
                // Prepending an empty string turns the Status into its text for the message.
                AppConstant.showMessage(this@MapsActivity, "" + status, "")
            }
        }

        )
    }



    private fun putMarker(latitude: Double, longitude: Double, placeAdress: String) {
        val place = LatLng(latitude, longitude)
        mMap.addMarker(MarkerOptions().position(place).title(placeAdress))
        mMap.moveCamera(CameraUpdateFactory.newLatLng(place))
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * In this case, we just add a marker near Sydney, Australia.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        // putMarker needs this assignment, since reading the lateinit mMap before it throws
        // UninitializedPropertyAccessException.
        mMap = googleMap

        // Add a marker in Sydney and move the camera
        val sydney = LatLng(-34.0, 151.0)
        mMap.addMarker(MarkerOptions().position(sydney).title("Marker in Sydney"))
        mMap.moveCamera(CameraUpdateFactory.newLatLng(sydney))
    }
}
