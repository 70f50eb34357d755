// Stand-in for the maps SDK's camera update (obfuscated name c.b.b.a.h.a_2): a wrapped
// CameraPosition.
package c.b.b.a.h;

public class a_2 {
    public final c.b.b.a.e.b_2 a;

    public a_2(c.b.b.a.e.b_2 a) {
        this.a = a;
    }
}
