package app.cities;

import android.content.DialogInterface;
import android.util.Log;

// Called when the user clicks on th "No" button in the rating reminder dialog
public class AskAfterFiveRunsListener implements DialogInterface.OnClickListener {

    public AskAfterFiveRunsListener(RatingDialogTask task) {
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // setupSearchBox lowers a positive APP_RATING by one per run and asks only at 0. Starting
        // from 5, that means five quiet runs, then the reminder on the sixth.
        int askAgainAfter = 5;
        Preferences.putInt("APP_RATING", askAgainAfter);
        Log.d(
                AppUtils.logTag,
                "Setting app rate timer to "+ askAgainAfter +" -- we'll ask again after "+ askAgainAfter +" runs."
        );
    }
}
