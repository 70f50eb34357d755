// Stand-in for the ads SDK's banner view (obfuscated name c.b.b.a.a.f_2), an ad service not rebuilt
// here: a plain placeholder with the word "Ad" that reports itself loaded on the main thread.
package c.b.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class f_2 extends TextView {
    private b_2 listener;

    public f_2(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setPadding(96, 24, 96, 24);
        setBackgroundColor(0xFFE0E0E0);
        setTextColor(0xFF212121);
    }

    public void setAdSize(e_2 size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    // Loads the ad
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(listener::d);
    }
}
