/*
 * Handles the map popup's show-county item by toggling ActivityMap's static markersVisible flag
 * and applying it to every POI marker except the selected one. Other items return false and stay
 * unconsumed.
 */
package app.cities;

import android.view.MenuItem;
import android.widget.PopupMenu;

import es.garlelor.citylib.ActivityMap;

public class MenuCountyListener implements PopupMenu.OnMenuItemClickListener {

    public MenuCountyListener(ActivityMap activity) {
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == ViewIds.menu_show_county) {
            ActivityMap.markersVisible = !ActivityMap.markersVisible;
            for (ActivityMap.PoiMarker poi: ActivityMap.pois) {
                if (!poi.equals(ActivityMap.selectedPoi))
                    poi.marker.setVisible(ActivityMap.markersVisible);
            }
            return true;
        }
        return false;
    }
}
