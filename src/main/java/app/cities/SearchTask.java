/*
 * Runs filterCities on the query passed as the first execute argument in the background, then
 * shows the matches in the main recycler with a CityMenuOpener as the click listener.
 */
package app.cities;

import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;

import java.util.List;

public class SearchTask extends AsyncTask {

    @Override
    public Object doInBackground(Object[] objects) {
        String query = (String)objects[0];
        return AppUtils.data.filterCities(query);
    }

    @Override
    public void onPostExecute(Object o) {
        super.onPostExecute(o);
        if (isCancelled())
            return;

        List<City> cities = (List<City>)o;
        RecyclerView recycler = AppUtils.activity.findViewById(ViewIds.recycler);
        CityAdapter adapter = new CityAdapter(AppUtils.activity, cities, AppUtils.data);
        adapter.listener = new CityMenuOpener();

        // If a CityAdapter is already attached, swapAdapter replaces it and recycles the existing
        // views; any other adapter is replaced through setAdapter.
        if (recycler.getAdapter().getClass().equals(CityAdapter.class))
            recycler.swapAdapter(adapter, true);
        else
            recycler.setAdapter(adapter);
    }
}
