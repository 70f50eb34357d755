/*
 * Sets up Google Mobile Ads for one activity. The constructor creates an interstitial only when an
 * interstitial unit id is given, starts loading it with an AdLoadTask listener that reloads it
 * after each close, and then initializes the SDK with the app id. addBanner builds a banner that
 * stays hidden until AdVisibleListener sees it load, then appends it to the LinearLayout found by
 * containerId, so that view must exist in the activity's layout.
 */
package app.cities;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdManager {
    public String adUnitId;
    public AppCompatActivity activity;
    public int containerId;
    public InterstitialAd interstitial;

    public AdManager(AppCompatActivity activity, int containerId, String appId, String adUnitId, String interstitialAdUnitId) {
        this.activity = activity;
        this.containerId = containerId;
        this.adUnitId = adUnitId;

        // With a null interstitial unit id, interstitial stays null and no AdLoadTask is attached.
        if (interstitialAdUnitId != null) {
            interstitial = new InterstitialAd(activity);
            interstitial.setAdUnitId(interstitialAdUnitId);
            interstitial.setAdListener(new AdLoadTask(this));
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            interstitial.loadAd(interstitialRequest);
        }
        MobileAds.initialize(activity, appId);
    }

    public void addBanner() {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);

        // INVISIBLE keeps the banner's space in the layout but shows nothing until the ad has
        // loaded.
        adView.setVisibility(View.INVISIBLE);
        adView.setAdListener(new AdVisibleListener(this, adView));

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        LinearLayout layout = activity.findViewById(containerId);
        layout.addView(adView);
    }
}
