package app.cities;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

// Enables reading values from CSV resource files
public class CsvReader {
    /**
     * When true, readLines drops exactly the first line of the stream.
     */
    public boolean hasHeader = false;
    public InputStream stream;

    // Enables opening an app asset
    public boolean loadAsset(String resourceName, int mode) {
        // On failure this returns false, only logs, and leaves stream as it was.
        try {
            stream = AppUtils.activity.getAssets().open(resourceName);
            return true;
        } catch (Exception e) {
            String msg = "Failed opening resource file: " + resourceName + " error " + e.toString();
            Log.d(AppUtils.logTag, msg);
        }
        return false;
    }

    // Load an asset stored in the devices storage
    public boolean loadFromStorage(String resourceName, int mode) {
        try {
            stream = AppUtils.activity.openFileInput(resourceName);
            return true;
        } catch (Exception e) {
            String msg = "initFromStorage() failed opening: " + resourceName;
            Log.d(AppUtils.logTag, msg);
        }
        return false;
    }

    // Reads all strings separated by newline
    public List<String> readLines() {
        BufferedReader reader;
        try {
            // Reads the stream to its end and closes it. Each opened stream can be read only once,
            // so call loadAsset or loadFromStorage again before another read.
            reader = new BufferedReader(new InputStreamReader(stream));
            String line;
            List<String> lines = new ArrayList<>();
            int idx = 0;
            while ((line = reader.readLine()) != null) {
                // Skip the first line if the CSV has a header
                if (idx == 0) {
                    // idx becomes 1 after the first line whatever hasHeader is, so at most one
                    // line is ever skipped.
                    ++idx;
                    if (hasHeader) {
                        continue;
                    }
                }
                lines.add(line);
            }
            reader.close();
            return lines;
        } catch (Exception e) {
            // Continue the app with a warning in the log
            String msg = "Error loading CSV resource: " + e.toString();
            Log.d(AppUtils.logTag, msg);
        }
        // Any error yields null, not an empty list. This includes the case where no stream was
        // ever opened.
        return null;
    }

     public CsvReader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

}
