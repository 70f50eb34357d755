// Stand-in for the maps SDK's GoogleMap, a renderer not rebuilt here: it keeps its markers and its
// camera so that a caller can read them.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    /**
     * A public list for reading markers back; the SDK's GoogleMap exposes none and draws them
     * instead.
     */
    public final List<Marker> markers = new ArrayList<>();
    public CameraPosition camera;

    public void clear() {
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }
}
