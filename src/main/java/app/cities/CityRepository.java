/*
 * Loads the bundled cities, counties and states CSV assets into memory and answers lookups over
 * them, plus a favorites list kept in Preferences. loadData fills the instance city list and the
 * static CountyRegistry and StringTranslator lists, then creates and loads the wiki data, so it
 * must run before any lookup. Favorites are stored as the cities' semicolon keys under "Favorites"
 * and are resolved back to City objects by matching fields. Search methods scan the full list and
 * return results in City's sortName order.
 */
package app.cities;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityRepository {

    public List<City> cities = new ArrayList<City>();
    public Map<String, Integer> flagIds = new HashMap<String, Integer>();
    public WikiDataReader wikiData;

    /**
     * Each call appends to the lists without clearing them, so calling it twice duplicates every
     * entry.
     */
    public void loadData() {
        // Load cities
        CsvReader statesReader = new CsvReader(false);
        CsvReader countiesReader = new CsvReader(false);
        CsvReader citiesReader = new CsvReader(true);
        citiesReader.loadAsset("cities.csv", 1);
        List<String> cityLines = citiesReader.readLines();
        if (cityLines == null) {
            Log.d(AppUtils.logTag, "Can't load citites because they're null");
        } else {
            for (String line : cityLines) {

                String[] row = line.split("\\;");
                // A city line needs exactly eight fields: name, sortName, county, state, state
                // code, type, latitude, longitude; any other count is logged and skipped.
                if (row.length == 8) {
                    try {
                        // Double.parseDouble throws on bad coordinates, so such a line is skipped
                        // before it gets an id; ids therefore stay equal to list indexes, e.g. the
                        // third stored city gets id 2.
                        City city = new City(row[0], row[1], row[2], row[3], row[4], row[5], Double.parseDouble(row[6]), Double.parseDouble(row[7]));
                        // Assign ID
                        city.id = cities.size();
                        cities.add(city);
                    }
                    catch (Exception ex) {
                        String logString = "Wasn't able to parse a city: " + ex.toString();
                        Log.d(AppUtils.logTag, logString);
                    }
                } else {
                    String logString = "Ignoring errorneous city: " + line;
                    Log.d(AppUtils.logTag, logString);
                }
            }
            String logString = "Cities loaded: " + cities.size();
            Log.d(AppUtils.logTag, logString);
        }
        // Load counties
        countiesReader.loadAsset("counties.csv", 1);
        List<String> countyLines = countiesReader.readLines();
        if (countyLines == null) {
            Log.d(AppUtils.logTag, "Can't load counties because they're null");
        }
        else {
            for (String line : countyLines) {

                String[] row = line.split("\\;");
                // County lines carry name, state and code in that order, matching the County
                // constructor.
                if (row.length == 3) {
                    CountyRegistry.counties.add(new CountyRegistry.County(row[0], row[1], row[2]));
                } else {
                    String logString = "Ignoring errorneous county: " + line;
                    Log.d(AppUtils.logTag, logString);
                }
            }

            // Sort all the counties by code
            Collections.sort(CountyRegistry.counties);
            String logString = "Counties loaded: " + CountyRegistry.counties.size();
            Log.d(AppUtils.logTag, logString);
        }

        // Load states
        statesReader.loadAsset("states.csv", 1);
        List<String> stateLines = statesReader.readLines();
        if (stateLines == null) {
            Log.d(AppUtils.logTag, "Can't load states because they're null");
        } else {
            for (String line : stateLines) {

                String[] row = line.split("\\;");
                // A state line must hold exactly two fields, passed in order to
                // StringTranslator.Entry.
                if (row.length == 2) {
                    StringTranslator.entries.add(new StringTranslator.Entry(row[0], row[1]));
                } else {
                    String logString = "Ignoring errorneous state: " + line;
                    Log.d(AppUtils.logTag, logString);
                }
            }

            // Sort all the states
            Collections.sort(StringTranslator.entries);
            String logString = "States loaded: " + StringTranslator.entries.size();
            Log.d(AppUtils.logTag, logString);
        }

        wikiData = new WikiDataReader();
        wikiData.loadWikiData();
    }

    /**
     * No duplicate check: adding a city twice stores two identical keys, and removeFavorite then
     * takes out one of them because List.remove drops the first match.
     */
    public void addFavorite(City city) {
        // Get a copy of favorites
        List<String> favs = Preferences.getStringList("Favorites");
        // Build the record key
        String cityRecord = city.getFavoriteKey();
        // Add a record
        favs.add(cityRecord);
        // Put the value back
        Preferences.putStringList("Favorites", favs);
        String logString = "Added to favorites. Current set: " + favs.toString();
        Log.d(AppUtils.logTag, logString);
    }

    public void removeFavorite(City city) {
        // Get a copy of favorites
        List<String> favs = Preferences.getStringList("Favorites");
        // Build the record key
        String cityRecord = city.getFavoriteKey();
        // Remove a record
        favs.remove(cityRecord);
        // Put the value back
        Preferences.putStringList("Favorites", favs);
        String logString = "Removed from favorites. Current set: " + favs.toString();
        Log.d(AppUtils.logTag, logString);
    }

    public boolean isFavorite(City city) {
        List<String> favs = Preferences.getStringList("Favorites");
        // Exact string match on the four-field key, so a change to any of those fields in the data
        // makes an old favorite unrecognized.
        return favs.contains(city.getFavoriteKey());
    }

    public List<City> getFavorites() {
        List<String> favorites = Preferences.getStringList("Favorites");
        List<City> out = new ArrayList<City>();
        for (String stubCityRecord : favorites) {
            String[] row = stubCityRecord.split("\\;");
            // Keys that don't split into four parts, such as one whose fields contain a semicolon,
            // are skipped.
            if (row.length == 4) {
                String name = row[0];
                String countyName = row[1];
                String stateName = row[2];
                String stateCode = row[3];
                City cFind = null;
                for (City candidate : cities) {
                    // County is matched with contains, so a stored county "X" matches a candidate
                    // county "X Y"; the first match in list order wins, and keys with no match are
                    // dropped silently.
                    if (candidate.name.equals(name) && candidate.countyName.contains(countyName) && candidate.stateName.equals(stateName) && candidate.stateCode.equals(stateCode)) {
                        cFind = candidate;
                        break;
                    }
                }
                if (cFind != null) {
                    out.add(cFind);
                }
            }
        }
        String logString = "Dumping all favorites. Current set: " + favorites.toString();
        Log.d(AppUtils.logTag, logString);
        logString = "Out list contains " + out.size();
        Log.d(AppUtils.logTag, logString);

        // Sort before the output
        Collections.sort(out);
        return out;
    }

    public List<City> filterCities(String filterText) {
        // Remove accents
        List<City> result = new ArrayList<City>();
        String normalizedInput = AppUtils.stripAccents(filterText);
        String logString = "Filter " + filterText + " normalized " + normalizedInput;
        Log.d(AppUtils.logTag, logString);
        for (City city : cities) {
            // A city passes if its countyName contains the accent-stripped, lowercased filter or
            // its name contains the raw filter; neither test lowercases the city side. When
            // filterText is null the first test short-circuits and every city passes.
            if (filterText == null || (city.countyName.contains(normalizedInput.toLowerCase())) || city.name.contains(filterText)) {
                result.add(city);
            }
        }
        // Sort all the cities by sort name
        Collections.sort(result);
        return result;
    }

    public City findCityById(int id) {
        for (City city : cities) {
            // Linear scan; returns null when no city has the id, e.g. a negative one or one past
            // the last index.
            if (city.id == id) return city;
        }
        return null;
    }

    public List<City> findCitiesByStateAndCounty(String stateName, String county) {
        List<City> res = new ArrayList<City>();
        for (City rec: cities) {
            // The second parameter is compared with stateCode.
            if (rec.stateName.equals(stateName) && rec.stateCode.equals(county)) {
                res.add(rec);
            }
        }
        // Sort!
        Collections.sort(res);
        return res;
    }

    public int findFlagId(String code) {
        int flagId = -1;

        try {
            // A missing code makes get return null, and unboxing it into int throws
            // NullPointerException, which the catch turns into -1.
            flagId = flagIds.get(code);
        }
        catch (Exception dex) {
            // flagId has already been set to -1
        }
        return flagId;
    }
}
