// Stand-in for the play-services object wrapper (obfuscated name c.b.b.a.e.b_2) and its binder a_2.
package c.b.b.a.e;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface b_2 extends IInterface {

    class a_2 extends Binder implements b_2 {
        public final Object a;

        public a_2(Object wrapped) {
            a = wrapped;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static b_2 a(IBinder binder) {
            return (b_2) binder;
        }
    }
}
