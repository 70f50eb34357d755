package app.cities;

import android.support.design.widget.Snackbar;

// Send the Snackbar notification to ask for rating if the ratingTimer counter reaches 0
public class RateSnackbarTask implements Runnable {

    public final RatingReminderTask ratingTask;

    public RateSnackbarTask(RatingReminderTask ratingTask) {
        this.ratingTask = ratingTask;
    }

    /**
     * Must run on the UI thread because it creates and changes views. RatingReminderTask posts it
     * with runOnUiThread from its Timer thread.
     */
    @Override
    public void run() {
        // Show a Snackbar notification asking to rate the app
        Snackbar snackbar = Snackbar.make(
                AppUtils.activity.findViewById(ViewIds.fab),
                AppUtils.getString(StringIds.rate_snacbkar),
                Snackbar.LENGTH_INDEFINITE
        );
        String actionTitle = AppUtils.getString(StringIds.rate_okay);
        SnackbarActionListener listener = new SnackbarActionListener(this);
        // Empty rate_okay text leaves the snackbar without an action. The indefinite snackbar then
        // offers no way to reach the rating dialog.
        snackbar.setAction(actionTitle, listener);
        snackbar.show();
    }
}
