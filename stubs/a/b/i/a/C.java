// Stand-in for support-library statics (obfuscated name a.b.i.a.C): ints and string lists kept in
// the "es.garlelor.citylib" preferences.
package a.b.i.a;

import android.content.SharedPreferences;

import app.cities.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class C {
    private static SharedPreferences preferences() {
        return AppUtils.activity.getSharedPreferences("es.garlelor.citylib", 0);
    }

    public static void a(String key, int value) {
        preferences().edit().putInt(key, value).commit();
    }

    // A new list each call; the entries are kept one a line, in order and with repeats
    public static List<String> f(String key) {
        String stored = preferences().getString(key, null);
        return stored == null ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(stored.split("\n")));
    }

    public static void a(String key, List<String> values) {
        preferences().edit().putString(key, values.isEmpty() ? null : String.join("\n", values)).commit();
    }
}
