/*
 * Drives the app under Robolectric from the main screen to the map screen and checks what the map
 * stub recorded: markers, their icons and visibility, and the camera. It also checks favourites,
 * ads and the location cache file. openMap searches, picks a place's "Show on map" entry and
 * builds ActivityMap from the intent the main screen started, so a null result means no map was
 * opened. Geocoder lookups go to AnsweringGeocoder, whose static answer and asked persist from one
 * test to the next. Tests that need a cache file write locCache.txt before start() and read
 * LocationCache only after it.
 */
package es.garlelor.bgpostcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.cities.AdManager;
import app.cities.AppUtils;
import app.cities.City;
import app.cities.DrawableIds;
import app.cities.LocationCache;
import app.cities.ViewIds;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import es.garlelor.citylib.ActivityMap;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric swaps in AnsweringGeocoder's getFromLocationName for every test in this class, so
 * each place lookup here is answered from the static answer below.
 */
@Config(shadows = MapTest.AnsweringGeocoder.class)
public class MapTest extends AppTest {

    /** The host's geocoder: answers with the place set here, or with none. */
    @Implements(Geocoder.class)
    public static class AnsweringGeocoder {
        /**
         * Null by default, which gives an empty list, the miss case; a test that sets it must
         * clear it afterwards, as the geocoder-hit test does in finally, or later tests would get
         * the same hit.
         */
        static Address answer;
        /**
         * Every looked-up name, in order; it is static and the shadow never clears it, so a test
         * that checks it clears it first.
         */
        static List<String> asked = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            // maxResults is ignored: the reply holds at most the one answer.
            asked.add(name);
            return answer == null ? Collections.<Address>emptyList() : Collections.singletonList(answer);
        }
    }

    /**
     * Returns null when the menu action started no activity, as after a geocoder miss; otherwise
     * setup() runs the map screen through its start-up lifecycle with the exact intent the main
     * screen sent.
     */
    private ActivityMap openMap(String search, String place) {
        type(search);
        menu(place, "Show on map");
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : Robolectric.buildActivity(ActivityMap.class, intent).setup().get();
    }

    /**
     * Matches by title prefix and returns the first marker in the order they were added, so "1000"
     * finds the Sofiya marker; throwing instead of returning null makes a missing marker fail the
     * test with its title.
     */
    private static Marker marker(ActivityMap map, String title) {
        for (Marker marker : map.map.markers) {
            if (marker.title.startsWith(title)) {
                return marker;
            }
        }
        throw new AssertionError("No marker " + title);
    }

    @Test
    public void mapShowsThePlaceAndItsMunicipalityAfterTheInterstitial() {
        start();
        // The stub's load, posted during start(), has already run, so an interstitial is ready
        // before the map is opened.
        assertTrue(AppUtils.ads.interstitial.isLoaded());
        type("1000");
        tap("Sofiya");
        click("Show on map");
        // Shown and closed: not loaded until AdLoadTask's new request completes
        assertFalse(AppUtils.ads.interstitial.isLoaded());
        idle();
        assertTrue(AppUtils.ads.interstitial.isLoaded());

        // Built by hand rather than through openMap so that the interstitial could be checked
        // between the click and the map screen.
        ActivityMap map = Robolectric.buildActivity(ActivityMap.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Two markers: the chosen place and 1616 kv. Boyana, the other place shown with it; only
        // the chosen one gets selected_poi and an open title.
        assertEquals(2, map.map.markers.size());
        Marker sofia = marker(map, "1000 gr. Sofiya, Sofiya-grad");
        assertEquals(DrawableIds.selected_poi, sofia.icon.drawableId);
        assertTrue(sofia.titleShown);
        assertEquals(DrawableIds.poi_barrio, marker(map, "1616 kv. Boyana").icon.drawableId);
        // The camera is centred on the chosen place, 42.6977, 23.3219, at zoom 11, with no
        // tolerance allowed on the zoom.
        assertEquals(42.6977, map.map.camera.target.latitude, 1e-9);
        assertEquals(23.3219, map.map.camera.target.longitude, 1e-9);
        assertEquals(11f, map.map.camera.zoom, 0);
        // The label reads postcode, then name, municipality and region.
        assertEquals("1000 - Sofiya, Stolichna, Sofiya-grad", ((TextView) map.findViewById(ViewIds.tv_map_showing)).getText().toString());
        assertEquals(View.VISIBLE, ((ViewGroup) map.findViewById(ViewIds.ads_bar_map)).getChildAt(0).getVisibility());
    }

    @Test
    public void favouriteToggleAndMenuOnTheMapAndBackRefreshesTheList() {
        start();
        ActivityMap map = openMap("1000", "Sofiya");
        ImageView favorite = map.findViewById(ViewIds.img_favorite);
        // idle() after the click lets posted work finish before the icon and the stored favourites
        // are checked.
        favorite.performClick();
        idle();
        assertEquals(DrawableIds.favorite_on, shadowOf(favorite.getDrawable()).getCreatedFromResId());
        // selectedPoi is static on ActivityMap, so this reads the same place the map screen
        // selected.
        assertTrue(AppUtils.data.isFavorite(ActivityMap.selectedPoi.place));
        assertTrue(shows(map, "Added to favorites"));

        // The floating button opens a menu; the first "Show the other places" hides every marker
        // but the chosen one, and the second shows them again.
        map.findViewById(ViewIds.fab_map).performClick();
        assertTrue(click("Show the other places"));
        assertFalse(marker(map, "1616").visible);
        assertTrue(marker(map, "1000").visible);
        map.findViewById(ViewIds.fab_map).performClick();
        click("Show the other places");
        assertTrue(marker(map, "1616").visible);

        // Going back and idling refreshes the main list, whose first row now carries the favourite
        // mark.
        map.onBackPressed();
        idle();
        View row = list().getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(ViewIds.favorite_image).getVisibility());

        // The map screen's view is still held after going back, so a second click removes the
        // favourite and restores the off icon.
        favorite.performClick();
        assertEquals(DrawableIds.favorite_off, shadowOf(favorite.getDrawable()).getCreatedFromResId());
        assertFalse(AppUtils.data.isFavorite(ActivityMap.selectedPoi.place));
    }

    @Test
    public void aPlaceAtZeroIsFoundInTheLocationCache() throws Exception {
        // A cache line holds the address text, latitude, longitude and a further number, split on
        // ';'; it is written before start() so that the cache loads it.
        writeFile("locCache.txt", "Бачково, Asenovgrad, Plovdiv;41.94;24.85;1700000000000\n");
        // asked is static, so lookups left by earlier tests are cleared first.
        AnsweringGeocoder.asked.clear();
        start();
        ActivityMap map = openMap("4241", "Bachkovo");
        assertEquals(41.94, ActivityMap.selectedPoi.position.latitude, 1e-9);
        assertEquals(24.85, marker(map, "4241").position.longitude, 1e-9);
        // An empty asked list shows the position came from the cache and the geocoder was never
        // asked.
        assertTrue(AnsweringGeocoder.asked.isEmpty());
    }

    @Test
    public void aGeocoderHitIsSavedAndReadBackAtTheNextStart() throws Exception {
        // Every lookup returns 41.9, 24.8 until the finally block clears the answer.
        AnsweringGeocoder.answer = new Address(Locale.ENGLISH);
        AnsweringGeocoder.answer.setLatitude(41.9);
        AnsweringGeocoder.answer.setLongitude(24.8);
        start();
        try {
            assertEquals(41.9, openMap("4241", "Bachkovo").map.camera.target.latitude, 1e-9);
        } finally {
            // Cleared even when the assertion fails, so later tests still get the miss.
            AnsweringGeocoder.answer = null;
        }
        File saved = new File(main.getFilesDir(), "locCache.txt");
        String line = new String(Files.readAllBytes(saved.toPath()), "UTF-8");
        // The saved line starts with the same address key, then the geocoder's coordinates, then a
        // further field not checked here.
        assertTrue(line, line.startsWith("Бачково, Asenovgrad, Plovdiv;41.9;24.8;"));
        // cacheSize matches the file's length after the write.
        assertEquals(saved.length(), LocationCache.cacheSize);

        // The second start() must read the saved line back: one entry, with longitude 24.8.
        start();
        assertEquals(1, LocationCache.entries.size());
        assertEquals(24.8, LocationCache.entries.get(0).longitude, 1e-9);
    }

    @Test
    public void aGeocoderMissShowsMapFailed() {
        start();
        // With no answer set the geocoder returns an empty list, no map activity starts, and the
        // main screen shows the failure message.
        assertNull(openMap("4241", "Bachkovo"));
        assertTrue(shows(main, "This place could not be found on the map"));
    }

    @Test
    public void bannerShowsOnceLoaded() {
        start();
        // The banner that start() put in the main bar is an AdView already shown, since the stub's
        // posted load has run.
        ViewGroup bar = main.findViewById(ViewIds.ads_bar);
        assertTrue(bar.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, bar.getChildAt(0).getVisibility());
        // A second banner added by hand sits at index 1 and stays invisible until idle() runs the
        // stub's posted onAdLoaded.
        new AdManager(main, ViewIds.ads_bar, "app", "banner", null).addBanner();
        assertEquals(View.INVISIBLE, bar.getChildAt(1).getVisibility());
        idle();
        assertEquals(View.VISIBLE, bar.getChildAt(1).getVisibility());
    }

    @Test
    public void poiIconFollowsThePlaceType() {
        start();
        LatLng here = new LatLng(42, 24);
        // The icon follows the sixth City argument: "с." gives poi_village, "кв." poi_barrio and
        // "гр." poi_city, with all other arguments the same in the three cases.
        assertEquals(DrawableIds.poi_village, new ActivityMap.PoiMarker(here, new City("1", "a", "a", "m", "R", "с.", 42, 24)).category);
        assertEquals(DrawableIds.poi_barrio, new ActivityMap.PoiMarker(here, new City("1", "a", "a", "m", "R", "кв.", 42, 24)).category);
        assertEquals(DrawableIds.poi_city, new ActivityMap.PoiMarker(here, new City("1", "a", "a", "m", "R", "гр.", 42, 24)).category);
    }

    @Test
    public void cacheLoadKeepsWellFormedLinesOnly() throws Exception {
        // Four lines: a well-formed one, one with only three fields, one whose latitude is not a
        // number, and another well-formed one.
        String lines = "А, B, C;1.5;2.5;1000\nshort;1.0;2.0\nD, E, F;north;2.0;1000\nG, H, I;3.5;4.5;2000\n";
        writeFile("locCache.txt", lines);
        start();
        // Only the two well-formed lines load, in file order, so index 1 is the last line.
        assertEquals(2, LocationCache.entries.size());
        assertEquals("G, H, I", LocationCache.entries.get(1).address);
        // cacheSize equals the length of the whole text, dropped lines included.
        assertEquals(lines.length(), LocationCache.cacheSize);
    }
}
