/*
 * Makes a banner visible once its ad has loaded, since AdManager adds it invisible; if loading
 * never succeeds, the banner stays hidden.
 */
package app.cities;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class AdVisibleListener extends AdListener {
    public final AdView adView;

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
        Log.d(AppUtils.logTag, "Making ad visible because has been loaded");
    }

    public AdVisibleListener(AdManager adManager, AdView adView) {
        this.adView = adView;
    }
}
