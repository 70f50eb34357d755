/*
 * Holds shared key and value pairs that serve both as translations and as the rows of the state
 * list. Ordering compares values only, and a null value throws.
 */
package app.cities;

import java.util.ArrayList;
import java.util.List;

// Looks up localized strings by key
public class StringTranslator {

    public static List<Entry> entries = new ArrayList<>();

    public static class Entry implements Comparable {
        public String key;
        public String value;

        @Override
        public int compareTo(Object o) {
            Entry comparedEntry = (Entry) o;
            return value.compareTo(comparedEntry.value);
        }

        public Entry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Returns the value of the first entry whose key matches, after transliteration. An unknown
     * key comes back unchanged.
     */
    public static String translate(String key) {
        String result = key;
        for (Entry item : entries) {
            if (item.key.equals(key)) {
                result = AppUtils.transliterate(item.value);
                break;
            }
        }
        return result;
    }
}
