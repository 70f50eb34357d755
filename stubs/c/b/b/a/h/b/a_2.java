// Stand-in for the maps SDK's marker icon (obfuscated name c.b.b.a.h.b.a_2): a drawable resource.
package c.b.b.a.h.b;

public class a_2 {
    public final int drawableId;

    public a_2(int drawableId) {
        this.drawableId = drawableId;
    }
}
