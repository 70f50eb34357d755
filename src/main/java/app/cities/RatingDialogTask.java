package app.cities;

import android.app.AlertDialog;

/**
 * Built from showRatingDialog, which posts it to the UI thread because it creates and shows a
 * dialog.
 */
public class RatingDialogTask implements Runnable {
    public RatingDialogTask(RatingReminderTask task) {
    }

    @Override
    public void run() {
        // Create a 3 buttons modal dialog to ask the user to rate the app in the market
        AlertDialog.Builder adb = new AlertDialog.Builder(AppUtils.activity);
        adb.setTitle(AppUtils.getString(StringIds.rate_title));
        adb.setMessage(AppUtils.getString(StringIds.rate_text));
        // Each button's listener passes a different APP_RATING value: yes -1, no 5, later 0.
        adb.setPositiveButton(AppUtils.getString(StringIds.rate_yes), new NeverAskListener(this));
        adb.setNegativeButton(AppUtils.getString(StringIds.rate_no), new AskAfterFiveRunsListener(this));
        adb.setNeutralButton(AppUtils.getString(StringIds.rate_later), new AskNextRunListener(this));
        adb.show();
    }
}
