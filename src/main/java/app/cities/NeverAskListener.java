package app.cities;

import android.content.DialogInterface;
import android.util.Log;

// Called when the user clicks on th "Yes" button in the rating reminder dialog
public class NeverAskListener implements DialogInterface.OnClickListener {

    public NeverAskListener(RatingDialogTask task) {
    }

    /**
     * setupSearchBox acts only on an APP_RATING of 0 or above. The -1 passed here matches neither
     * of its branches, so no reminder is scheduled again.
     */
    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // Open the app rating page in the market
        AppUtils.openInMarket();
        // Do not ask again
        Preferences.putInt("APP_RATING", -1);
        Log.d(AppUtils.logTag, "Setting app rate timer to -1 -- we won't ask again.");
    }
}
