package app.cities;

import android.content.DialogInterface;
import android.util.Log;

// Called when the user clicks on th "Later" button in the rating reminder dialog
public class AskNextRunListener implements DialogInterface.OnClickListener {
    public AskNextRunListener(RatingDialogTask task) {
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // 0 is the value at which setupSearchBox schedules the reminder, so the next run asks
        // again.
        Preferences.putInt("APP_RATING", 0);
        Log.d(AppUtils.logTag, "Setting app rate timer to 0 -- next run we'll ask again.");
    }
}
