package app.cities;

import android.view.View;

// Listener to the rating request button in the Snackbar notification.
public class SnackbarActionListener implements View.OnClickListener {
    public final RateSnackbarTask task;

    public SnackbarActionListener(RateSnackbarTask task){
        this.task = task;

    }

    /**
     * Opens the three-button rating dialog through the reminder task that scheduled this snackbar.
     */
    @Override
    public void onClick(View v) {
       task.ratingTask.showRatingDialog();
    }
}
