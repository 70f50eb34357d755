/*
 * Holds one city record from the cities data and derives its display strings, favorite key,
 * checksum and coordinates. The favorite key joins four fields with semicolons and feeds both the
 * favorites store and the CRC32 checksum used for wiki lookups. Normalized names go through
 * AppUtils.transliterate, and state names are first expanded through CountyRegistry. getLatLng
 * uses the stored coordinates, then LocationCache, then the platform Geocoder, and saves each new
 * geocoder result to the cache.
 */
package app.cities;

import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.util.Date;
import java.util.List;
import java.util.zip.CRC32;

public class City implements Comparable {

    public String name;
    public String sortName;
    public String countyName;
    public String stateName;
    public String stateCode;
    public String type;
    public double latitude;
    public double longitude;
    /**
     * Set by CityRepository.loadData to the city's index in its list; the constructor leaves it 0.
     */
    public int id;

    public City(String name, String sortName, String countyName, String stateName, String stateCode, String type, double latitude, double longitude) {
        this.name = name;
        this.sortName = sortName;
        this.countyName = countyName;
        this.stateName = stateName;
        this.stateCode = stateCode;
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getNormalizedType() {
        return AppUtils.transliterate(this.type);
    }

    public String getStateKey() {
        return CountyRegistry.expandCountyName(this.stateName);
    }

    /**
     * Four fields joined by semicolons, e.g. name Alba, county X, state Y, code Z gives
     * "Alba;X;Y;Z"; CityRepository.getFavorites splits it back and skips keys that don't yield
     * exactly four parts.
     */
    public String getFavoriteKey() {
        return String.format("%s;%s;%s;%s", this.name, this.countyName, this.stateName, this.stateCode);
    }

    public String getStateFullName() {
        String rawName = CountyRegistry.expandCountyName(this.stateName);
        return AppUtils.transliterate(rawName);
    }

    public String getNormalizedStateCode() {
        String rawName = StringTranslator.translate(this.stateCode);
        return AppUtils.transliterate(rawName);
    }

    public String getNormalizedName() {
        return AppUtils.transliterate(this.sortName);
    }

    /**
     * CRC32 of the favorite key's bytes in the platform default charset, returned as an unsigned
     * 32-bit value in a long; the menu code uses it to look up wiki URLs.
     */
    public long getChecksum() {
        CRC32 crc32 = new CRC32();
        crc32.update(this.getFavoriteKey().getBytes());
        return crc32.getValue();
    }

    public String getTitle() {
        String tTitle = "";
        // With an empty type the title collapses to "name sortName, code"; otherwise the
        // transliterated type and a space sit between them.
        if (this.type.length() > 0) {
            tTitle = AppUtils.transliterate(this.type) + " ";
        }
        return String.format("%s %s%s, %s",
                this.name,
                tTitle,
                this.getNormalizedName(),
                this.getNormalizedStateCode());
    }

    public LatLng getLatLng() {
        // Zero for both coordinates marks a missing location.
        if (this.latitude == 0 && this.longitude == 0) {
            // get the location with geocoder
            // Geocoder is slow, so look up the location cache first

            String findAddr = String.format("%s, %s, %s", this.sortName, this.getStateFullName(), this.getNormalizedStateCode());
            // Exact string match against the same address text that is stored on a geocoder hit.
            for (LocationCache.CacheEntry loc: LocationCache.entries) {
                if (loc.address.equals(findAddr)) {
                    // Cache hit. We're done
                    String message = String.format("Cache hit for '%s': Lat %s Lon %s", findAddr, loc.latitude, loc.longitude);
                    Log.d(AppUtils.logTag, message);
                    return new LatLng(loc.latitude, loc.longitude);
                }
            }

            Geocoder gcd = new Geocoder(AppUtils.activity);
            List<Address> addresses;

            try {
                addresses = gcd.getFromLocationName(findAddr, 1);
                // An empty result makes get(0) throw, which the catch below logs before null is
                // returned.
                if (addresses.get(0) != null) {
                    LocationCache.entries.add(new LocationCache.CacheEntry(findAddr, addresses.get(0).getLatitude(), addresses.get(0).getLongitude(), new Date()));
                    // Rewrites the whole cache file after each new entry.
                    LocationCache.save();
                    String message = String.format("Geocode result for '%s': Lat %s Lon %s", findAddr, addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
                    Log.d(AppUtils.logTag, message);
                    return new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
                }
            } catch (Exception ex) {
                String message = "Geocoder failed for: " + findAddr + ", exception: " + ex.toString();
                Log.d(AppUtils.logTag, message);
            }
            return null;
        } else {
            String logString = String.format("Internal location found for %s %s %s, returning lat %s lon %s", this.sortName, this.stateName, this.stateCode, this.latitude, this.longitude);
            Log.d(AppUtils.logTag, logString);
            return new LatLng(this.latitude, this.longitude);
        }
    }

    @Override
    public int compareTo(Object o) {
        City otherCity = (City) o;
        // Orders by sortName only, case-sensitively; every Collections.sort on City lists relies
        // on this.
        return this.sortName.compareTo(otherCity.sortName);
    }
}
