// Stand-in for the maps SDK's unchecked RemoteException (obfuscated name c.b.b.a.h.b.d_2).
package c.b.b.a.h.b;

import android.os.RemoteException;

public class d_2 extends RuntimeException {
    public d_2(RemoteException cause) {
        super(cause);
    }
}
