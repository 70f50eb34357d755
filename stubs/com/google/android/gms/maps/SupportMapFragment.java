// Stand-in for the maps SDK's map fragment, a renderer that is not rebuilt here: a plain surface in
// place of the map, and a map object that keeps its markers and camera.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View surface = new View(inflater.getContext());
        surface.setBackgroundColor(0xFFAAD3DF);
        return surface;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // Calls back at once here; the SDK calls back later, once the map is ready.
        callback.onMapReady(map);
    }
}
