/*
 * Robolectric tests of the About screen, the rating reminder, sharing, the in-app browser and the
 * Wikipedia page-id cache. Each test starts ActivityMain through AppTest.start, opens
 * ActivityAbout from the floating menu, then checks texts, started intents, stored preferences or
 * written files. Requests to Wikipedia are answered inside the JVM by a URL stream handler that is
 * installed once and returns page ids from KNOWN.
 */
package es.garlelor.bgpostcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.cities.AppUtils;
import app.cities.RatingDialogTask;
import app.cities.ViewIds;

import es.garlelor.citylib.ActivityAbout;
import es.garlelor.citylib.ActivityBrowser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class AboutTest extends AppTest {

    /**
     * Robolectric only records started intents, so About is built by hand from the intent that
     * main started after the two taps.
     */
    private ActivityAbout openAbout() {
        main.findViewById(ViewIds.fab).performClick();
        main.findViewById(ViewIds.fab_about).performClick();
        return Robolectric.buildActivity(ActivityAbout.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsItsTextsCacheVersionAndLogoAndCloses() throws Exception {
        // One cache line; the test expects 1 entry and 21 bytes, the UTF-8 length of the line with
        // its newline.
        writeFile("locCache.txt", "A, B, C;1.5;2.5;1000\n");
        // Back leaves the app; the launcher starts it again in the same process
        start().onBackPressed();
        assertTrue(main.isFinishing());
        start();
        ActivityAbout about = openAbout();
        assertEquals("Rate this app in the store", text(about, ViewIds.tv_rate));
        assertEquals("Share this app with your friends", text(about, ViewIds.tv_share));
        assertEquals("Location cache: 1 entries, 21 bytes", text(about, ViewIds.tv_cache_info));
        assertEquals("Version 3.0 (3)", text(about, ViewIds.tv_version));
        assertEquals("Bulgarian Postcodes", text(about, ViewIds.tv_app_name));
        ImageView logo = about.findViewById(ViewIds.about_logo_image);
        // getCreatedFromResId tells which resource the image came from, so the logo is checked by
        // id rather than by pixels.
        assertEquals(R.drawable.logo_bulgaria, shadowOf(logo.getDrawable()).getCreatedFromResId());

        ((ViewGroup) about.findViewById(ViewIds.tv_rate).getParent()).getChildAt(0).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void rateOpensTheMarketOrElseTheWebAndShareUsesAChooser() {
        start();
        ActivityAbout about = openAbout();
        about.findViewById(ViewIds.tv_rate).performClick();
        // With no activity check, the first tap starts the market: link.
        assertEquals(Uri.parse("market://details?id=es.garlelor.bgpostcodes"), shadowOf(about).getNextStartedActivity().getData());

        // No app takes market: links
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=es.garlelor.bgpostcodes");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // The browser is registered only for the web address. checkActivities(true) makes a start
        // fail when no activity takes the intent, so the market link is refused and the web link
        // is started instead.
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(about.getApplication()).checkActivities(true);
        about.findViewById(ViewIds.tv_rate).performClick();
        assertEquals(web, shadowOf(about).getNextStartedActivity().getData());
        // Turned off again so the share chooser below can start without a registered handler.
        shadowOf(about.getApplication()).checkActivities(false);

        about.findViewById(ViewIds.tv_share).performClick();
        // ShareHelper starts through AppUtils.activity, which is main here, so the chooser is read
        // from main's started intents; chosen unwraps the intent inside it.
        Intent send = chosen(shadowOf(main).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=es.garlelor.bgpostcodes"));
    }

    @Test
    public void browserLoadsItsAddress() {
        // The page to load arrives in the "Address" extra; the WebView must load it unchanged.
        Intent intent = new Intent(context(), ActivityBrowser.class).putExtra("Address", "https://bg.m.wikipedia.org/w/index.php?curid=5");
        ActivityBrowser browser = Robolectric.buildActivity(ActivityBrowser.class, intent).setup().get();
        assertEquals("https://bg.m.wikipedia.org/w/index.php?curid=5", shadowOf((WebView) browser.findViewById(ViewIds.web_browser)).getLastLoadedUrl());
    }

    /** The Wikipedia sites' api.php, answered in this JVM: page ids for a few titles, nothing or a failure for the rest. */
    private static final List<String> KNOWN = Arrays.asList("bg София 101", "en София 202", "es Варна 303");

    /**
     * URL.setURLStreamHandlerFactory may be set only once per JVM and throws an Error on a second
     * call, so this flag keeps later tests from installing it again.
     */
    private static boolean wikipediaAnswers;

    private static void answerWikipedia() {
        if (wikipediaAnswers) {
            return;
        }
        wikipediaAnswers = true;
        // Only https gets the handler; returning null for other protocols leaves them to the
        // default handlers.
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                // language is the first host label, e.g. "en" for en.wikipedia.org.
                String language = url.getHost().split("\\.")[0];
                // Hosts outside wikipedia.org, and every de request, fail with IOException, so the
                // cache has to cope with a failing language.
                if (!url.getHost().endsWith(".wikipedia.org") || language.equals("de")) {
                    throw new IOException("No network here: " + url);
                }
                // The titles parameter's value is cut out of the query and URL-decoded back to the
                // plain title.
                String title = URLDecoder.decode(url.getQuery().replaceAll(".*titles=([^&]*).*", "$1"), "UTF-8");
                // The default answer is a page marked missing under key -1, which the test expects
                // to be stored as id 0.
                String page = "{\"-1\":{\"missing\":\"\"}}";
                for (String known : KNOWN) {
                    // An entry matches on language and exact title: "bg София 101" answers a bg
                    // request for София with page id 101.
                    if (known.startsWith(language + " " + title + " ")) {
                        page = "{\"1\":{\"pageid\":" + known.split(" ")[2] + "}}";
                    }
                }
                // Wrapped in query.pages, the shape that api.php answers take.
                String json = "{\"query\":{\"pages\":" + page + "}}";
                // connect does nothing and the body is served from memory, so no socket is opened.
                return new URLConnection(url) {
                    @Override
                    public void connect() {
                    }

                    @Override
                    public InputStream getInputStream() {
                        return new ByteArrayInputStream(json.getBytes());
                    }
                };
            }
        });
    }

    @Test
    public void wikipediaCacheWritesThePageIdsOfEveryPlace() throws Exception {
        answerWikipedia();
        start();
        ActivityAbout about = openAbout();
        about.findViewById(ViewIds.button_wikicache).performClick();
        idle();
        // The button shows done / total, so "6 / 6" means every one of the six places was asked.
        assertEquals("6 / 6", text(about, ViewIds.button_wikicache));
        List<String> lines = Files.readAllLines(new File(main.getFilesDir(), "wikiCodes.txt").toPath());
        assertEquals(6, lines.size());
        // Each line is a place checksum, then lang:id pairs for bg, es, en and de. For Sofia, de
        // is 0 because de requests fail, and es is 0 because KNOWN has no es entry for it.
        String sofia = AppUtils.data.filterCities("1000").get(0).getChecksum() + ",bg:101|es:0|en:202|de:0";
        String varna = AppUtils.data.filterCities("9000").get(0).getChecksum() + ",bg:0|es:303|en:0|de:0";
        assertTrue(lines.toString(), lines.contains(sofia) && lines.contains(varna));
    }

    /**
     * Counts non-overlapping occurrences. The limit -1 keeps trailing empty parts, so "a x a"
     * split on "a" gives 3 parts and a count of 2.
     */
    private static int count(String all, String part) {
        return all.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /**
     * Depth-first search for a shown Button with exactly this text. Hidden dialogs are skipped,
     * and null is returned when nothing matches.
     */
    private Button button(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text) && view.isShown()) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private int rating() {
        // 99 is returned only when APP_RATING was never written.
        return context().getSharedPreferences("es.garlelor.citylib", 0).getInt("APP_RATING", 99);
    }

    @Test
    public void ratingReminderAsksAtZeroAndYesOpensTheMarket() throws Exception {
        start(-1);
        // A counter of -1 stays as it is across starts.
        assertEquals(-1, rating());
        start(3);
        // A counter above 0 counts down by one on each start: 3 becomes 2.
        assertEquals(2, rating());
        start(0);
        // Its timer has fired 16 s after this start; an earlier start's timer would have fired before
        long fired = System.currentTimeMillis() + 16000;
        // The timer runs in real time, so the loop sleeps and idles the main looper every 100 ms
        // until the 16 s pass and the posted dialog can show.
        while (System.currentTimeMillis() < fired) {
            Thread.sleep(100);
            idle();
        }
        // Only the start at 0 asked
        assertEquals(1, count(texts(main.getWindow().getDecorView()), "Do you like this app?"));

        // Rate closes the first prompt. The test expects a second alert, whose positive button
        // turns the reminder off (-1) and opens the store page.
        button(main.getWindow().getDecorView(), "Rate").performClick();
        idle();
        assertEquals(0, count(texts(main.getWindow().getDecorView()), "Do you like this app?"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(-1, rating());
        assertEquals(Uri.parse("market://details?id=es.garlelor.bgpostcodes"), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void ratingDialogNoWaitsFiveRunsAndLaterAsksNextRun() {
        start();
        // The task is run directly on the test thread with a null argument, which shows the dialog
        // without waiting for a timer.
        new RatingDialogTask(null).run();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // No sets the counter to 5; since each start counts down by one, the dialog returns after
        // five more starts.
        assertEquals(5, rating());
        new RatingDialogTask(null).run();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        // The neutral button sets the counter to 0, so the next start asks again.
        assertEquals(0, rating());
    }
}
