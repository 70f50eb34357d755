// Stand-in for the ads SDK's interstitial (obfuscated name c.b.b.a.a.i_2), an ad service not
// rebuilt here: a load completes on the main thread, and a shown ad closes at once.
package c.b.b.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class i_2 {
    public final Ad a_5 = new Ad();
    private b_2 listener;

    public i_2(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public class Ad {
        private boolean loaded;

        // Loads an ad
        public void a(Bundle request) {
            new Handler(Looper.getMainLooper()).post(() -> {
                loaded = true;
                listener.d();
            });
        }

        // Whether an ad is loaded
        public boolean b() {
            return loaded;
        }

        // Shows the ad, which closes at once
        public void c() {
            loaded = false;
            listener.a();
        }
    }
}
