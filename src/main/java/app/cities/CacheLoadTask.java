/*
 * Loads app data off the main thread. It resets the repository and the static lists of
 * StringTranslator, CountyRegistry and LocationCache, loads the city data, then rebuilds the
 * location cache from locCache.txt. When done, it slides the loading screen away and has the
 * activity set up its search box, so search is only wired up after the data exists.
 */
package app.cities;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.LinearLayout;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;

public class CacheLoadTask extends AsyncTask {
    public CityBrowserActivity activity;

    @Override
    public Object doInBackground(Object[] objects) {
        AppUtils.data = new CityRepository();
        StringTranslator.entries = new ArrayList<>();
        CountyRegistry.counties = new ArrayList<>();
        AppUtils.data.loadData();

        LocationCache.entries = new ArrayList<>();
        LocationCache.cacheSize = 0;

        try {
            FileInputStream fileInput = AppUtils.openInput("locCache.txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(fileInput));
            String line;
            while ((line = reader.readLine()) != null) {
                // Adds each line's characters plus one for its line break, whether or not the line
                // parses.
                LocationCache.cacheSize = LocationCache.cacheSize + line.length() + 1;
                try {
                    // Expects text;double;double;epoch-millis, so "X;1.5;2.5;1000" becomes one
                    // entry; lines with another field count are logged and skipped, and number
                    // errors are caught per line.
                    String[] fields = line.split("\\;");
                    if (fields.length == 4) {
                        LocationCache.CacheEntry entry = new LocationCache.CacheEntry(fields[0],
                                Double.parseDouble(fields[1]), Double.parseDouble(fields[2]), new Date(Long.parseLong(fields[3])));
                        LocationCache.entries.add(entry);
                    } else
                        Log.d(AppUtils.logTag, "Ignoring wrong cache file line: " + line);
                } catch (Exception e) {
                    Log.d(AppUtils.logTag, "Cache parsing line exception: " + e.toString());
                }
            }
            reader.close();
        } catch (Exception e) {
            // A missing file makes openInput return null, so building the reader fails and lands
            // here, leaving an empty cache.
            Log.d(AppUtils.logTag, "Cache file read exception: " + e.toString());
        }
        Log.d(AppUtils.logTag, String.format("Cache red. Size %s, records %s", LocationCache.cacheSize, LocationCache.entries.size()));

        // The app's flag ids by region replace the empty map only when present.
        if (CityBrowserActivity.cityIds != null)
            AppUtils.data.flagIds = CityBrowserActivity.cityIds;
        return null;
    }

    @Override
    public void onPostExecute(Object o) {
        super.onPostExecute(o);
        LinearLayout loadingScreen = AppUtils.activity.findViewById(ViewIds.layout_loading);
        loadingScreen.animate().translationYBy(3000).setDuration(1000);
        activity.setupSearchBox();
    }

    public CacheLoadTask(CityBrowserActivity activity) {
        this.activity = activity;
    }
}
