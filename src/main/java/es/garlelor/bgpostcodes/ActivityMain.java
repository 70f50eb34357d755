package es.garlelor.bgpostcodes;

import android.os.Bundle;
import android.util.Log;

import app.cities.AppUtils;
import app.cities.CityBrowserActivity;

public class ActivityMain extends CityBrowserActivity {

    /**
     * These inherited fields are set in the constructor, so they are already in place when the
     * framework later calls onCreate.
     */
    public ActivityMain() {
        // logo id
        logoResId = R.drawable.logo_bulgaria;

        // Set advertisement account information if ads need to be enabled
        adsEnabled = true;
        // Ad information. Replace with real keys
        adProvider = "YOUR_ADMOB_APP_ID";
        adKey = "YOUR_AD_UNIT_ID_1";
        adSecret = "YOUR_AD_UNIT_ID_2";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate to be called, otherwise the activity fails with
        // SuperNotCalledException; it runs first so inherited setup is done before the fields
        // below are set.
        super.onCreate(savedInstanceState);
        Log.d(AppUtils.logTag,  "onCreate called");

        // Application name and version text
        lastCity = AppUtils.getString(R.string.application_name);
        // The version format string must take a string and then an integer; a %d where "3.0" lands
        // throws IllegalFormatConversionException. Both fields are set after super.onCreate, so
        // they replace anything the superclass stored there during it.
        lastRegion = String.format(AppUtils.getString(R.string.version),
                "3.0", 3);
    }
}
