// Stand-in for the maps SDK's marker (obfuscated name c.b.b.a.h.b.b_2): its position, title, icon,
// visibility and whether its title is shown.
package c.b.b.a.h.b;

import com.google.android.gms.maps.model.LatLng;

public class b_2 {
    public final LatLng position;
    public final String title;
    public boolean visible;
    public a_2 icon;
    public boolean titleShown;

    public b_2(c_2 options) {
        position = options.a_5;
        title = options.b;
        visible = options.h;
    }

    public void a(a_2 icon) {
        this.icon = icon;
    }

    public void a(boolean visible) {
        this.visible = visible;
    }

    // Shows the title
    public void a() {
        titleShown = true;
    }
}
