package app.cities;

import android.view.View;
import android.widget.LinearLayout;

import a.b.i.a.m;
import c.b.b.a.a.d_2;
import c.b.b.a.a.e_2;
import c.b.b.a.a.f_2;
import c.b.b.a.a.i_2;
import c.b.b.a.g.a.B;

/**
 * Holds the activity, banner container and ad unit ids, and optionally an interstitial.
 */
public class AdManager {
    public String adUnitId;
    public m activity;
    public int containerId;
    public i_2 interstitial;

    public AdManager(m activity, int containerId, String appId, String adUnitId, String interstitialAdUnitId) {
        this.activity = activity;
        this.containerId = containerId;
        this.adUnitId = adUnitId;

        // The interstitial is only created when its unit id is given; otherwise the field stays
        // null.
        if (interstitialAdUnitId != null) {
            interstitial = new i_2(activity);
            interstitial.a(interstitialAdUnitId);
            interstitial.a(new AdLoadTask(this));
            d_2 interstitialRequest = new d_2.a_2().a();
            interstitial.a_5.a(interstitialRequest.a);
        }
        B.a().a(activity, appId, null, null);
    }

    public void addBanner() {
        f_2 adView = new f_2(activity);
        adView.setAdSize(e_2.a);
        adView.setAdUnitId(adUnitId);

        // Kept invisible until AdVisibleListener shows it.
        adView.setVisibility(View.INVISIBLE);
        adView.setAdListener(new AdVisibleListener(this, adView));

        d_2 adRequest = new d_2.a_2().a();
        adView.a(adRequest);

        // containerId must name a LinearLayout in the activity, or the cast fails.
        LinearLayout layout = (LinearLayout) activity.findViewById(containerId);
        layout.addView(adView);
    }
}
