// Stand-in for the ads SDK's ad size (obfuscated name c.b.b.a.a.e_2); a is the banner.
package c.b.b.a.a;

public class e_2 {
    public static final e_2 a = new e_2();
}
