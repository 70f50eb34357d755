/*
 * Builds wikiCodes.txt in the background by asking the Wikipedia API in four languages for each
 * city's page id and writing one line per city. Each lookup is independent: a network, JSON or
 * missing-id failure is logged and leaves that language's id at "0", so every city still gets its
 * line. Progress is published after each city and shown on the about screen's button as "done /
 * total".
 */
package app.cities;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Button;

import es.garlelor.citylib.ActivityAbout;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;

import org.json.JSONObject;

public class WikiCacheTask  extends AsyncTask {
    public ActivityAbout activity;
    /**
     * City count read at the start of doInBackground; it is the denominator of the progress text.
     */
    public int total;

    public WikiCacheTask(ActivityAbout activity) {
        this.activity = activity;
    }

    @Override
    public Object doInBackground(Object[] params) {
        total = AppUtils.data.cities.size();
        String filename = "wikiCodes.txt";
        // MODE_PRIVATE replaces any earlier file, so each run rewrites the list from scratch.
        FileOutputStream fileOutput = AppUtils.openOutput(filename, Context.MODE_PRIVATE);
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fileOutput));
        // Counts the cities handled so far, starting at 1 after the first increment; this is the
        // value publishProgress reports.
        int iterator = 0;
        for(City city : AppUtils.data.cities) {
            iterator ++;
            String urlString;

            URLConnection articlePage;
            BufferedReader reader;
            StringBuilder builder;
            JSONObject jResults;
            JSONObject jQuery;
            JSONObject jPages;

            // Each id starts at "0", which is the value written when a lookup yields no page id.
            String title, idBg = "0", idEs = "0", idDe = "0", idEn = "0";

            // BG
            title = String.format("%s", city.sortName, city.getStateKey());
            // The format has one placeholder, so the title is just sortName, and the state key
            // argument has no effect; only spaces are encoded as %20 in the URL.
            try {
                urlString = String.format("https://%s.wikipedia.org/w/api.php?action=query&titles=%s&prop=info&format=json", "bg", title.replace(" ", "%20"));
                articlePage = new URL(urlString).openConnection();
                reader = new BufferedReader(new InputStreamReader(articlePage.getInputStream()));
                builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                reader.close();

                jResults = new JSONObject(builder.toString());
                // query.pages is an object keyed by page; the loop keeps the pageid of the last
                // key, and an entry without pageid makes getString throw, leaving the id at "0".
                jQuery = jResults.getJSONObject("query");
                jPages = jQuery.getJSONObject("pages");
                Iterator x = jPages.keys();
                idBg = "0";
                while (x.hasNext()){
                    String key = (String) x.next();
                    JSONObject jObject=jPages.getJSONObject(key);
                    idBg = jObject.getString("pageid");
                }
            } catch (Exception e) {
                // One catch covers connection, read and parse errors alike, and the loop moves on
                // to the next language.
                Log.d(AppUtils.logTag, title + " failed: " + e.toString());
            }

            // ES
            title = String.format("%s", city.sortName, city.getStateKey());
            try {
                // Same request against the es API; idEs is not reset here but already holds "0"
                // from its per-city declaration.
                urlString = String.format("https://%s.wikipedia.org/w/api.php?action=query&titles=%s&prop=info&format=json", "es", title.replace(" ", "%20"));
                articlePage = new URL(urlString).openConnection();
                reader = new BufferedReader(new InputStreamReader(articlePage.getInputStream()));
                builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                reader.close();

                jResults = new JSONObject(builder.toString());
                jQuery = jResults.getJSONObject("query");
                jPages = jQuery.getJSONObject("pages");
                Iterator x = jPages.keys();
                while (x.hasNext()){
                    String key = (String) x.next();
                    JSONObject jObject=jPages.getJSONObject(key);
                    idEs = jObject.getString("pageid");
                }
            } catch (Exception e) {
                Log.d(AppUtils.logTag, title + " failed: " + e.toString());
            }

            // DE
            title = String.format("%s", city.sortName, city.getStateKey());
            try {
                urlString = String.format("https://%s.wikipedia.org/w/api.php?action=query&titles=%s&prop=info&format=json", "de", title.replace(" ", "%20"));
                articlePage = new URL(urlString).openConnection();
                reader = new BufferedReader(new InputStreamReader(articlePage.getInputStream()));
                builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                reader.close();

                jResults = new JSONObject(builder.toString());
                jQuery = jResults.getJSONObject("query");
                jPages = jQuery.getJSONObject("pages");
                Iterator x = jPages.keys();
                idDe = "0";
                while (x.hasNext()){
                    String key = (String) x.next();
                    JSONObject jObject=jPages.getJSONObject(key);
                    idDe = jObject.getString("pageid");
                }
            } catch (Exception e) {
                Log.d(AppUtils.logTag, title + " failed: " + e.toString());
            }

            // EN
            title = String.format("%s", city.sortName, city.getStateKey());
            try {
                urlString = String.format("https://%s.wikipedia.org/w/api.php?action=query&titles=%s&prop=info&format=json", "en", title.replace(" ", "%20"));
                articlePage = new URL(urlString).openConnection();
                reader = new BufferedReader(new InputStreamReader(articlePage.getInputStream()));
                builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                reader.close();

                jResults = new JSONObject(builder.toString());
                jQuery = jResults.getJSONObject("query");
                jPages = jQuery.getJSONObject("pages");
                Iterator x = jPages.keys();
                idEn = "0";
                while (x.hasNext()){
                    String key = (String) x.next();
                    JSONObject jObject=jPages.getJSONObject(key);
                    idEn = jObject.getString("pageid");
                }
            } catch (Exception e) {
                Log.d(AppUtils.logTag, title + " failed: " + e.toString());
            }

            // Writes checksum,bg:id|es:id|en:id|de:id, for example "c1,bg:12|es:0|en:34|de:0";
            // note that en comes before de.
            String wikiLocationInfo = String.format("%s,bg:%s|es:%s|en:%s|de:%s", city.getChecksum(), idBg, idEs, idEn, idDe);
            Log.d(AppUtils.logTag, wikiLocationInfo);
            try {
                writer.write(wikiLocationInfo + "\n");
                // Flushing after each city keeps the finished lines on disk if the task stops
                // partway.
                writer.flush();
            } catch (Exception e) {
                Log.d(AppUtils.logTag, "Error writing: " + e.toString());
            }
            // Passes the running count to onProgressUpdate, which runs on the main thread.
            publishProgress(iterator);
        }

        // Close failures are ignored, since each line was already flushed.
        try {
            writer.close();
            fileOutput.close();
        } catch (Exception e){}

        return null;
    }

    /**
     * Runs on the main thread, so it can update the button; with values[0] of 120 and total 500,
     * the text reads "120 / 500".
     */
    @Override
    public void onProgressUpdate(Object[] values) {
        super.onProgressUpdate(values);
        Button button = activity.findViewById(ViewIds.button_wikicache);
        button.setText(String.format("%s / %s", values[0], total));
    }
}
