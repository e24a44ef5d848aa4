/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places:places), which no
 * registry here serves: the client handle from Places.createClient; the project sends it no
 * requests.
 */
package com.google.android.libraries.places.api.net;

public interface PlacesClient {
}
