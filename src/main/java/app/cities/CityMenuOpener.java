package app.cities;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class CityMenuOpener implements CityAdapter.ClickListener {

    @Override
    public void onItemClick(View v, int position) {

        // openCity must run first. The record it stores is split below and is read again by
        // CityMenuClickListener.
        CityBrowserActivity.openCity(v.getTag().toString());

        //Show menu for the city
        PopupMenu menu = new PopupMenu(AppUtils.activity, v.findViewById(ViewIds.dots));
        menu.inflate(MenuIds.city_menu);

        // Set the favorites menu item
        String[] row = CityBrowserActivity.openCityRecord.split("\\;");
        City dispCity = AppUtils.data.findCityById(Integer.parseInt(row[4]));
        // Items are addressed by position: index 2 is the favorites toggle and index 4 the
        // Wikipedia entry. Reordering city_menu breaks both, and the click listener matches the
        // new titles.
        MenuItem favItem = menu.getMenu().getItem(2);
        if (AppUtils.data.isFavorite(dispCity)) {
            // Change menu title to "delete from favorites"
            favItem.setTitle(StringIds.del_favorite);
        } else {
            // Change menu title to "Add to favorites"
            favItem.setTitle(StringIds.add_favorite);
        }

        // See if we have wikipedia record for this city
        String wikiUrl = AppUtils.data.wikiData.getWikiUrl(dispCity.getChecksum(), AppUtils.getString(StringIds.locale));
        menu.getMenu().getItem(4).setVisible(wikiUrl != null);

        menu.setOnMenuItemClickListener(new CityMenuClickListener(this));

        menu.show();

    }
}
