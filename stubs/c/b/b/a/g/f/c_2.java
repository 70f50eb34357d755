// Stand-in for the play-services parcel helper (obfuscated name c.b.b.a.g.f.c_2).
package c.b.b.a.g.f;

import android.os.Parcel;
import android.os.Parcelable;

public class c_2 {

    public static void a(Parcel data, Parcelable value) {
        value.writeToParcel(data, 0);
    }
}
