/*
 * Handles the items of a city's popup menu, which CityMenuOpener builds after recording the tapped
 * row in CityBrowserActivity.openCityRecord. Each click re-parses that record, looks the city up
 * by id, and picks an action by comparing the item title with localized strings: copy to
 * clipboard, open the map, add or remove a favorite, share as text, or open a wiki page. The map
 * action fills ActivityMap's static fields before starting that activity. Returning true marks the
 * click as consumed.
 */
package app.cities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.google.android.gms.maps.model.LatLng;

import es.garlelor.citylib.ActivityBrowser;
import es.garlelor.citylib.ActivityMap;

import java.util.ArrayList;
import java.util.List;

public class CityMenuClickListener implements PopupMenu.OnMenuItemClickListener {

    public CityMenuClickListener(CityMenuOpener opener) {
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // The record must split into exactly five semicolon-separated fields, the fifth being the
        // city id.
        String[] row = CityBrowserActivity.openCityRecord.split("\\;");

        if (row.length != 5) {
            Log.d(AppUtils.logTag, "Error in record split");
            return true;
        }

        // The id is the city's index assigned in CityRepository.loadData; parseInt throws on a
        // non-numeric fifth field.
        City dispCity = AppUtils.data.findCityById(Integer.parseInt(row[4]));

        // Titles are compared rather than item ids, so the favorite item's title set by
        // CityMenuOpener decides whether the add or the delete branch runs.
        if (item.getTitle().equals(AppUtils.getString(StringIds.copy_to_clipboard))) {
            if (dispCity == null) {
                Log.d(AppUtils.logTag, "Got null city");
                return true;
            }
            String toClipboard = String.format("%s\n%s\n%s\n%s",
                    dispCity.name,
                    dispCity.getNormalizedName(),
                    dispCity.getStateFullName(),
                    dispCity.getNormalizedStateCode());

            ClipboardManager clipboardManager = (ClipboardManager) AppUtils.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("CP", toClipboard);
            clipboardManager.setPrimaryClip(clipData);
            String txtMessage = AppUtils.getString(StringIds.copied_to_clipboard);
            Snackbar.make(AppUtils.activity.findViewById(ViewIds.main_layout), txtMessage, Snackbar.LENGTH_LONG).show();
            return true;
        }

        if (item.getTitle().equals(AppUtils.getString(StringIds.open_map))) {
            // Check for lat/lon availability
            LatLng cityLatLng = dispCity.getLatLng();
            // getLatLng returns null after a failed geocode, in which case a snackbar reports it
            // and no map opens.
            if (cityLatLng == null) {
                String txtMessage = AppUtils.getString(StringIds.map_failed);
                Snackbar.make(AppUtils.activity.findViewById(ViewIds.main_layout), txtMessage, Snackbar.LENGTH_LONG).show();
                return true;
            }

            // Add other POIs in case ads are enabled
            if (CityBrowserActivity.adsEnabled) {
                // Neighbors are cities with the same stateName and stateCode; equals is identity
                // because City does not override it, so just the selected object is skipped. Each
                // neighbor's getLatLng may read the cache or call the geocoder.
                ActivityMap.pois = new ArrayList<ActivityMap.PoiMarker>();

                // Get the list of other cities sharing the state of the selected one
                List<City> poiList = AppUtils.data.findCitiesByStateAndCounty(dispCity.stateName, dispCity.stateCode);
                for (City rec : poiList) {
                    if (!rec.equals(dispCity)) {
                        ActivityMap.pois.add(new ActivityMap.PoiMarker(rec.getLatLng(), rec));
                    }
                }
                ActivityMap.menuEnabled = true;
                ActivityMap.markersVisible = true;
            } else {
                // Just show one
                ActivityMap.pois = new ArrayList<ActivityMap.PoiMarker>();
                // Without ads the map gets an empty POI list with menu and markers hidden, leaving
                // the selected city alone.
                ActivityMap.menuEnabled = false;
                ActivityMap.markersVisible = false;

            }
            // Always set a selected POI
            ActivityMap.selectedPoi = new ActivityMap.PoiMarker(cityLatLng, dispCity);

            // Use stripped accent for label
            ActivityMap.showingLabel = String.format("%s - %s, %s, %s",
                    dispCity.name,
                    dispCity.getNormalizedName(),
                    dispCity.getStateFullName(),
                    dispCity.getNormalizedStateCode());

            // Show the interstitial if it is loaded
            if (AppUtils.ads.interstitial != null && AppUtils.ads.interstitial.isLoaded()) {
                // Shown just before the map activity starts, and only when an interstitial has
                // already loaded.
                AppUtils.ads.interstitial.show();
            }

            // Open the map
            Intent mapIntent = new Intent(AppUtils.activity, ActivityMap.class);
            AppUtils.activity.startActivity(mapIntent);

            return true;
        }

        if (item.getTitle().equals(AppUtils.getString(StringIds.add_favorite))) {
            // The favorite key is appended without a duplicate check, then the list is refreshed
            // to reflect the change.
            AppUtils.data.addFavorite(dispCity);
            String txtMessage = AppUtils.getString(StringIds.added_to_favorites);
            AppUtils.showSnackbar(txtMessage);
            CityBrowserActivity.refreshList();
            return true;
        }

        if (item.getTitle().equals(AppUtils.getString(StringIds.del_favorite))) {
            // Removes one matching key from the stored favorites.
            AppUtils.data.removeFavorite(dispCity);
            String txtMessage = AppUtils.getString(StringIds.removed_from_favorites);
            AppUtils.showSnackbar(txtMessage);
            CityBrowserActivity.refreshList();
            return true;
        }

        if (item.getTitle().equals(AppUtils.getString(StringIds.share_city))) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String toShare = String.format("%s\n%s\n%s\n%s",
                    dispCity.name,
                    dispCity.getNormalizedName(),
                    dispCity.getStateFullName(),
                    dispCity.getNormalizedStateCode());
            sendIntent.putExtra(Intent.EXTRA_TEXT, toShare);
            AppUtils.activity.startActivity(Intent.createChooser(sendIntent, AppUtils.getString(StringIds.share_city)));
            return true;
        }

        if (item.getTitle().equals(AppUtils.getString(StringIds.menu_wikipedia))) {
            Intent browserIntent = new Intent(AppUtils.activity, ActivityBrowser.class);
            // The URL is looked up by the city's CRC32 checksum and the locale string;
            // CityMenuOpener hides this item when that lookup gives null.
            browserIntent.putExtra("Address", AppUtils.data.wikiData.getWikiUrl(dispCity.getChecksum(), AppUtils.getString(StringIds.locale)));
            AppUtils.activity.startActivity(browserIntent);
        }

        // Reached when no branch above returned, reporting the click as not consumed.
        return false;
    }
}
