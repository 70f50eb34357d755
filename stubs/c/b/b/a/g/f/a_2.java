// Stand-in for the play-services binder proxy base (obfuscated name c.b.b.a.g.f.a_2): Ma() gives a
// request parcel, a(code, parcel) answers it.
package c.b.b.a.g.f;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class a_2 {

    public Parcel Ma() {
        return Parcel.obtain();
    }

    public abstract Parcel a(int code, Parcel data) throws RemoteException;
}
