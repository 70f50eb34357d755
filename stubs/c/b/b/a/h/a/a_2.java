// Stand-in for the maps SDK's camera-update factory delegate (obfuscated name c.b.b.a.h.a.a_2).
package c.b.b.a.h.a;

public interface a_2 {
}
