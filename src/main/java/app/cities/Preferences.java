/*
 * Reads and writes ints and string lists in one private shared-preferences file of
 * AppUtils.activity. Every write commits at once. A list is stored as one newline-joined string,
 * and an empty list removes the key.
 */
package app.cities;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Ints and string lists kept in the "es.garlelor.citylib" preferences, the file that setupSearchBox
// reads APP_RATING from.
public class Preferences {
    /**
     * Needs AppUtils.activity set before any call; the file is looked up again on every call.
     */
    private static SharedPreferences preferences() {
        return AppUtils.activity.getSharedPreferences("es.garlelor.citylib", Context.MODE_PRIVATE);
    }

    public static void putInt(String key, int value) {
        preferences().edit().putInt(key, value).commit();
    }

    // A new list each call; the entries are kept one a line, in order and with repeats
    public static List<String> getStringList(String key) {
        String stored = preferences().getString(key, null);
        // An entry that itself holds a newline comes back as two entries.
        return stored == null ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(stored.split("\n")));
    }

    public static void putStringList(String key, List<String> values) {
        // putString with null removes the key, so reading an emptied list gives an empty list, not
        // one empty entry.
        preferences().edit().putString(key, values.isEmpty() ? null : String.join("\n", values)).commit();
    }
}
