/*
 * Shows a Google map centred on one place, with a marker for each entry in the static pois list,
 * and lets the user toggle that place as a favourite. Callers set the static fields, above all
 * selectedPoi, before starting it. onCreate reads them, sets up the favourite icon and an optional
 * ad banner, and requests the map; onMapReady then adds selectedPoi to pois and draws markers
 * through refreshMarkers. Favourite changes are saved through AppUtils.data at once, and the
 * browser list reloads on back only when one was made.
 */
package es.garlelor.citylib;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.cities.AdManager;
import app.cities.AppUtils;
import app.cities.City;
import app.cities.CityBrowserActivity;
import app.cities.DrawableIds;
import app.cities.LayoutIds;
import app.cities.MenuCountyListener;
import app.cities.MenuIds;
import app.cities.StringIds;
import app.cities.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class ActivityMap extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * onCreate reads its place, so it must be set before the activity starts.
     */
    public static ActivityMap.PoiMarker selectedPoi = null;
    public static List<ActivityMap.PoiMarker> pois = new ArrayList<ActivityMap.PoiMarker>();
    public static String showingLabel = "";
    /**
     * Callers can swap the layout and menu resources before launch; with menuEnabled false the
     * fab_map button is hidden and onClickClose does nothing.
     */
    public static int layoutId = LayoutIds.template_activity_map;
    public static int menuId = MenuIds.map_menu;
    public static boolean menuEnabled = true;
    public static boolean markersVisible = true;

    public GoogleMap map;
    public boolean isFavorite = false;
    public boolean favoriteChanged = false;

    @Override
    public void onBackPressed() {

        // Only a toggled favourite forces the browser list to reload, so visits with no change
        // skip that work.
        if (favoriteChanged) {
            CityBrowserActivity.refreshList();
        }

        super.onBackPressed();
    }

    public void onClickClose(View view) {

        // This handler opens a popup menu anchored at the clicked view; item 0 is checked when
        // markers are visible, and clicks go to a MenuCountyListener built with this activity.
        if (menuEnabled) {

            PopupMenu popup = new PopupMenu(this, view);
            popup.inflate(menuId);
            popup.getMenu().getItem(0).setChecked(markersVisible);
            popup.setOnMenuItemClickListener(new MenuCountyListener(this));
            popup.show();
        }
    }

    public void onClickFavorite(View view) {

        favoriteChanged = true;
        ImageView imgFavorite = findViewById(ViewIds.img_favorite);
        int msgId;

        // The branch uses the state before the toggle: a favourite is removed and its icon
        // cleared, otherwise it is added; isFavorite flips only after the message is shown.
        if (isFavorite) {
            imgFavorite.setImageResource(DrawableIds.favorite_off);
            AppUtils.data.removeFavorite(selectedPoi.place);
            msgId = StringIds.removed_from_favorites;
        } else {
            imgFavorite.setImageResource(DrawableIds.favorite_on);
            AppUtils.data.addFavorite(selectedPoi.place);
            msgId = StringIds.added_to_favorites;
        }

        String favoriteMsg = AppUtils.getString(msgId);
        Snackbar
                .make(findViewById(ViewIds.map_view), favoriteMsg, Snackbar.LENGTH_LONG)
                .show();

        isFavorite = !isFavorite;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(layoutId);

        // Hide action bar
        getSupportActionBar().hide();

        // Set favorite
        if (AppUtils.data.isFavorite(selectedPoi.place)) {
            isFavorite = true;
            ImageView imgFavorite = findViewById(ViewIds.img_favorite);
            imgFavorite.setImageResource(DrawableIds.favorite_on);
        }

        // Show the ad banner
        if (CityBrowserActivity.adProvider != null) {

            // A new AdManager, bound to this activity's ads_bar_map view, replaces whatever
            // AppUtils.ads held.
            AppUtils.ads = new AdManager(
                    this,
                    ViewIds.ads_bar_map,
                    CityBrowserActivity.adProvider,
                    CityBrowserActivity.adKey,
                    CityBrowserActivity.adSecret);

            AppUtils.ads.addBanner();
        }

        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(ViewIds.map_view);

        if (!menuEnabled) {
            findViewById(ViewIds.fab_map).setVisibility(View.GONE);
        }

        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        if (selectedPoi == null) {
            Log.d(AppUtils.logTag, "Please set showOnMap object to have markers appear");
            finish();
        }

        TextView tvShowing = findViewById(ViewIds.tv_map_showing);
        tvShowing.setText(showingLabel);

        map = googleMap;
        map.clear();

        // pois is static, so it keeps its entries across instances; selectedPoi is appended only
        // once, even when the activity is created again.
        if (!pois.contains(selectedPoi))
            pois.add(selectedPoi);

        refreshMarkers();
    }

    public void refreshMarkers() {

        // Center on selected POI
        LatLng latLng = selectedPoi.position;
        // Zoom level 11 with tilt and bearing 0 gives a flat, north-up view around the selected
        // place, and the camera jumps there without animating.
        CameraPosition cameraPosition = new CameraPosition(
                latLng,
                11,
                0,
                0);

        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        for (ActivityMap.PoiMarker poi : pois) {

            MarkerOptions markerOptions = new MarkerOptions();
            LatLng position = poi.position;
            // A null position throws and stops the loop. Markers added for earlier entries stay on
            // the map.
            markerOptions.position(position);
            markerOptions.title(poi.place.getTitle());
            markerOptions.visible(markersVisible);

            poi.marker = map.addMarker(markerOptions);

            // PoiMarker does not override equals, so this test and the contains check in
            // onMapReady compare references: a new PoiMarker for the same place counts as a
            // different entry and gets its category icon.
            if (poi.equals(selectedPoi)) {

                poi.marker.setIcon(BitmapDescriptorFactory.fromResource(DrawableIds.selected_poi));
                // The selected marker is shown even when markersVisible is false, and its info
                // window opens with the place title.
                poi.marker.setVisible(true);
                poi.marker.showInfoWindow();

            } else {
                poi.marker.setIcon(BitmapDescriptorFactory.fromResource(poi.category));
            }
        }
    }

    /**
     * Pairs a place with its map position, its icon resource and, after a draw, the Marker added
     * for it.
     */
    public static class PoiMarker {

        public LatLng position;
        public int category;
        public Marker marker;
        public City place;

        public PoiMarker(LatLng position, City place) {
            this.position = position;
            this.place = place;

            // The normalized type picks the icon in Latin and Cyrillic spellings: s. or с. gives
            // the village icon, kv. or кв. the barrio icon, and any other value the city icon;
            // place must be non-null.
            if (place.getNormalizedType().equals("s.") || place.getNormalizedType().equals("с.")) {
                this.category = DrawableIds.poi_village;
            } else if (place.getNormalizedType().equals("kv.") || place.getNormalizedType().equals("кв.")) {
                this.category = DrawableIds.poi_barrio;
            } else {
                this.category = DrawableIds.poi_city;
            }
        }
    }
}
