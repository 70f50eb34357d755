/*
 * Runs the city browser screen, where a single RecyclerView shows the state list, a state's
 * regions, a region's cities, search results or favorites. The static currentHierarchy string
 * records which view is shown, as "kind;a;b". updateHeader sets it, and the back button and resume
 * handling read it to decide what to rebuild. The static show methods reach views through
 * AppUtils.activity, which onCreate assigns before the background data load starts. setupSearchBox
 * also counts down the stored rating counter and starts the state list.
 */
package app.cities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import es.garlelor.citylib.ActivityAbout;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;

// City Browser main UI class
public class CityBrowserActivity extends AppCompatActivity {

    /**
     * Public and set before onCreate runs, so a caller can swap in another layout. setContentView
     * uses it only after the theme is applied.
     */
    public int layoutId = LayoutIds.template_activity_main;
    /**
     * Static, so a new value applies to every instance that reaches onCreate afterwards.
     */
    public static int logoResId = DrawableIds.logo_image;

    public static boolean adsEnabled = false;
    public static String lastCity = "Unset";
    public static String lastRegion = "Unset";
    public static HashMap<String, Integer> cityIds = null;
    // Passed to the AdManager when set
    public static String adProvider = null;
    public static String adKey = null;
    public static String adSecret = null;

    /**
     * Shared with SearchTextWatcher, which cancels this task while it is running and replaces it
     * on each non-empty edit.
     */
    public static SearchTask searchTask = new SearchTask();
    /**
     * Takes the forms "" for states, "community;X", "region;X;Y", "search" and "favorites". Only
     * updateHeader assigns it.
     */
    public static String currentHierarchy = "";
    public static String openCityRecord = "";
    /**
     * onCreate picks one of these two from the night-mode bits of the current configuration.
     */
    public int lightThemeId = StyleIds.AppTheme;
    public int darkThemeId = StyleIds.AppThemeDark;

    /**
     * Despite the name, this lists cities. A hierarchy such as "region;X;Y" yields parts X and Y
     * for the state and county lookup, so it needs at least three parts or the index fails.
     */
    public static void showCommunities(String currentHierarchy){
        String parts[] = currentHierarchy.split("\\;");
        updateHeader(currentHierarchy);
        RecyclerView recycler = AppUtils.activity.findViewById(ViewIds.recycler);
        // CityMenuOpener handles clicks on the city rows.
        CityAdapter adapter = new CityAdapter(AppUtils.activity, AppUtils.data.findCitiesByStateAndCounty(parts[1], parts[2]), AppUtils.data);
        adapter.listener = new CityMenuOpener();
        recycler.setAdapter(adapter);
    }

    /**
     * Reads the state from parts[1], so "community;X" lists the counties of X. The rows get a
     * CityTagLogClickListener.
     */
    public static void showRegions(String currentHierarchy){
        Log.d(AppUtils.logTag, "Browse state in: "+ currentHierarchy);
        String parts[] = currentHierarchy.split("\\;");
        updateHeader(currentHierarchy);
        RecyclerView recycler = AppUtils.activity.findViewById(ViewIds.recycler);
        CountyAdapter adapter = new CountyAdapter(AppUtils.activity, CountyRegistry.findCounties(parts[1]));
        adapter.listener = new CityTagLogClickListener();
        recycler.setAdapter(adapter);
    }

    /**
     * Only records the name in the static openCityRecord field and logs it. Nothing is opened here.
     */
    public static void openCity(String cityName){
        Log.d(AppUtils.logTag, "Opening city: "+ cityName);
        CityBrowserActivity.openCityRecord = cityName;
    }

    // Show the category on the top yo identify what tags are being displayed underneath
    public static void updateHeader(String hierarchy) {
        // All three header views must exist in the current layout, because each one is used
        // without a null check.
        LinearLayout headerCity = AppUtils.activity.findViewById(ViewIds.current_position);
        TextView headerText = AppUtils.activity.findViewById(ViewIds.text_current_position);
        ImageView headerImage = AppUtils.activity.findViewById(ViewIds.img_current_position);
        // Clears the previous flag first, so only a "community" hierarchy with a known flag shows
        // an image.
        headerImage.setImageDrawable(null);
        headerCity.setVisibility(View.VISIBLE);
        currentHierarchy = hierarchy;
        String parts[] = currentHierarchy.split("\\;");
        // The tests use contains and all run in order, so a later match overwrites the text set by
        // an earlier one.
        if (currentHierarchy.contains("community")) {
            int resId = AppUtils.data.findFlagId(parts[1]);
            // findFlagId returns -1 when there is no flag, and then the image stays empty.
            if (resId > -1) {
                headerImage.setImageDrawable(AppUtils.activity.getResources().getDrawable(resId));
            }
            // browsing_regions must hold one format slot, which receives the translated state
            // name.
            headerText.setText(String.format(AppUtils.getString(StringIds.browsing_regions), StringTranslator.translate(parts[1])));
        }
        if (currentHierarchy.contains("region")) {
            headerText.setText(String.format(AppUtils.getString(StringIds.browsing_cities), CountyRegistry.expandCountyName(parts[1])));
        }
        if (currentHierarchy.contains("search")) {
            headerText.setText(AppUtils.getString(StringIds.search_results));
        }
        if (currentHierarchy.contains("favorites")) {
            headerText.setText(AppUtils.getString(StringIds.browsing_favorites));
        }
        // The empty hierarchy is the top level, the state list.
        if (currentHierarchy.equals("")) {
            headerText.setText(AppUtils.getString(StringIds.browsing_states));
        }
        Log.d(AppUtils.logTag, "Current hierarchy set to: "+ hierarchy);
    }
    
    // Show the favorites for the user
    public static void showFavorites() {
        List<City> favs = AppUtils.data.getFavorites();
        // With no favorites it falls back to the state list, so currentHierarchy becomes "" and
        // not "favorites".
        if (favs.size() < 1) {
           AppUtils.showSnackbar(AppUtils.getString(StringIds.no_favorites));
           showStates();
        } else {
            updateHeader("favorites");
            RecyclerView recycler = AppUtils.activity.findViewById(ViewIds.recycler);
            CityAdapter adapter = new CityAdapter(AppUtils.activity, favs, AppUtils.data);
            adapter.listener = new CityMenuOpener();
            recycler.setAdapter(adapter);
        }
    }

    // Show the states view
    public static void showStates() {
        // Also resets the layout manager, so this works whatever view was shown before.
        updateHeader("");
        RecyclerView recycler = AppUtils.activity.findViewById(ViewIds.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(AppUtils.activity, LinearLayoutManager.VERTICAL, false));
        // The translator's entry list doubles as the list of states.
        StateAdapter adapter = new StateAdapter(AppUtils.activity, StringTranslator.entries, AppUtils.data);
        adapter.listener = new CityTagClickListener();
        recycler.setAdapter(adapter);
    }

    // Refresh the recycler to reflect any change in the favorites list
    public static void refreshList() {
        // Update the list after data change
        if (CityBrowserActivity.currentHierarchy.equals("favorites")) {
            // Favorites are fetched again because notifyDataSetChanged would only redraw the old
            // list. An empty result falls back to the states.
            showFavorites();
        } else {
            RecyclerView recycler = AppUtils.activity.findViewById(ViewIds.recycler);
            recycler.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Override the back button behavior to close the fab menu if open
        FloatingActionButton fabShare = findViewById(ViewIds.fab_share);
        // The open state is judged by the share button here, while toggleFabMenu judges it by the
        // about button.
        boolean isFabOpen = fabShare.getVisibility() == View.VISIBLE;
        if (isFabOpen) {
            hideFabMenu();
        } else {
            // Decide if we go back to the top groups list
            String parts[] = currentHierarchy.split("\\;");
            // With an empty hierarchy the user is at the top, so the default back action runs. A
            // kind that matches none of the tests below does nothing.
            if (currentHierarchy.length() > 0) {
                if (parts[0].equals("community") || parts[0].equals("favorites")) {
                    showStates();
                }
                if (parts[0].equals("search")) {
                    TextView input = this.findViewById(ViewIds.input_search);
                    // Clearing the text also fires SearchTextWatcher, which shows the states. The
                    // explicit call below repeats that.
                    input.setText("");
                    showStates();
                }
                if (parts[0].equals("region")) {
                    // Going back from "region;X;Y" rebuilds "community;Y" and passes it to
                    // showRegions.
                    showRegions("community;" + parts[2]);
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If there have been changes to the favorite list, reflect it here
        if (currentHierarchy.equals("favorites")) {
            // The favorites may have changed while another screen was open, for example the one
            // opened by the about button.
            showFavorites();
        }
        Log.d(AppUtils.logTag, "MainActivity has got the focus back");
    }

    // Setup the UI components of the search box
    public void setupSearchBox() {
        // Count down the app rating counter, or schedule the rating reminder when it reaches 0
        final String name = "es.garlelor.citylib";
        // The stored value works as a counter. Above 0 it is lowered by one on each call. At 0 the
        // reminder is scheduled. Below 0, such as the -1 written when the user chooses to rate,
        // nothing happens.
        final String RATING_KEY = "APP_RATING";
        SharedPreferences sp = AppUtils.activity.getSharedPreferences(name, Context.MODE_PRIVATE);
        // The value defaults to 0 when missing, so the reminder is scheduled on the first run.
        int rateRepetitions = sp.getInt(RATING_KEY, 0);
        Log.d(AppUtils.logTag, "App rating counter is: "+ rateRepetitions);
        // For example, after "No" writes 5, the next five runs see 5, 4, 3, 2 and 1, and the sixth
        // run sees 0 and schedules the reminder.
        if (rateRepetitions > 0) {
            Preferences.putInt(RATING_KEY, rateRepetitions - 1);
            Log.d(AppUtils.logTag, "Decreasing app rating counter by one");
        } else if (rateRepetitions == 0) {
            // The timer runs on its own thread. RatingReminderTask moves the snackbar onto the UI
            // thread.
            Timer timer = new Timer();
            // Ask the user to rate after 15 seconds of running time
            timer.schedule(new RatingReminderTask(), 15 * 1000);
            Log.d(AppUtils.logTag, "Establishing app rating reminder timer");
        }

        FloatingActionButton fab = findViewById(ViewIds.fab);
        fab.show();
        View layoutSearchBox = LayoutInflater.from(AppUtils.activity).inflate(LayoutIds.inflate_search_box, null);
        LinearLayout searchLayout = AppUtils.activity.findViewById(ViewIds.layout_search);
        searchLayout.addView(layoutSearchBox);

        RecyclerView recycler = AppUtils.activity.findViewById(ViewIds.recycler);

        recycler.setLayoutManager(new LinearLayoutManager(AppUtils.activity, LinearLayoutManager.VERTICAL, false));
        TextView input = AppUtils.activity.findViewById(ViewIds.input_search);
        input.addTextChangedListener(new SearchTextWatcher(this));
        // The state list is shown last, after the layout manager and the search watcher are set
        // up.
        showStates();
    }

    public final void hideFabMenu() {
        FloatingActionButton fabShare = findViewById(ViewIds.fab_share);
        FloatingActionButton fabAbout = findViewById(ViewIds.fab_about);
        FloatingActionButton fabExit = findViewById(ViewIds.fab_exit);
        FloatingActionButton fabFavorites = findViewById(ViewIds.fab_favorites);

        // Moves each button up 100 pixels over 100 ms. The opening path moves them down by the
        // same amount, so an open and close pair leaves no net offset.
        fabShare.animate().translationYBy(-100).setDuration(100);
        fabAbout.animate().translationYBy(-100).setDuration(100);
        fabExit.animate().translationYBy(-100).setDuration(100);
        fabFavorites.animate().translationYBy(-100).setDuration(100);

        fabShare.hide();
        fabAbout.hide();
        fabExit.hide();
        fabFavorites.hide();
    }

    public void onClickClearSearchText(View view){
        TextView searchInput = AppUtils.activity.findViewById(ViewIds.input_search);
        // Setting empty text makes SearchTextWatcher show the state list.
        searchInput.setText("");
    }

    public void onClickFab(View view){
        // Toggle the fab menu
        toggleFabMenu();
    }

    // Handle clicks on the secondary floating action buttons
    public void onClickSecondaryFab(View v){
        // Closes the menu before acting, so it is not left open behind a new screen.
        toggleFabMenu();
        // The button's tag selects the action. A missing tag throws on toString, and an unknown
        // tag only closes the menu.
        String action = v.getTag().toString();
        if (action.equals("about")){
            startActivity(new Intent(this, ActivityAbout.class));
        }
        if (action.equals("exit")){
            finish();
        }
        if (action.equals("share")){
            ShareHelper shareHelper = new ShareHelper();
            shareHelper.share(
                    AppUtils.getString(StringIds.share_text),
                    AppUtils.getString(StringIds.share_title),
                    AppUtils.getString(StringIds.share_via));
        }
        if (action.equals("favorites")){
            showFavorites();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        // Masks the night-mode bits out of uiMode and compares them with the "yes" value.
        boolean isNightModeOn = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // The theme must be set before setContentView, or the layout is inflated with the old
        // theme.
        setTheme(isNightModeOn ? darkThemeId : lightThemeId);
        setContentView(layoutId);
        ImageView logoImageSlot = this.findViewById(ViewIds.image_logo);
        logoImageSlot.setImageResource(logoResId);

        // Whether this call opens or closes the menu depends on the visibility that fab_about has
        // in the layout.
        toggleFabMenu();
        // The static helpers and CacheLoadTask reach views through this reference, so it is set
        // before either one can run.
        AppUtils.activity = this;

        // No ad manager is created unless a provider has been set on the static field. The key and
        // secret are passed as they are.
        if (adProvider != null) {
            AppUtils.ads = new AdManager(this, ViewIds.ads_bar, adProvider, adKey, adSecret);
            AppUtils.ads.addBanner();
        }
        // Load the data in background
        new CacheLoadTask(this).execute();
    }

    public final void toggleFabMenu() {
        FloatingActionButton fabShare = findViewById(ViewIds.fab_share);
        FloatingActionButton fabAbout = findViewById(ViewIds.fab_about);
        FloatingActionButton fabExit = findViewById(ViewIds.fab_exit);
        FloatingActionButton fabFavorites = findViewById(ViewIds.fab_favorites);

        // Visibility of the about button stands for the state of the whole menu.
        boolean isFabOpen = fabAbout.getVisibility() == View.VISIBLE;
        if (isFabOpen) {
            hideFabMenu();
        } else {
            fabShare.show();
            fabAbout.show();
            fabExit.show();
            fabFavorites.show();

            fabShare.animate().translationYBy(100).setDuration(100);
            fabAbout.animate().translationYBy(100).setDuration(100);
            fabExit.animate().translationYBy(100).setDuration(100);
            fabFavorites.animate().translationYBy(100).setDuration(100);
        }

    }

}
