package app.cities;

import android.content.Context;
import android.util.Log;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Fetches wikidata URLs from a CSV file and composes the URL to access individual locations with the
// mobile version of Wikipedia
public class WikiDataReader extends CsvReader {
    /**
     * Keyed by the numeric id in the first CSV column. The value is the raw second column, such as
     * "en:123|fr:0", and is split only in getWikiUrl.
     */
    public Map<Long, String> wikiTitles = new HashMap<>();

    // Load the wikidata for locations in a the CSV asset
    public void loadWikiData() {
        List<String> lines = new ArrayList<>();
        // Check if the wikidata asset is stored in the local storage
        if (!loadFromStorage("wikiData.csv", 1)) {

            Log.d(AppUtils.logTag, "Wikidata not available -- trying to fetch from assets.");
            // First time launching the app fetch the csv from assets and save to storage
            if (loadAsset("wikiData.csv", 1)) {
                // readLines closes the asset stream. The copy below therefore writes from this
                // list, and loadFromStorage reopens the saved file for the second read.
                lines = readLines();
                try {
                    FileOutputStream saveStream = AppUtils.activity.openFileOutput("wikiData.csv", Context.MODE_PRIVATE);
                    // A null result from readLines throws inside this try and is only logged, like
                    // a write failure.
                    for (String line : lines) {
                        byte[] data = line.concat("\n").getBytes();
                        saveStream.write(data);
                    }
                    saveStream.close();
                    loadFromStorage("wikiData.csv", 1);
                } catch (Exception e) {
                    String msg = "Unable to save wikidata from assets to local storage: " + e.toString();
                    Log.d(AppUtils.logTag, msg);
                }
            } else {
                Log.d(AppUtils.logTag, "Wikidata Fetching from assets failed.");
            }
        }

        // Disable searching on wikidata if an error has happened
        lines = readLines();
        if (lines == null) {
            Log.d(AppUtils.logTag, "Wikidata system failed to initialize -- disabling");
            return;
        }

        // Remove the first line which contains the headers
        String headers = lines.get(0);
        // The constructor passes false, so the header line is still present and is dropped here.
        // An empty file has already thrown at get(0) above.
        lines.remove(0);

        // Read the wikidata values for each city in the file
        for (String line : lines) {
            // Splits on every comma, so anything after a second comma is lost from parts[1]. A
            // line without a comma or with a non-numeric id throws out of this method and stops
            // loading the rest. A repeated id keeps the last line's titles.
            String parts[] = line.split("\\,");
            long wdId = Long.parseLong(parts[0]);
            String titles = parts[1];
            wikiTitles.put(wdId, titles);
        }
    }

    // Constructor for this class, set the base CSV class to not skip the header in the wikidata csv
    public WikiDataReader() {
        super(false);
    }

    // Compose and return the Wikimedia mobile Url for the wikipedia language and page asked for
    public String getWikiUrl(long wikiDataId, String wikiLanguage) {
        // For "en:123|fr:0", language en gives the mobile page URL with curid=123. Language fr
        // gives null because its id is 0. An absent language such as de also gives null. Pairs
        // without exactly one ':' are skipped.
        if (wikiTitles.containsKey(wikiDataId)) {
            String[] entries = wikiTitles.get(wikiDataId).split("\\|");
            for (String e : entries) {
                String[] parts = e.split("\\:");
                if (parts.length != 2) {
                    continue;
                }
                if (parts[0].equals(wikiLanguage)) {
                    if (parts[1].equals("0")) {
                        return null;
                    }
                    return String.format("https://%s.m.wikipedia.org/w/index.php?curid=%s", wikiLanguage, parts[1]);
                }
            }
        }
        return null;
    }
}
