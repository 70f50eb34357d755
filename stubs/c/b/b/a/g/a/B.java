// Stand-in for the ads SDK's entry point (obfuscated name c.b.b.a.g.a.B): a() gives the SDK, whose
// a(context, appId, ...) starts it; there is no ad service here to start.
package c.b.b.a.g.a;

import android.content.Context;

public class B {
    private static final B sdk = new B();

    public static B a() {
        return sdk;
    }

    public void a(Context context, String appId, Object settings, Object listener) {
    }
}
