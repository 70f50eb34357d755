// Stand-in for the ads SDK's MobileAds: initialize(context, appId) starts the SDK; there is no ad
// service here to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
