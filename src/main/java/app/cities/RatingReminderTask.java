package app.cities;

import java.util.TimerTask;

// Timer task that asks the user to rate the application in the market. It is scheduled
// with a delay by a Timer.
public class RatingReminderTask extends TimerTask {
    /**
     * Runs once on the Timer's own thread, so all view work is posted to the UI thread.
     */
    @Override
    public void run() {
        // Send a Snackbar notification asking to rate the app
        AppUtils.activity.runOnUiThread(new RateSnackbarTask(this));
    }

    public void showRatingDialog(){
        AppUtils.activity.runOnUiThread(new RatingDialogTask(this));
    }

}
