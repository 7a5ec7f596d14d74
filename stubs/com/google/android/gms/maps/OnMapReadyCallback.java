// Stand-in for the map library's ready callback (plain stand-in for a map renderer).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
