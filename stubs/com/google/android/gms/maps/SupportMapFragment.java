// Stand-in for the maps SDK's map fragment, a renderer that is not rebuilt here: a plain surface in
// place of the map, and a map object that keeps its markers and camera.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import a.b.i.a.C;
import c.b.b.a.h.a.g;
import c.b.b.a.h.b_2;
import c.b.b.a.h.d_2;

public class SupportMapFragment extends Fragment {
    private final b_2 map = new b_2();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View surface = new View(inflater.getContext());
        surface.setBackgroundColor(0xFFAAD3DF);
        return surface;
    }

    // Hands the map to the callback once the camera-update factory is in place
    public void a(d_2 callback) {
        C.q = new g();
        callback.a(map);
    }
}
