/*
 * Base for the Robolectric tests. It resets the app's statics before each test, starts
 * ActivityMain with a chosen APP_RATING, and offers helpers that read and operate the screen
 * through its visible texts. Tests call start first, because every screen helper reads main. After
 * each action, idle runs the main looper so posted UI work is done before the assertions. Text
 * matching goes through texts, which joins every shown TextView, each followed by a space.
 */
package es.garlelor.bgpostcodes;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.cities.AppUtils;
import app.cities.CityBrowserActivity;
import app.cities.ViewIds;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

/** Starts ActivityMain as Android does and reads the screen as a user sees it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Set by start and null until then, so screen helpers fail if called before a start.
     */
    protected ActivityMain main;

    @Before
    public void newProcess() {
        // Statics start over as in a new process; background tasks run at once
        CityBrowserActivity.currentHierarchy = "";
        CityBrowserActivity.cityIds = null;
        AppUtils.transliterator = null;
        // Runs AsyncTasks on the caller's thread, so background data loading finishes inside
        // start.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Starts the app with the rating counter at appRating. */
    protected ActivityMain start(int appRating) {
        // Written before the activity is built so that onCreate sees it; commit makes it visible
        // at once.
        context().getSharedPreferences("es.garlelor.citylib", 0).edit().putInt("APP_RATING", appRating).commit();
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Lets work posted during startup run before the test reads the screen.
        idle();
        return main;
    }

    /** Starts the app with the rating reminder off (-1). */
    protected ActivityMain start() {
        return start(-1);
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static void writeFile(String name, String content) throws Exception {
        try (FileOutputStream out = context().openFileOutput(name, 0)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }

    String header() {
        return ((TextView) main.findViewById(ViewIds.text_current_position)).getText().toString();
    }

    /** The list's rows, as the recycler shows them. */
    ViewGroup list() {
        return main.findViewById(ViewIds.recycler);
    }

    /** Types into the search box. */
    void type(String text) {
        ((TextView) main.findViewById(ViewIds.input_search)).setText(text);
        // Runs the work that the text change posts before the rows are read.
        idle();
    }

    List<String> rows() {
        ViewGroup list = list();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's shown texts joined by spaces and trimmed, e.g. "gr. Varna 9000 Varna
            // Varna".
            rows.add(texts(list.getChildAt(i)).trim());
        }
        return rows;
    }

    /** Taps the first row whose texts contain the given text. */
    View tap(String text) {
        ViewGroup list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                idle();
                // Returns the tapped row so the test can look at its icons.
                return list.getChildAt(i);
            }
        }
        // The shown rows are put in the failure message.
        throw new AssertionError("No row shows " + text + ": " + rows());
    }

    /** Opens a place's menu and clicks the item with the given title. */
    boolean menu(String place, String title) {
        tap(place);
        boolean handled = click(title);
        idle();
        return handled;
    }

    /** Clicks the item with the given title in the latest popup menu. */
    static boolean click(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (popup.getMenu().getItem(i).getTitle().equals(title)) {
                // Calls the popup's listener directly, as a tap would, and returns whether it
                // handled the item; the first item with an exactly equal title wins.
                return shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
            }
        }
        throw new AssertionError("No menu item " + title);
    }

    /** Whether a view that shows the text is on the screen of the activity. */
    static boolean shows(android.app.Activity activity, String text) {
        // The appended space means the text must end where a word ends: "Add" does not match
        // "Added to favorites", but "favorites" does.
        return texts(activity.getWindow().getDecorView()).contains(text + " ");
    }

    static Intent chosen(Intent chooser) {
        // The intent that a chooser wraps in EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static String texts(View view) {
        // Hidden views and all their children add nothing, so gone rows and closed menus are
        // skipped.
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof TextView) {
            // Buttons are TextViews, so their labels are included too.
            return ((TextView) view).getText() + " ";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
