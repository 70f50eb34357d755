// Stand-in for the maps SDK's map-ready callback (obfuscated name c.b.b.a.h.d_2).
package c.b.b.a.h;

public interface d_2 {
    void a(b_2 map);
}
