package app.cities;

import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;

// Class to watch when text is entered into the text field for searching places
public class SearchTextWatcher implements TextWatcher {

    public SearchTextWatcher(CityBrowserActivity instance) {
    }

    // Not used
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    // Not used
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    // After an update to the input text, update the matching cities list
    @Override
    public void afterTextChanged(Editable s) {
        // Only a task still RUNNING is cancelled. The reference is replaced below whenever the
        // text is not empty.
        if (CityBrowserActivity.searchTask.getStatus() == AsyncTask.Status.RUNNING) {
            CityBrowserActivity.searchTask.cancel(true);
        }
        // Empty input returns to the states list instead of searching for an empty string.
        if (s.length() < 1) {
            CityBrowserActivity.showStates();
        } else {
            // A fresh task for each change, since an AsyncTask can be executed only once.
            CityBrowserActivity.searchTask = new SearchTask();
            CityBrowserActivity.searchTask.execute(s.toString());
            CityBrowserActivity.updateHeader("search");
        }
    }
}
