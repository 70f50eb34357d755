/*
 * Keeps a static list of counties, each with a name, state and code, ordered by code once sorted.
 * findCounties returns one state's counties sorted by code, and expandCountyName maps a county
 * name to its transliterated code, which City applies to its state names.
 */
package app.cities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Registry of counties of various states
public class CountyRegistry {

    public static List<County> counties = new ArrayList<County>();

    public static class County implements Comparable {
        public String name;
        public String state;
        public String code;

        public County(String name, String state, String code) {
            this.name = name;
            this.state = state;
            this.code = code;
        }

        @Override
        public int compareTo(Object other) {
            County otherCounty = (County) other;
            // String compareTo on code, so ordering is lexicographic and case-sensitive.
            return this.code.compareTo(otherCounty.code);
        }
    }

    public static List<County> findCounties(String stateFilter) {
        List<County> result = new ArrayList<County>();

        for (County county : CountyRegistry.counties) {
            if (county.state.equals(stateFilter)) {
                result.add(county);
            }
        }

        // Sort the list by code
        Collections.sort(result);

        return result;
    }

    public static String expandCountyName(String countyName) {
        // Replace the key with the transliterated name when it is known
        for (CountyRegistry.County county : CountyRegistry.counties) {
            // The first county with an equal name wins; an unknown name is returned unchanged.
            if (county.name.equals(countyName)) {
                countyName = AppUtils.transliterate(county.code);
                break;
            }
        }
        return countyName;
    }

}
