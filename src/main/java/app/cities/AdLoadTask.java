/*
 * Starts loading a fresh interstitial each time one is closed, reusing the AdManager's shared
 * interstitial, so a new ad is requested for its next showing.
 */
package app.cities;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdLoadTask extends AdListener {
    public final AdManager adManager;

    @Override
    public void onAdClosed() {
        InterstitialAd interstitial = adManager.interstitial;
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    public AdLoadTask(AdManager adManager) {
        this.adManager = adManager;
    }
}
