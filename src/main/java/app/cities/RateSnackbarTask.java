package app.cities;

import android.support.design.widget.Snackbar;
import android.support.design.widget.SnackbarContentLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
                AppUtils.getString2(StringIds.rate_snacbkar),
                Snackbar.LENGTH_INDEFINITE
        );
        String actionTitle = AppUtils.getString2(StringIds.rate_okay);
        SnackbarActionListener listener = new SnackbarActionListener(this);
        // Force class to expose the action button so we can add our action.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbar.f.getChildAt(0);
        TextView actionButton = contentLayout.getActionView();
        // Empty rate_okay text hides the action button and drops its listener. The indefinite
        // snackbar then offers no way to reach the rating dialog.
        if (!TextUtils.isEmpty(actionTitle)) {
            snackbar.o = true;
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(actionTitle);
            actionButton.setOnClickListener(new a.b.e.l.I(snackbar, listener));
        } else {
            actionButton.setVisibility(View.GONE);
            actionButton.setOnClickListener(null);
            snackbar.o = false;
        }
        snackbar.f();
    }
}
