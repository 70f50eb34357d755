// Stand-in for the maps SDK's camera-update factory (obfuscated name c.b.b.a.h.a.g), answered in
// this process: request 7 reads a CameraPosition and replies with the binder of its wrapper.
package c.b.b.a.h.a;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public class g extends c.b.b.a.g.f.a_2 implements a_2 {

    @Override
    public Parcel a(int code, Parcel data) throws RemoteException {
        if (code != 7) {
            throw new RemoteException("Unknown camera update request " + code);
        }
        data.setDataPosition(0);
        CameraPosition position = CameraPosition.CREATOR.createFromParcel(data);
        data.recycle();
        Parcel reply = Parcel.obtain();
        reply.writeStrongBinder(new c.b.b.a.e.b_2.a_2(position));
        reply.setDataPosition(0);
        return reply;
    }
}
