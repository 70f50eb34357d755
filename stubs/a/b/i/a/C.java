// Stand-in for support-library and maps-SDK statics (obfuscated name a.b.i.a.C): ints and string
// lists kept in the "es.garlelor.citylib" preferences, the maps camera-update factory delegate, a
// null check and marker icons.
package a.b.i.a;

import android.content.SharedPreferences;

import app.cities.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class C {
    public static c.b.b.a.h.a.a_2 q;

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

    public static void a(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    public static c.b.b.a.h.b.a_2 a(int drawableId) {
        return new c.b.b.a.h.b.a_2(drawableId);
    }
}
