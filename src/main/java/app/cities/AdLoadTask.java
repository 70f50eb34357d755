package app.cities;

import c.b.b.a.a.b_2;
import c.b.b.a.a.d_2;
import c.b.b.a.a.i_2;

public class AdLoadTask extends b_2 {
    public final AdManager banner;

    /**
     * Builds a new ad request and hands it to the owning manager's interstitial.
     */
    @Override
    public void a() {
        i_2 interstitial = banner.interstitial;
        d_2 adRequest = new d_2.a_2().a();
        interstitial.a_5.a(adRequest.a);
    }

    public AdLoadTask(AdManager banner) {
        this.banner = banner;
    }
}
