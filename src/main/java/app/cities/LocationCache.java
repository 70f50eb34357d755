/*
 * Holds geocoded addresses in a static list shared with City.getLatLng and writes them to the
 * private file locCache.txt. entries has no initializer here, so it must be assigned before a
 * lookup or save runs. save rewrites the file from scratch, one serialized entry per line, and
 * records the file's size in cacheSize.
 */
package app.cities;

import android.content.Context;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Date;
import java.util.List;

// This class caches a copy of Location to avoid too many geocoding operations
public class LocationCache {

    public static List<CacheEntry> entries;
    public static long cacheSize;

    public static void save() {
        // Write the data
        FileOutputStream fos = AppUtils.openOutput("locCache.txt", Context.MODE_PRIVATE);
        if (fos == null) {
            Log.d(AppUtils.logTag, "Unable to save location cache");
            return;
        }
        try {
            // Write every entry onto file
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos));
            for (CacheEntry entry : LocationCache.entries) {
                String entryLine = entry.serialize();
                writer.write(entryLine + "\n");
            }
            writer.flush();
            // The size is read after flush so it includes every written line; on an exception
            // cacheSize keeps its earlier value.
            cacheSize = fos.getChannel().size();
            fos.close();
            Log.d(AppUtils.logTag, "Cache saved to disk");
        } catch (Exception ex) {
            String logString = "Unable to save location cache: " + ex.toString();
            Log.d(AppUtils.logTag, logString);
            return;
        }
    }

    public static class CacheEntry {

        public String address;
        public Double latitude;
        public Double longitude;
        public Date timestamp;

        public CacheEntry(String address, Double latitude, Double longitude, Date timestamp) {
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
            this.timestamp = timestamp;
        }

        public String serialize() {
            // Fields go out as address;latitude;longitude;milliseconds since epoch, e.g. "A, B,
            // C;40.5;-3.7;1000".
            return String.format("%s;%s;%s;%s", this.address, this.latitude.toString(), this.longitude.toString(), this.timestamp.getTime());
        }

    }

}
