// Stand-in for the maps SDK's map (obfuscated name c.b.b.a.h.b_2), a renderer not rebuilt here: it
// keeps its markers and its camera so that a caller can read them.
package c.b.b.a.h;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public final List<c.b.b.a.h.b.b_2> markers = new ArrayList<>();
    public CameraPosition camera;

    // Clears the map
    public void a() {
        markers.clear();
    }

    // Moves the camera
    public void a(a_2 update) {
        camera = (CameraPosition) ((c.b.b.a.e.b_2.a_2) update.a).a;
    }

    // Adds a marker
    public c.b.b.a.h.b.b_2 a(c.b.b.a.h.b.c_2 options) {
        c.b.b.a.h.b.b_2 marker = new c.b.b.a.h.b.b_2(options);
        markers.add(marker);
        return marker;
    }
}
