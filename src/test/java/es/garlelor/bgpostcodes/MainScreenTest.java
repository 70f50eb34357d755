/*
 * Robolectric tests of the main screen as a user sees it. They cover moving through regions,
 * municipalities and places, searching, the row menus for copy, share, favourites, Wikipedia and
 * map, the floating menu, and the Latin spelling of names. Each test starts through AppTest, acts
 * by tapping rows by their text or by typing, then compares the header and the rows with the app's
 * built-in data. A row reads as type, name, postcode, municipality and region. Screens that the
 * app opens are checked through the intents main started, not by launching them.
 */
package es.garlelor.bgpostcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.cities.AppUtils;
import app.cities.CityBrowserActivity;
import app.cities.DrawableIds;
import app.cities.ViewIds;

import es.garlelor.citylib.ActivityBrowser;
import es.garlelor.citylib.ActivityMap;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.zip.CRC32;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

public class MainScreenTest extends AppTest {

    @Test
    public void browseGoesDownToThePlacesAndBackUpOneLevelAtATime() {
        start();
        tap("Plovdiv");
        assertEquals("Municipalities of Plovdiv", header());
        assertEquals(Arrays.asList("Asenovgrad Plovdiv", "Plovdiv Plovdiv"), rows());
        tap("Asenovgrad");
        assertEquals("Places in Asenovgrad", header());
        assertEquals(Arrays.asList("gr. Asenovgrad 4230 Asenovgrad Plovdiv", "s. Bachkovo 4241 Asenovgrad Plovdiv"), rows());

        // Back climbs one level per press, and only a press on Regions finishes main.
        main.onBackPressed();
        assertEquals("Municipalities of Plovdiv", header());
        main.onBackPressed();
        assertEquals("Regions", header());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRowBoundAgainShowsOnlyItsOwnRegionsFlag() {
        // Set after the @Before reset and before start, so the app gives PDV the poi_city image as
        // its flag.
        CityBrowserActivity.cityIds = new HashMap<>(Collections.singletonMap("PDV", DrawableIds.poi_city));
        start();
        tap("Plovdiv");
        // The header image shows Plovdiv's flag.
        assertNotNull(((ImageView) main.findViewById(ViewIds.img_current_position)).getDrawable());
        main.onBackPressed();
        // A row made for Plovdiv (flag), bound again to Varna (none), as a scrolling list reuses rows
        RecyclerView.Adapter regions = ((RecyclerView) main.findViewById(ViewIds.recycler)).getAdapter();
        // A row is made by hand and bound to position 1 (Plovdiv, with a flag), then to position 0
        // (Varna, without one). The second bind has to clear the image left by the first.
        RecyclerView.ViewHolder row = regions.onCreateViewHolder(list(), 0);
        regions.onBindViewHolder(row, 1);
        assertNotNull(((ImageView) row.itemView.findViewById(ViewIds.image_flag)).getDrawable());
        regions.onBindViewHolder(row, 0);
        assertNull(((ImageView) row.itemView.findViewById(ViewIds.image_flag)).getDrawable());

        type("000");
        // "000" matches all three postcodes, and the places come in Cyrillic name order: Варна,
        // Пловдив, София.
        assertEquals(Arrays.asList("gr. Varna 9000 Varna Varna", "gr. Plovdiv 4000 Plovdiv Plovdiv", "gr. Sofiya 1000 Stolichna Sofiya-grad"), rows());
        RecyclerView.Adapter places = ((RecyclerView) main.findViewById(ViewIds.recycler)).getAdapter();
        row = places.onCreateViewHolder(list(), 0);
        places.onBindViewHolder(row, 1);
        // community_flag shows for Plovdiv's row and goes GONE when the same row is bound to
        // Varna.
        assertEquals(View.VISIBLE, row.itemView.findViewById(ViewIds.community_flag).getVisibility());
        places.onBindViewHolder(row, 0);
        assertEquals(View.GONE, row.itemView.findViewById(ViewIds.community_flag).getVisibility());
    }

    @Test
    public void searchFindsPlacesByPostcodeAndByCyrillicOrLatinName() {
        start();
        type("9000");
        assertEquals("Search results", header());
        // A postcode, a Cyrillic name and a Latin name each find one place, and names show in
        // Latin letters.
        assertEquals(Collections.singletonList("gr. Varna 9000 Varna Varna"), rows());
        type("бояна");
        assertEquals(Collections.singletonList("kv. Boyana 1616 Stolichna Sofiya-grad"), rows());
        type("plovdiv");
        assertEquals(Collections.singletonList("gr. Plovdiv 4000 Plovdiv Plovdiv"), rows());

        type("");
        assertEquals("Regions", header());
        // Emptying the box goes back to the three regions.
        assertEquals(3, rows().size());
    }

    @Test
    public void clearImageAndBackEndTheSearch() {
        start();
        type("4");
        ((ViewGroup) ((ViewGroup) main.findViewById(ViewIds.layout_search)).getChildAt(0)).getChildAt(1).performClick();
        idle();
        assertEquals("Regions", header());

        type("4");
        // Back during a search empties the box and shows Regions instead of finishing.
        main.onBackPressed();
        idle();
        assertEquals("", ((TextView) main.findViewById(ViewIds.input_search)).getText().toString());
        assertEquals("Regions", header());
        assertFalse(main.isFinishing());
    }

    @Test
    public void copyPutsThePlaceOnTheClipboard() {
        start();
        type("1000");
        assertTrue(menu("Sofiya", "Copy to clipboard"));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text holds postcode, name, municipality and region, one to a line.
        assertEquals("1000\nSofiya\nStolichna\nSofiya-grad", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(shows(main, "Copied to clipboard"));
    }

    @Test
    public void shareSendsThePlaceThroughAChooser() {
        start();
        type("9000");
        menu("Varna", "Share");
        Intent send = chosen(shadowOf(main).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text has the same four lines as the copied one; for Varna, all three place
        // names are Varna.
        assertEquals("9000\nVarna\nVarna\nVarna", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void favouritesAreAddedListedRemovedAndKeptAcrossRuns() {
        start();
        type("1616");
        View row = tap("Boyana");
        // Before the add, the row's favourite mark is GONE.
        assertEquals(View.GONE, row.findViewById(ViewIds.favorite_image).getVisibility());
        menu("Boyana", "Add to favorites");
        assertTrue(shows(main, "Added to favorites"));
        // The list is read again after the add, and its first row now shows the mark.
        assertEquals(View.VISIBLE, list().getChildAt(0).findViewById(ViewIds.favorite_image).getVisibility());

        // A new run lists it
        main.finish();
        // A fresh activity is built, so the favourite has to come back from stored preferences.
        start();
        main.findViewById(ViewIds.fab).performClick();
        main.findViewById(ViewIds.fab_favorites).performClick();
        idle();
        assertEquals("Favorites", header());
        assertEquals(Collections.singletonList("kv. Boyana 1616 Stolichna Sofiya-grad"), rows());

        // The last one removed: the list falls back to the regions, whose snackbar takes the
        // place of the removal's
        menu("Boyana", "Remove from favorites");
        assertTrue(shows(main, "You have no favorites yet"));
        assertEquals("Regions", header());
    }

    @Test
    public void noFavouritesShowsTheSnackbarAndTheRegions() {
        start();
        main.findViewById(ViewIds.fab).performClick();
        main.findViewById(ViewIds.fab_favorites).performClick();
        idle();
        assertTrue(shows(main, "You have no favorites yet"));
        assertEquals("Regions", header());
    }

    @Test
    public void wikipediaShowsOnlyWithAPageIdAndOpensTheMobilePage() throws Exception {
        CRC32 checksum = new CRC32();
        // The CRC32 of Varna's key is its checksum in wikiData.csv. Under the default locale the
        // en id 22 is used.
        checksum.update("9000;варна varna;varna;VAR".getBytes("UTF-8"));
        writeFile("wikiData.csv", "checksum,titles\n" + checksum.getValue() + ",bg:11|es:0|en:22|de:0\n");
        start();
        type("9000");
        assertEquals(View.VISIBLE, tap("Varna").findViewById(ViewIds.wikipedia_image).getVisibility());
        menu("Varna", "Wikipedia");
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityBrowser.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://en.m.wikipedia.org/w/index.php?curid=22", browser.getStringExtra("Address"));

        type("1000");
        assertEquals(View.GONE, tap("Sofiya").findViewById(ViewIds.wikipedia_image).getVisibility());
        // Item 4 of the row menu is hidden for Sofiya, which has no wikiData line.
        assertFalse(ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(4).isVisible());
    }

    @Test
    public void mapItemStartsTheMap() {
        start();
        type("9000");
        menu("Varna", "Show on map");
        assertEquals(ActivityMap.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fabMenuOpensClosesOnBackExitsSharesAndOpensAbout() {
        start();
        View share = main.findViewById(ViewIds.fab_share);
        // The fab switches the floating menu's items between GONE and VISIBLE.
        assertEquals(View.GONE, share.getVisibility());
        main.findViewById(ViewIds.fab).performClick();
        assertEquals(View.VISIBLE, share.getVisibility());
        main.findViewById(ViewIds.fab).performClick();
        assertEquals(View.GONE, share.getVisibility());

        main.findViewById(ViewIds.fab).performClick();
        // Back with the menu open closes the menu rather than finishing.
        main.onBackPressed();
        assertEquals(View.GONE, share.getVisibility());
        assertFalse(main.isFinishing());

        main.findViewById(ViewIds.fab).performClick();
        share.performClick();
        Intent send = chosen(shadowOf(main).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, send.getAction());

        main.findViewById(ViewIds.fab).performClick();
        main.findViewById(ViewIds.fab_about).performClick();
        assertEquals(es.garlelor.citylib.ActivityAbout.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(ViewIds.fab).performClick();
        main.findViewById(ViewIds.fab_exit).performClick();
        // Exit finishes main.
        assertTrue(main.isFinishing());
    }

    @Test
    public void namesKeepTheirCapitalsInLatinLetters() {
        start();
        // Capitals keep their case even though the letter table is lowercase: Ж becomes Zh, Щ
        // becomes Sht and Ю becomes Yu.
        assertEquals("Zhivkovo", AppUtils.transliterate("Живково"));
        assertEquals("Shtip Yuzhen", AppUtils.transliterate("Щип Южен"));
    }

    @Test
    @Config(qualifiers = "bg")
    public void bulgarianKeepsCyrillicNames() {
        start();
        assertEquals(Arrays.asList("Варна", "Пловдив", "София-град"), rows());
    }
}
