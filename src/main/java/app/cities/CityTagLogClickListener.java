/*
 * Logs a tapped county row's view tag, then passes its string form to
 * CityBrowserActivity.showCommunities to open the next level.
 */
package app.cities;

import android.util.Log;
import android.view.View;

public class CityTagLogClickListener implements CountyAdapter.ClickListener {

    @Override
    public void onItemClick(View v, int position) {

        String logString = "View tag is " + v.getTag();
        Log.d(AppUtils.logTag, logString);
        CityBrowserActivity.showCommunities(v.getTag().toString());

    }
}
