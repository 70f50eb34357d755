// Stand-in for the ads SDK's ad listener (obfuscated name c.b.b.a.a.b_2): a() when an ad is
// closed, d() when one has loaded.
package c.b.b.a.a;

public class b_2 {

    public void a() {
    }

    public void d() {
    }
}
