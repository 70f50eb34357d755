// Stand-in for the maps SDK's marker options (obfuscated name c.b.b.a.h.b.c_2).
package c.b.b.a.h.b;

import com.google.android.gms.maps.model.LatLng;

public class c_2 {
    public LatLng a_5;
    public String b;
    public boolean h = true;
}
