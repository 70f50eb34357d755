/*
 * Forwards a tapped state row's view tag to CityBrowserActivity.showRegions, opening the regions
 * level.
 */
package app.cities;

import android.view.View;

public class CityTagClickListener implements StateAdapter.ClickListener {

    @Override
    public void onItemClick(View v, int position) {

        CityBrowserActivity.showRegions(v.getTag().toString());
        //Show next level (regions)

    }
}
