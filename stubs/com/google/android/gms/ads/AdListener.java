// Stand-in for the ads SDK's AdListener: onAdClosed() when an ad is closed, onAdLoaded() when one
// has loaded.
package com.google.android.gms.ads;

/**
 * Only two callbacks exist here; the SDK's AdListener also has onAdFailedToLoad and onAdOpened.
 */
public class AdListener {

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
