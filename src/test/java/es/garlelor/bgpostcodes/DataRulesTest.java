/*
 * Tests of the data rules beneath the screens: CsvReader header skipping and failure,
 * CityRepository parsing of a packed asset, filtering by postcode and name, favourite-key
 * matching, Wikipedia URL building, and back from the favourites. Most tests start the app first,
 * so that AppUtils holds a loaded repository and an activity. The WikiDataReader test works on its
 * own object and needs no start.
 */
package es.garlelor.bgpostcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.res.AssetManager;

import app.cities.AppUtils;
import app.cities.City;
import app.cities.CityRepository;
import app.cities.CsvReader;
import app.cities.Preferences;
import app.cities.WikiDataReader;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class DataRulesTest extends AppTest {

    @Test
    public void csvReaderSkipsOnlyTheHeaderAndGivesNullOnAFailure() throws Exception {
        start();
        writeFile("lines.csv", "first\nsecond\n");
        CsvReader withHeader = new CsvReader(true);
        // With true, the first stored line is taken as a header and dropped.
        withHeader.loadFromStorage("lines.csv", 1);
        assertEquals(Arrays.asList("second"), withHeader.readLines());
        CsvReader noHeader = new CsvReader(false);
        noHeader.loadFromStorage("lines.csv", 1);
        assertEquals(Arrays.asList("first", "second"), noHeader.readLines());

        CsvReader missing = new CsvReader(false);
        // loadAsset returns false for an absent asset, and readLines then gives null rather than
        // an empty list.
        assertEquals(false, missing.loadAsset("missing.csv", 1));
        assertNull(missing.readLines());
    }

    @Test
    public void repositorySkipsMalformedLines() throws Exception {
        start();
        // A zip holding assets/cities.csv serves as an asset source, so the repository reads only
        // these rows.
        File apk = new File(context().getCacheDir(), "assets.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/cities.csv"));
            // Good rows have eight semicolon fields. 2000 has three fields and 3000 has "north" as
            // its latitude; the test expects both to be skipped.
            zip.write(("header\n1000;София;софия sofia;stolichna;SOF;гр.;42.6;23.3\n"
                    + "2000;short;line\n3000;Бад;бад bad;stolichna;SOF;с.;north;23.3\n"
                    + "4000;Пловдив;пловдив plovdiv;plovdiv;PDV;гр.;42.1;24.7\n").getBytes(StandardCharsets.UTF_8));
        }
        AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        // Replacing AppUtils.activity makes the repository read this asset manager.
        AppUtils.activity = new ActivityMain() {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
        CityRepository repository = new CityRepository();
        repository.loadData();
        List<String> loaded = new ArrayList<>();
        for (City city : repository.cities) {
            loaded.add(city.id + " " + city.name);
        }
        // name holds the postcode here, and ids count only the kept lines, so Plovdiv gets 1, not
        // 3.
        assertEquals(Arrays.asList("0 1000", "1 4000"), loaded);
    }

    private List<String> names(List<City> cities) {
        List<String> names = new ArrayList<>();
        for (City city : cities) {
            names.add(city.name);
        }
        return names;
    }

    @Test
    public void filterMatchesPostcodePartsAndNamesInAnyCaseSortedByName() {
        start();
        // Асеновград, Бачково, Пловдив by name
        assertEquals(Arrays.asList("4230", "4241", "4000"), names(AppUtils.data.filterCities("4")));
        // Case is ignored: VARNA finds the place whose names hold varna.
        assertEquals(Arrays.asList("9000"), names(AppUtils.data.filterCities("VARNA")));
        // No match gives an empty list.
        assertEquals(Arrays.asList(), names(AppUtils.data.filterCities("Лондон")));
    }

    @Test
    public void favouritesMatchStoredKeysAndDropTheOthers() {
        start();
        Preferences.putStringList("Favorites", Arrays.asList(
                "9000;варна varna;varna;VAR",
                "1616;бояна;stolichna;SOF",
                "1000;софия sofia;plovdiv;SOF",
                "4000;пловдив plovdiv;plovdiv",
                "5000;търново;tarnovo;VTR"));
        // The county part matches by containment; a wrong municipality, a short key and an unknown place give nothing
        assertEquals(Arrays.asList("1616", "9000"), names(AppUtils.data.getFavorites()));
    }

    @Test
    public void wikiUrlNeedsAKnownNonZeroIdForTheLanguage() {
        WikiDataReader reader = new WikiDataReader();
        // Entries are lang:id pairs split by |. "broken" has no colon and is skipped, while the
        // pairs around it still work.
        reader.wikiTitles.put(7L, "bg:0|en:123|broken|es:45");
        assertEquals("https://en.m.wikipedia.org/w/index.php?curid=123", reader.getWikiUrl(7L, "en"));
        assertEquals("https://es.m.wikipedia.org/w/index.php?curid=45", reader.getWikiUrl(7L, "es"));
        // A zero id, an absent language and an unknown key all give null.
        assertNull(reader.getWikiUrl(7L, "bg"));
        assertNull(reader.getWikiUrl(7L, "de"));
        assertNull(reader.getWikiUrl(8L, "en"));
    }

    @Test
    public void backFromTheFavouritesGoesToTheRegions() {
        start();
        Preferences.putStringList("Favorites", Arrays.asList("9000;варна varna;varna;VAR"));
        // showFavorites is static and acts on the running main.
        app.cities.CityBrowserActivity.showFavorites();
        assertEquals("Favorites", header());
        main.onBackPressed();
        assertEquals("Regions", header());
        assertEquals(false, main.isFinishing());
    }
}
