package app.cities;

import android.util.Log;
import android.view.View;

import c.b.b.a.a.b_2;
import c.b.b.a.a.f_2;

public class AdVisibleListener extends b_2 {
    public final f_2 adView;

    /**
     * Banners start INVISIBLE in AdManager.addBanner; this override reveals them.
     */
    @Override
    public void d() {
        adView.setVisibility(View.VISIBLE);
        Log.d(AppUtils.logTag, "Making ad visible because has been loaded");
    }

    public AdVisibleListener(AdManager banner, f_2 adView) {
        this.adView = adView;
    }
}
